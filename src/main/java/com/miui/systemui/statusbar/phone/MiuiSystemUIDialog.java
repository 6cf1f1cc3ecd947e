/*
 * Abstract base dialog with a static helper that sets any alert dialog's window type to 2017 and
 * adds the flag bits 655360.
 */
package com.miui.systemui.statusbar.phone;

import android.content.Context;
import android.view.Window;

import miuix.appcompat.app.AlertDialog;

public abstract class MiuiSystemUIDialog extends AlertDialog {
    public static final int clinit = 0;

    public MiuiSystemUIDialog(Context context) {
        super(context);
    }

    /**
     * The dialog's window must already exist, because getWindow is dereferenced without a null
     * check.
     */
    public static void applyFlags(AlertDialog alertDialog) {
        Window window = alertDialog.getWindow();
        window.setType(2017);
        Window window2 = alertDialog.getWindow();
        window2.addFlags(655360);
    }
}
