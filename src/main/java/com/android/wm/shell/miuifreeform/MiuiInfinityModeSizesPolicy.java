/*
 * Classifies running tasks for the freeform sizing policy and turns task events into size-level
 * updates. Static helpers decide whether a task may float, using framework black/white lists, the
 * resizeable flag, desktop-mode launch lists, orientation and forbidden packages or windows.
 * Instance entry points build a bitmask of change flags and pass it, with the repository's
 * freeform record for the task, to policyUpdateIfNeed. Concrete subclasses map a task to a level
 * through getSizeLevelByTask. The static ActivityManager is set only by the constructor, so a
 * policy must be built before isSupportFreeform or activityManager() are used.
 */
package com.android.wm.shell.miuifreeform;

import static android.app.WindowConfiguration.WINDOWING_MODE_FREEFORM;
import static android.app.WindowConfiguration.WINDOWING_MODE_FULLSCREEN;
import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSET;

import android.app.ActivityManager;
import android.app.TaskInfo;
import android.content.ComponentName;
import android.content.pm.ApplicationInfo;
import android.graphics.Rect;

import com.android.wm.shell.miuidesktopmode.MiuiDesktopModeStatus;
import com.xiaomi.freeform.MiuiFreeformStub;

import java.util.ArrayList;
import java.util.List;

import miui.window.MiuiFrameworkExtras;

/**
 * Abstract base for sizing strategies; it holds the controller, task repository and level config
 * shared by every subclass, and leaves the task-to-level mapping abstract.
 */
public abstract class MiuiInfinityModeSizesPolicy implements MiuiInfinityModeDynamicStrategy {
    public static final String TAG = "MiuiInfinityModeSizesPolicy";
    public static final float DESKTOP_PADDING_BOTTOM_DP = 78.0F;
    public static final float PADDING_BOTTOM_DP = 26.0F;
    public static final float PADDING_LEFT_DP = 20.0F;
    /**
     * Filled lazily on the first blacklist lookup and reused afterwards; if the framework returns
     * null the field stays null, so every later call asks again.
     */
    protected static List sFreeformBlackList = null;
    /**
     * Same lazy caching as the blacklist, filled from the framework's resizeable whitelist on
     * first use and refetched while it is still null.
     */
    protected static List sFreeformWhiteList = null;
    /**
     * Matched by exact package name in isForbiddenWindow; FORBIDDEN_WINDOWS below is matched by
     * fully qualified activity class name instead.
     */
    public static List FORBIDDEN_PACKAGES = new ArrayList();
    public static List FORBIDDEN_WINDOWS = new ArrayList();

    /**
     * Static and shared by all instances but written in each constructor, so it is null until the
     * first policy exists and afterwards reflects the context of the most recently built one.
     */
    private static ActivityManager sActivityManager;
    public final ArrayList mLevelsPool;
    public final Rect mDisplayBounds;
    public final MiuiInfinityModeController mMiuiInfinityModeController;
    public final MiuiInfinityModeTaskRepository mMiuiInfinityModeTaskRepository;
    public final MiuiInfinityModeSizeLevelConfig mSizeLevelConfig;
    public int mTaskChangingType;

    static {
        FORBIDDEN_PACKAGES.add("com.xiaomi.mirror");
        FORBIDDEN_PACKAGES.add("com.android.quicksearchbox");
        FORBIDDEN_PACKAGES.add("com.miui.otaprovision");
        FORBIDDEN_WINDOWS.add("com.android.settings.connecteddevice.usb.UsbModeChooserActivity");
        FORBIDDEN_WINDOWS.add("com.miui.permcenter.permissions.SystemAppPermissionDialogActivity");
        FORBIDDEN_WINDOWS.add("com.android.packageinstaller.permission.ui.GrantPermissionsActivity");
    }

