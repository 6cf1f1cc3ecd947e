// Stand-in for the host's lock-screen editor callback binder (the editor callback stub casts itself to it).
package com.android.keyguard;

import com.miui.keyguardeditor.IMiuiKeyguardEditorCallback$Stub;

public final class KeyguardEditorHelper$KeyguardEditorCallback extends IMiuiKeyguardEditorCallback$Stub {
    public final KeyguardEditorHelper this$0;

    public KeyguardEditorHelper$KeyguardEditorCallback(KeyguardEditorHelper helper) {
        this.this$0 = helper;
    }
}
