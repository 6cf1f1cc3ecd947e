/*
 * Watches the global "force_black" setting. When its on/off value differs from the model's cached
 * mForceBlack, it stores the new value and asks the model to relayout decorations.
 */
package com.android.wm.shell.miuimultiwinswitch.miuiwindowdecor;

import android.database.ContentObserver;
import android.os.Handler;
import android.provider.Settings;

class ForceBlackObserver extends ContentObserver {
    final MiuiWindowDecorViewModel model;

    public ForceBlackObserver(MiuiWindowDecorViewModel model, Handler handler) {
        super(handler);
        this.model = model;
    }

    @Override
    public void onChange(boolean z) {
        boolean forceBlack = false;
        try {
            // Any nonzero value counts as on, so 1 and 2 both give true.
            if (Settings.Global.getInt(this.model.mContext.getContentResolver(), "force_black") != 0) {
                forceBlack = true;
            }
        } catch (Settings.SettingNotFoundException e) {
            // A missing setting counts as not forced black.
        }
        // Comparing first avoids a relayout when a change notification leaves the on/off state
        // unchanged.
        if (this.model.mForceBlack != forceBlack) {
            this.model.mForceBlack = forceBlack;
            this.model.relayoutDecorations();
        }
    }
}
