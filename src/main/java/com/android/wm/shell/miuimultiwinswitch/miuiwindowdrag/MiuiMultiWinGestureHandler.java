/*
 * Runs a caption drag from down to release around three flags: mDragging, mCanceled and
 * mCancelMoveAnim. handleMotionEvent passes raw points in. Down saves the task bounds and resets
 * mMiuiMultiWinAnimInfo. The first move the touch status reports starts the drag with tips and a
 * cover. Each later move sends Folme toward the finger at the scale of the hot area found by
 * HotAreaController. Up or cancel then hands the task to a window-decoration switch, animates a
 * split swap or springs the window back. The freeform entry points reuse the same hot areas, tips,
 * dim and cover, but drive MiuiMultiWinAnimation's FolmeControl instead. Switch animations end
 * through finishTransition and onSwitchAnimPartDone on the main executor.
 */
package com.android.wm.shell.miuimultiwinswitch.miuiwindowdrag;

import android.app.ActivityManager;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.UserHandle;
import android.util.Slog;
import android.view.MotionEvent;
import android.view.SurfaceControl;
import android.window.RemoteTransition;
import android.window.TransitionInfo;
import android.window.WindowContainerTransaction;

import com.android.launcher3.icons.IconProvider;
import com.android.wm.shell.R;
import com.android.wm.shell.RootTaskDisplayAreaOrganizer;
import com.android.wm.shell.common.SyncTransactionQueue;
import com.android.wm.shell.common.TransactionPool;
import com.android.wm.shell.fullscreen.FullscreenTaskListener;
import com.android.wm.shell.miuifreeform.MiuiFreeformModeTaskInfo;
import com.android.wm.shell.miuifreeform.MiuiFreeformModeTaskRepository;
import com.android.wm.shell.miuimultiwinswitch.MiuiDisplayInfo;
import com.android.wm.shell.miuimultiwinswitch.MiuiMultiWinAnimInfo;
import com.android.wm.shell.miuimultiwinswitch.MiuiMultiWinUtils;
import com.android.wm.shell.miuimultiwinswitch.MiuiMultiwinTouchStatus;
import com.android.wm.shell.miuimultiwinswitch.MiuiTipsController;
import com.android.wm.shell.miuimultiwinswitch.MiuiTipsLayout;
import com.android.wm.shell.miuimultiwinswitch.miuiwindowdecor.MiuiMultiWinSwitchUtils;
import com.android.wm.shell.miuimultiwinswitch.miuiwindowdecor.MiuiWindowDecorViewModel;
import com.android.wm.shell.sosc.SoScSplitScreenController;
import com.android.wm.shell.transition.Transitions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import miuix.animation.Folme;
import miuix.animation.base.AnimConfig;
import miuix.animation.base.AnimSpecialConfig;

/**
 * Drags a fullscreen or split window by its caption: the window follows the finger, shrunk to the
 * scale of the hot area under it, with tips naming the target. On release over another hot area
 * the window switches to that layout; anywhere else it springs back. Freeform windows dragged by
 * the freeform module are handed to {@link MiuiMultiWinAnimation}.
 */
public class MiuiMultiWinGestureHandler {
    private static final String TAG = "MiuiMultiWinGestureHandler";

    /** Ease of a window following the finger. */
    public static final AnimSpecialConfig sWindowMoveEase = (AnimSpecialConfig) new AnimSpecialConfig().setEase(-2, 0.9f, 0.35f);
    /** Ease of a window changing size into its target. */
    public static final AnimSpecialConfig sWindowSizeEase = (AnimSpecialConfig) new AnimSpecialConfig().setEase(-2, 0.9f, 0.4f);
    /** The size ease, started a little later so a move leads the resize. */
    public static final AnimSpecialConfig sWindowSizeEaseDelay = (AnimSpecialConfig) new AnimSpecialConfig().setEase(-2, 0.95f, 0.45f);
    /** A quicker size ease for short switches. */
    public static final AnimSpecialConfig sWindowSizeFastEase = (AnimSpecialConfig) new AnimSpecialConfig().setEase(-2, 0.95f, 0.3f);

    /** Split stage positions, as the split controller numbers them. */
    private static final int SPLIT_POSITION_TOP_OR_LEFT = 0;
    private static final int SPLIT_POSITION_BOTTOM_OR_RIGHT = 1;
    /** Side of the cover's square shape layer: the width of its text. */
    private static final float COVER_SHAPE_DP = 120.0f;
    /** Alpha of the dim over a split task that a drop would replace, as the shell's other dims. */
    private static final float DIM_ALPHA = 0.2f;

    final Context mContext;
    final MiuiDisplayInfo mMiuiDisplayInfo;
    final IconProvider mIconProvider;
    final Transitions mTransitions;
    final RootTaskDisplayAreaOrganizer mRootTaskDisplayAreaOrganizer;
    final TransactionPool mTransactionPool;
    final MiuiMultiwinTouchStatus mMiuiMultiwinTouchStatus;
    final SoScSplitScreenController mSoScSplitScreenController;
    final MiuiTipsController mMiuiTipsController;
    final MiuiWindowDecorViewModel mWindowDecorViewModel;
    final MiuiFreeformModeTaskRepository mMiuiFreeformModeTaskRepository;
    final SyncTransactionQueue mSyncQueue;
    /**
     * Owned by this handler and refilled by initHotAreas on every down; it also remembers the area
     * type the drag began in.
     */
    final HotAreaController mHotAreaController;
    /**
     * Holds at most one cover at a time. The fullscreen drag and the freeform drag each track it
     * with their own isAddedCover flag.
     */
    final MiuiCoverLayerController mMiuiCoverLayerController;
    final MiuiMultiWinAnimation mMiuiMultiWinAnimation;

