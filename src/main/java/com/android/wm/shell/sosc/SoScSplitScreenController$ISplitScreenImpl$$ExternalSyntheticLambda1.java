package com.android.wm.shell.sosc;

import java.util.function.Consumer;

public final class SoScSplitScreenController$ISplitScreenImpl$$ExternalSyntheticLambda1 implements Consumer {
    public final int $r8$classId;
    public final int f$0;

    /**
     * The value to forward comes first and the selector second, the reverse of the field order.
     */
    public SoScSplitScreenController$ISplitScreenImpl$$ExternalSyntheticLambda1(int i, int i2) {
        this.$r8$classId = i2;
        this.f$0 = i;
    }

    @Override
    public final void accept(Object obj) {
        // Ids 0 through 4 each map to their own helper, and 5 or any other unmatched id reaches
        // the last one. Every branch gets f$0 and the controller.
        switch (this.$r8$classId) {
            case 0:
                SoScSplitScreenController$ISplitScreenImpl.$r8$lambda$YEXjk8Z6aAFvNrNgpgXBGNAmT9I(this.f$0, (SoScSplitScreenController) obj);
                return;
            case 1:
                SoScSplitScreenController$ISplitScreenImpl.$r8$lambda$BYFgh7bNQHMEdr_U6P_VfXVdE_I(this.f$0, (SoScSplitScreenController) obj);
                return;
            case 2:
                SoScSplitScreenController$ISplitScreenImpl.$r8$lambda$E1GhiqDeyHROsGvQSN0bRTXneFs(this.f$0, (SoScSplitScreenController) obj);
                return;
            case 3:
                SoScSplitScreenController$ISplitScreenImpl.$r8$lambda$DERwyYA3A_So337G7VLYa8swHDs(this.f$0, (SoScSplitScreenController) obj);
                return;
            case 4:
                SoScSplitScreenController$ISplitScreenImpl.$r8$lambda$CH9_qpd6kNbZ0VkpkWSJaVIiUNw(this.f$0, (SoScSplitScreenController) obj);
                return;
            default:
                SoScSplitScreenController$ISplitScreenImpl.$r8$lambda$hvmuhhz63f7uVrsgIotWhI9kAM4(this.f$0, (SoScSplitScreenController) obj);
                return;
        }
    }
}