    public MiuiInfinityModeSizesPolicy(MiuiInfinityModeController controller,
            MiuiInfinityModeTaskRepository repository,
            MiuiInfinityModeSizeLevelConfig config) {
        // The level pool and display bounds start empty, and the change type starts at
        // CHANGE_NULL, meaning no pending change.
        this.mLevelsPool = new ArrayList();
        this.mDisplayBounds = new Rect();
        this.mTaskChangingType = MiuiInfinityModeTaskRepository.CHANGE_NULL;
        this.mMiuiInfinityModeController = controller;
        this.mMiuiInfinityModeTaskRepository = repository;
        this.mSizeLevelConfig = config;
        // Looked up through the controller's context and stored statically, so the static helpers
        // below can reach it without an instance.
        sActivityManager = (ActivityManager) this.mMiuiInfinityModeController.getContext().getSystemService("activity");
    }

    /**
     * 获取 ActivityManager
     */
    public static ActivityManager activityManager() {
        // Returns null if no policy has been constructed yet.
        return sActivityManager;
    }

    /**
     * 检查任务是否在 Freeform 黑名单中
     *
     * @param info 任务信息
     * @return true 如果在黑名单中，否则 false
     */
    public static boolean inFreeformBlackList(ActivityManager.RunningTaskInfo info) {
        String packname;
        boolean z;
        // The list is fetched only while the cache is empty; once a non-null list is stored it is
        // never refreshed.
        if (sFreeformBlackList == null) {
            sFreeformBlackList = MiuiFrameworkExtras.getFreeformBlackList();
        }
        // With no list available the task is reported as not blacklisted rather than failing.
        if (sFreeformBlackList == null) {
            MiuiInfinityModeController$Slog.w(TAG, "inFreeformWhiteList  empty blacklist");
            return false;
        }
        // The package is taken from origActivity first, then realActivity, and otherwise the
        // literal "unknown", which matches only if the list happens to contain that string.
        ComponentName componentName = info.origActivity;
        if (componentName != null) {
            packname = componentName.getPackageName();
        } else {
            ComponentName componentName2 = info.realActivity;
            packname = componentName2 != null ? componentName2.getPackageName() : "unknown";
        }
        z = sFreeformBlackList.contains(packname);
        MiuiInfinityModeController$Slog.w(TAG, "inFreeformBlackList  result:" + z + " packname:" + packname);
        return z;
    }

    /**
     * 检查任务是否在 Freeform 白名单中
     *
     * @param info 任务信息
     * @return true 如果在白名单中，否则 false
     */
    public static boolean inFreeformWhiteList(ActivityManager.RunningTaskInfo info) {
        String packageName;
        boolean result;
        if (sFreeformWhiteList == null) {
            sFreeformWhiteList = MiuiFrameworkExtras.getFreeformResizeableWhiteList();
        }
        if (sFreeformWhiteList == null) {
            MiuiInfinityModeController$Slog.w(TAG, "inFreeformWhiteList  empty wihtelist");
            return false;
        }
        // A task whose windowing mode equals 5 counts as whitelisted without consulting the list,
        // but only after the null-list check, so such a task still gets false when no whitelist
        // could be loaded.
        if (info.getWindowingMode() == 5) return true;

        // Package resolution follows the same origActivity, realActivity, "unknown" order as the
        // blacklist check.
        ComponentName componentName = info.origActivity;
        if (componentName != null) {
            packageName = componentName.getPackageName();
        } else {
            ComponentName componentName2 = info.realActivity;
            packageName = componentName2 != null ? componentName2.getPackageName() : "unknown";
        }
        result = sFreeformWhiteList.contains(packageName);
        MiuiInfinityModeController$Slog.w(TAG, "inFreeformWhiteList  result:" + result + " packageName:" + packageName);
        return result;
    }

    /**
     * 判断任务是否处于 Freeform 模式
     *
     * @param info 任务信息
     * @return true 如果是 Freeform 模式，否则 false
     */
    public static boolean isFreeform(TaskInfo info) {
        return info.getWindowingMode() == WINDOWING_MODE_FREEFORM;
    }

