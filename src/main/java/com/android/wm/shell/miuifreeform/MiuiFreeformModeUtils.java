/*
 * Static helpers for freeform windows. They provide damping curves and linear mapping for drag and
 * resize gestures, end-point prediction for flings, and app icon loading that falls back from the
 * app icon to the activity icon and can add a user badge. Reflective method lookup probes
 * SurfaceControl.Transaction for shadow methods. Smaller helpers classify orientation codes, test
 * a bottom navigation hot area, and adjust rects and surfaces. No static mutable state is kept;
 * the constants are computed once at class load, some from the system display metrics or a system
 * property.
 */
package com.android.wm.shell.miuifreeform;

import android.app.ActivityManager.RunningTaskInfo;
import android.app.ActivityThread;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Insets;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemProperties;
import android.os.UserHandle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Slog;
import android.util.TypedValue;
import android.view.SurfaceControl;
import android.view.WindowInsets;
import android.view.WindowManager;

import com.xiaomi.freeform.MiuiFreeformStub;

import java.lang.reflect.Method;

import miui.window.MiuiFrameworkExtras;

public class MiuiFreeformModeUtils {
    public static final float AUTO_LAYOUT_BASELINE_RATIO = 0.138f;
    public static final int AUTO_LAYOUT_FREEFORM_EXPAND = 10;
    public static final int AUTO_LAYOUT_FREEFORM_GAP = 20;
    public static final int CORNER_LIMIT = 30;
    public static final int CORNER_STEP = 30;
    public static final boolean DEBUG = false;
    public static final String FF_NO_UI_PREFIX = "FF_NoUI/";
    public static final String FF_UI_PREFIX = "FF_UI/";
    public static final float FREEFORM_ROUND_CORNER_DIP = 25.8f;
    public static final int FREEFORM_HOTSPOT_NONE = -1;
    public static final int FREEFORM_HOTSPOT_LEFT_TOP = 1;
    public static final int FREEFORM_HOTSPOT_RIGHT_TOP = 2;
    public static final int FREEFORM_HOTSPOT_LEFT_BOTTOM = 3;
    public static final int FREEFORM_HOTSPOT_RIGHT_BOTTOM = 4;
    public static final int FREEFORM_HOTSPOT_TOP_CENTER = 5;
    /**
     * Converted once at class load through applyDimension with unit 1 against the system display
     * metrics, so a later density change is not reflected.
     */
    public static final int HOT_SPACE_BOTTOM_OFFSITE_PAD = (int) TypedValue.applyDimension(1, 14.0f,
            Resources.getSystem().getDisplayMetrics());
    public static final int OFFSET_LIMIT = 30;
    public static final int OFFSET_STEP = 20;
    public static final float PAD_SMALL_FREEFORM_ROUND_CORNER_DIP = 7.1f;
    public static final int PAD_FREEFORM_ACCESSIBLE_AREA_BOTTOM_MARGIN =
            (int) TypedValue.applyDimension(1, 0.0f, Resources.getSystem().getDisplayMetrics());
    public static final int PAD_FREEFORM_ACCESSIBLE_AREA_BOTTOM_MARGIN_DESKTOP =
            (int) TypedValue.applyDimension(1, 78.0f, Resources.getSystem().getDisplayMetrics());
    private static final String TAG = "MiuiFreeformModeUtils";
    public static final float MIUI_FREEFORM_SHADOW_RADIUS = 400.0f;
    /**
     * Read once at class load and true when the property is unset; isSupportMiuiShadowV2 checks it
     * before probing by reflection.
     */
    public static final boolean MIUI_FREEFORM_SHADOW_V2_SUPPORTED =
            SystemProperties.getBoolean("persist.sys.mi_shadow_supported", true);
    public static final String MULTI_TASK_TYPE_FREE_FORM = "MULTI_TASK_TYPE_FREE_FORM";
    public static final String FREEFORM_ACTION_ELUDE = "FREEFORM_ACTION_ELUDE";
    public static final String FREEFORM_ACTION_ENTER_FULL_SCREEN = "FREEFORM_ACTION_ENTER_FULL_SCREEN";
    public static final String FREEFORM_ACTION_RESIZE = "FREEFORM_ACTION_RESIZE";
    public static final String FREEFORM_ACTION_CLOSE = "FREEFORM_ACTION_CLOSE";
    public static final String FREEFORM_ACTION_MOVE = "FREEFORM_ACTION_MOVE";
    public static final String FREEFORM_ACTION_SHOW = "FREEFORM_ACTION_SHOW";
    public static final String APPLICATION_LOCK_NAME =
            "com.miui.securitycenter/com.miui.applicationlock.ConfirmAccessControl";

