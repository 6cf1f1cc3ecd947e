/*
 * Runs one of three calls chosen by kind. Ids 0 and 1 pass a RemoteAnimationTarget array to a
 * legacy controller hook and store the returned array in slot 0 of a one-element holder, where the
 * caller reads it after accept returns. Any other id registers a listener on an impl's mListener
 * and ignores the controller argument.
 */
package com.android.wm.shell.sosc;

import android.view.RemoteAnimationTarget;

import java.util.function.Consumer;

public final class SoScRemoteLegacyTargetsCall implements Consumer {
    public final int kind;
    /**
     * Holds a RemoteAnimationTarget[][] holder for ids 0 and 1 and an impl instance otherwise. A
     * wrong pairing throws ClassCastException.
     */
    public final Object resultOrImpl;
    public final Object appsOrListener;

    public SoScRemoteLegacyTargetsCall(int kind, Object obj, Object obj2) {
        this.kind = kind;
        this.resultOrImpl = obj;
        this.appsOrListener = obj2;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ((RemoteAnimationTarget[][]) this.resultOrImpl)[0] = ((SoScSplitScreenController) obj).onGoingToRecentsLegacy(((RemoteAnimationTarget[]) this.appsOrListener));
                return;
            case 1:
                ((RemoteAnimationTarget[][]) this.resultOrImpl)[0] = ((SoScSplitScreenController) obj).onStartingSplitLegacy(((RemoteAnimationTarget[]) this.appsOrListener));
                return;
            default:
                ((SoScSplitScreenController$ISplitScreenImpl) this.resultOrImpl).mListener.register(((ISoScSplitScreenListener) this.appsOrListener));
                return;
        }
    }
}