    /**
     * 判断任务是否处于全屏模式
     *
     * @param info 任务信息
     * @return true 如果是全屏模式，否则 false
     */
    public static boolean isFullscreen(TaskInfo info) {
        return info.getWindowingMode() == WINDOWING_MODE_FULLSCREEN;
    }

    /**
     * 检查任务的应用是否支持横屏
     *
     * @param info 任务信息
     * @return true 如果支持横屏，否则 false
     */
    public static boolean isLandscapeApp(ActivityManager.RunningTaskInfo info) {
        // True when the top activity declares a landscape orientation or its package is in the
        // system's forced-landscape list; with no topActivity the package is an empty string, so
        // only the declared orientation can match.
        if (info != null && info.topActivityInfo != null) {
            ComponentName componentName = info.topActivity;
            String packageName = componentName != null ? componentName.getPackageName() : "";

            if (MiuiFreeformStub.getInstance().isOrientationLandscape(info.topActivityInfo.screenOrientation)
                    || MiuiFreeformStub.getInstance().getForceLandscapeApplicationInSystem().contains(packageName))
                return true;

        }
        return false;
    }

    /**
     * 判断任务是否不支持 freeform
     *
     * @param info 任务信息
     */
    public static boolean isNotSupportFreeform(ActivityManager.RunningTaskInfo info) {
        return !isSupportFreeform(info);
    }

    /**
     * 检查任务的应用是否支持竖屏
     *
     * @param info 任务信息
     * @return true 如果支持竖屏，否则 false
     */
    public static boolean isPortraitApp(ActivityManager.RunningTaskInfo info) {
        // A null task or missing top activity info is treated as portrait, the opposite default
        // from isLandscapeApp, which returns false in that case.
        if (info == null || info.topActivityInfo == null) return true;
        return MiuiFreeformStub.getInstance().isOrientationPortrait(info.topActivityInfo.screenOrientation);
    }

    /**
     * 检查任务是否支持 Freeform 模式
     *
     * @param info 任务信息
     * @return true 如果支持 Freeform 模式，否则 false
     */
    public static boolean isSupportFreeform(ActivityManager.RunningTaskInfo info) {
        // 如果处于 Desktop 模式且不是不支持的 Freeform，则返回 true
        if (MiuiDesktopModeStatus.isActive() && !unSupportedFreeformInDesktop(info)) {
            return true;
        }

        // 如果任务支持调整大小，则返回 true
        if (MiuiFrameworkExtras.getTaskResizeableForFreeform(sActivityManager, info.taskId)) {
            return true;
        }

        // 如果任务已处于 Freeform 模式，则返回 true
        if (info.getWindowingMode() == WINDOWING_MODE_FREEFORM) {
            // A task already floating is accepted even though both earlier checks failed, so the
            // answer stays consistent with its current mode.
            MiuiInfinityModeController$Slog.w(TAG, "If don’t support freeform, it shouldn’t be freeform.");
            return true;
        }

        // 默认不支持 Freeform 模式
        return false;
    }

    // 检查任务是否为 Desktop 模式下不支持的 Freeform 应用
    private static boolean unSupportedFreeformInDesktop(ActivityManager.RunningTaskInfo info) {
        // 如果任务为空，直接返回 false
        if (info == null) return false;

        // 获取应用的包名
        String packageName = info.topActivity != null ? info.topActivity.getPackageName() :  null;
        // The package is null when there is no top activity, so the first contains() then tests
        // the list for null; the second test matches a flattened short component string of the
        // form package/.Class.
        List<String> appList = MiuiFreeformStub.getInstance().getDesktopModeLaunchFullscreenAppListInSystem();

        // 检查应用是否在不支持的 Freeform 应用列表中
        if (appList.contains(packageName)
                || info.topActivity != null && appList.contains(info.topActivity.flattenToShortString())) {
            return true;
        }

        // 检查应用是否可见且透明
        return info.isVisible() && MiuiFrameworkExtras.isTranslucent(info);
    }