    /**
     * Values up to the threshold f pass through unchanged; only the excess is damped, with the
     * curve capped at 1, so the result never exceeds f + 1/3. Example: f = 0.5, f2 = 0.75 gives
     * excess 0.25, damped to 0.25 − 0.0625 + 0.0052 = 0.1927, result 0.6927.
     */
    public static float frictionPer(float f, float f2) {
        float afterFrictionValue;
        if (f2 <= f) {
            afterFrictionValue = f2;
            return afterFrictionValue;
        }
        afterFrictionValue = afterFrictionValue(f2 - f, 1.0f) + f;
        return afterFrictionValue;
    }

    /**
     * Works out to 0.52 · (m − m² + m³/3) · maxValue, where m is value/maxValue capped at 1 from
     * above only, so it saturates at about 0.1733 · maxValue. Example: value 50, maxValue 100
     * gives m 0.5 and 0.26 + 0.0217 − 0.13 = 0.1517, so 15.17.
     */
    public static float afterFriction(float value, float maxValue) {
        float min = Math.min(value / maxValue, 1.0f);
        float f = 13.0f * min;
        float f2 = f * min;
        return ((f / 25.0f) + (((min * f2) / 75.0f) - (f2 / 25.0f))) * maxValue;
    }

    // Damped value in [0, maxValue], keeping the sign of the input.
    public static float afterFrictionValue(float value, float maxValue) {
        // Returning 0 keeps the division below away from a zero or negative divisor.
        if (maxValue <= 0.0f) {
            return 0.0f;
        }
        float f = value >= 0.0f ? 1.0f : -1.0f;
        // The ratio is clamped to [0, 1]. The curve x − x² + x³/3 has slope (1 − x)², which
        // flattens to zero at x = 1, so the magnitude tops out at maxValue/3. Example: value 50,
        // maxValue 100 gives 29.17; value −150 gives −33.33.
        float max = Math.max(Math.min(Math.abs(value) / maxValue, 1.0f), 0.0f);
        float f2 = max * max;
        return (((((max * f2) / 3.0f) - f2) + max) * maxValue) * f;
    }

    public static float applyDip2Px(Context context, float f) {
        return TypedValue.applyDimension(1, f, context.getResources().getDisplayMetrics());
    }

    public static Drawable bitmap2Drawable(Bitmap bitmap) {
        return new BitmapDrawable(bitmap);
    }

    /**
     * Computes f + f2 / (4.2 · f3). Example: f = 100, f2 = 840, f3 = 1 gives 300. An f3 of 0
     * yields infinity or NaN under float rules.
     */
    private static float calPredict(float f, float f2, float f3) {
        return (-f2) / ((-4.2f) * f3) + f;
    }

