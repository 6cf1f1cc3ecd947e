/*
 * Reacts to changes in observed settings for a MiuiClockController, with the kind given at
 * construction picking which value to reread. Branches store the new value in the controller's
 * public fields and push it to the lock screen animation helper, reached through the controller's
 * info listener, and to the current clock view, skipping either when null. Branches 1, 2 and 5 act
 * only when the value differs from the stored one, so repeated notifications with the same value
 * do nothing.
 */
package com.miui.clock;

import android.database.ContentObserver;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;

import com.android.keyguard.clock.KeyguardClockContainer$miuiClockInfoListener$1;
import com.android.keyguard.clock.animation.AnimationHelper;
import com.miui.clock.utils.DeviceConfig;

/**
 * One observer class for several settings, selected by kind. Each case reads the current value
 * itself, so the onChange argument is not used.
 */
public final class ClockSettingsObserver extends ContentObserver {
    // Selects the observed setting: 0 super save, 1 background blur, 2 wallpaper depth,
    // 3 dual clock, 4 resident time zone, 5 high text contrast, otherwise clock info
    public final int kind;
    public final MiuiClockController owner;

    public ClockSettingsObserver(MiuiClockController controller, Handler handler, int kind) {
        super(handler);
        this.kind = kind;
        this.owner = controller;
    }

    @Override // android.database.ContentObserver
    public final void onChange(boolean selfChange) {
        switch (this.kind) {
            case 0: {
                // Any nonzero stored value counts as open, and a missing setting reads as 0, so
                // closed. The animation and view are updated even when the value has not changed.
                this.owner.isSurperSaveOpen = Settings.System.getInt(this.owner.mContext.getContentResolver(), "power_supersave_mode_open", 0) != 0;
                Log.i("MiuiClockController", "isSurperSaveOpen on change " + this.owner.isSurperSaveOpen);
                if (this.owner.mMiuiClockInfoListener != null) {
                    // The cast requires the listener to be a
                    // KeyguardClockContainer$miuiClockInfoListener$1; any other implementation
                    // throws ClassCastException here.
                    AnimationHelper animationHelper = ((KeyguardClockContainer$miuiClockInfoListener$1) this.owner.mMiuiClockInfoListener).this$0.mAnimationHelper;
                    if (animationHelper != null) {
                        animationHelper.mClockAnima.resetColorOnSuperSaveChange(this.owner.isSurperSaveOpen);
                    }
                }
                if (this.owner.mClockView != null) {
                    this.owner.mClockView.setSuperSaveOpen(this.owner.isSurperSaveOpen);
                }
                return;
            }
            case 1: {
                int backgroundBlurEnabled = DeviceConfig.isBackgroundBlurEnabled(this.owner.mContext);
                // The static DeviceConfig copy is refreshed on every notification, while the
                // controller's copy and the views change only when the value differs.
                DeviceConfig.mBackgroundBlurEnabled = backgroundBlurEnabled;
                if (this.owner.mBackgroundBlurEnabled != backgroundBlurEnabled) {
                    this.owner.mBackgroundBlurEnabled = backgroundBlurEnabled;
                    if (this.owner.mMiuiClockInfoListener != null) {
                        // Only the value 1 counts as enabled; the same test decides below whether
                        // the pass blur is cleared.
                        boolean blurEnabled = backgroundBlurEnabled == 1;
                        AnimationHelper animationHelper = ((KeyguardClockContainer$miuiClockInfoListener$1) this.owner.mMiuiClockInfoListener).this$0.mAnimationHelper;
                        if (animationHelper != null) {
                            animationHelper.mClockAnima.setBackgroundBlurEnableChange(blurEnabled);
                        }
                    }
                    if (this.owner.mClockView != null) {
                        if (this.owner.mBackgroundBlurEnabled != 1) {
                            this.owner.mClockView.clearPassBlur();
                        }
                        boolean isWallpaperSupportDepth = this.owner.isWallpaperSupportDepth();
                        // The palette is reapplied from the controller's stored type, dark flag
                        // and map so the view redraws with the new blur state.
                        this.owner.mClockView.setClockPalette(this.owner.mChoosePaletteType, this.owner.mTextDark, this.owner.mPalette, isWallpaperSupportDepth);
                    }
                }
                return;
            }
            case 2: {
                boolean isWallpaperSupportDepth = this.owner.isWallpaperSupportDepth();
                // Compares against the stored flag so the view is told only on a real change.
                if (isWallpaperSupportDepth != this.owner.wallpaperSupportDepth) {
                    this.owner.wallpaperSupportDepth = isWallpaperSupportDepth;
                    if (this.owner.mClockView != null) {
                        this.owner.mClockView.setWallpaperSupportDepth(isWallpaperSupportDepth);
                    }
                }
                return;
            }
            case 3: {
                super.onChange(selfChange);
                // Before the time listener is registered the change is dropped and mDualClockOpen
                // keeps its old value; a nonzero setting means open.
                if (this.owner.mHasRegisterTimeListener) {
                    this.owner.mDualClockOpen = this.owner.getAutoDualClock(this.owner.isCrossUser()) != 0;
                    this.owner.updateDualClock();
                }
                return;
            }
            case 4: {
                super.onChange(selfChange);
                // Same guard as the dual clock case; the view receives the resident time zone
                // after updateDualClock has run.
                if (this.owner.mHasRegisterTimeListener) {
                    this.owner.mResidentTimezone = this.owner.getResidentTimezone(this.owner.isCrossUser());
                    this.owner.updateDualClock();
                    if (this.owner.mClockView != null) {
                        this.owner.mClockView.updateResidentTimeZone(this.owner.mResidentTimezone);
                    }
                }
                return;
            }
            case 5: {
                boolean highTextContrastEnabled = DeviceConfig.isHighTextContrastEnabled(this.owner.mContext);
                if (this.owner.mAccessibilityHighTextEnabled != highTextContrastEnabled) {
                    this.owner.mAccessibilityHighTextEnabled = highTextContrastEnabled;
                    if (this.owner.mMiuiClockInfoListener != null) {
                        AnimationHelper animationHelper = ((KeyguardClockContainer$miuiClockInfoListener$1) this.owner.mMiuiClockInfoListener).this$0.mAnimationHelper;
                        if (animationHelper != null) {
                            animationHelper.mClockAnima.mHighTextEnable = highTextContrastEnabled;
                        }
                    }
                    if (this.owner.mClockView != null) {
                        this.owner.mClockView.onHighTextContrastEnabledChanged(highTextContrastEnabled);
                    }
                }
                return;
            }
            default: {
                Log.i("MiuiClockController", "mClockInfoListener on change");
                // Refreshes clock info for the current cross-user state, passing false where the
                // user switch broadcast passes true.
                MiuiClockController._access$1800(this.owner, this.owner.isCrossUser(), false);
                return;
            }
        }
    }
}