    // 强制更新小窗层级
    @Override
    public void forceUpdateSizeLevel(MiuiInfinityModeTaskWrapperInfo mTopFocusTaskInfo) {
        // 调用 policyUpdateIfNeed 方法强制更新小窗层级
        policyUpdateIfNeed(MiuiInfinityModeTaskRepository.CHANGE_MODE | MiuiInfinityModeTaskRepository.CHANGE_BOUNDS
                | MiuiInfinityModeTaskRepository.CHANGE_FREEFORM_ADDED | MiuiInfinityModeTaskRepository.CHANGE_ACTIVITY_SWITCH, mTopFocusTaskInfo, mMiuiInfinityModeTaskRepository.getMiuiFreeformTaskInfo(mTopFocusTaskInfo.getTaskId()));
    }

    // 获取最大小窗层级高度
    public float getMaxLevelHeight() {
        // Both level maxima are simply the controller's full display dimensions, converted to
        // float.
        return (float) this.mMiuiInfinityModeController.mDisplayHeight;
    }

    // 获取最大小窗层级宽度
    public float getMaxLevelWidth() {
        return (float) this.mMiuiInfinityModeController.mDisplayWidth;
    }

    // 获取最大真实高度
    public int getMaxRealHeight(MiuiInfinityModeTaskWrapperInfo windowLevel) {
        // The window level argument does not affect the result; the real maxima equal the display
        // height and width.
        return this.mMiuiInfinityModeController.mDisplayHeight;
    }

    // 获取最大真实宽度
    public int getMaxRealWidth(MiuiInfinityModeTaskWrapperInfo windowLevel) {
        return this.mMiuiInfinityModeController.mDisplayWidth;
    }

    // 获取任务的包名
    public String getPackageName(ActivityManager.RunningTaskInfo runningTaskInfo) {
        // 如果任务信息为空，返回空字符串
        if (runningTaskInfo == null) return "";
        // Fallback order is origActivity, realActivity, baseActivity, then topActivity, giving an
        // empty string when all four are null.
        if (runningTaskInfo.origActivity != null)
            return runningTaskInfo.origActivity.getPackageName();
        if (runningTaskInfo.realActivity != null)
            return runningTaskInfo.realActivity.getPackageName();
        if (runningTaskInfo.baseActivity != null)
            return runningTaskInfo.baseActivity.getPackageName();
        String packageName = "";
        if (runningTaskInfo.topActivity != null)
            packageName = runningTaskInfo.topActivity.getPackageName();
        return packageName;
    }

    // 根据任务信息获取对应的小窗层级
    public abstract MiuiInfinityModeSizeLevel getSizeLevelByTask(ActivityManager.RunningTaskInfo runningTaskInfo);

    // 判断任务是否为禁止的包或窗口
    public boolean isForbiddenWindow(TaskInfo mFocusTask) {
        // While desktop mode is active no task is treated as forbidden.
        if (MiuiDesktopModeStatus.isActive()) return false;
        // The base activity stands in when there is no top activity; if both are null the task is
        // treated as forbidden.
        ComponentName topActivity = mFocusTask.topActivity == null ? mFocusTask.baseActivity : mFocusTask.topActivity;
        if (topActivity == null) return true;
        if (FORBIDDEN_PACKAGES.contains(topActivity.getPackageName())) {
            MiuiInfinityModeController$Slog.d(TAG, "isForbiddenWindow package :" + topActivity.getPackageName());
            return true;
        }
        if (FORBIDDEN_WINDOWS.contains(topActivity.getClassName())) {
            MiuiInfinityModeController$Slog.d(TAG, "isForbiddenWindow window :" + topActivity.getClassName());
            return true;
        }
        return false;
    }

