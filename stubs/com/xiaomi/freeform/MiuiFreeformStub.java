// Stand-in for the phone maker's framework freeform helper (sizes, scales and app lists of freeform windows).
package com.xiaomi.freeform;

import android.app.ActivityManager;
import android.app.ActivityOptions;
import android.app.TaskInfo;
import android.app.WindowConfiguration;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Process;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.HapticFeedbackConstants;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Window geometry follows the display: a freeform window is laid out at phone size (the display's
 * short side wide, 16:9) and shown scaled, so that it covers a share of the display; a mini window
 * is a fixed share of the short side. The app lists start empty.
 */
public class MiuiFreeformStub {
    private static final float ASPECT = 16f / 9f;
    /** Share of the display's short side that a normal freeform window covers. */
    private static final float FREEFORM_SHARE = 0.6f;
    private static final float FREEFORM_SHARE_PAD = 0.45f;
    /** Share of the short side that a mini window covers. */
    private static final float MINI_SHARE = 0.3f;
    private static final float SCALING_MAX = 1.5f;
    private static final int SCREEN_TYPE_PHONE = 0;
    private static final int SCREEN_TYPE_PAD = 2;
    private static final int HOT_SPACE_DP = 16;
    private static final String CLOUD_SETTING = "cloud_data_";

    private static MiuiFreeformStub sInstance;

    private final List<String> mForceLandscapeApplication = new ArrayList<>();
    private final List<String> mForceLandscapeApplicationInSystem = new ArrayList<>();
    private final List<String> mTopGameList = new ArrayList<>();
    private final List<String> mCvwUnsupportedFreeformWhiteList = new ArrayList<>();
    private final List<String> mDesktopModeLaunchFullscreenAppList = new ArrayList<>();
    private final List<String> mDesktopModeLaunchFullscreenNotHideOtherAppList = new ArrayList<>();
    private final List<String> mXlargeGeneralRatioList = new ArrayList<>();
    private final List<String> mXlargeWideRatioList = new ArrayList<>();

    public static synchronized MiuiFreeformStub getInstance() {
        if (sInstance == null) {
            sInstance = new MiuiFreeformStub();
        }
        return sInstance;
    }

    private static DisplayMetrics metrics(Context context) {
        return (context != null ? context.getResources() : Resources.getSystem()).getDisplayMetrics();
    }

    private static int shortSide(Context context) {
        DisplayMetrics dm = metrics(context);
        return Math.min(dm.widthPixels, dm.heightPixels);
    }

    public boolean isMIUIProduct() {
        return true;
    }

    public boolean isFoldScreenDevice() {
        return false;
    }

    /** 0 for a phone, 2 for a tablet (smallest width of 600dp or more). */
    public int getScreenType(Context context) {
        Configuration config = context.getResources().getConfiguration();
        return config.smallestScreenWidthDp >= 600 ? SCREEN_TYPE_PAD : SCREEN_TYPE_PHONE;
    }

    public boolean isPadScreen(Context context) {
        return getScreenType(context) == SCREEN_TYPE_PAD;
    }

    public boolean isWideScreen(Configuration config) {
        return config.screenWidthDp >= 600;
    }

    public boolean multiFreeFormSupported(Context context) {
        return getTotalMem() >= 4;
    }