    /** Values of the dragged window, animated by Folme and written to its leash each frame. */
    final MiuiMultiWinAnimInfo mMiuiMultiWinAnimInfo = new MiuiMultiWinAnimInfo();
    /** Values of the other split side while one side is dragged. */
    final MiuiMultiWinAnimInfo mMiuiMultiWinAnimInfoOtherSide = new MiuiMultiWinAnimInfo();
    /** Bounds of the dragged task when the drag began. */
    final Rect mTaskBounds = new Rect();
    /**
     * Corner radius in pixels that a split-mode task starts its drag with; other tasks start with
     * square corners.
     */
    final float mSplitCornerRadius;

    /**
     * Task being dragged, set by setDragTaskInfo or setFreeformTaskInfo; handleMotionEvent ignores
     * every event while it is null.
     */
    DragTaskInfo mDragTaskInfo;
    DragTaskInfo mOtherSideSplitDragTaskInfo;
    /**
     * True only while the fullscreen or split drag's cover is on screen, so releaseCover releases
     * it only once.
     */
    boolean isAddedCover;
    boolean isDragSplit;
    /** Set by {@link #close}: the gesture is over and no frame may move the leash any more. */
    boolean mCanceled;
    /** Set once the release decided the target, so the follow-the-finger frames stop. */
    boolean mCancelMoveAnim;
    boolean mBackToOriginalAnimationRunning;
    /** Outstanding animations of a switch started by this handler. */
    int animCount;

    /**
     * True from the first reported move until release, cancel, close, a swap or a switch; a down
     * alone never sets it.
     */
    private boolean mDragging;
    /**
     * Raw screen point of the down; together with mTaskBounds it gives where the finger grabbed
     * the window.
     */
    private float mDownX;
    private float mDownY;
    /**
     * Remote side of the open home transition, or null when none is open or the launch failed.
     */
    private MiuiMultiWinGestureHandler$RemoteTransitionCompat mHomeTransition;
    /** The cover's shape for the hot area under the finger. */
    private final TypeAnimInfo mShapeTarget = new TypeAnimInfo();
    /**
     * Dim over at most one split task; mDimmedTaskId holds that task's id, or -1 when nothing is
     * dimmed.
     */
    private MiuiMultiWinDimmer mDimmer;
    private int mDimmedTaskId = -1;

    public MiuiMultiWinGestureHandler(MiuiDisplayInfo miuiDisplayInfo, Context context,
            IconProvider iconProvider, Transitions transitions,
            RootTaskDisplayAreaOrganizer rootTaskDisplayAreaOrganizer,
            TransactionPool transactionPool, PackageManager packageManager,
            MiuiMultiwinTouchStatus miuiMultiwinTouchStatus,
            SoScSplitScreenController soScSplitScreenController,
            MiuiTipsController miuiTipsController, MiuiMultiWinSwitchUtils miuiMultiWinSwitchUtils,
            MiuiWindowDecorViewModel miuiWindowDecorViewModel,
            MiuiFreeformModeTaskRepository miuiFreeformModeTaskRepository,
            SyncTransactionQueue syncTransactionQueue) {
        mMiuiDisplayInfo = miuiDisplayInfo;
        mContext = context;
        mIconProvider = iconProvider;
        mTransitions = transitions;
        mRootTaskDisplayAreaOrganizer = rootTaskDisplayAreaOrganizer;
        mTransactionPool = transactionPool;
        mMiuiMultiwinTouchStatus = miuiMultiwinTouchStatus;
        mSoScSplitScreenController = soScSplitScreenController;
        mMiuiTipsController = miuiTipsController;
        mWindowDecorViewModel = miuiWindowDecorViewModel;
        mMiuiFreeformModeTaskRepository = miuiFreeformModeTaskRepository;
        mSyncQueue = syncTransactionQueue;
        // The hot-area and cover controllers are built here rather than passed in, so this handler
        // owns both.
        mHotAreaController = new HotAreaController(miuiMultiWinSwitchUtils,
                soScSplitScreenController, miuiFreeformModeTaskRepository);
        mMiuiCoverLayerController = new MiuiCoverLayerController(context);
        // Built after every field it copies from this handler is set: the pool, display info,
        // queue, split controller, view model, mTaskBounds and the cover controller.
        mMiuiMultiWinAnimation = new MiuiMultiWinAnimation(this);
        // 22 dp, converted to pixels at the context's density.
        mSplitCornerRadius = MiuiMultiWinSwitchUtils.dip2px(context, 22.0f);
    }

    public void setDragTaskInfo(DragTaskInfo dragTaskInfo) {
        mDragTaskInfo = dragTaskInfo;
    }

    public void setFullscreenTaskListener(FullscreenTaskListener fullscreenTaskListener) {
    }

    /** The leash the drag moves: the dragged task's own surface. */
    SurfaceControl getOperateTaskLeash() {
        return mDragTaskInfo == null ? null : mDragTaskInfo.getLeash();
    }

