/*
 * Reads system properties, feature flags and device-level values once, in the static initializer
 * when the class loads, into constants describing build type, carrier customization, form factor,
 * fingerprint hardware and performance tier. The static helpers combine these constants with the
 * live Configuration of a Context or apply a chosen typeface to TextViews. Property changes after
 * class load do not reach the constants, only the per-call Configuration checks.
 */
package com.miui.utils.configs;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.SystemProperties;
import android.text.TextUtils;
import android.util.ArraySet;
import android.widget.TextView;

import miui.os.Build;
import miui.util.DeviceLevel;
import miui.util.FeatureParser;

import miuix.animation.utils.DeviceUtils;

public abstract class MiuiConfigs {
    public static final boolean BACKGROUND_BLUR_SUPPORTED;
    public static final boolean BROAD_SIDE_FP;
    public static final boolean CN_CUSTOMIZATION_TEST;
    public static final String CUSTOMIZED_REGION;
    public static final String FONT_MIPRO_PATH;
    public static final boolean GXZW_SENSOR;
    public static final boolean HAS_CAMERA_IN_LARGESCREEN;
    public static final boolean IS_CM_CUSTOMIZATION;
    public static final boolean IS_CM_CUSTOMIZATION_TEST;
    public static final boolean IS_CUST_SINGLE_SIM;
    public static final boolean IS_DEVELOPMENT_VERSION;
    public static final boolean IS_FOLD;
    public static final boolean IS_INTERNATIONAL_BUILD;
    public static final boolean IS_MEDIATEK;
    public static final boolean IS_NOTCH;
    public static final boolean IS_PAD;
    public static boolean IS_RSA4_FROM_WC = !"".equals(SystemProperties.get("ro.com.miui.rsa.feature"));
    public static final boolean MIUI_LITE_V2;
    public static final boolean NOT_SUPPORT_FASHION_GALLERY_CN;
    public static final boolean SHADOW_SUPPORTED;
    public static final boolean SUPPORT_GESTURE_WAKEUP;
    public static final boolean SUPPORT_LEAUDIO_CG;
    public static final int cpuLevel;
    public static final int gpuLevel;
    public static final int sDeviceLevelFromFolme;
    public static final Typeface sMiproTypeface;

    static {
        boolean isCnCustTest = true;
        // Daily builds have a numeric incremental of three or more dot-separated parts, optionally
        // ending in -internal, e.g. 22.3.15 or 22.3.15-internal; 22.3 does not match.
        boolean isDailyVersion = !TextUtils.isEmpty(android.os.Build.VERSION.INCREMENTAL) && android.os.Build.VERSION.INCREMENTAL.matches("\\d+(\\.\\d+){2,}(-internal)?");
        // Development builds look like V14.DEV or V14.0.3.DEV: a V with digits, any number of
        // .digit groups, then .DEV.
        boolean isDevVersion = !TextUtils.isEmpty(android.os.Build.VERSION.INCREMENTAL) && android.os.Build.VERSION.INCREMENTAL.matches("^(V\\d{1,})(\\.\\d{1,})*(\\.DEV)$");
        boolean isDevelopment = isDailyVersion || isDevVersion;
        String modDevice = SystemProperties.get("ro.product.mod_device", "");
        CUSTOMIZED_REGION = SystemProperties.get("ro.miui.customized.region", "");
        // International means the mod_device value contains _global anywhere; an unset property
        // gives false.
        IS_INTERNATIONAL_BUILD = modDevice.contains("_global");
        String custTest = SystemProperties.get("ro.cust.test", "");
        String carrierName = SystemProperties.get("ro.carrier.name", "");
        boolean isCmTest = "cm".equals(custTest);
        IS_CM_CUSTOMIZATION_TEST = isCmTest;
        boolean isCtTest = "ct".equals(custTest);
        boolean isCuTest = "cu".equals(custTest);
        IS_DEVELOPMENT_VERSION = isDevelopment;
        IS_CM_CUSTOMIZATION = "cm".equals(carrierName);
        "ct".equals(carrierName);
        "cu".equals(carrierName);
        // CN_CUSTOMIZATION_TEST stays true only when ro.cust.test is exactly cm, ct or cu; any
        // other value, including unset, clears it.
        if (!isCmTest && !isCtTest && !isCuTest) {
            isCnCustTest = false;
        }
        CN_CUSTOMIZATION_TEST = isCnCustTest;
        SystemProperties.getInt("ro.debuggable", 0);
        NOT_SUPPORT_FASHION_GALLERY_CN = FeatureParser.getBoolean("not_support_fashion_gallery", false);
        IS_FOLD = SystemProperties.getInt("persist.sys.muiltdisplay_type", 0) == 2;
        IS_PAD = SystemProperties.get("ro.build.characteristics").contains("tablet");
        IS_CUST_SINGLE_SIM = SystemProperties.getInt("ro.miui.singlesim", 0) == 1;
        IS_NOTCH = SystemProperties.getInt("ro.miui.notch", 0) == 1;
        IS_MEDIATEK = FeatureParser.getBoolean("is_mediatek", false);
        SUPPORT_LEAUDIO_CG = SystemProperties.get("persist.vendor.bluetooth.leaudio_mode", "").equalsIgnoreCase("ums-cg");
        GXZW_SENSOR = SystemProperties.getBoolean("ro.hardware.fp.fod", false);
        SystemProperties.getBoolean("ro.vendor.localhbm.enable", false);
        BROAD_SIDE_FP = SystemProperties.getBoolean("ro.hardware.fp.sideCap", false);
        SystemProperties.getBoolean("sys.power.nonui", false);
        SystemProperties.get("ro.boot.hwc", "");
        SystemProperties.getBoolean("ro.vendor.miui.support_esim", false);
        SUPPORT_GESTURE_WAKEUP = FeatureParser.getBoolean("support_gesture_wakeup", false);
        "cn".equals(SystemProperties.get("ro.miui.cust_variant"));
        HAS_CAMERA_IN_LARGESCREEN = SystemProperties.getInt("persist.sys.frontcamera_type", 0) == 2;
        // The font path falls back to the MiSansVF system path when the property is unset, and the
        // typeface is built from it with a 'wght' axis of 430.
        FONT_MIPRO_PATH = SystemProperties.get("ro.miui.ui.font.mi_font_path", "/system/fonts/MiSansVF.ttf");
        sMiproTypeface = new Typeface.Builder(FONT_MIPRO_PATH).setFontVariationSettings("'wght' 430").build();
        int totalRam = DeviceLevel.TOTAL_RAM;
        MIUI_LITE_V2 = DeviceLevel.getMiuiLiteVersion() == 2;
        BACKGROUND_BLUR_SUPPORTED = SystemProperties.getBoolean("persist.sys.background_blur_supported", false);
        SHADOW_SUPPORTED = SystemProperties.getBoolean("persist.sys.mi_shadow_supported", false);
        cpuLevel = DeviceLevel.getDeviceLevel(1, DeviceLevel.CPU);
        gpuLevel = DeviceLevel.getDeviceLevel(1, DeviceLevel.GPU);
        // Takes the smaller of the animation library's CPU and GPU levels.
        sDeviceLevelFromFolme = Math.min(DeviceUtils.getDeviceLevel(DeviceUtils.DEV_STANDARD_VERSION, DeviceUtils.TYPE_CPU), DeviceUtils.getDeviceLevel(DeviceUtils.DEV_STANDARD_VERSION, DeviceUtils.TYPE_GPU));
        ArraySet deviceSet = new ArraySet();
        deviceSet.add("dandelion");
        deviceSet.add("angelica");
        deviceSet.add("angelican");
        deviceSet.add("cattail");
        deviceSet.add("angelicain");
    }

