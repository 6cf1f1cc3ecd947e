/*
 * Static helpers for the shell's multi-window switching. They cover device-class flags fixed once
 * in the static initializer, screen classification from physical size, icon bitmap and blurred
 * snapshot drawing, and transition handling for freeform, split and rotation. No instances are
 * made; the only mutable shared state is sWpsMultipleTaskTargetActivity, which
 * checkWPSMultipleTaskEnabled rewrites on each call. getScreenType feeds the fold inner/outer
 * checks, getHomeTaskToken feeds buildHomeToFrontWCT, and dispatchRotationAnimation builds a
 * display-only TransitionInfo through extractDisplayPart and subCopy before dispatching it. The
 * leash helpers that take a SurfaceControl.Transaction only queue changes on it, so the caller
 * must apply it.
 */
package com.android.wm.shell.miuimultiwinswitch;

import miui.window.MiuiFrameworkExtras;
import android.app.ActivityManager;
import android.app.ActivityTaskManager;
import android.app.TaskInfo;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RecordingCanvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.RenderEffect;
import android.graphics.RenderNode;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.SystemProperties;
import android.provider.Settings;
import android.util.ArraySet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Slog;
import android.util.TypedValue;
import android.view.Display;
import android.view.Surface;
import android.view.SurfaceControl;
import android.widget.Toast;
import android.window.ScreenCapture;
import android.window.TransitionInfo;
import android.window.WindowContainerToken;
import android.window.WindowContainerTransaction;
import android.window.WindowContainerTransactionCallback;

import com.android.wm.shell.R;
import com.android.wm.shell.ShellTaskOrganizer;
import com.android.wm.shell.miuidesktopmode.MiuiDesktopModeStatus;
import com.android.wm.shell.miuifreeform.MiuiFreeformModeController;
import com.android.wm.shell.miuifreeform.MiuiFreeformModeTaskInfo;
import com.android.wm.shell.miuifreeform.MiuiFreeformModeTaskRepository;
import com.android.wm.shell.miuimultiwinswitch.miuiwindowdecor.MiuiMultiWinSwitchUtils;
import com.android.wm.shell.sosc.SoScSplitScreenController;
import com.android.wm.shell.transition.Transitions;
import com.miui.miwallpaper.material.MiuiColorScheme;
import com.miui.miwallpaper.material.utils.MiuiWallpaperColors;
import com.miui.xspace.XSpaceManagerStub;
import com.xiaomi.freeform.MiuiFreeformStub;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import miui.app.MiuiFreeFormManager;

import miuix.animation.Folme;
import miuix.animation.base.AnimConfig;
import miuix.animation.listener.TransitionListener;
import miuix.animation.listener.UpdateInfo;

public class MiuiMultiWinUtils {

    /**
     * Set once in the static block from system properties, so a property change takes effect only
     * after the process restarts.
     */
    public static final boolean IS_FOLD_SCREEN_DEVICE;
    public static final boolean IS_PHONE;
    public static final boolean IS_TABLET;
    private static final String TAG = "MiuiMultiWinUtils";

    public static final float PHONE_ORIGIN_SCALE = 0.7f;
    public static final float PAD_ORIGIN_SCALE = 0.768f;

    public static final int SPLITLEFT = 1;
    public static final int SPLITRIGHT = 2;
    public static final int FREEFORM = 5;
    public static final int FULLSCREEN = 0;
    public static final int CLOSE = 7;

    public static final int NARROW_SCREEN = 0;
    public static final int REGULAR_SCREEN = 1;
    public static final int WIDE_SCREEN = 2;
    public static final int PAD_SCREEN = 3;
    /**
     * getScreenType uses the literals 8.0 and 10.0, which match this constant and PAD_SCREEN_INCH,
     * so changing the constants alone does not move the thresholds.
     */
    public static final float WIDE_SCREEN_INCH = 8.0f;
    public static final float PAD_SCREEN_INCH = 10.0f;
    /**
     * Short side divided by long side at or below one third counts as NARROW_SCREEN, whatever the
     * diagonal.
     */
    public static final float SCREEN_WIDTH_HEIGHT_RATIO_THRESHOLD_LOW = 0.33333334f;


