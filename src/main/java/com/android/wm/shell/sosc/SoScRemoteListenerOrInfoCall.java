package com.android.wm.shell.sosc;

import android.os.Bundle;

import java.util.function.Consumer;

public final class SoScRemoteListenerOrInfoCall implements Consumer {
    public final int kind;
    public final Object implOrResult;

    /**
     * implOrResult is untyped because its meaning depends on the id. It is an impl instance for ids 0 to 2
     * and a Bundle array otherwise.
     */
    public SoScRemoteListenerOrInfoCall(int kind, Object obj) {
        this.kind = kind;
        this.implOrResult = obj;
    }

    @Override
    public final void accept(Object obj) {
        // Ids 0, 1 and 2 all unregister the impl's remote listener, and the default fills the
        // Bundle array with the split info. A wrong pairing throws ClassCastException.
        switch (this.kind) {
            case 0:
                ((SoScSplitScreenController$ISplitScreenImpl) this.implOrResult).mListener.unregister();
                return;
            case 1:
                ((SoScSplitScreenController$ISplitScreenImpl) this.implOrResult).mListener.unregister();
                return;
            case 2:
                ((SoScSplitScreenController$ISplitScreenImpl) this.implOrResult).mListener.unregister();
                return;
            default:
                ((Bundle[]) this.implOrResult)[0] = ((SoScSplitScreenController) obj).getSoScSplitInfo();
                return;
        }
    }
}