    /** Total memory in whole gigabytes, rounded up, read from /proc/meminfo. */
    public int getTotalMem() {
        long kb = 0;
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/meminfo"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("MemTotal:")) {
                    kb = Long.parseLong(line.replaceAll("[^0-9]", ""));
                    break;
                }
            }
        } catch (IOException | NumberFormatException e) {
            kb = Process.getTotalMemory() / 1024;
        }
        long gbInKb = 1024L * 1024L;
        return (int) ((kb + gbInKb - 1) / gbInKb);
    }

    public int getMaxNumFreeformDesktopMode() {
        return 4;
    }

    public int getHapticNormal() {
        return HapticFeedbackConstants.VIRTUAL_KEY;
    }

    /** The width of the edge strip, in pixels, whose touches count as hot space. */
    public int getHotSpaceOffsite() {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, HOT_SPACE_DP,
                Resources.getSystem().getDisplayMetrics());
    }

    public boolean isOrientationLandscape(int orientation) {
        return ActivityInfo.isFixedOrientationLandscape(orientation);
    }

    public boolean isOrientationLandscape(int orientation, String packageName) {
        return isOrientationLandscape(orientation) || mForceLandscapeApplication.contains(packageName);
    }

    public boolean isOrientationPortrait(int orientation) {
        return ActivityInfo.isFixedOrientationPortrait(orientation);
    }

    public boolean isNormalFreeForm(Context context, String packageName, TaskInfo taskInfo) {
        return !mTopGameList.contains(packageName);
    }

    public boolean isInTopGameListInSystem(String packageName) {
        return mTopGameList.contains(packageName);
    }

    public boolean isXlargeGeneralRatio(String packageName) {
        return mXlargeGeneralRatioList.contains(packageName);
    }

    public boolean isXlargeWideRatio(String packageName) {
        return mXlargeWideRatioList.contains(packageName);
    }

    /** The unscaled bounds of a freeform window: phone size, turned for a landscape app. */
    public RectF getPossibleBounds(Context context, boolean displayInPortrait, boolean isLandscape,
            String packageName, boolean isNormalFreeform) {
        float shortSide = shortSide(context);
        float longSide = Math.round(shortSide * ASPECT);
        return isLandscape ? new RectF(0, 0, longSide, shortSide) : new RectF(0, 0, shortSide, longSide);
    }

    /** The scale that makes the window cover its share of the display's short side. */
    public float getOriFreeformScale(Context context, boolean isLandscape, boolean isNormalFreeform) {
        float share = isPadScreen(context) ? FREEFORM_SHARE_PAD : FREEFORM_SHARE;
        // A landscape window is laid out with its long side across, so it shrinks by the aspect too.
        return isLandscape ? share * share * ASPECT : share;
    }

    public float getOriFreeformScale(Context context, boolean isLandscape, boolean isNormalFreeform,
            String packageName) {
        return getOriFreeformScale(context, isLandscape, isNormalFreeform);
    }

    public float getFreeFormScale(Context context, boolean displayInPortrait, boolean isLandscape,
            int screenType, boolean isNormalFreeform) {
        float scale = getOriFreeformScale(context, isLandscape, isNormalFreeform);
        // In a landscape display the window keeps its share of the (shorter) height.
        return displayInPortrait || isLandscape ? scale : Math.min(scale, FREEFORM_SHARE_PAD);
    }

    /** How far a window may grow by resizing, as a factor of its original scale. */
    public float getScalingMaxValue(Context context, boolean displayInPortrait, boolean isLandscape) {
        return SCALING_MAX;
    }

    public float getMiniFreeformScale(Context context, boolean isLandscape, Rect bounds, String packageName) {
        int width = isLandscape ? Math.max(bounds.width(), bounds.height()) : Math.min(bounds.width(), bounds.height());
        if (width <= 0) {
            return MINI_SHARE;
        }
        return shortSide(context) * MINI_SHARE / width;
    }

    /** The display minus the given top and bottom insets. */
    public Rect getFreeFormAccessibleArea(Context context, boolean isLandscape, int topInset,
            int bottomInset, boolean ignoreInsets) {
        DisplayMetrics dm = metrics(context);
        if (ignoreInsets) {
            return new Rect(0, 0, dm.widthPixels, dm.heightPixels);
        }
        return new Rect(0, topInset, dm.widthPixels, dm.heightPixels - bottomInset);
    }

    /** Moves bounds, shown at scale, so that the scaled window lies inside the accessible area. */
    public void getAvoidFreeformBounds(Context context, Rect bounds, String packageName, float scale,
            Rect accessibleArea) {
        int width = (int) (bounds.width() * scale);
        int height = (int) (bounds.height() * scale);
        int left = Math.max(accessibleArea.left, Math.min(bounds.left, accessibleArea.right - width));
        int top = Math.max(accessibleArea.top, Math.min(bounds.top, accessibleArea.bottom - height));
        bounds.offsetTo(left, top);
    }

    /**
     * Moves rect off other along the axis that needs the shorter move, staying inside
     * moveableBounds; it stays where it is when neither way fits.
     */
    public void avoidAsPossible(Rect rect, Rect other, Rect moveableBounds) {
        if (!Rect.intersects(rect, other)) {
            return;
        }
        int[] dx = {other.left - rect.right, other.right - rect.left, 0, 0};
        int[] dy = {0, 0, other.top - rect.bottom, other.bottom - rect.top};
        int best = -1;
        for (int i = 0; i < 4; i++) {
            Rect moved = new Rect(rect);
            moved.offset(dx[i], dy[i]);
            if (!moveableBounds.contains(moved)) {
                continue;
            }
            if (best < 0 || Math.abs(dx[i] + dy[i]) < Math.abs(dx[best] + dy[best])) {
                best = i;
            }
        }
        if (best >= 0) {
            rect.offset(dx[best], dy[best]);
        }
    }

    public ActivityOptions getActivityOptions(Context context, String packageName, boolean freeform) {
        ActivityOptions options = ActivityOptions.makeBasic();
        options.setLaunchWindowingMode(freeform ? WindowConfiguration.WINDOWING_MODE_FREEFORM
                : WindowConfiguration.WINDOWING_MODE_FULLSCREEN);
        return options;
    }

    /** Freeform launch options whose window, at its default scale, starts at (x, y). */
    public ActivityOptions getActivityOptions(Context context, String packageName, boolean freeform, int x, int y) {
        ActivityOptions options = getActivityOptions(context, packageName, freeform);
        RectF possible = getPossibleBounds(context, true, false, packageName, true);
        options.setLaunchBounds(new Rect(x, y, x + (int) possible.width(), y + (int) possible.height()));
        return options;
    }

    public String getMultiwindowNotSupportCvwString(Context context) {
        return "This app does not support resizing";
    }

    public List<String> getForceLandscapeApplication() {
        return mForceLandscapeApplication;
    }

    public List<String> getForceLandscapeApplicationInSystem() {
        return mForceLandscapeApplicationInSystem;
    }

    public List<String> getCvwUnsupportedFreeformWhiteList() {
        return mCvwUnsupportedFreeformWhiteList;
    }

    public List<String> getDesktopModeLaunchFullscreenAppListInSystem() {
        return mDesktopModeLaunchFullscreenAppList;
    }

    public List<String> getDesktopModeLaunchFullscreenNotHideOtherAppList() {
        return mDesktopModeLaunchFullscreenNotHideOtherAppList;
    }

    /** Cloud configuration is kept in one global setting per module and key. */
    public String getCloudDataString(Context context, String module, String key, String defaultValue) {
        String value = Settings.Global.getString(context.getContentResolver(), CLOUD_SETTING + module + "_" + key);
        return value != null ? value : defaultValue;
    }

    public Uri getCloudDataNotifyUri() {
        return Settings.Global.CONTENT_URI;
    }
}
