package com.miui.clock.utils;

import android.content.Context;
import android.graphics.Rect;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;

import com.miui.utils.configs.MiuiConfigs;

import java.util.Locale;

/**
 * What the clocks need to know about the device and its settings: form factor, screen size, layout
 * direction, blur and text contrast.
 */
public abstract class DeviceConfig {
    public static final boolean PAD_DEVICE = MiuiConfigs.IS_PAD;
    public static final boolean FOLD_DEVICE = MiuiConfigs.IS_FOLD;

    /** Settings.Secure key of the background blur switch (1 on, 0 off). */
    public static final String BACKGROUND_BLUR_ENABLE = "background_blur_enable";

    /**
     * The last background blur value read (1 on, 0 off); -1 until first read. MiuiClockController
     * refreshes it when the setting changes.
     */
    public static int mBackgroundBlurEnabled = -1;

    /** The screen width the clock dimensions are drawn for, in dp. */
    private static final float DESIGN_WIDTH_DP = 392.7f;

    /**
     * Phones narrower than the design width shrink their clocks in proportion; wider phones,
     * tablets and large screens draw at 1.
     */
    public static float calculateScale(Context context) {
        int smallestWidth = context.getResources().getConfiguration().smallestScreenWidthDp;
        if (PAD_DEVICE || smallestWidth <= 0 || smallestWidth >= DESIGN_WIDTH_DP) {
            return 1.0f;
        }
        return smallestWidth / DESIGN_WIDTH_DP;
    }

    /** The first fold: its outer screen takes the "fullscreen" clock dimensions. */
    public static boolean isJ18() {
        return FOLD_DEVICE;
    }

    public static boolean inLargeScreen(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static Rect getScreenRect(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Rect(0, 0, metrics.widthPixels, metrics.heightPixels);
    }

    public static boolean isRTL() {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }

    public static boolean isHighTextContrastEnabled(Context context) {
        return Settings.Secure.getInt(context.getContentResolver(), "high_text_contrast_enabled", 0) == 1;
    }

    /** 1 when background blur is on; on by default. */
    public static int isBackgroundBlurEnabled(Context context) {
        return Settings.Secure.getInt(context.getContentResolver(), BACKGROUND_BLUR_ENABLE, 1) == 1 ? 1 : 0;
    }

    public static boolean supportBackgroundBlur(Context context) {
        if (mBackgroundBlurEnabled == -1) {
            mBackgroundBlurEnabled = isBackgroundBlurEnabled(context);
        }
        return mBackgroundBlurEnabled == 1;
    }
}
