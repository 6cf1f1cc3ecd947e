package com.android.wm.shell.miuifreeform;

import com.android.wm.shell.transition.Transitions.TransitionFinishCallback;

/**
 * One Runnable class serves eighteen targets. $r8$classId picks which static method runs and which
 * type f$0 is cast to.
 */
public final /* synthetic */ class MiuiFreeformModeAnimation$$ExternalSyntheticLambda3 implements Runnable {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;

    /**
     * The id must match what is stored in f$0. Ids 0 to 16 expect a
     * Transitions.TransitionFinishCallback, and any other id expects a MiuiFreeformModeAnimation.
     * A mismatch throws ClassCastException only when run() is called, not when the object is
     * built.
     */
    public /* synthetic */ MiuiFreeformModeAnimation$$ExternalSyntheticLambda3(int i, Object obj) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The cases are plain dispatch, and each one returns right after its single call, so no
        // case falls through to the next.
        switch (this.$r8$classId) {
            case 0:
                MiuiFreeformModeAnimation.$r8$lambda$7ws_0RHwnr592vOeZ0XTNYwaKaM((Transitions.TransitionFinishCallback) this.f$0);
                return;
            case 1:
                MiuiFreeformModeAnimation$23.$r8$lambda$SdCdt1PK0isDZ_kQ_pumOXqqo_c((Transitions.TransitionFinishCallback) this.f$0);
                return;
            case 2:
                MiuiFreeformModeAnimation$23.$r8$lambda$_BFmeAXeItJ7Ei6mHBOqyKYbZSI((Transitions.TransitionFinishCallback) this.f$0);
                return;
            case 3:
                MiuiFreeformModeAnimation$24.$r8$lambda$htECzV6yQkmXZlohUmuRu0F6XuE((Transitions.TransitionFinishCallback) this.f$0);
                return;
            case 4:
                MiuiFreeformModeAnimation$24.$r8$lambda$GL4RUvm9YucbNLQdKbBIcmzf9cE((Transitions.TransitionFinishCallback) this.f$0);
                return;
            case 5:
                MiuiFreeformModeAnimation$25.$r8$lambda$Bg2yQib6Ta3wFqV_xdKzo_1hjK0((Transitions.TransitionFinishCallback) this.f$0);
                return;
            case 6:
                MiuiFreeformModeAnimation$25.$r8$lambda$uweXue5m1uJGA_WyVjbL0UQnNig((Transitions.TransitionFinishCallback) this.f$0);
                return;
            case 7:
                MiuiFreeformModeAnimation$26.$r8$lambda$y8ePmKP8r2HGzkgROfnG2JV3gt8((Transitions.TransitionFinishCallback) this.f$0);
                return;
            case 8:
                MiuiFreeformModeAnimation$26.$r8$lambda$pbJXmZSoUrig96SxQnWj66zQFWE((Transitions.TransitionFinishCallback) this.f$0);
                return;
            case 9:
                MiuiFreeformModeAnimation$28.$r8$lambda$RZaQ2KYmDxu8iaWqbIdDzUnUr0s((Transitions.TransitionFinishCallback) this.f$0);
                return;
            case 10:
                MiuiFreeformModeAnimation$29.$r8$lambda$DtpAKlvBEzrS80cifjimXHFh7V4((Transitions.TransitionFinishCallback) this.f$0);
                return;
            case 11:
                MiuiFreeformModeAnimation$30.$r8$lambda$YdOTaEzG_dauG7CebtA6fIJk59E((Transitions.TransitionFinishCallback) this.f$0);
                return;
            case 12:
                MiuiFreeformModeAnimation$30.$r8$lambda$LwvzHXWOWZytuARW1Ko2qbbTd2s((Transitions.TransitionFinishCallback) this.f$0);
                return;
            case 13:
                MiuiFreeformModeAnimation$39.$r8$lambda$zqe9FFoMOzNK3qIsJg0BWZWgndk((Transitions.TransitionFinishCallback) this.f$0);
                return;
            case 14:
                MiuiFreeformModeAnimation$39.$r8$lambda$3V6ja1p64GsJFwj7PpnW5WHehhc((Transitions.TransitionFinishCallback) this.f$0);
                return;
            case 15:
                MiuiFreeformModeAnimation$9.$r8$lambda$ofTX_3Kq56mVKTV7iQn_U8SGhLs((Transitions.TransitionFinishCallback) this.f$0);
                return;
            case 16:
                MiuiFreeformModeAnimation.$r8$lambda$B6ldlrQYUZg3iDWcfHC8GrrGBPg((Transitions.TransitionFinishCallback) this.f$0);
                return;
            // Every id outside 0 to 16, negatives included, ends up here. In this branch f$0 is
            // cast to MiuiFreeformModeAnimation.
            default:
                MiuiFreeformModeAnimation.$r8$lambda$jNMK_eJ9NuKoQP7Hnfa5cK_fkug((MiuiFreeformModeAnimation) this.f$0);
                return;
        }
    }
}