    /**
     * Pads count regardless of size; folds count only while the current configuration's smallest
     * width is at least 600dp, so a fold reporting 411dp gives false.
     */
    public static boolean isPadOrFoldLargeScreen(Context context) {
        return IS_PAD || (IS_FOLD && context.getResources().getConfiguration().smallestScreenWidthDp >= 600);
    }

    /**
     * Same 600dp test as above but excludes pads, so a device flagged both pad and fold returns
     * false.
     */
    public static boolean isFoldLargeScreenAndNotPad(Context context) {
        return !IS_PAD && IS_FOLD && context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /**
     * True when DeviceLevel flags a lite or middle version, or Build marks a lite version.
     */
    public static boolean isLowEndDevice() {
        return DeviceLevel.IS_MIUI_LITE_VERSION || DeviceLevel.IS_MIUI_MIDDLE_VERSION || Build.IS_MIUI_LITE_VERSION;
    }

    /**
     * Also true when either the CPU or the GPU level alone equals LOW, e.g. a high CPU with a low
     * GPU.
     */
    public static boolean isLiteOrLowDevice() {
        if (isLowEndDevice()) {
            return true;
        }
        int low = DeviceLevel.LOW;
        if (cpuLevel == low || gpuLevel == low) {
            return true;
        }
        return false;
    }

    /**
     * Requires both levels to equal HIGH; one HIGH and one lower returns false.
     */
    public static boolean isCupAndGupHighLevel() {
        int high = DeviceLevel.HIGH;
        return cpuLevel == high && gpuLevel == high;
    }

    /**
     * Uses sMiproTypeface when any family of the mipro-medium system typeface starts with mipro,
     * otherwise that system typeface itself; null entries in views are skipped and every other
     * view gets the same typeface.
     */
    public static void setMiuiStatusBarTypeface(TextView... views) {
        Typeface typeface = Typeface.create("mipro-medium", 0);
        for (String familyName : miui.util.TypefaceUtils.familyNames(typeface)) {
            if (familyName.startsWith("mipro")) {
                typeface = sMiproTypeface;
            }
        }
        for (TextView view : views) {
            if (view != null) {
                view.setTypeface(typeface);
            }
        }
    }

    /**
     * Size comes from the window configuration's max bounds rather than the current window bounds.
     */
    public static Point getScreenSize(Context context) {
        Rect maxBounds = context.getResources().getConfiguration().windowConfiguration.getMaxBounds();
        return new Point(maxBounds.width(), maxBounds.height());
    }
}
