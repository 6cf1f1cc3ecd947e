package com.android.wm.shell.sosc;

import android.view.RemoteAnimationTarget;

import java.util.function.Consumer;

public final class SoScRemoteLegacyTargetsCall implements Consumer {
    public final int kind;
    public final Object f$0;
    public final Object f$1;

    /**
     * Here the selector comes first, unlike the other multi-target consumers in this package.
     */
    public SoScRemoteLegacyTargetsCall(int kind, Object obj, Object obj2) {
        this.kind = kind;
        this.f$0 = obj;
        this.f$1 = obj2;
    }

    @Override
    public final void accept(Object obj) {
        // Ids 0 and 1 expect a two-dimensional RemoteAnimationTarget array plus a one-dimensional
        // one. Any other id expects the impl and an ISoScSplitScreenListener, and a mismatch
        // throws ClassCastException.
        switch (this.kind) {
            case 0:
                ((RemoteAnimationTarget[][]) this.f$0)[0] = ((SoScSplitScreenController) obj).onGoingToRecentsLegacy(((RemoteAnimationTarget[]) this.f$1));
                return;
            case 1:
                ((RemoteAnimationTarget[][]) this.f$0)[0] = ((SoScSplitScreenController) obj).onStartingSplitLegacy(((RemoteAnimationTarget[]) this.f$1));
                return;
            default:
                ((SoScSplitScreenController$ISplitScreenImpl) this.f$0).mListener.register(((ISoScSplitScreenListener) this.f$1));
                return;
        }
    }
}