    /**
     * 判断是否是游戏应用
     *
     * @param mFocusedTask 焦点任务
     * @return true 如果是游戏应用，否则 false
     */
    @Deprecated
    public boolean isGameApp(ActivityManager.RunningTaskInfo mFocusedTask) {

        // The system's top-game list is checked first, then the package manager's category and
        // flags for the same package name.
        String pkgName = getPackageName(mFocusedTask);
        if (MiuiFreeformStub.getInstance().isInTopGameListInSystem(pkgName)) {
            return true;
        }
        try {
            // Any exception here, including a package that cannot be found, makes the method
            // return false.
            ApplicationInfo appInfo = this.mMiuiInfinityModeController.getContext().getPackageManager().getApplicationInfo(pkgName, 0);
            if (appInfo == null) return false;
            boolean isGame = appInfo.category == ApplicationInfo.CATEGORY_GAME ||
                    (appInfo.flags & 0x2000000) == 0x2000000;
            return isGame;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 判断游戏或者全屏视频窗口
     *
     * @param mFocusedTask 焦点任务
     * @return true 如果是游戏或者全屏视频窗口，否则 false
     */
    @Deprecated
    public boolean isGameOrFullScreenVideoWindow(ActivityManager.RunningTaskInfo mFocusedTask) {
        // Short-circuits, so the view and orientation check in isLandscapeVideo runs only when the
        // task is not detected as a game.
        return isGameApp(mFocusedTask) || isLandscapeVideo(mFocusedTask);
    }

    /**
     * 判断当前是否为横屏
     *
     * @return 如果是横屏，返回 true；否则，返回 false
     */
    public boolean isLandscape() {
        // Landscape means strictly wider than tall; a square display counts as portrait.
        return (this.mMiuiInfinityModeController.getDisplayHeight() < this.mMiuiInfinityModeController.getDisplayWidth());
    }

    /**
     * 判断是否为横屏视频
     *
     * @param mFocusedTask 当前焦点任务
     * @return 如果是横屏视频，返回 true；否则，返回 false
     */
    public boolean isLandscapeVideo(ActivityManager.RunningTaskInfo mFocusedTask) {
        // 检查当前焦点任务的顶部 Activity 是否有 SurfaceView 或 TextureView，并且当前是横屏
        boolean result = MiuiFrameworkExtras.topActivityHasSurfaceOrTextureView(mFocusedTask) && isLandscape();
        MiuiInfinityModeController$Slog.d(TAG, "isLandscapeVideo  result:" + result);
        return result;
    }

    /**
     * 判断是否需要固定比例
     *
     * @param isPortrait  是否为竖屏
     * @param isLandscape 是否为横屏
     * @return 如果需要固定比例，返回 true；否则，返回 false
     */
    public boolean isNeedFixedRatio(boolean isPortrait, boolean isLandscape) {
        // 如果支持横屏且当前是横屏，不需要固定比例
        if (isLandscape && isLandscape()) {
            // The parameter isLandscape is the app's capability and isLandscape() is the display
            // test. Example: a portrait-only app (true, false) on a landscape display fails both
            // early returns and gets true; the same app on a portrait display returns false here
            // via the second check.
            return false;
        }
        // 如果支持竖屏且当前不是横屏，不需要固定比例
        if (isPortrait && !isLandscape()) {
            return false;
        }
        // 其他情况需要固定比例
        return true;
    }

    /**
     * 判断给定的屏幕方向是否为全向
     *
     * @param requestedOrientation 请求的屏幕方向
     * @return 如果是全向，返回 true；否则，返回 false
     */
    public boolean isOrientationOmnidirectional(int requestedOrientation) {
        // 检查请求的屏幕方向是否为全向
        return requestedOrientation == -1 ||  // SCREEN_ORIENTATION_UNSPECIFIED
                requestedOrientation == 2 ||  // SCREEN_ORIENTATION_USER
                requestedOrientation == 3 ||  // SCREEN_ORIENTATION_BEHIND
                requestedOrientation == 4 ||  // SCREEN_ORIENTATION_SENSOR
                requestedOrientation == 5 ||  // SCREEN_ORIENTATION_NOSENSOR
                requestedOrientation == 10 || // SCREEN_ORIENTATION_FULL_SENSOR
                requestedOrientation == 13;   // SCREEN_ORIENTATION_FULL_USER
    }

    /**
     * 判断是否为游戏或者全屏视频窗口
     *
     * @param mFocusedTask 当前焦点任务
     * @return 如果是游戏或者全屏视频窗口，返回 true；否则，返回 false
     */
    public boolean maybeGameOrFullScreenVideoWindow(ActivityManager.RunningTaskInfo mFocusedTask) {
        // 检查当前焦点任务的配置是否存在，并且顶部 Activity 的媒体大小是否不为空
        if (mFocusedTask.getConfiguration() != null && MiuiFrameworkExtras.getTopActivityMediaSize(mFocusedTask) != null && !MiuiFrameworkExtras.getTopActivityMediaSize(mFocusedTask).isEmpty()) {
            MiuiInfinityModeController$Slog.w(TAG, "maybeGameOrFullScreenVideoWindow mTopActivityMediaSize:" + MiuiFrameworkExtras.getTopActivityMediaSize(mFocusedTask));
            return true;
        }
        // 检查当前焦点任务是否为游戏
        if (isGameApp(mFocusedTask)) {
            return true;
        }
        return false;
    }

    /**
     * The focused wrapper is updated with the new task info even when no change bits are set; the
     * repository record is read before that update, and policyUpdateIfNeed runs only when the
     * bitmask is not CHANGE_NULL.
     */
    @Override
    public void policyUpdateByByTaskChanged(MiuiInfinityModeTaskWrapperInfo mTopFocusTaskInfo, ActivityManager.RunningTaskInfo runningTaskInfo, int mDesktopModeActiveChanged) {
        MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo =
                mMiuiInfinityModeTaskRepository.getMiuiFreeformTaskInfo(runningTaskInfo.taskId);
        mTopFocusTaskInfo.setTaskInfo(runningTaskInfo);
        if (mDesktopModeActiveChanged != MiuiInfinityModeTaskRepository.CHANGE_NULL) {
            MiuiInfinityModeController$Slog.d(TAG, "onTaskInfoChanged" + " taskInfo:" + runningTaskInfo);
            policyUpdateIfNeed(mDesktopModeActiveChanged, mTopFocusTaskInfo, miuiFreeformModeTaskInfo);
        }
    }

    /**
     * Passes only the desktop-mode change bit, looking up the freeform record by the focused
     * wrapper's task id.
     */
    @Override
    public void policyUpdateByDesktopModeChanged(boolean mDesktopModeActive, MiuiInfinityModeTaskWrapperInfo mTopFocusTaskInfo) {
        MiuiInfinityModeController$Slog.d(TAG, "policyUpdateByDesktopModeChanged" + " taskWrapperInfo:" + mTopFocusTaskInfo);
        MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo =
                mMiuiInfinityModeTaskRepository.getMiuiFreeformTaskInfo(mTopFocusTaskInfo.getTaskId());
        policyUpdateIfNeed(MiuiInfinityModeTaskRepository.CHANGE_DKT_MODE, mTopFocusTaskInfo, miuiFreeformModeTaskInfo);
    }

    /**
     * Sends the mode, bounds and freeform-added bits, the same as forceUpdateSizeLevel minus the
     * activity-switch bit.
     */
    @Override
    public void policyUpdateByFreeformAddIfNeed(MiuiInfinityModeTaskWrapperInfo mTopFocusTaskInfo, MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo) {
        MiuiInfinityModeController$Slog.d(TAG, "policyUpdateByFreeformAddIfNeed" + " miuiFreeformModeTaskInfo:" + miuiFreeformModeTaskInfo);
        policyUpdateIfNeed(MiuiInfinityModeTaskRepository.CHANGE_MODE | MiuiInfinityModeTaskRepository.CHANGE_BOUNDS |
                        MiuiInfinityModeTaskRepository.CHANGE_FREEFORM_ADDED,
                mTopFocusTaskInfo, miuiFreeformModeTaskInfo);
    }

    /**
     * 检查顶层 Activity 的配置屏幕方向是否为横屏。
     */
    public boolean topActivityConfOriIsLandscape(ActivityManager.RunningTaskInfo runningTaskInfo, MiuiInfinityModeTaskWrapperInfo mTopFocusTaskInfo) {
        // 获取动态方向，如果为 SCREEN_ORIENTATION_UNSET，则使用 topActivityInfo 的方向
        int dynamicOrientation = mTopFocusTaskInfo != null ?
                mTopFocusTaskInfo.getRequestedOrientation() : SCREEN_ORIENTATION_UNSET;

        // The orientation requested at runtime through the wrapper wins; the manifest orientation
        // is used only when the wrapper is null or reports UNSET. Example: wrapper UNSET and a
        // landscape manifest value gives true.
        if (dynamicOrientation == SCREEN_ORIENTATION_UNSET && runningTaskInfo.topActivityInfo != null) {
            dynamicOrientation = runningTaskInfo.topActivityInfo.screenOrientation; // 获取顶层 Activity 的方向
        }

        // 检查是否为横屏方向
        if (MiuiFreeformStub.getInstance().isOrientationLandscape(dynamicOrientation)){
            return true; // 返回 true 表示为横屏
        }

        MiuiInfinityModeController$Slog.d(TAG, "topActivityConfOriIsLandscape dynamicOrientation:" + dynamicOrientation);
        return false; // 返回 false 表示不为横屏
    }

    /**
     * 检查顶层 Activity 的配置屏幕方向是否为竖屏。
     */
    public boolean topActivityConfOriIsPortrait(ActivityManager.RunningTaskInfo runningTaskInfo, MiuiInfinityModeTaskWrapperInfo mTopFocusTaskInfo) {
        // 获取动态方向，如果为 SCREEN_ORIENTATION_UNSET，则使用 topActivityInfo 的方向
        int dynamicOrientation = mTopFocusTaskInfo != null ?
                mTopFocusTaskInfo.getRequestedOrientation() : SCREEN_ORIENTATION_UNSET;

        // Uses the same runtime-then-manifest fallback as the landscape check, so a task may pass
        // neither check, for example with an unspecified orientation.
        if (dynamicOrientation == SCREEN_ORIENTATION_UNSET && runningTaskInfo.topActivityInfo != null) {
            dynamicOrientation = runningTaskInfo.topActivityInfo.screenOrientation; // 获取顶层 Activity 的方向
        }

        // 检查是否为竖屏方向
        if (MiuiFreeformStub.getInstance().isOrientationPortrait(dynamicOrientation)){
            return true; // 返回 true 表示为竖屏
        }

        MiuiInfinityModeController$Slog.d(TAG, "topActivityConfOriIsPortrait dynamicOrientation:" + dynamicOrientation);
        return false; // 返回 false 表示不为竖屏
    }

    /**
     * 检查顶层 Activity 是否支持全向（omnidirectional）。
     */
    public boolean topActivitySupportOmnidirectional(ActivityManager.RunningTaskInfo runningTaskInfo, MiuiInfinityModeTaskWrapperInfo mTopFocusTaskInfo) {
        // Unlike the two checks above, the declared and requested orientations are tested
        // independently and either one suffices; a missing topActivityInfo gives false whatever
        // was requested, and the wrapper must be non-null whenever topActivityInfo is present
        // because it is read without a check.
        if (runningTaskInfo.topActivityInfo != null) {
            // 获取顶层 Activity 的方向
            int screenOrientation = runningTaskInfo.topActivityInfo.screenOrientation;
            // 获取动态方向
            int dynamicOrientation = mTopFocusTaskInfo.getRequestedOrientation();

            // 检查方向是否允许全向
            if (isOrientationOmnidirectional(screenOrientation) || isOrientationOmnidirectional(dynamicOrientation)) {
                MiuiInfinityModeController$Slog.d(TAG, "top activity support orientation of omnidirectional！");
                return true;
            }
        }
        return false; // 不支持全向
    }

}