    public static final String MULTI_TASK_TYPE_MWS = "MULTI_TASK_TYPE_MWS";
    public static final String WPS_PACKAGE_NAME = "cn.wps.moffice_eng";
    private static final ComponentName WPS_MULTIPLE_TASK_COMPONENT_NAME = new ComponentName(WPS_PACKAGE_NAME, "cn.wps.moffice.documentmanager.PreStartActivity");
    public static final String MWS_WINDOW_CONTROLLER_ACTION = "MWS_ACTION_WINDOW_CONTROLLER_RESIZE";
    public static final String MWS_DRAG_ICON_ACTION = "MWS_ACTION_DRAG_ICON_RESIZE";
    public static final String MWS_DRAG_WINDOW_ACTION = "MWS_ACTION_DRAG_WINDOW_RESIZE";
    public static final String MWS_ACTION_MOVE = "MWS_ACTION_MOVE";
    public static final String MWS_UI_PREFIX = "FF_UI/";
    public static final String MWS_NO_UI_PREFIX = "FF_NoUI/";
    /**
     * Written only by checkWPSMultipleTaskEnabled, which clears it first on each call, so a failed
     * lookup leaves null rather than an earlier value.
     */
    public static String sWpsMultipleTaskTargetActivity;
    private static final String FORCE_FSG_NAV_BAR = "force_fsg_nav_bar";
    private static final int[] HOME_AND_RECENTS;
    private static final Uri KID_SPACE_URI;

    static {
        // A fold device is one whose property equals 2; IS_PHONE is derived below as neither
        // tablet nor fold, so the three flags never overlap except tablet and fold together.
        IS_FOLD_SCREEN_DEVICE = SystemProperties.getInt("persist.sys.muiltdisplay_type", 0) == 2;
        IS_TABLET = SystemProperties.get("ro.build.characteristics").contains("tablet");
        IS_PHONE = (IS_TABLET || IS_FOLD_SCREEN_DEVICE) ? false : true;
        // The same pair of activity types that getHomeTaskToken checks on running tasks, used here
        // as the filter for its root-task fallback.
        HOME_AND_RECENTS = new int[]{2, 3};
        KID_SPACE_URI = Uri.parse("content://com.xiaomi.kidspace.providers.SpaceStateProvider.space_state");
    }

