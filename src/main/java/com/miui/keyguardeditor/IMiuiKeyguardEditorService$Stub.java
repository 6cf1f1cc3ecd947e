/*
 * Abstract Binder base for the editor service, with no transaction handling of its own.
 */
package com.miui.keyguardeditor;

import android.os.Binder;

public abstract class IMiuiKeyguardEditorService$Stub extends Binder implements IMiuiKeyguardEditorService {
    public static final int clinit = 0;
}