    /**
     * Raw coordinates are on the same screen scale as the window-configuration bounds in
     * mTaskBounds and the hot areas they are tested against.
     */
    public void handleMotionEvent(MotionEvent motionEvent) {
        if (mDragTaskInfo == null) {
            return;
        }
        float x = motionEvent.getRawX();
        float y = motionEvent.getRawY();
        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onDown(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves before the touch status reports a move do nothing, so a small jitter
                // neither adds a cover nor starts an animation.
                if (!mDragging && mMiuiMultiwinTouchStatus.isMoveOccured()) {
                    onDragStart();
                }
                if (mDragging) {
                    onDragMove(x, y);
                }
                break;
            case MotionEvent.ACTION_UP:
                // An up without a started drag is a tap and leaves the window where it is.
                if (mDragging) {
                    onRelease(x, y);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancel never switches; a started drag only springs back.
                if (mDragging) {
                    startBackToOriginalAnimation();
                }
                break;
            default:
                break;
        }
    }

    private void onDown(float x, float y) {
        // Every down clears the flags, so a gesture that close() stopped does not block the next
        // one.
        mCanceled = false;
        mCancelMoveAnim = false;
        mDragging = false;
        mDownX = x;
        mDownY = y;
        ActivityManager.RunningTaskInfo taskInfo = mDragTaskInfo.getTaskInfo();
        // The window starts from its current bounds at scale 1, full alpha and no cover, not from
        // where an earlier drag ended.
        mTaskBounds.set(taskInfo.configuration.windowConfiguration.getBounds());
        mMiuiMultiWinAnimInfo.setPosX(mTaskBounds.left);
        mMiuiMultiWinAnimInfo.setPosY(mTaskBounds.top);
        mMiuiMultiWinAnimInfo.setScaleX(1.0f);
        mMiuiMultiWinAnimInfo.setScaleY(1.0f);
        mMiuiMultiWinAnimInfo.setLeashAlpha(1.0f);
        mMiuiMultiWinAnimInfo.setCoverLayerAlpha(0.0f);
        // Windowing mode 6 starts with the split corner radius; every other mode starts at zero.
        mMiuiMultiWinAnimInfo.setCornerRadius(taskInfo.getWindowingMode() == 6 ? mSplitCornerRadius : 0.0f);
        // Hot areas are rebuilt for the current display and task on every down.
        mHotAreaController.initHotAreas(mContext, mMiuiDisplayInfo, taskInfo);
    }

    private void onDragStart() {
        mDragging = true;
        Slog.d(TAG, "onDragStart " + mDragTaskInfo);
        mWindowDecorViewModel.setIsDraggingDot(true);
        mWindowDecorViewModel.setMultiWinSwitchAnimationRunning(true);
        showTipsLayout();
        // When addCover fails, the drag goes on without a cover.
        isAddedCover = addCover();
        if (isAddedCover) {
            // The animated shape values start from the cover's present shape, so the first morph
            // begins where the cover stands.
            mMiuiMultiWinAnimInfo.initShadowInfo(mMiuiCoverLayerController.getShapeContentAnimInfo());
        }
    }

    /**
     * Lays the cover over the dragged window, still transparent: the app's colour, and the shape,
     * icon and text of the hot area the drag began in. False when there is no window or icon.
     */
    private boolean addCover() {
        ActivityManager.RunningTaskInfo taskInfo = mDragTaskInfo.getTaskInfo();
        SurfaceControl leash = getOperateTaskLeash();
        Drawable drawable = taskInfo.topActivityInfo == null ? null : mIconProvider.getIcon(taskInfo.topActivityInfo);
        Bitmap icon = MiuiMultiWinUtils.zoomDrawableIfNeed(drawable,
                mContext.getResources().getDimensionPixelSize(R.dimen.miui_drag_icon_size));
        // This check comes before createCoverLayer, so a failed call leaves no layer to release.
        if (leash == null || !leash.isValid() || icon == null) {
            return false;
        }
        // The cover recycles its bitmap when it is released, so a drawable's own bitmap is copied.
        if (drawable instanceof BitmapDrawable && icon == ((BitmapDrawable) drawable).getBitmap()) {
            icon = icon.copy(Bitmap.Config.ARGB_8888, false);
        }
        int screenType = MiuiMultiWinUtils.getScreenType(mContext);
        // Split sides stand left and right except on a phone held upright, as the hot areas lie.
        boolean splitLeftRight = screenType == 2 || screenType == 3
                || mMiuiDisplayInfo.getDisplayLayout().getOrientation() == 2;
        int shapeSize = MiuiMultiWinSwitchUtils.dip2px(mContext, COVER_SHAPE_DP);
        mMiuiCoverLayerController.createCoverLayer(mContext, mTaskBounds.width(), mTaskBounds.height(),
                shapeSize, shapeSize, icon, mHotAreaController.getOriginHotAreaType(), true, splitLeftRight);
        SurfaceControl blur = mMiuiCoverLayerController.getBlurSnapShotLayer();
        SurfaceControl shape = mMiuiCoverLayerController.getShapeLayer();
        SurfaceControl.Transaction t = new SurfaceControl.Transaction();
        // Both layers move to the display area and are then layered 1 and 2 relative to the leash,
        // so blur and then shape sit directly above the window.
        mRootTaskDisplayAreaOrganizer.reparentToDisplayArea(taskInfo.displayId, blur, t);
        mRootTaskDisplayAreaOrganizer.reparentToDisplayArea(taskInfo.displayId, shape, t);
        t.setRelativeLayer(blur, leash, 1).setRelativeLayer(shape, leash, 2).show(blur).show(shape);
        // The cover is cropped to the task size saved at down.
        mMiuiCoverLayerController.setWindowCrop(t, mTaskBounds.width(), mTaskBounds.height());
        t.apply();
        return true;
    }

    private void releaseCover() {
        // The flag makes a second call do nothing.
        if (isAddedCover) {
            mMiuiCoverLayerController.releaseCoverLayer();
            isAddedCover = false;
        }
    }

    /** The drag is over: the hot areas, the dragging flag and the dim are reset. */
    private void endDrag() {
        // The cover and mDragging are left to the caller, so this also serves a spring-back that
        // still needs its cover.
        mHotAreaController.reset();
        mWindowDecorViewModel.setIsDraggingDot(false);
        removeDimmer();
    }

    /**
     * Adds the Folme targets that fade the cover in over a hot area other than the one the drag
     * began in, morphing its shape into that area's, or fade it out anywhere else.
     */
    private void addCoverTargets(List<Object> args, HotArea hotArea) {
        // No area, the origin area, or a cover without shape values gives only a fade-out target;
        // the shape values keep their last targets.
        if (hotArea == null || hotArea.getHotAreaType() == mHotAreaController.getOriginHotAreaType()
                || mMiuiCoverLayerController.getShapeContentAnimInfo() == null) {
            args.addAll(Arrays.asList("coverLayerAlpha", 0.0f));
            return;
        }
        // The mini freeform area takes the freeform shape.
        int type = hotArea.getHotAreaType() == HotArea.TYPE_FREEFORM_MINI ? HotArea.TYPE_FREEFORM : hotArea.getHotAreaType();
        mMiuiCoverLayerController.setShapeSwitchToType(type, hotArea.isIsSupport());
        // Fills mShapeTarget in place; that one object is reused on every move.
        mMiuiCoverLayerController.getShapeTypeAnimInfo(type, hotArea.isIsSupport(), mShapeTarget);
        // Passing the target through a MiuiMultiWinAnimInfo gives the values that the names below
        // read from it.
        MiuiMultiWinAnimInfo to = new MiuiMultiWinAnimInfo();
        to.initShadowInfo(mShapeTarget);
        // Each value follows its property name, the pairing order Folme's to() reads.
        args.addAll(Arrays.asList("coverLayerAlpha", 1.0f, "textHeight", to.getTextHeight(),
                "bottomBoardLeft", to.getBottomBoardLeft(), "bottomBoardTop", to.getBottomBoardTop(),
                "bottomBoardRight", to.getBottomBoardRight(), "bottomBoardBottom", to.getBottomBoardBottom(),
                "changeLayerLeft", to.getChangeLayerLeft(), "changeLayerTop", to.getChangeLayerTop(),
                "changeLayerRight", to.getChangeLayerRight(), "changeLayerBottom", to.getChangeLayerBottom(),
                "changeLayerTopLeftXRadius", to.getChangeLayerTopLeftXRadius(),
                "changeLayerTopLeftYRadius", to.getChangeLayerTopLeftYRadius(),
                "changeLayerTopRightXRadius", to.getChangeLayerTopRightXRadius(),
                "changeLayerTopRightYRadius", to.getChangeLayerTopRightYRadius(),
                "changeLayerBottomRightXRadius", to.getChangeLayerBottomRightXRadius(),
                "changeLayerBottomRightYRadius", to.getChangeLayerBottomRightYRadius(),
                "changeLayerBottomLeftXRadius", to.getChangeLayerBottomLeftXRadius(),
                "changeLayerBottomLeftYRadius", to.getChangeLayerBottomLeftYRadius(),
                "appRadius", to.getAppRadius(), "appDesRectLeft", to.getAppDesRectLeft(),
                "appDesRectTop", to.getAppDesRectTop(), "appDesRectRight", to.getAppDesRectRight(),
                "appDesRectBottom", to.getAppDesRectBottom()));
    }

    /** Dims the split task that a drop on the hot area would replace, and only that one. */
    private void updateDimmer(HotArea hotArea) {
        int type = hotArea == null ? -1 : hotArea.getHotAreaType();
        // Only a split-side area other than the origin names a target. Example: a drag from the
        // left split over the right split area looks up the stage at position 1, while a
        // fullscreen or freeform area gives null.
        DragTaskInfo target = type == mHotAreaController.getOriginHotAreaType()
                || (type != HotArea.TYPE_SPLIT_LEFTORTOP && type != HotArea.TYPE_SPLIT_RIGHTORBOTTOM) ? null
                : mSoScSplitScreenController.getDragTaskInfo(type == HotArea.TYPE_SPLIT_LEFTORTOP
                        ? SPLIT_POSITION_TOP_OR_LEFT : SPLIT_POSITION_BOTTOM_OR_RIGHT);
        // A target without task info or leash, or one that is the dragged task itself, counts as
        // no target (-1).
        int taskId = target == null || target.getTaskInfo() == null || target.getLeash() == null
                || target.getTaskInfo().taskId == mDragTaskInfo.getTaskInfo().taskId ? -1 : target.getTaskInfo().taskId;
        // Staying over the same task keeps its dim instead of rebuilding it on each move.
        if (taskId == mDimmedTaskId) {
            return;
        }
        // Any other change first drops the old dim, so at most one task is dimmed.
        removeDimmer();
        if (taskId != -1) {
            // The dim is a child of the task's leash, so the hot area is moved into its frame.
            Rect bounds = new Rect(hotArea.getHotAreaRegion());
            Rect taskBounds = target.getTaskInfo().configuration.windowConfiguration.getBounds();
            // Example: a hot area (1200, 0, 2400, 1600) over a task whose bounds start at (1200,
            // 0) becomes (0, 0, 1200, 1600).
            bounds.offset(-taskBounds.left, -taskBounds.top);
            mDimmer = new MiuiMultiWinDimmer(target.getLeash(), target.getLeash(), bounds, DIM_ALPHA,
                    mContext.getResources().getDimensionPixelSize(R.dimen.miui_drag_background_blur_radius));
            mDimmedTaskId = taskId;
        }
    }

    private void removeDimmer() {
        if (mDimmer != null) {
            mDimmer.destroy();
            mDimmer = null;
        }
        // Reset even when no dim existed, so the next updateDimmer compares against -1.
        mDimmedTaskId = -1;
    }

    /** The tips come up under the dragged window. */
    private void showTipsLayout() {
        if (mMiuiTipsController.getTipsLayout() != null) {
            mMiuiTipsController.getTipsLayout().show(getOperateTaskLeash(), 0);
        }
    }

    private void hideTips(boolean noAnim) {
        MiuiTipsLayout tips = mMiuiTipsController.getTipsLayout();
        // close, the freeform cancel and the pin hide the tips at once; release, spring-back and
        // freeform up let them animate away.
        if (tips != null && noAnim) {
            tips.hideAllNoAnim();
        } else if (tips != null) {
            tips.hideAll();
        }
    }

    private void onDragMove(float x, float y) {
        // After close, or once a release has set a target, a late move would send the window off
        // the switch or spring-back path, so it is dropped.
        if (mCanceled || mCancelMoveAnim) {
            return;
        }
        HotArea hotArea = mHotAreaController.enterHotAreaAtLocation(x, y);
        // The window keeps ENTERDRAG_SCALE until the finger enters an area other than the origin.
        // The smaller of that area's two scales then keeps its aspect ratio.
        float scale = HotAreaController.ENTERDRAG_SCALE;
        if (hotArea != null && mHotAreaController.isEnteredOtherHotArea()) {
            scale = Math.min(hotArea.getScaleX(), hotArea.getScaleY());
        }
        showTips(hotArea);
        updateDimmer(hotArea);
        // The point of the window under the finger stays under it as the window shrinks.
        float posX = x - (mDownX - mTaskBounds.left) * scale;
        float posY = y - (mDownY - mTaskBounds.top) * scale;
        // Example: down at (500, 300) on a window at (0, 0), scale 0.5, finger at (800, 600): pos
        // = (800 - 250, 600 - 150) = (550, 450), so the grabbed point stays under the finger.
        List<Object> args = new ArrayList<>(Arrays.asList("posX", posX, "posY", posY, "scaleX", scale, "scaleY", scale));
        addCoverTargets(args, hotArea);
        args.add(new AnimConfig().setSpecial("posX", sWindowMoveEase).setSpecial("posY", sWindowMoveEase)
                .setSpecial("scaleX", sWindowSizeEase).setSpecial("scaleY", sWindowSizeEase)
                .addListeners(new DragMoveListener(this)));
        Folme.useValue(mMiuiMultiWinAnimInfo).to(args.toArray());
    }

    private void showTips(HotArea hotArea) {
        if (mMiuiTipsController.getTipsLayout() == null) {
            return;
        }
        // Outside every area, or while still inside the origin, all tips hide.
        if (hotArea == null || !mHotAreaController.isEnteredOtherHotArea()) {
            mMiuiTipsController.getTipsLayout().hideAll();
            return;
        }
        switch (hotArea.getHotAreaType()) {
            case HotArea.TYPE_FULLSCREEN:
                mMiuiTipsController.getTipsLayout().showFullscreen();
                break;
            case HotArea.TYPE_SPLIT_LEFTORTOP:
                mMiuiTipsController.getTipsLayout().showSplitLeft();
                break;
            case HotArea.TYPE_SPLIT_RIGHTORBOTTOM:
                mMiuiTipsController.getTipsLayout().showSplitRight();
                break;
            // Both freeform area types fall through here, as does any type not listed above.
            default:
                mMiuiTipsController.getTipsLayout().showFreeform();
                break;
        }
    }

    private void onRelease(float x, float y) {
        // Set before anything else, so a move already queued cannot move the window after the
        // release.
        mCancelMoveAnim = true;
        hideTips(false);
        HotArea hotArea = mHotAreaController.getTargetHotAreaAtLocation(x, y);
        int origin = mHotAreaController.getOriginHotAreaType();
        // No area, the origin area or an unsupported area springs back; nothing switches.
        if (hotArea == null || hotArea.getHotAreaType() == origin || !hotArea.isIsSupport()) {
            startBackToOriginalAnimation();
            return;
        }
        ActivityManager.RunningTaskInfo taskInfo = mDragTaskInfo.getTaskInfo();
        int target = hotArea.getHotAreaType();
        Slog.d(TAG, "onRelease switch from " + origin + " to " + target + " task=" + taskInfo.taskId);
        // A drop on a split side from anything but fullscreen is a swap animated here. From
        // fullscreen it instead opens the window alone on that side, below.
        if (origin != HotArea.TYPE_FULLSCREEN
                && (target == HotArea.TYPE_SPLIT_LEFTORTOP || target == HotArea.TYPE_SPLIT_RIGHTORBOTTOM)) {
            startSwapAnimation(target == HotArea.TYPE_SPLIT_LEFTORTOP ? SPLIT_POSITION_TOP_OR_LEFT : SPLIT_POSITION_BOTTOM_OR_RIGHT);
            return;
        }
        // The switch transition places the leash; the drag's transform is dropped first.
        resetDragState(true);
        if (target == HotArea.TYPE_FREEFORM || target == HotArea.TYPE_FREEFORM_MINI) {
            if (origin == HotArea.TYPE_FULLSCREEN) {
                mWindowDecorViewModel.freeformFullscreenTask(taskInfo.taskId);
            } else {
                mWindowDecorViewModel.switchSplitToFreeform(taskInfo.taskId);
            }
        } else if (target == HotArea.TYPE_FULLSCREEN) {
            // With split-screen state 2 the split itself goes fullscreen; otherwise the
            // single-open window does.
            if (mSoScSplitScreenController.getSoScState() == 2) {
                mWindowDecorViewModel.getTaskOperations().switchSplitToFullscreen(mSoScSplitScreenController, taskInfo);
            } else {
                mWindowDecorViewModel.getTaskOperations().switchSingleOpenToFullscreen(mSoScSplitScreenController, taskInfo);
            }
        } else {
            // The remaining case: a split side dropped from fullscreen opens the window alone on
            // that side.
            mWindowDecorViewModel.switchFullToSingleOpen(taskInfo, target == HotArea.TYPE_SPLIT_LEFTORTOP
                    ? SPLIT_POSITION_TOP_OR_LEFT : SPLIT_POSITION_BOTTOM_OR_RIGHT);
        }
    }

    /**
     * A split side dropped on the other side moves there with its cover; SplitSwapListener then swaps
     * the two sides and drops the cover.
     */
    private void startSwapAnimation(int position) {
        // The drag ends but the cover stays; SplitSwapListener drops it later.
        mDragging = false;
        endDrag();
        Rect[] sides = {new Rect(), new Rect()};
        // Fills both rects in place; the rect at index position becomes the target, 0 for top or
        // left and 1 for bottom or right.
        mSoScSplitScreenController.getStageBounds(sides[0], sides[1]);
        float width = mTaskBounds.width();
        float height = mTaskBounds.height();
        // SplitSwapListener reads the position as the window's centre.
        MiuiMultiWinAnimInfo info = mMiuiMultiWinAnimInfo.clone();
        // Example: top-left (100, 200) at scale 0.5 on a 1000x2000 task gives a centre of (350,
        // 700).
        info.setPosX(info.getPosX() + info.getScaleX() * width / 2.0f);
        info.setPosY(info.getPosY() + info.getScaleY() * height / 2.0f);
        info.setCornerRadius(mMiuiMultiWinAnimInfo.getCornerRadius());
        Rect to = sides[position];
        // Scale is the stage's size over the task's size at down: a 1000-wide task moving to a
        // 1200-wide stage ends at 1.2 across.
        Folme.useValue(info).to("posX", to.exactCenterX(), "posY", to.exactCenterY(),
                "scaleX", to.width() / width, "scaleY", to.height() / height,
                new AnimConfig().setSpecial("posX", sWindowMoveEase).setSpecial("posY", sWindowMoveEase)
                        .setSpecial("scaleX", sWindowSizeEase).setSpecial("scaleY", sWindowSizeEase)
                        .addListeners(new SplitSwapListener(this, info, width, height)));
    }

    /** Springs the dragged window back to where the drag began. */
    private void startBackToOriginalAnimation() {
        mCancelMoveAnim = true;
        mBackToOriginalAnimationRunning = true;
        hideTips(false);
        removeDimmer();
        // Targets the bounds saved at down, scale 1, full alpha and a hidden cover; the cover
        // itself is not released here.
        Folme.useValue(mMiuiMultiWinAnimInfo).to("posX", (float) mTaskBounds.left,
                "posY", (float) mTaskBounds.top, "scaleX", 1.0f, "scaleY", 1.0f,
                "leashAlpha", 1.0f, "coverLayerAlpha", 0.0f,
                new AnimConfig().setSpecial("posX", sWindowMoveEase).setSpecial("posY", sWindowMoveEase)
                        .setSpecial("scaleX", sWindowSizeEase).setSpecial("scaleY", sWindowSizeEase)
                        .addListeners(new BackToOriginalListener(this)));
        // mDragging drops at once while the spring still runs, so a later up or cancel no longer
        // reaches onRelease or this method.
        mDragging = false;
        // The decoration is told the switch animation has ended as soon as the spring starts, not
        // when it lands.
        mWindowDecorViewModel.setMultiWinSwitchAnimationRunning(false);
    }

    private void resetDragState(boolean restoreLeash) {
        mDragging = false;
        SurfaceControl leash = getOperateTaskLeash();
        // The leash is put back at mTaskBounds, scale 1 and full alpha in one pooled transaction.
        // A null or invalid leash is skipped, but the cover and drag state are still reset.
        if (restoreLeash && leash != null && leash.isValid()) {
            SurfaceControl.Transaction t = mTransactionPool.acquire();
            t.setPosition(leash, mTaskBounds.left, mTaskBounds.top);
            t.setScale(leash, 1.0f, 1.0f);
            t.setAlpha(leash, 1.0f);
            t.apply();
            mTransactionPool.release(t);
        }
        releaseCover();
        endDrag();
    }

    /** Ends the gesture at once: no frame moves the leash after this. */
    public void close() {
        mCanceled = true;
        // Only a started drag has moved the leash or added a cover, so only then is anything
        // restored.
        if (mDragging) {
            resetDragState(true);
            mWindowDecorViewModel.setMultiWinSwitchAnimationRunning(false);
        }
        hideTips(true);
    }

    /** Finishes a switch transition on the main thread once its animations are done. */
    void finishTransition(int type, Transitions.TransitionFinishCallback finishCallback,
            SurfaceControl.Transaction finishTransaction) {
        finishTransition(type, finishCallback, finishTransaction, null);
    }

    void finishTransition(int type, Transitions.TransitionFinishCallback finishCallback,
            SurfaceControl.Transaction finishTransaction, WindowContainerTransaction wct) {
        // Posted to the main executor, so the finish and the clearing of the decoration's running
        // flag happen on that thread, whichever thread the last animation ended on.
        mTransitions.mMainExecutor.execute(() -> {
            Slog.d(TAG, "finishTransition type=" + type);
            // The host gets the merged changes, or null, and no callback.
            finishCallback.onTransitionFinished(wct, null);
            mWindowDecorViewModel.setMultiWinSwitchAnimationRunning(false);
        });
    }

    /** One part of a switch animation ended; the last part finishes with every part's changes. */
    void onSwitchAnimPartDone(int[] count, WindowContainerTransaction wct, TransitionInfo info,
            Transitions.TransitionFinishCallback finishCallback,
            SurfaceControl.Transaction finishTransaction, WindowContainerTransaction partWct) {
        // count is a one-element array shared by all parts of one switch. Each part must end once;
        // the part that brings it to zero finishes. Example: three parts start at 3, and only the
        // third call sees 0.
        count[0]--;
        onSwitchAnimDone(count[0] == 0, wct, info, finishCallback, finishTransaction, partWct);
    }

    void onSwitchAnimDone(WindowContainerTransaction wct, TransitionInfo info,
            Transitions.TransitionFinishCallback finishCallback,
            SurfaceControl.Transaction finishTransaction, WindowContainerTransaction partWct) {
        // A switch with a single part finishes as soon as it ends.
        onSwitchAnimDone(true, wct, info, finishCallback, finishTransaction, partWct);
    }

    private void onSwitchAnimDone(boolean last, WindowContainerTransaction wct, TransitionInfo info,
            Transitions.TransitionFinishCallback finishCallback,
            SurfaceControl.Transaction finishTransaction, WindowContainerTransaction partWct) {
        // Each part's changes merge into the shared wct before the check, so the last part
        // finishes with all of them.
        if (partWct != null) {
            wct.merge(partWct, true);
        }
        if (last) {
            finishTransition(info.getType(), finishCallback, finishTransaction, wct);
        }
    }

    /** Shows home under a dragged window, with this handler keeping the transition open. */
    public void startHomeTransition() {
        Intent homeIntent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A new remote for each launch. Its startAnimation holds the transition open until
        // finishHomeTransition is called.
        mHomeTransition = new MiuiMultiWinGestureHandler$RemoteTransitionCompat();
        ActivityOptions options = ActivityOptions.makeRemoteTransition(
                new RemoteTransition(mHomeTransition)).setTransientLaunch();
        try {
            mContext.startActivityAsUser(homeIntent, options.toBundle(), UserHandle.CURRENT);
        } catch (SecurityException | IllegalStateException e) {
            Slog.w(TAG, "startHomeTransition failed", e);
            mHomeTransition = null;
        }
    }

    /** Closes the home transition that {@link #startHomeTransition} opened, if one is open. */
    void finishHomeTransition() {
        if (mHomeTransition != null) {
            // The reference is cleared after the finish, so a second call does nothing.
            mHomeTransition.finish();
            mHomeTransition = null;
        }
    }

    // The freeform module's drag of a freeform window's caption.

    public void setFreeformTaskInfo(DragTaskInfo dragTaskInfo) {
        mDragTaskInfo = dragTaskInfo;
        // The freeform animation keeps its own reference to the same task.
        mMiuiMultiWinAnimation.mDragTaskInfo = dragTaskInfo;
    }

    public void handleFreeformDownEvent(float x, float y, MiuiFreeformModeTaskInfo taskInfo) {
        mCanceled = false;
        mCancelMoveAnim = false;
        mDownX = x;
        mDownY = y;
        // Bounds come from the freeform module's task info, not from the window configuration.
        mTaskBounds.set(taskInfo.getBounds());
        // Reads mDragTaskInfo, so setFreeformTaskInfo must come before this.
        mHotAreaController.initHotAreas(mContext, mMiuiDisplayInfo, mDragTaskInfo.getTaskInfo());
        // The freeform down does not touch mDragging, so handleMotionEvent's flags are not
        // involved in this drag.
        mMiuiMultiWinAnimation.onFreeformDown(taskInfo);
    }

    /** Whether the point lies in a hot area other than the one the drag began in. */
    public boolean isCurrentPosHotAreaDifOri(float x, float y) {
        int type = mHotAreaController.getCurrentPosHotAreaType(x, y);
        // -1 means no hot area under the point.
        return type != -1 && type != mHotAreaController.getOriginHotAreaType();
    }

    public void freeformFirstEnterHotArea() {
        mWindowDecorViewModel.setIsDraggingDot(true);
        mWindowDecorViewModel.setMultiWinSwitchAnimationRunning(true);
        showTipsLayout();
        MiuiFreeformModeTaskInfo taskInfo = mMiuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(mDragTaskInfo.getTaskInfo().taskId);
        // When the repository does not know the task, addCover is never called and the drag runs
        // without a cover.
        mMiuiMultiWinAnimation.isAddedCover = taskInfo != null && addCover();
        if (mMiuiMultiWinAnimation.isAddedCover) {
            taskInfo.getFolmeControl().initShadowInfo(mMiuiCoverLayerController.getShapeContentAnimInfo());
        }
    }

    public void handleFreeformMoveEvent(float x, float y, float velocity, MiuiFreeformModeTaskInfo taskInfo) {
        HotArea hotArea = mHotAreaController.enterHotAreaAtLocation(x, y);
        showTips(hotArea);
        updateDimmer(hotArea);
        float scaleX = taskInfo.getScaleX();
        float scaleY = taskInfo.getScaleY();
        // Inside the freeform area, or outside every area, the window keeps the task's own scale;
        // any other area applies its scale.
        if (hotArea != null && hotArea.getHotAreaType() != HotArea.TYPE_FREEFORM) {
            scaleX = hotArea.getScaleX();
            scaleY = hotArea.getScaleY();
        }
        // Example: down 200 px right of the left edge, task scale 0.5, area scale 0.25, finger x
        // 600: posX = 600 - 200 * 0.25 / 0.5 = 500.
        float posX = x - (mDownX - mTaskBounds.left) * scaleX / taskInfo.getScaleX();
        float posY = y - (mDownY - mTaskBounds.top) * scaleY / taskInfo.getScaleY();
        List<Object> cover = new ArrayList<>();
        addCoverTargets(cover, hotArea);
        mMiuiMultiWinAnimation.moveFreeform(taskInfo, posX, posY, scaleX, scaleY, cover);
    }

    public void handleFreeformUpEvent(float x, float y, float velocity, MiuiFreeformModeTaskInfo taskInfo) {
        hideTips(false);
        HotArea hotArea = mHotAreaController.getTargetHotAreaAtLocation(x, y);
        ActivityManager.RunningTaskInfo runningTaskInfo = mDragTaskInfo.getTaskInfo();
        // Runs before the decision, so the dim and hot areas are reset whichever way the window
        // goes.
        endDrag();
        // No area, an unsupported area or either freeform area springs back; the cover stays for
        // the spring to fade it out.
        if (hotArea == null || !hotArea.isIsSupport()
                || hotArea.getHotAreaType() == HotArea.TYPE_FREEFORM
                || hotArea.getHotAreaType() == HotArea.TYPE_FREEFORM_MINI) {
            mMiuiMultiWinAnimation.moveFreeformBack(taskInfo);
            return;
        }
        // A switch drops the cover at once, before the switch call.
        releaseFreeformCover();
        // The flag is raised only around the switch call, which runs on this thread, and dropped
        // as soon as it returns.
        mMiuiMultiWinAnimation.mIsHandlingFreeformUp = true;
        if (hotArea.getHotAreaType() == HotArea.TYPE_FULLSCREEN) {
            mWindowDecorViewModel.getTaskOperations().switchFreeformToFullscreen(runningTaskInfo);
        } else {
            int position = hotArea.getHotAreaType() == HotArea.TYPE_SPLIT_LEFTORTOP
                    ? SPLIT_POSITION_TOP_OR_LEFT : SPLIT_POSITION_BOTTOM_OR_RIGHT;
            mWindowDecorViewModel.switchFreeformToSingleOpen(runningTaskInfo, position);
        }
        mMiuiMultiWinAnimation.mIsHandlingFreeformUp = false;
    }

    public void handleFreeformCancelEvent(MiuiFreeformModeTaskInfo taskInfo) {
        // A cancel always springs back, with the tips hidden at once.
        hideTips(true);
        endDrag();
        mMiuiMultiWinAnimation.moveFreeformBack(taskInfo);
    }

    /** The window was pinned by the freeform module: the drag's tips and state are dropped. */
    public void handleFreeformToPin() {
        hideTips(true);
        endDrag();
        releaseFreeformCover();
        mMiuiMultiWinAnimation.mIsHandlingFreeformUp = false;
    }

    /** The freeform drag's cover goes once the window leaves the drag for a switch or a pin. */
    private void releaseFreeformCover() {
        if (mMiuiMultiWinAnimation.isAddedCover) {
            mMiuiCoverLayerController.releaseCoverLayer();
            mMiuiMultiWinAnimation.isAddedCover = false;
        }
    }

    public boolean isHandlingFreeformUp() {
        // moveFreeformBack sets this flag, and so does the switch path of the up event. It is
        // cleared after that switch returns and on a pin.
        return mMiuiMultiWinAnimation.mIsHandlingFreeformUp;
    }
}