    /**
     * Looks the method up among the runtime class's own declared methods, then calls it even if it
     * is private. A null result means the method is absent, the call threw, or it returned null or
     * void. A null obj throws inside the try and also ends in null.
     */
    public static Object callObjectMethod(Object obj, Class cls, String str, Class[] clsArr, Object... objArr) {
        try {
            Method declaredMethod = getDeclaredMethod(obj.getClass(), str, clsArr);
            if (declaredMethod == null) {
                return null;
            }
            declaredMethod.setAccessible(true);
            return declaredMethod.invoke(obj, objArr);
        } catch (NoSuchMethodException e) {
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A BitmapDrawable hands back its own bitmap rather than a drawing of it. Other drawables are
     * drawn into a new bitmap: RGB_565 when getOpacity() reports −1, otherwise ARGB_8888 to keep
     * alpha.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without an intrinsic size cannot set the bitmap's dimensions, so they give
        // null.
        if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return null;
        }
        Bitmap createBitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), drawable.getOpacity() != -1 ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(createBitmap);
        // This changes the drawable's own bounds as a side effect of drawing it.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return createBitmap;
    }

    /**
     * The activity info comes from the process-wide package manager service for user i; the
     * packageManager argument is only null-checked and used to load the icon. Any lookup exception
     * is treated like a missing activity and returns null.
     */
    public static Drawable getActivityIcon(PackageManager packageManager, int i, ComponentName componentName) {
        ActivityInfo activityInfo;
        if (packageManager == null) {
            return null;
        }
        try {
            activityInfo = ActivityThread.getPackageManager().getActivityInfo(componentName, 128L, i);
        } catch (Exception e) {
            activityInfo = null;
        }
        if (activityInfo == null) {
            return null;
        }
        return activityInfo.loadIcon(packageManager);
    }

    /**
     * Uses flags 0 and turns NameNotFoundException into a logged null, so callers can retry
     * another user.
     */
    private static ApplicationInfo getAppInfo(PackageManager packageManager, String str, int i) {
        try {
            return packageManager.getApplicationInfoAsUser(str, 0, i);
        } catch (PackageManager.NameNotFoundException e) {
            StringBuilder sb = new StringBuilder();
            sb.append("user ");
            sb.append(i);
            sb.append("icon not load!");
            Slog.e(TAG, sb.toString());
            return null;
        }
    }

    /**
     * Returns a scaleXValue × scaleYValue rect centred in the task's bounds, in coordinates local
     * to the task with the origin at 0,0. Half sizes are integer-divided before the float math,
     * and +0.5 rounds half up for non-negative results. Example: bounds 1000×800 and scale 500×400
     * give (250, 200, 750, 600).
     */
    public static Rect getClipRect(MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo, float scaleXValue, float scaleYValue) {
        return new Rect((int) (((miuiFreeformModeTaskInfo.getBounds().width() / 2) - (scaleXValue / 2.0f)) + 0.5f), (int) (((miuiFreeformModeTaskInfo.getBounds().height() / 2) - (scaleYValue / 2.0f)) + 0.5f), (int) ((miuiFreeformModeTaskInfo.getBounds().width() / 2) + (scaleXValue / 2.0f) + 0.5f), (int) ((miuiFreeformModeTaskInfo.getBounds().height() / 2) + (scaleYValue / 2.0f) + 0.5f));
    }

    /**
     * NoSuchMethodException is rethrown so callers can tell an absent method from other failures,
     * which are printed and turn into null. Only methods declared directly on cls are found, not
     * inherited ones.
     */
    public static Method getDeclaredMethod(Class cls, String str, Class[] clsArr) throws NoSuchMethodException {
        try {
            return cls.getDeclaredMethod(str, clsArr);
        } catch (NoSuchMethodException e) {
            throw e;
        } catch (Exception e2) {
            e2.printStackTrace();
            return null;
        }
    }

    /**
     * Predicts each axis separately through calPredict, using the same last argument for both
     * axes.
     */
    public static float[] getPredictXY(float f, float f2, float f3, float f4, float f5) {
        return new float[]{calPredict(f, f3, f5), calPredict(f2, f4, f5)};
    }

    /**
     * Extends the line through (f, f2) and (f3, f4). It is evaluated at x = i when moving right
     * and at x = 0 when moving left. Example: (100,200)→(200,300) with i = 1080 gives slope 1 and
     * y = 1180; (200,200)→(100,300) gives slope −1 and y = 400.
     */
    public static float getPredictY(float f, float f2, float f3, float f4, int i) {
        float f5;
        float f6 = f3 - f;
        float f7 = f4 - f2;
        if (f6 > 0.0f) {
            f5 = f7 / f6 * (i - f);
        } else {
            // Equal x coordinates, or a NaN difference, fail both tests and return the end y
            // unchanged.
            if (!(f6 < 0.0f)) {
                return f4;
            }
            f5 = f7 / f6 * (0.0f - f);
        }
        return f5 + f2;
    }

    /**
     * Looks up the package for user i first. When the app has no icon resource (icon 0), it uses
     * the activity icon of componentName instead. When z is set it asks for a user-badged copy and
     * keeps the plain icon if that comes back null.
     */
    public static Drawable getRawAppIcon(Context context, String str, int i, boolean z, ComponentName componentName) {
        PackageManager packageManager = context.getPackageManager();
        if (TextUtils.isEmpty(str) || packageManager == null) {
            return null;
        }
        ApplicationInfo appInfo = getAppInfo(packageManager, str, i);
        // A failed lookup for a non-zero user is retried for user 0 before giving up.
        if (appInfo == null && i != 0) {
            appInfo = getAppInfo(packageManager, str, 0);
        }
        Drawable drawable = null;
        Drawable loadIcon = appInfo != null ? appInfo.icon == 0 ? getActivityIcon(packageManager, i, componentName) : appInfo.loadIcon(packageManager) : null;
        if (loadIcon == null) {
            Slog.w(TAG, "getAppIcon failed, cause iconDrawable is null!");
            return loadIcon;
        }
        UserHandle userHandle = new UserHandle(i);
        if (z) {
            drawable = packageManager.getUserBadgedIcon(loadIcon, userHandle);
        }
        return drawable != null ? drawable : loadIcon;
    }

    /**
     * Precedence is the app-lock case first, then origActivity, realActivity and topActivity, each
     * checked for null in turn.
     */
    public static String getRunningTaskPackageName(RunningTaskInfo runningTaskInfo) {
        if (runningTaskInfo == null) {
            return null;
        }
        ComponentName componentName = runningTaskInfo.realActivity;
        String str = MiuiFrameworkExtras.getBehindAppLockPkg(runningTaskInfo);
        // When the app lock screen is on top, report the package it guards.
        if (componentName != null && str != null && "com.miui.securitycenter/com.miui.applicationlock.ConfirmAccessControl".equals(componentName.flattenToString())) {
            return MiuiFrameworkExtras.getBehindAppLockPkg(runningTaskInfo);
        }
        ComponentName componentName2 = runningTaskInfo.origActivity;
        if (componentName2 != null) {
            return componentName2.getPackageName();
        }
        ComponentName componentName3 = runningTaskInfo.realActivity;
        if (componentName3 != null) {
            return componentName3.getPackageName();
        }
        ComponentName componentName4 = runningTaskInfo.topActivity;
        if (componentName4 != null) {
            return componentName4.getPackageName();
        }
        return null;
    }

    /**
     * Parameter types are built from the arguments: Integer, Boolean and Float map to int, boolean
     * and float, and anything else uses its exact runtime class. A method declaring a supertype,
     * interface, long or double parameter therefore won't match. Every failure, including a null
     * argument, is logged at debug level and returns null.
     */
    public static Object invoke(Object obj, String str, Object... objArr) {
        try {
            Class<?> cls = obj.getClass();
            // Only an explicitly null array takes this path; a call with no varargs passes an
            // empty array and goes through the loop instead.
            if (objArr == null) {
                Method declaredMethod = cls.getDeclaredMethod(str, null);
                declaredMethod.setAccessible(true);
                return declaredMethod.invoke(obj);
            }
            Class[] clsArr = new Class[objArr.length];
            for (int i = 0; i < objArr.length; i++) {
                Object obj2 = objArr[i];
                if (obj2 instanceof Integer) {
                    clsArr[i] = Integer.TYPE;
                } else if (obj2 instanceof Boolean) {
                    clsArr[i] = Boolean.TYPE;
                } else if (obj2 instanceof Float) {
                    clsArr[i] = Float.TYPE;
                } else {
                    clsArr[i] = obj2.getClass();
                }
            }
            Method declaredMethod2 = cls.getDeclaredMethod(str, clsArr);
            declaredMethod2.setAccessible(true);
            return declaredMethod2.invoke(obj, objArr);
        } catch (Exception e) {
            Log.d(TAG, "getDeclaredMethod:" + e.toString());
            return null;
        }
    }

    /**
     * A missing setting reads as 0, which means false.
     */
    private static boolean isFullscreenNavBar(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), "force_fsg_nav_bar", 0) != 0;
    }

    public static boolean isInFullScreenNavHotArea(Context context, float f, float f2, int i, int i2) {
        return isInFullScreenNavHotArea(context, f, f2, i, i2, isFullscreenNavBar(context));
    }

    /**
     * A hit requires a screen type above 1 and the fullscreen navigation flag. The area is a strip
     * along the bottom edge, 84% of the display width wide and centred, with a height of 35
     * converted through applyDimension with unit 1. Example: width 1080 spans x from 86.4 to
     * 993.6. RectF.contains excludes the right and bottom edges, so y equal to the display height
     * is outside.
     */
    public static boolean isInFullScreenNavHotArea(Context context, float f, float f2, int i, int i2, boolean z) {
        if (MiuiFreeformStub.getInstance().getScreenType(context) <= 1) {
            return false;
        }
        if (!z) {
            return false;
        }
        RectF rectF = new RectF();
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float f3 = 0.84f * i;
        float applyDimension = TypedValue.applyDimension(1, 35.0f, displayMetrics);
        rectF.set((i - f3) / 2.0f, i2 - applyDimension, (i + f3) / 2.0f, i2);
        if (!rectF.contains(f, f2)) {
            return false;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("is inFullScreenNavHotArea displayWidth:");
        sb.append(i);
        sb.append(" displayHeight:");
        sb.append(i2);
        sb.append(" x:");
        sb.append(f);
        sb.append(" y:");
        sb.append(f2);
        sb.append(" homeHandleHotArea:");
        sb.append(rectF);
        Log.d(TAG, sb.toString());
        return true;
    }

    /**
     * True only for the four codes listed; every other code is false here.
     */
    public static boolean isOrientationLandscape(int i) {
        if (i == 0 || i == 6 || i == 8 || i == 11) {
            return true;
        }
        return false;
    }

    /**
     * True only for the four codes listed. This is not the negation of isOrientationLandscape, so
     * a code can be neither.
     */
    public static boolean isOrientationPortrait(int i) {
        if (i != 1 && i != 7 && i != 9 && i != 12) {
            return false;
        }
        return true;
    }

    /**
     * Probes by reflection for a method with exactly this parameter list. The method is only
     * detected, never called here, and any lookup failure reads as unsupported.
     */
    public static boolean isSupportMiuiShadow() {
        try {
            return getDeclaredMethod(SurfaceControl.Transaction.class, "setShadowSettings", new Class[]{SurfaceControl.class, Float.TYPE, float[].class, Float.TYPE, Float.TYPE, Float.TYPE, Integer.TYPE}) != null;
        } catch (NoSuchMethodException e) {
            return false;
        }
    }

    /**
     * The system property can switch the feature off before the reflective probe for the
     * setMiShadow signature runs.
     */
    public static boolean isSupportMiuiShadowV2() {
        if (!MIUI_FREEFORM_SHADOW_V2_SUPPORTED) {
            return false;
        }
        try {
            return getDeclaredMethod(SurfaceControl.Transaction.class, "setMiShadow", new Class[]{SurfaceControl.class, Integer.TYPE, Float.TYPE, Float.TYPE, Float.TYPE, Float.TYPE}) != null;
        } catch (NoSuchMethodException e) {
            return false;
        }
    }

    /**
     * Id 0 short-circuits to 0 rather than being passed to the resource lookup.
     */
    public static int loadDimensionPixelSize(Resources resources, int i) {
        if (i == 0) {
            return 0;
        }
        return resources.getDimensionPixelSize(i);
    }

    /**
     * Inverse of valueFromPer, giving where f sits between f2 and f3 without clamping. Example: f
     * = 150, f2 = 100, f3 = 300 gives 0.25. Equal bounds return 0 instead of dividing by zero.
     */
    public static float perFromValue(float f, float f2, float f3) {
        if (f3 == f2) {
            return 0.0f;
        }
        return (f - f2) / (f3 - f2);
    }

    /**
     * Mutates and returns the same rect. Every edge is scaled about the origin, then the rect is
     * moved back to its old top-left, so it grows or shrinks from that corner. Example:
     * (100,200,300,400) at 0.5 becomes (50,100,150,200), then (100,200,200,300).
     */
    public static Rect scaleBounds(Rect rect, float f) {
        int i = rect.left;
        int i2 = rect.top;
        rect.scale(f);
        rect.offsetTo(i, i2);
        return rect;
    }

    /**
     * Same corner-anchored scaling as the Rect overload, in float without rounding.
     */
    public static RectF scaleBounds(RectF rectF, float f) {
        float f2 = rectF.left;
        float f3 = rectF.top;
        rectF.scale(f);
        rectF.offsetTo(f2, f3);
        return rectF;
    }

    /**
     * True only for the seven codes listed.
     */
    public static boolean shouldIgnoreRequestOrientation(int i) {
        if (i == -1 || i == 13 || i == 10 || i == 4 || i == 2 || i == -2 || i == 14) {
            return true;
        }
        return false;
    }

    /**
     * Counts the status bar as shown when its insets in the maximum window metrics are anything
     * other than all zero.
     */
    public static boolean showingStatusBar(Context context) {
        return !Insets.NONE.equals(((WindowManager) context.getSystemService("window")).getMaximumWindowMetrics().getWindowInsets().getInsets(WindowInsets.Type.statusBars()));
    }

    /**
     * Linear interpolation without clamping: f = 0 gives f2, f = 1 gives f3, and values outside
     * [0, 1] extrapolate.
     */
    public static float valueFromPer(float f, float f2, float f3) {
        return (f * (f3 - f2)) + f2;
    }

    /** The density a task is laid out at: its own configuration's, or the display's. */
    public static int getDensityDpi(Context context, MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo) {
        int densityDpi = miuiFreeformModeTaskInfo.getConfiguration().densityDpi;
        // A density of 0 in the task configuration counts as unset.
        return densityDpi != 0 ? densityDpi : context.getResources().getConfiguration().densityDpi;
    }

    /** Re-lays the task's surface out at the configuration's size. */
    public static void refreshSurface(Context context, MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo, Configuration configuration) {
        SurfaceControl leash = miuiFreeformModeTaskInfo.getState().mLeash;
        // Without a live leash there is nothing to crop, so the call does nothing.
        if (leash == null || !leash.isValid()) {
            return;
        }
        Rect bounds = configuration.windowConfiguration.getBounds();
        // Only the crop size changes, not the position. The transaction is applied at once on its
        // own rather than merged with other transactions.
        new SurfaceControl.Transaction().setWindowCrop(leash, bounds.width(), bounds.height()).apply();
    }

    /**
     * Lets go of the snapshot a task holds for its transition, for the given reason (5 when a
     * corner animation shows again, 6 when an exit animation updates).
     */
    public static void releaseFreeformStage(MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo, int reason) {
        miuiFreeformModeTaskInfo.markReleaseSnapshotOnTransitionFinished(false);
        // The reason affects only this log line.
        Slog.d(TAG, "releaseFreeformStage reason: " + reason + " taskId: " + miuiFreeformModeTaskInfo.getTaskId());
    }
}