    public static float applyDip2Px(Context context, float dip) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return TypedValue.applyDimension(1, dip, dm);
    }

    /**
     * The source bounds are moved to the origin because the crop applies in the captured layer's
     * own space; with null bounds the crop stays an empty Rect. Only child layers are captured,
     * and secure and protected layers are included.
     */
    public static ScreenCapture.ScreenshotHardwareBuffer createSnapshot(SurfaceControl sc, Rect sourceBounds, float scaleX, float scaleY) {
        Rect sourceCrop = new Rect();
        if (sourceBounds != null) {
            sourceCrop.set(sourceBounds);
            sourceCrop.offsetTo(0, 0);
        }
        ScreenCapture.LayerCaptureArgs captureArgs = new ScreenCapture.LayerCaptureArgs.Builder(sc).setSourceCrop(sourceCrop).setFrameScale(scaleX, scaleY).setPixelFormat(1).setChildrenOnly(true).setCaptureSecureLayers(true).setAllowProtected(true).build();
        return ScreenCapture.captureLayers(captureArgs);
    }

    /**
     * Clamps to the range 0 to 1; for example 1.08 becomes 1 and -0.02 becomes 0.
     */
    public static float getValidAlpha(float alpha) {
        if (alpha < 0.0f) {
            return 0.0f;
        }
        if (alpha > 1.0f) {
            return 1.0f;
        }
        return alpha;
    }

    /**
     * Animates the split divider leash between fully hidden and fully shown. Folme drives a plain
     * "alpha" value and each update writes it to the leash through one transaction that is reused
     * for every frame. Nothing happens if there is no divider leash or it is already invalid.
     */
    public static void animateDividerVisibility(boolean visible, SoScSplitScreenController splitScreenController) {
        float startAlpha = visible ? 0.0f : 1.0f;
        float endAlpha = visible ? 1.0f : 0.0f;
        SurfaceControl dividerLeash = splitScreenController.getDividerLeash();
        if (dividerLeash != null && dividerLeash.isValid()) {
            SurfaceControl.Transaction transaction = new SurfaceControl.Transaction();
            TransitionListener listener = new TransitionListener() {
                @Override
                public void onUpdate(Object toTag, Collection<UpdateInfo> updateList) {
                    // Checked again on every frame because the leash can be released while the
                    // animation is still running; an invalid leash just stops receiving updates.
                    if (dividerLeash.isValid()) {
                        UpdateInfo alphaInfo = UpdateInfo.findByName(updateList, "alpha");
                        if (alphaInfo == null) {
                            return;
                        }
                        float alpha = alphaInfo.getFloatValue();
                        // The animated value passes through the clamp so a value outside 0 to 1
                        // never reaches setAlpha.
                        float alphaValue = MiuiMultiWinUtils.getValidAlpha(alpha);
                        transaction.setAlpha(dividerLeash, alphaValue).apply();
                    }
                }
            };
            AnimConfig config = new AnimConfig().addListeners(listener);
            Folme.useValue(new Object[0]).setTo("alpha", Float.valueOf(startAlpha)).to("alpha", Float.valueOf(endAlpha), config);
        }
    }

    /**
     * Rounds the corners of the drawable's bitmap and then scales it to smallIconSize, using the
     * intrinsic width for the scale. An icon already exactly smallIconSize square is converted
     * without rounding.
     */
    public static Bitmap zoomDrawableIfNeed(Drawable drawable, int smallIconSize) {
        if (drawable == null) {
            return null;
        }
        int drawableWidth = drawable.getIntrinsicWidth();
        int drawableHeight = drawable.getIntrinsicHeight();
        float scale = (float) smallIconSize / drawableWidth;
        if (drawableWidth == smallIconSize && drawableHeight == smallIconSize) {
            return drawable2Bitmap(drawable);
        }
        Bitmap srcBitmap = drawable2Bitmap(drawable);
        Bitmap target = Bitmap.createBitmap(srcBitmap.getWidth(), srcBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(target);
        Paint paint = new Paint();
        int width = srcBitmap.getWidth();
        int height = srcBitmap.getHeight();
        Rect rect = new Rect(0, 0, width, height);
        RectF rectF = new RectF(rect);
        // The radius is set before scaling so the corners end near 18px after it. For a 192px icon
        // and smallIconSize 96 the scale is 0.5, roundPx is 36, and the scaled result has corners
        // of about 18px.
        float roundPx = (36 / 2.0f) / scale;
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(-12434878);
        // The opaque round rectangle drawn here acts as a mask. The SRC_IN mode set next keeps
        // source pixels only where this shape was painted, which cuts the icon to rounded corners.
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(srcBitmap, rect, rect, paint);
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        // The final scale is applied through a filtered matrix copy of the masked bitmap, so the
        // output is about smallIconSize on each side.
        return Bitmap.createBitmap(target, 0, 0, target.getWidth(), target.getHeight(), matrix, true);
    }

    /**
     * A BitmapDrawable returns its own bitmap, not a copy. Other drawables are drawn into a new
     * bitmap at their intrinsic size, and sizes of zero or less give null. The config depends on
     * getOpacity: -1 picks RGB_565, any other value ARGB_8888.
     */
    public static Bitmap drawable2Bitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), drawable.getOpacity() != -1 ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        // Bounds must be set before draw, or the drawable would paint at whatever bounds it last
        // had.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Reads the target-activity meta-data key from a fixed activity in the WPS package and caches
     * it in the static field. It returns true only when that value is present and non-empty.
     */
    public static boolean checkWPSMultipleTaskEnabled(PackageManager pm) {
        sWpsMultipleTaskTargetActivity = null;
        Bundle metaData = getMetaData(pm, WPS_MULTIPLE_TASK_COMPONENT_NAME);
        if (metaData != null) {
            sWpsMultipleTaskTargetActivity = metaData.getString("com.xiaomi.android.multiwindow.multiinstance.targetactivity");
        }
        Log.d(TAG, "checkWPSMultipleTaskEnabled: sWpsMultipleTaskTargetActivity=" + sWpsMultipleTaskTargetActivity);
        return (sWpsMultipleTaskTargetActivity == null || sWpsMultipleTaskTargetActivity.isEmpty()) ? false : true;
    }

    /**
     * Any exception from the lookup is logged and turned into null, so callers see a missing
     * activity and an activity without meta-data the same way.
     */
    public static Bundle getMetaData(PackageManager pm, ComponentName componentName) {
        ActivityInfo activityInfo = null;
        try {
            activityInfo = pm.getActivityInfo(componentName, 786560);
        } catch (Exception e) {
            Log.w(TAG, "getMetaData componentName=" + componentName, e);
        }
        return activityInfo == null ? null : activityInfo.metaData;
    }

    /**
     * Uses the base activity's package and falls back to realActivity when there is no base
     * activity. A null task gives an empty string, not null.
     */
    public static String getPackageName(ActivityManager.RunningTaskInfo runningTaskInfo) {
        if (runningTaskInfo == null) {
            return "";
        }
        return runningTaskInfo.baseActivity != null ? runningTaskInfo.baseActivity.getPackageName() : runningTaskInfo.realActivity.getPackageName();
    }

    /**
     * Returns the label from PackageManager, or an empty string when the package is not installed.
     */
    public static String getAppDisplayName(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        ApplicationInfo applicationInfo;
        try {
            applicationInfo = packageManager.getApplicationInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            applicationInfo = null;
        }
        return applicationInfo != null ? (String) packageManager.getApplicationLabel(applicationInfo) : "";
    }

    /**
     * Adding 0.5 before truncation rounds to the nearest pixel for positive input: 10dp at density
     * 2.75 gives 27.5 + 0.5 = 28.
     */
    public static int dpToPx(Context context, int i) {
        return (int) ((i * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    /**
     * First scans running tasks for activity type 2 or 3 and returns the first match. If none is
     * running, it falls back to the first root task of those types. It gives null when the
     * organizer is null or neither source has one.
     */
    public static WindowContainerToken getHomeTaskToken(ShellTaskOrganizer shellTaskOrganizer) {
        if (shellTaskOrganizer == null) {
            return null;
        }
        ArrayList<ActivityManager.RunningTaskInfo> runningTasks = shellTaskOrganizer.getRunningTasks(0);
        for (int i = 0; i < runningTasks.size(); i++) {
            ActivityManager.RunningTaskInfo taskInfo = runningTasks.get(i);
            if (taskInfo.getActivityType() == 2 || taskInfo.getActivityType() == 3) {
                return taskInfo.token;
            }
        }
        List<ActivityManager.RunningTaskInfo> rootTasks = shellTaskOrganizer.getRootTasks(0, HOME_AND_RECENTS);
        if (!rootTasks.isEmpty()) {
            return rootTasks.get(0).token;
        }
        return null;
    }

    /**
     * Queues two operations on the home task, if one is found: a reparent with a null parent and
     * onTop true, then a setBounds with null bounds. Nothing is queued when no home token exists;
     * the transaction is not applied here.
     */
    public static void buildHomeToFrontWCT(WindowContainerTransaction wct, ShellTaskOrganizer shellTaskOrganizer) {
        WindowContainerToken homeToken = getHomeTaskToken(shellTaskOrganizer);
        if (homeToken != null) {
            wct.reparent(homeToken, (WindowContainerToken) null, true);
            wct.setBounds(homeToken, (Rect) null);
        }
    }

    /**
     * The inner screen is any screen classed WIDE_SCREEN or PAD_SCREEN by getScreenType;
     * isFoldOuterScreen takes the other two classes, so on a fold device exactly one of the two is
     * true.
     */
    public static boolean isFoldInnerScreen(Context context) {
        return IS_FOLD_SCREEN_DEVICE && getScreenType(context) >= 2;
    }

    public static boolean isFoldOuterScreen(Context context) {
        return IS_FOLD_SCREEN_DEVICE && getScreenType(context) < 2;
    }

    /**
     * Classifies the display from its real size and dpi. The short side is divided by xdpi and the
     * long side by ydpi, whatever the current rotation, to get a diagonal in inches. A narrow
     * aspect ratio wins first, then the diagonal picks the class. For 1080x2400 at 400dpi: 2.7 by
     * 6.0 inches, a diagonal of about 6.58, a ratio of 0.45, so REGULAR_SCREEN (1).
     */
    public static int getScreenType(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        Display display = context.getDisplayNoVerify();
        MiuiFrameworkExtras.getDisplayRealMetricsSize(display, dm);
        float inchX = dm.widthPixels;
        float inchY = dm.heightPixels;
        float x = inchX;
        float y = inchY;
        int min = (int) Math.min(y, x);
        int max = (int) Math.max(y, x);
        float inchX2 = min;
        float inchX3 = max;
        double diagonalInch = Math.sqrt(Math.pow(inchX2 / dm.xdpi, 2.0d) + Math.pow(inchX3 / dm.ydpi, 2.0d));
        float ratio = inchX2 / inchX3;
        if (ratio <= SCREEN_WIDTH_HEIGHT_RATIO_THRESHOLD_LOW) {
            return 0;
        }
        // 8 inches falls into WIDE_SCREEN (2) and 10 inches into PAD_SCREEN (3): each lower bound
        // is inclusive.
        if (diagonalInch < 10.0d && diagonalInch >= 8.0d) {
            return 2;
        }
        if (diagonalInch >= 10.0d) {
            return 3;
        }
        return 1;
    }

    /**
     * Turns a hardware screenshot into a blurred frame on the given surface. The bitmap is copied
     * into a mutable software ARGB_8888 bitmap so a Canvas can draw on it. The copy is recorded
     * into a RenderNode whose blur effect uses blurScale as the radius on both axes, and the node
     * is drawn through the surface's hardware canvas.
     */
    public static void attachBlurContentToSurface(ScreenCapture.ScreenshotHardwareBuffer screenshotBuffer, Rect screenBounds, int blurRadius, float blurScale, SurfaceControl sc) {
        int displayWidth = screenBounds.width();
        int displayHeight = screenBounds.height();
        Bitmap bitmap = screenshotBuffer.asBitmap();
        Bitmap softBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas softBitmapCanvas = new Canvas(softBitmap);
        softBitmapCanvas.drawColor(blurRadius);
        RenderNode blurNode = new RenderNode("blurNode");
        RenderEffect renderEffect = RenderEffect.createBlurEffect(blurScale, blurScale, Shader.TileMode.CLAMP);
        blurNode.setRenderEffect(renderEffect);
        blurNode.setPosition(0, 0, displayWidth, displayHeight);
        RecordingCanvas blurNodeCanvas = blurNode.start(displayWidth, displayHeight);
        // Source and destination are both the screen size at the origin, so the snapshot is
        // assumed to match screenBounds in size; any other size is cropped or left partly empty.
        blurNodeCanvas.drawBitmap(softBitmap, new Rect(0, 0, displayWidth, displayHeight), new Rect(0, 0, displayWidth, displayHeight), (Paint) null);
        blurNode.end(blurNodeCanvas);
        Surface surface = new Surface(sc);
        Canvas surfaceCanvas = surface.lockHardwareCanvas();
        surfaceCanvas.drawRenderNode(blurNode);
        // Posting pushes the frame to the SurfaceControl; releasing afterwards frees only this
        // Surface wrapper, not the caller's SurfaceControl.
        surface.unlockCanvasAndPost(surfaceCanvas);
        surface.release();
    }

    /**
     * Works out the freeform task's bounds for the change's start and end rotations, writes them
     * into transformBounds for the caller, and stores them as both current and destination bounds
     * in the repository entry. It resets the animation type to 0 and returns the scale read from
     * the entry, which this method leaves unchanged.
     */
    public static float adjustFreeformBoundsAfterRotation(TransitionInfo.Change change, ActivityManager.RunningTaskInfo runningTaskInfo, Rect transformBounds, Context context, MiuiDisplayInfo displayInfo, MiuiFreeformModeTaskRepository repository) {
        MiuiFreeformModeTaskInfo miuiTaskInfo = repository.getMiuiFreeformTaskInfo(runningTaskInfo.taskId);
        Rect newBounds = MiuiFreeformModeController.calculateBoundsAfterScreenRotation(context, miuiTaskInfo, displayInfo.getDisplayLayout(), change.getStartRotation(), change.getEndRotation());
        transformBounds.set(newBounds);
        float freeformscale = miuiTaskInfo.getFreeformScale();
        miuiTaskInfo.setBounds(transformBounds);
        miuiTaskInfo.setDestinationBounds(transformBounds);
        miuiTaskInfo.setAnimationType(0);
        Slog.d(TAG, "adjustFreeformBoundsAfterRotation bounds=" + transformBounds + ", scale=" + freeformscale + ", taskId=" + runningTaskInfo.taskId + ", topActivity=" + runningTaskInfo.topActivity);
        return freeformscale;
    }

    /**
     * Needs framework support for the component and a current user of 0, so any other foreground
     * user is refused.
     */
    public static boolean supportedSplit(ComponentName componentName) {
        return MiuiFrameworkExtras.supportsSplitScreen(ActivityTaskManager.getInstance(), componentName) && ActivityManager.getCurrentUser() == 0;
    }

    /**
     * This overload checks the task's own user instead and also accepts the XSpace user id.
     */
    public static boolean supportedSplit(ActivityManager.RunningTaskInfo main) {
        return MiuiFrameworkExtras.supportsSplitScreenMultiWindow(main) && (main.userId == 0 || main.userId == XSpaceManagerStub.getInstance().getXSpaceUserId());
    }

    /**
     * Calls the framework utility by reflection. If the class or method cannot be reached, or the
     * call throws, the error is logged and true is returned, so freeform stays allowed.
     */
    public static boolean supportedFreeform(Context context, String packageName) {
        try {
            Class<?> utilsClass = Class.forName("android.util.MiuiMultiWindowUtils");
            Method supported = utilsClass.getDeclaredMethod("packageSupportFreeform", Context.class, String.class);
            supported.setAccessible(true);
            return ((Boolean) supported.invoke(null, context, packageName)).booleanValue();
        } catch (ClassNotFoundException | InvocationTargetException | NoSuchMethodException | IllegalAccessException e) {
            Slog.e(TAG, "supportedFreeform exception:" + e);
            return true;
        }
    }

    /**
     * Reads the first column of the first row of the space-state provider; a value above zero
     * means kid space is on. A null cursor or an empty result gives false.
     */
    public static boolean inKidSpace(Context context) {
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(KID_SPACE_URI, null, null, null, null);
        if (cursor == null) {
            return false;
        }
        boolean ret = false;
        if (cursor.moveToFirst()) {
            int state = cursor.getInt(0);
            ret = state > 0;
        }
        cursor.close();
        return ret;
    }

    /**
     * Dispatches only the display changes of the transition, and only when one of them rotates.
     * The first display-flagged change whose start and end rotations differ is chosen, and the
     * finish result is passed on to cb. Returns that change, or null when nothing rotates, in
     * which case nothing is dispatched.
     */
    public static TransitionInfo.Change dispatchRotationAnimation(Transitions transitions, IBinder transition, TransitionInfo info, SurfaceControl.Transaction startTransaction, SurfaceControl.Transaction finishTransaction, final Consumer<WindowContainerTransaction> cb) {
        TransitionInfo displayInfo = extractDisplayPart(info);
        TransitionInfo.Change displayChange = null;
        Iterator it = displayInfo.getChanges().iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            TransitionInfo.Change ch = (TransitionInfo.Change) it.next();
            if (ch.hasFlags(32) && ch.getStartRotation() != ch.getEndRotation()) {
                displayChange = ch;
                break;
            }
        }
        if (displayChange != null) {
            Slog.d(TAG, "dispatchRotationAnimation displayChange=" + displayChange);
            transitions.dispatchTransition(transition, displayInfo, startTransaction, finishTransaction, new Transitions.TransitionFinishCallback() {
                @Override
                public final void onTransitionFinished(WindowContainerTransaction wtc, WindowContainerTransactionCallback wcTC) {
                    MiuiMultiWinUtils.onRotationTransitionFinished(cb, wtc, wcTC);
                }
            }, null);
        }
        return displayChange;
    }

    /**
     * cb receives the finishing transaction only when no sync callback is given; a non-null sync
     * callback raises IllegalArgumentException, because this path cannot forward it.
     */
    private static void onRotationTransitionFinished(Consumer cb, WindowContainerTransaction wtc, WindowContainerTransactionCallback wcTC) {
        if (wcTC == null) {
            cb.accept(wtc);
            return;
        }
        throw new IllegalArgumentException("Can't mix transitions that require finish sync callback");
    }

    /**
     * Builds a copy with new type 6 and no flags, holding only the changes with flag 32. The loop
     * runs from the last change to the first and addChange appends, so the copy lists them in
     * reverse of their order in info.
     */
    private static TransitionInfo extractDisplayPart(TransitionInfo info) {
        TransitionInfo tinfoC = subCopy(info, 6, false);
        for (int iC = info.getChanges().size() - 1; iC >= 0; iC--) {
            TransitionInfo.Change chg = info.getChanges().get(iC);
            if (chg.hasFlags(32)) {
                tinfoC.addChange(chg);
            }
        }
        return tinfoC;
    }

    /**
     * Copies the debug id, roots and animation options of info under a new type. Flags and changes
     * are copied only when withChanges is true; otherwise flags are 0 and the change list starts
     * empty. The changes are shared with info, not duplicated.
     */
    private static TransitionInfo subCopy(TransitionInfo info, int newType, boolean withChanges) {
        int flags = 0;
        if (withChanges) {
            flags = info.getFlags();
        }
        TransitionInfo out = new TransitionInfo(newType, flags);
        out.setDebugId(info.getDebugId());
        if (withChanges) {
            for (int i = 0; i < info.getChanges().size(); i++) {
                out.getChanges().add(info.getChanges().get(i));
            }
        }
        for (int i2 = 0; i2 < info.getRootCount(); i2++) {
            out.addRoot(info.getRoot(i2));
        }
        out.setAnimationOptions(info.getAnimationOptions());
        return out;
    }

    /**
     * Places the transition's first root leash just below one freeform task, so that the animation
     * is drawn under it. Nothing is done while desktop mode is active.
     */
    public static void makeAnimRootUnderFreeforms(TransitionInfo info, SurfaceControl.Transaction t, MiuiFreeformModeTaskRepository repository) {
        if (MiuiDesktopModeStatus.isActive()) {
            return;
        }
        // Tokens of every task taking part in this transition; these tasks are skipped so the root
        // is never layered relative to a task that is itself animating.
        ArraySet<WindowContainerToken> changedTasks = new ArraySet<>();
        for (TransitionInfo.Change change : info.getChanges()) {
            if (change.getTaskInfo() != null && change.getTaskInfo().token != null) {
                changedTasks.add(change.getTaskInfo().token);
            }
        }
        ArrayList<Integer> zOrderTasks = repository.getfreeformTasksInZOrder();
        // Walks the repository's z-ordered list from its end and stops at the first task that is
        // not in the transition, is visible and is not pinned. If none qualifies, no layer change
        // is queued.
        int i = zOrderTasks.size() - 1;
        while (true) {
            if (i < 0) {
                break;
            }
            MiuiFreeformModeTaskInfo taskInfo = repository.getMiuiFreeformTaskInfo(zOrderTasks.get(i).intValue());
            if (!changedTasks.contains(taskInfo.getState().mTaskInfo.token) && taskInfo.getState().mTaskInfo.isVisible && !taskInfo.isInPinMode()) {
                Slog.d(TAG, "makeAnimRootUnderFreeforms taskInfo=" + taskInfo);
                // A relative layer of -1 puts the root directly below that task's leash.
                t.setRelativeLayer(info.getRoot(0).getLeash(), taskInfo.getState().mLeash, -1);
                break;
            }
            i--;
        }
    }

    /**
     * Scans changes in order. Each change with flag 512 turns the result true and, if its size
     * changes, is cropped to its end size. After the first such change, any later unflagged change
     * in mode 6 gets a -1 by -1 crop; unflagged changes before it are left alone. Returns whether
     * any flagged change was seen, and false for a null list.
     */
    public static boolean handlerFreeToFullLeashStatus(List<TransitionInfo.Change> changes, SurfaceControl.Transaction t) {
        if (changes == null) {
            return false;
        }
        boolean isQuotaShouldChange = false;
        for (int index = 0; index < changes.size(); index++) {
            TransitionInfo.Change change = changes.get(index);
            boolean isAccessibilityB = change.hasFlags(512);
            isQuotaShouldChange = isQuotaShouldChange || isAccessibilityB;
            if (isAccessibilityB) {
                SurfaceControl leash = change.getLeash();
                Rect startRect = change.getStartAbsBounds();
                Rect endRect = change.getEndAbsBounds();
                if (startRect.height() != endRect.height() || startRect.width() != endRect.width()) {
                    t.setWindowCrop(leash, endRect.width(), endRect.height());
                }
            } else if (isQuotaShouldChange && change.getMode() == 6) {
                SurfaceControl pinLeash = change.getLeash();
                t.setWindowCrop(pinLeash, -1, -1);
            }
        }
        return isQuotaShouldChange;
    }

    /**
     * Layers flagged changes by mode and position. With n changes, modes 2 and 4 get n - index and
     * mode 6 gets 2n - index, so every mode-6 change sits above every mode-2 or mode-4 change, and
     * earlier entries sit higher within each group. For n = 3, a mode-6 change at index 0 gets
     * layer 6 and a mode-2 change at index 1 gets layer 2.
     */
    public static void handlerFullToFreeLeashStatus(List<TransitionInfo.Change> changes, SurfaceControl.Transaction t, boolean hasAnimLeashHandler) {
        if (changes == null) {
            return;
        }
        int length = changes.size();
        for (int index = 0; index < changes.size(); index++) {
            TransitionInfo.Change change = changes.get(index);
            boolean isAccessibilityB = change.hasFlags(512);
            if (isAccessibilityB) {
                SurfaceControl leash = change.getLeash();
                switch (change.getMode()) {
                    case 2:
                    case 4:
                        t.setLayer(leash, length - index);
                        continue;
                    case 3:
                    case 5:
                    default:
                        continue;
                    case 6:
                        Rect startRect = change.getStartAbsBounds();
                        Rect endRect = change.getEndAbsBounds();
                        // Mode-6 changes are cropped to their end size only when width or height
                        // actually changes, as in the other leash handler.
                        if (startRect.height() != endRect.height() || startRect.width() != endRect.width()) {
                            t.setWindowCrop(leash, endRect.width(), endRect.height());
                        }
                        t.setLayer(leash, (2 * length) - index);
                        continue;
                }
            } else if (hasAnimLeashHandler) {
                switch (change.getMode()) {
                    case 2:
                    case 4:
                        SurfaceControl leashToolBar = change.getLeash();
                        t.setVisibility(leashToolBar, false);
                        continue;
                    case 3:
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Shows a short toast whose text depends on whether full-screen gestures are on; a null
     * context shows nothing.
     */
    public static void pinModeToast(Context context) {
        if (context == null) {
            return;
        }
        String gestureText = isFullscreenGesture(context) ? context.getResources().getString(R.string.pin_mode_on_toast) : context.getResources().getString(R.string.pin_mode_on_toast_old_gesture);
        Toast.makeText(context, gestureText, 0).show();
    }

    /**
     * A missing setting reads as 0, which counts as not using full-screen gestures.
     */
    public static boolean isFullscreenGesture(Context context) {
        ContentResolver resolver = context.getContentResolver();
        int gesturesMode = Settings.Global.getInt(resolver, FORCE_FSG_NAV_BAR, 0);
        return gesturesMode != 0;
    }

    /**
     * Unlike Rect.contains, the right and bottom edges count as inside. A null or empty rectangle,
     * meaning zero or negative width or height, never contains the point.
     */
    public static boolean isRectContainPoint(Rect rect, int x, int y) {
        if (rect == null) {
            return false;
        }
        int left = rect.left;
        int right = rect.right;
        if (left < right) {
            int top = rect.top;
            int bottom = rect.bottom;
            if (top < bottom) {
                return x >= left && x <= right && y >= top && y <= bottom;
            }
            return false;
        }
        return false;
    }

    /**
     * Treats rotations 0 and 2 as portrait and 1 and 3 as landscape, from the display's current
     * rotation.
     */
    public static boolean isPortrait(Context context) {
        int rotation = context.getDisplay().getRotation();
        return rotation == 0 || rotation == 2;
    }

    /**
     * Writes the possible freeform bounds into mPossibleBounds and returns the original freeform
     * scale. The landscape and normal-freeform decisions are computed once and passed to both
     * lookups so they agree.
     */
    public static float getFreeformBoundsAndScale(Context context, String packageName, TaskInfo taskInfo, int orientation, boolean inFreeform, RectF mPossibleBounds) {
        boolean isLandscape = MiuiFreeformStub.getInstance().isOrientationLandscape(orientation, packageName);
        boolean isNormalFreeform = MiuiFreeformStub.getInstance().isNormalFreeForm(context, packageName, taskInfo);
        RectF mappedBounds = MiuiFreeformStub.getInstance().getPossibleBounds(context, inFreeform, isLandscape, packageName, isNormalFreeform);
        mPossibleBounds.set(mappedBounds);
        return MiuiFreeformStub.getInstance().getOriFreeformScale(context, isLandscape, isNormalFreeform, packageName);
    }

    /**
     * Positions the freeform guide tip near the new window. A base height is recovered by dividing
     * the default dimension by the device's origin scale; the tablet reads the width dimension and
     * the phone the height dimension. The tip's y is half that height times the window scale, plus
     * bounds.top, the caption height and 4dp. Its x is the centre of the scaled window width.
     */
    public static void onEnterFreeformMode(Context context, Rect bounds, float freeformscale) {
        float freeformdefaultsize;
        float orignScale;
        if (IS_TABLET) {
            freeformdefaultsize = context.getResources().getDimensionPixelSize(R.dimen.freeform_default_width);
            orignScale = 0.768f;
        } else {
            freeformdefaultsize = context.getResources().getDimensionPixelSize(R.dimen.freeform_default_height);
            orignScale = 0.7f;
        }
        int originFreeformheight = (int) (freeformdefaultsize / orignScale);
        // Example: a tablet dimension of 768px gives a base height of 1000. With scale 0.5 and top
        // 200 the tip sits at 250 + 200 = 450, plus the caption height and 4dp.
        int tipPositionY = (int) (((originFreeformheight / 2.0f) * freeformscale + bounds.top)
                + context.getResources().getDimensionPixelSize(R.dimen.freeform_caption_height)
                + MiuiMultiWinSwitchUtils.dip2px(context, 4.0f));
        MiuiFreeFormManager.showFreeFormGuideDialog(10);
        // The guide dialog is requested first; the tip view is shown only when type 10 is not
        // already present, so it is not added twice.
        if (!MiuiFreeFormManager.hasTipViewType(10)) {
            MiuiFreeFormManager.showFreeFormTipView(0, (int) (bounds.left + (bounds.width() * freeformscale) / 2.0f), tipPositionY, 0);
        }
    }

    /**
     * Picks the night key when the masked uiMode bits equal 32 and the day key otherwise. Returns
     * -1 when the bitmap, context, resources or configuration is missing.
     */
    public static int getBitmapUiModeColor(Context context, Bitmap bitmapIcon, String colorNightKey, String colorDayKey) {
        if (bitmapIcon == null || context == null || context.getResources() == null || context.getResources().getConfiguration() == null) {
            return -1;
        }
        Configuration configuration = context.getResources().getConfiguration();
        return ((configuration.uiMode & 48) != 32 ? getBitmapDominantColor(bitmapIcon, colorDayKey) : getBitmapDominantColor(bitmapIcon, colorNightKey));
    }

    /**
     * Prefers the palette generated from the bitmap's main colour and returns the entry for
     * colorKey. If there is no palette it falls back to the dominant swatch of the internal
     * Palette. A null or recycled bitmap, or no swatch, gives 16777215.
     */
    public static int getBitmapDominantColor(Bitmap bitmapIcon, String colorKey) {
        Map<String, Integer> miuiPalette;
        if (bitmapIcon == null || bitmapIcon.isRecycled()) {
            return 16777215;
        }
        if (bitmapIcon.isRecycled()) {
            miuiPalette = null;
        } else {
            miuiPalette = MiuiColorScheme.generatePalette(MiuiWallpaperColors.getBitmapMainColor(bitmapIcon), false);
        }
        if (miuiPalette != null) {
            return miuiPalette.get(colorKey).intValue();
        }
        com.android.internal.graphics.palette.Palette.Swatch mainDominantColor = com.android.internal.graphics.palette.Palette.from(bitmapIcon, null).generate().getDominantSwatch();
        if (mainDominantColor != null) {
            return mainDominantColor.getInt();
        }
        return 16777215;
    }
}
