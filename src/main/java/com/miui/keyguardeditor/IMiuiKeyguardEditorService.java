/*
 * Binder interface for the keyguard editor service that declares no methods of its own.
 */
package com.miui.keyguardeditor;

import android.os.IInterface;

public interface IMiuiKeyguardEditorService extends IInterface {
}
