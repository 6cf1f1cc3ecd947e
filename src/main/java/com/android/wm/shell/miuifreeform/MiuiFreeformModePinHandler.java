/*
 * Moves freeform tasks into and out of a pinned state, in which the window shrinks into a 64dp
 * floating ball partly tucked past the left or right screen edge, and manages the bubble that
 * stands for that ball. On a drag release, handlePinUpOrCancel tests the fling with isEnterPin and
 * places the ball with getFinalBounds. It then stores the ball in the task's
 * mPinFloatingWindowPos, and preparePinAnimationParam fills the animation targets and a
 * WindowContainerTransaction before the animation class runs them. When that animation ends,
 * onPinAnimFinished adds or updates the bubble and queues hideTask on the handler H after 500 ms.
 * unPinFloatingWindow reverses this, deriving the restored bounds from the stored ball position,
 * while most state lives on the shared MiuiFreeformModeTaskInfo: its mode, based and destination
 * scales, bounds, radii and clip rects.
 */
package com.android.wm.shell.miuifreeform;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Slog;
import android.view.Surface;
import android.view.SurfaceControl;
import android.view.SurfaceSession;
import android.window.WindowContainerToken;
import android.window.WindowContainerTransaction;

import com.android.wm.shell.RootTaskDisplayAreaOrganizer;
import com.android.wm.shell.miuidesktopmode.MiuiDesktopModeStatus;
import com.android.wm.shell.miuifreeform.miuibubbles.MiuiBubble;
import com.android.wm.shell.miuifreeform.miuibubbles.MiuiBubbleController;
import com.android.wm.shell.miuifreeform.miuibubbles.MiuiBubbleData;
import com.android.wm.shell.miuifreeform.miuibubbles.MiuiBubbleNotification;
import com.android.wm.shell.miuifreeform.miuibubbles.MiuiBubblesExecutor;
import com.android.wm.shell.miuifreeform.miuibubbles.data.MiuiBubbleEntry;
import com.android.wm.shell.miuifreeform.miuibubbles.views.MiuiBubbleStackView;
import com.android.wm.shell.miuifreeform.miuibubbles.views.AvoidPinningRectRunnable;
import com.android.wm.shell.windowdecor.WindowDecorViewModel;
import com.xiaomi.freeform.MiuiFreeformStub;

import java.util.ArrayList;
import java.util.Arrays;

import miui.app.MiuiFreeFormManager;
import miui.window.MiuiFrameworkExtras;

import org.json.JSONException;
import org.json.JSONObject;

import src.com.miui.analytics.MiuiFreeFormTrackStub;

public class MiuiFreeformModePinHandler implements IMiuiFreeformPin {
    /**
     * Distances and speeds here are in dp and go through MiuiFreeformModeUtils.applyDip2Px before
     * use. Several methods repeat the values as literals instead: 64 (FLOATING_WINDOW_HEIGHT, the
     * ball's width and height), 24 (FLOATING_WINDOW_X_OFFSET, the part of the ball left on
     * screen), 56 (FLOATING_WINDOW_ICON_HEIGHT), 145.45 (OUTER_AREA) and 1.2 (FRICTION).
     */
    public static final float CLICK_GAP = 28.0f;
    /**
     * Width of the band at each side within which a projected exit through the top or bottom edge
     * still counts as leaving the screen in isOutsideScreen.
     */
    public static final float CORNER_AREA = 163.27f;
    public static final float EDGE_AREA = 0.0f;
    public static final float EDGE_FRICTION = 3.0f;
    public static final float FLOATING_WINDOW_CORNER_RADIUS = 18.18f;
    public static final float FLOATING_WINDOW_GAP = 6.0f;
    public static final float FLOATING_WINDOW_HEIGHT = 64.0f;
    public static final float FLOATING_WINDOW_ICON_HEIGHT = 56.0f;
    public static final float FLOATING_WINDOW_X_OFFSET = 24.0f;
    public static final float FRICTION = 1.2f;
    public static final float OUTER_AREA = 145.45f;
    public static final float OUTER_AREA_FOR_MINI_PIN = 0.0f;
    public static final float SIDE_AREA = 145.45f;
    /**
     * A release whose velocity magnitude, sqrt(vx*vx + vy*vy), is below this value converted to px
     * counts as stopped in isEnterPin and getFinalBounds.
     */
    public static final float STOP_SPEED = 363.64f;
    private static final String TAG = "MiuiFreeformModePinHandler";
    /**
     * Static and overwritten from a dimension resource by every constructor call, so all instances
     * share the value the latest construction read; 35 applies only before then. It is cast to int
     * and passed to getMoveableBoundsByDy whenever the ball is placed.
     */
    private static float mBubbleGap = 35.0f;
    private final Context mContext;
    private final Handler mHandler;
    private MiuiBubbleController mMiuiBubbleController;
    private final MiuiFreeformModeAvoidAlgorithm mMiuiFreeformModeAvoidAlgorithm;
    private final MiuiFreeformModeDisplayInfo mMiuiFreeformModeDisplayInfo;
    private final MiuiFreeformModeTaskRepository mMiuiFreeformModeTaskRepository;
    private final MiuiFreeformModeAnimation mMiuiFreefromAnimation;
    /**
     * Flag 1 is Paint.ANTI_ALIAS_FLAG; this paint draws the exit icon bitmap in drawIcon.
     */
    private final Paint mPaint = new Paint(1);
    private final RootTaskDisplayAreaOrganizer mRootTaskDisplayAreaOrganizer;
    /**
     * Session in which setUpMiuiFreeWindowFloatIconAnimation builds each task's icon surface.
     */
    private final SurfaceSession mSurfaceSession = new SurfaceSession();
    /**
     * Scratch matrix for drawIcon; it is reset before each use, so no transform carries over
     * between draws.
     */
    private final Matrix mTempMatrix = new Matrix();
    private final WindowDecorViewModel mWindowDecorationViewModel;

    public MiuiFreeformModePinHandler(Context context, RootTaskDisplayAreaOrganizer rootTaskDisplayAreaOrganizer, MiuiFreeformModeAnimation miuiFreeformModeAnimation, MiuiFreeformModeDisplayInfo miuiFreeformModeDisplayInfo, MiuiFreeformModeTaskRepository miuiFreeformModeTaskRepository, Looper looper, WindowDecorViewModel windowDecorViewModel, MiuiFreeformModeAvoidAlgorithm miuiFreeformModeAvoidAlgorithm) {
        this.mMiuiFreefromAnimation = miuiFreeformModeAnimation;
        this.mContext = context;
        this.mRootTaskDisplayAreaOrganizer = rootTaskDisplayAreaOrganizer;
        this.mMiuiFreeformModeDisplayInfo = miuiFreeformModeDisplayInfo;
        this.mMiuiFreeformModeTaskRepository = miuiFreeformModeTaskRepository;
        // The handler runs hideTask on the given looper; the same instance is handed to the bubble
        // controller below.
        H handler = new H(looper);
        this.mHandler = handler;
        // Gives the animation class a back-reference to this handler, so the reference exists
        // before any method here starts an animation.
        this.mMiuiFreefromAnimation.initPinHandler(this);
        this.mWindowDecorationViewModel = windowDecorViewModel;
        this.mMiuiFreeformModeAvoidAlgorithm = miuiFreeformModeAvoidAlgorithm;
        this.mMiuiBubbleController = new MiuiBubbleController(context, this, handler);
        // Replaces the static default gap with a pixel size from resources; getDimensionPixelSize
        // yields whole pixels.
        mBubbleGap = (float) this.mContext.getResources().getDimensionPixelSize(2131167194);
    }

    /**
     * Returns a rect of the task's bounds size times a scale, centred on the given rect's centre;
     * useDestinationScale picks destination over based scales. Each edge is rounded by adding 0.5
     * and truncating. Example: centre (100, 200), bounds 1000 by 2000 and scale 0.1 give 100 by
     * 200, so left is 100 - 50 + 0.5, truncated to 50, and the result is (50, 100, 150, 300).
     * Truncation moves negative values toward zero, so edges past the left or top of the screen
     * round up rather than to nearest.
     */
    private Rect calBoundsForPin(Rect rect, MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo, boolean useDestinationScale) {
        float destinationScaleX = useDestinationScale ? miuiFreeformModeTaskInfo.getDestinationScaleX() : miuiFreeformModeTaskInfo.getBasedScaleX();
        float destinationScaleY = useDestinationScale ? miuiFreeformModeTaskInfo.getDestinationScaleY() : miuiFreeformModeTaskInfo.getBasedScaleY();
        return new Rect((int) ((rect.centerX() - ((((float) miuiFreeformModeTaskInfo.getBounds().width()) * destinationScaleX) / 2.0f)) + 0.5f), (int) ((rect.centerY() - ((((float) miuiFreeformModeTaskInfo.getBounds().height()) * destinationScaleY) / 2.0f)) + 0.5f), (int) ((rect.centerX() + ((((float) miuiFreeformModeTaskInfo.getBounds().width()) * destinationScaleX) / 2.0f)) + 0.5f), (int) ((rect.centerY() + ((((float) miuiFreeformModeTaskInfo.getBounds().height()) * destinationScaleY) / 2.0f)) + 0.5f));
    }

    /**
     * Computes where the full window returns when leaving the pinned state, from the ball position
     * in mPinFloatingWindowPos. The rect keeps the unscaled task size; only the clamping uses the
     * destination scale, since the window is drawn at that scale. Normal-state tasks get zero
     * margins from getMoveableBounds, others 20 px horizontally and vertically.
     */
    private Rect calBoundsForUnPin(MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo, boolean isClick) {
        float x;
        int horizontalMargin;
        MiuiFreeformModeDisplayInfo miuiFreeformModeDisplayInfo = this.mMiuiFreeformModeDisplayInfo;
        int verticalMargin = 20;
        int left = 0;
        if (miuiFreeformModeTaskInfo.isNormalState()) {
            horizontalMargin = 0;
        } else {
            horizontalMargin = 20;
        }
        if (miuiFreeformModeTaskInfo.isNormalState()) {
            verticalMargin = 0;
        }
        Rect moveableBounds = miuiFreeformModeDisplayInfo.getMoveableBounds(horizontalMargin, verticalMargin, 0);
        // Clamps the ball's top so the scaled window stays inside the movable area: at least
        // moveableBounds.top, at most bottom minus the scaled height. Example: movable top 20 and
        // bottom 2200, height 1600 at scale 0.5, and ball top 1900 give min(1900, 1400) = 1400.
        int top = (int) Math.max((float) moveableBounds.top, Math.min((float) miuiFreeformModeTaskInfo.mPinFloatingWindowPos.top, ((float) moveableBounds.bottom) - (((float) miuiFreeformModeTaskInfo.getBounds().height()) * miuiFreeformModeTaskInfo.getDestinationScaleY())));
        // Bottom uses the unscaled height, matching the unscaled width used for right.
        int bottom = (int) (miuiFreeformModeTaskInfo.getBounds().height() + top + 0.5f);
        // A click snaps the window to the screen side the ball sits on, whatever the window's
        // state.
        if (isClick) {
            float sideX;
            // Left half: min(right - scaledWidth, left) picks the movable left edge whenever the
            // scaled window fits; right half: max picks the position flush with the movable right
            // edge. Example: movable 20 to 1060 and width 1000 at scale 0.3 (300 scaled) give
            // min(760, 20) = 20 on the left and max(760, 20) = 760 on the right.
            if (miuiFreeformModeTaskInfo.mPinFloatingWindowPos.centerX() < this.mMiuiFreeformModeDisplayInfo.getDisplayWidth() / 2) {
                sideX = Math.min(((float) moveableBounds.right) - (((float) miuiFreeformModeTaskInfo.getBounds().width()) * miuiFreeformModeTaskInfo.getDestinationScaleX()), (float) moveableBounds.left);
            } else {
                sideX = Math.max(((float) moveableBounds.right) - (((float) miuiFreeformModeTaskInfo.getBounds().width()) * miuiFreeformModeTaskInfo.getDestinationScaleX()), (float) moveableBounds.left);
            }
            int sideLeft = (int) sideX;
            int right = (int) (miuiFreeformModeTaskInfo.getBounds().width() + sideLeft + 0.5f);
            Rect rect = new Rect(sideLeft, top, right, bottom);
            // Mini windows are checked against the sidebar at their scaled size, but only the
            // returned offset is applied, so the result keeps the unscaled size.
            if (miuiFreeformModeTaskInfo.isMiniState()) {
                Rect adjustBoundsForSidebarIfNeed = this.mMiuiFreeformModeAvoidAlgorithm.adjustBoundsForSidebarIfNeed(MiuiFreeformModeUtils.scaleBounds(new Rect(rect), miuiFreeformModeTaskInfo.getDestinationScaleX()), moveableBounds);
                rect.offsetTo(adjustBoundsForSidebarIfNeed.left, adjustBoundsForSidebarIfNeed.top);
            }
            return rect;
        }
        // Without a click, a normal-state window keeps the ball's left, clamped like top; a mini
        // window snaps to its side as above but skips the sidebar check; any other state leaves
        // left at 0.
        if (miuiFreeformModeTaskInfo.isNormalState()) {
            x = Math.max((float) moveableBounds.left, Math.min((float) miuiFreeformModeTaskInfo.mPinFloatingWindowPos.left, ((float) moveableBounds.right) - (((float) miuiFreeformModeTaskInfo.getBounds().width()) * miuiFreeformModeTaskInfo.getDestinationScaleX())));
            left = (int) x;
        } else if (miuiFreeformModeTaskInfo.isMiniState()) {
            if (miuiFreeformModeTaskInfo.mPinFloatingWindowPos.centerX() < this.mMiuiFreeformModeDisplayInfo.getDisplayWidth() / 2) {
                x = Math.min(((float) moveableBounds.right) - (((float) miuiFreeformModeTaskInfo.getBounds().width()) * miuiFreeformModeTaskInfo.getDestinationScaleX()), (float) moveableBounds.left);
            } else {
                x = Math.max(((float) moveableBounds.right) - (((float) miuiFreeformModeTaskInfo.getBounds().width()) * miuiFreeformModeTaskInfo.getDestinationScaleX()), (float) moveableBounds.left);
            }
            left = (int) x;
        }
        return new Rect(left, top, (int) (miuiFreeformModeTaskInfo.getBounds().width() + left + 0.5f), bottom);
    }

    /**
     * Loads the package's raw app icon, converts it to a bitmap, and redraws it through a clamped
     * BitmapShader into a new ARGB_8888 bitmap of the same size. The corner radius passed to
     * drawRoundRect is 0, so the copy has square corners. Returns null for a null context, when no
     * bitmap can be made, or when the shader cannot be built.
     */
    public static Drawable getAppIconForFloatingBall(Context context, String packageName, int userId, ComponentName componentName) {
        if (context == null) {
            return null;
        }
        Bitmap drawableToBitmap = MiuiFreeformModeUtils.drawableToBitmap(MiuiFreeformModeUtils.getRawAppIcon(context, packageName, userId, true, componentName));
        if (drawableToBitmap == null) {
            Slog.e(TAG, "get round app icon error!");
            return null;
        }
        Bitmap createBitmap = Bitmap.createBitmap(drawableToBitmap.getWidth(), drawableToBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        BitmapShader bitmapShader;
        try {
            Shader.TileMode tileMode = Shader.TileMode.CLAMP;
            bitmapShader = new BitmapShader(drawableToBitmap, tileMode, tileMode);
        } catch (Exception e) {
            Slog.e(TAG, "get bitmapShader error!");
            return null;
        }
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setShader(bitmapShader);
        new Canvas(createBitmap).drawRoundRect(new RectF(0.0f, 0.0f, (float) drawableToBitmap.getWidth(), (float) drawableToBitmap.getHeight()), 0.0f, 0.0f, paint);
        return MiuiFreeformModeUtils.bitmap2Drawable(createBitmap);
    }

    /**
     * Places the ball after a fling that pins the task. The release point is projected by
     * getPredictXY with friction 1 for mini windows and EDGE_FRICTION (3) otherwise, and
     * getPredictY derives the vertical landing from the projected point and the display width. The
     * projected x only picks the side; the ball always lands flush at that side.
     */
    private Rect getFinalBounds(MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo, float x, float y, float velocityX, float velocityY) {
        float friction;
        if (miuiFreeformModeTaskInfo.isMiniState()) {
            friction = 1.0f;
        } else {
            friction = EDGE_FRICTION;
        }
        int displayWidth = this.mMiuiFreeformModeDisplayInfo.getDisplayWidth();
        float[] predictXY = MiuiFreeformModeUtils.getPredictXY(x, y, velocityX, velocityY, friction);
        float predictY = MiuiFreeformModeUtils.getPredictY(x, y, predictXY[0], predictXY[1], displayWidth);
        float predictX = predictXY[0];
        Rect moveableBoundsByDy = this.mMiuiFreeformModeDisplayInfo.getMoveableBoundsByDy((int) mBubbleGap);
        // The floating ball sticks to the nearer side, partly hidden beyond the screen edge.
        float sideX;
        // Right side: left = width - 24dp; left side: left = -(64dp - 24dp). Example at 3 px per
        // dp on a 1080 px display: 1080 - 72 + 0.5 truncates to 1008, and -(192 - 72 + 0.5)
        // truncates to -120; both leave 72 px visible.
        if (predictX > displayWidth / 2.0f) {
            sideX = displayWidth - ((int) MiuiFreeformModeUtils.applyDip2Px(this.mContext, 24.0f)) + 0.5f;
        } else {
            sideX = -(((int) MiuiFreeformModeUtils.applyDip2Px(this.mContext, 64.0f)) - ((int) MiuiFreeformModeUtils.applyDip2Px(this.mContext, 24.0f)) + 0.5f);
        }
        int left = (int) sideX;
        // Keeps the ball's top between the gap-adjusted movable top and that area's bottom minus
        // 64dp.
        float max = Math.max((float) moveableBoundsByDy.top, Math.min(predictY, (float) (moveableBoundsByDy.bottom - ((int) MiuiFreeformModeUtils.applyDip2Px(this.mContext, 64.0f)))));
        int top = (int) (max + 0.5f);
        // Mini windows centre the ball on the clamped y rather than using it as the top; below
        // STOP_SPEED the finger's y replaces the projected one, so a slow release leaves the ball
        // where it was let go. Example: clamped y 900 and a 192 px ball give 900 - 96 + 0.5,
        // truncated to a top of 804.
        if (miuiFreeformModeTaskInfo.isMiniState()) {
            if (Math.sqrt((double) ((velocityY * velocityY) + (velocityX * velocityX))) < ((double) MiuiFreeformModeUtils.applyDip2Px(this.mContext, STOP_SPEED))) {
                max = Math.max((float) moveableBoundsByDy.top, Math.min(y, (float) (moveableBoundsByDy.bottom - ((int) MiuiFreeformModeUtils.applyDip2Px(this.mContext, 64.0f)))));
            }
            top = (int) (max - ((int) MiuiFreeformModeUtils.applyDip2Px(this.mContext, 64.0f)) / 2 + 0.5f);
        }
        Rect rect = new Rect(left, top, ((int) MiuiFreeformModeUtils.applyDip2Px(this.mContext, 64.0f)) + left, ((int) MiuiFreeformModeUtils.applyDip2Px(this.mContext, 64.0f)) + top);
        // Only the sidebar-adjusted position is taken; the 64dp size stays as built.
        Rect adjustBoundsForSidebarIfNeed = this.mMiuiFreeformModeAvoidAlgorithm.adjustBoundsForSidebarIfNeed(rect, moveableBoundsByDy);
        rect.offsetTo(adjustBoundsForSidebarIfNeed.left, adjustBoundsForSidebarIfNeed.top);
        return rect;
    }

    /**
     * Places the ball for a pin without a fling. The side comes from the window's horizontal
     * centre, bounds.left plus half of getTaskInfoRealWidth, compared with half the display width.
     * The top is the window's top clamped into the gap-adjusted movable bounds, and the sidebar
     * offset is then applied as in getFinalBounds.
     */
    private Rect getFinalPinBounds(MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo) {
        int displayWidth = this.mMiuiFreeformModeDisplayInfo.getDisplayWidth();
        Rect moveableBoundsByDy = this.mMiuiFreeformModeDisplayInfo.getMoveableBoundsByDy((int) mBubbleGap);
        float sideX;
        if (((float) miuiFreeformModeTaskInfo.getTaskInfoRealWidth()) / 2.0f + ((float) miuiFreeformModeTaskInfo.getBounds().left) > displayWidth / 2.0f) {
            sideX = displayWidth - ((int) MiuiFreeformModeUtils.applyDip2Px(this.mContext, 24.0f)) + 0.5f;
        } else {
            sideX = -(((int) MiuiFreeformModeUtils.applyDip2Px(this.mContext, 64.0f)) - ((int) MiuiFreeformModeUtils.applyDip2Px(this.mContext, 24.0f)) + 0.5f);
        }
        int left = (int) sideX;
        int top = (int) (Math.max(moveableBoundsByDy.top, Math.min(miuiFreeformModeTaskInfo.getBounds().top, moveableBoundsByDy.bottom - ((int) MiuiFreeformModeUtils.applyDip2Px(this.mContext, 64.0f)))) + 0.5f);
        Rect rect = new Rect(left, top, ((int) MiuiFreeformModeUtils.applyDip2Px(this.mContext, 64.0f)) + left, ((int) MiuiFreeformModeUtils.applyDip2Px(this.mContext, 64.0f)) + top);
        Rect adjustBoundsForSidebarIfNeed = this.mMiuiFreeformModeAvoidAlgorithm.adjustBoundsForSidebarIfNeed(rect, moveableBoundsByDy);
        rect.offsetTo(adjustBoundsForSidebarIfNeed.left, adjustBoundsForSidebarIfNeed.top);
        return rect;
    }

    /**
     * Runs from H, once the delay from hidePinFloatingWindowDelay expires or hidePinFloatingWindow
     * hurries it. A task pinned without foreground pin gets its finish callback here with null.
     */
    private void hideTask(MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo) {
        if (!miuiFreeformModeTaskInfo.isForegroundPin()) {
            miuiFreeformModeTaskInfo.callFinishCallback(null);
        }
        miuiFreeformModeTaskInfo.getAnimationType();
        Slog.d(TAG, "hideTask taskInfo: " + miuiFreeformModeTaskInfo + " runningAnimationTypes: " + miuiFreeformModeTaskInfo.getRunningAnimationTypes());
        // Unless keepIconSurfaceLayerIfNeed holds, the icon layer is cleared; a foreground-pinned
        // task first has its leash hidden and applied at once, then the clearing goes through the
        // same transaction object.
        if (!keepIconSurfaceLayerIfNeed(miuiFreeformModeTaskInfo)) {
            SurfaceControl.Transaction transaction = new SurfaceControl.Transaction();
            if (miuiFreeformModeTaskInfo.isForegroundPin()) {
                transaction.hide(miuiFreeformModeTaskInfo.getState().mLeash);
                transaction.apply();
            }
            miuiFreeformModeTaskInfo.clearIconSurfaceLayer(transaction);
        }
        // A task that has already left pin mode, such as one unpinned before the delay ran out,
        // also loses its bubble, with reason 4.
        if (!miuiFreeformModeTaskInfo.isInPinMode()) {
            removeBubble(miuiFreeformModeTaskInfo.getTaskId());
        }
    }

    /**
     * Decides whether a drag release turns into a pin. Both branches project the release point
     * with friction 1.2 (FRICTION).
     */
    private boolean isEnterPin(float x, float y, float velocityX, float velocityY, boolean isMini) {
        float[] predictXY = MiuiFreeformModeUtils.getPredictXY(x, y, velocityX, velocityY, 1.2f);
        float predictX = predictXY[0];
        float predictY = predictXY[1];
        // A mini window pins when a mostly horizontal fling is projected off screen with no
        // margin. It also pins when a stopped release has the finger itself past the left or right
        // screen edge, since the margin here is 0dp.
        if (isMini) {
            boolean isHorizontal = Math.abs(velocityX) > Math.abs(velocityY);
            boolean isOutsideScreen = isOutsideScreen(x, y, predictX, predictY, this.mMiuiFreeformModeDisplayInfo.getDisplayWidth(), this.mMiuiFreeformModeDisplayInfo.getDisplayHeight(), true);
            boolean isStop = Math.sqrt((double) ((velocityY * velocityY) + (velocityX * velocityX))) < ((double) MiuiFreeformModeUtils.applyDip2Px(this.mContext, STOP_SPEED));
            if ((isOutsideScreen && isHorizontal) || (isStop && outerScreen(x, MiuiFreeformModeUtils.applyDip2Px(this.mContext, 0.0f), this.mMiuiFreeformModeDisplayInfo.getDisplayWidth()))) {
                return true;
            }
            return false;
        }
        // A normal window needs the horizontal velocity to point toward the side the projected x
        // lies on, so a fling back toward the centre fails this part of the test.
        boolean velocityDirectionToPin;
        if (predictX > this.mMiuiFreeformModeDisplayInfo.getDisplayWidth() / 2.0f) {
            velocityDirectionToPin = velocityX > 0.0f;
        } else {
            velocityDirectionToPin = velocityX < 0.0f;
        }
        // The horizontal velocity must dominate: the fling is within 75 degrees of vertical (tan of pi/12).
        boolean velocityDegreeToPin = Math.abs(velocityX) > Math.tan(0.2617993877991494d) * Math.abs(velocityY);
        boolean isStop = Math.sqrt((double) ((velocityY * velocityY) + (velocityX * velocityX))) < ((double) MiuiFreeformModeUtils.applyDip2Px(this.mContext, STOP_SPEED));
        boolean isOut = isOutsideScreen(x, y, predictX, predictY, this.mMiuiFreeformModeDisplayInfo.getDisplayWidth(), this.mMiuiFreeformModeDisplayInfo.getDisplayHeight(), false);
        Slog.d(TAG, "isEnterPin velocityDirectionToPin: " + velocityDirectionToPin + " velocityDegreeToPin: " + velocityDegreeToPin + " isStop: " + isStop + " isOut: " + isOut);
        // An off-screen projection pins regardless of speed. Otherwise a moving fling toward its
        // side, horizontal enough, must land within OUTER_AREA (145.45dp) of either edge. Example
        // at 3 px per dp on 1080 px: the band is 436.35 px, so a projected x of 900 exceeds 643.65
        // and qualifies.
        if (isOut || (!isStop && velocityDirectionToPin && velocityDegreeToPin && outerScreen(predictX, MiuiFreeformModeUtils.applyDip2Px(this.mContext, 145.45f), this.mMiuiFreeformModeDisplayInfo.getDisplayWidth()))) {
            return true;
        }
        return false;
    }

    /**
     * True when the projected point lies beyond the screen grown by the margin, 0dp for mini
     * windows and 145.45dp otherwise. A projection outside only horizontally always counts; one
     * beyond the real top or bottom edge is judged where the straight path from (x, y) to the
     * projection crosses that edge.
     */
    private boolean isOutsideScreen(float x, float y, float predictX, float predictY, int width, int height, boolean isMini) {
        float margin;
        if (isMini) {
            margin = MiuiFreeformModeUtils.applyDip2Px(this.mContext, 0.0f);
        } else {
            margin = MiuiFreeformModeUtils.applyDip2Px(this.mContext, 145.45f);
        }
        float negativeMargin = -margin;
        boolean isOutside = predictX < negativeMargin || predictY < negativeMargin || predictX > width + margin || predictY > height + margin;
        if (!isOutside) {
            return false;
        }
        float dy = predictY - y;
        boolean crossesEdge;
        float edgeY;
        if (predictY < 0.0f) {
            edgeY = 0.0f;
            crossesEdge = true;
        } else if (predictY > ((float) height)) {
            edgeY = (float) height;
            crossesEdge = true;
        } else {
            edgeY = 0.0f;
            crossesEdge = false;
        }
        if (!crossesEdge) {
            return true;
        }
        // Leaving through the top or bottom edge only counts near the corners.
        float crossX = x;
        // When dy is 0, crossX keeps the start x and no division by zero happens.
        if (dy != 0.0f) {
            // Linear interpolation to the edge. Example: from (500, 1000) to (200, -500), dy =
            // -1500 and crossX = (0 - 1000) * (-300 / -1500) + 500 = 300; at 3 px per dp
            // CORNER_AREA is 489.81 px, so 300 counts.
            crossX = (edgeY - y) * ((predictX - x) / dy) + x;
        }
        float cornerArea = MiuiFreeformModeUtils.applyDip2Px(this.mContext, CORNER_AREA);
        return crossX < cornerArea || crossX > ((float) width) - cornerArea;
    }

    /**
     * True if any of animation types 6, 7, 8 or 9 is running on the task; 8 and 9 are the unpin
     * types that unPinFloatingWindow starts, so an unpin in progress keeps its icon surface.
     */
    private boolean keepIconSurfaceLayerIfNeed(MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo) {
        return miuiFreeformModeTaskInfo.isAnyInRunningAnimatingList(new ArrayList<>(Arrays.asList(6, 7, 8, 9)));
    }

    /**
     * True when position lies within margin of the left edge or of the right edge at width, or
     * beyond either; with margin 0 only off-screen positions qualify.
     */
    private static boolean outerScreen(float position, float margin, int width) {
        return position < margin || position > ((float) width) - margin;
    }

    /**
     * Turns the current on-screen state into the start (based) values and the ball into the end
     * (destination) values. Order matters: based radius and bounds read the destination values
     * before they are overwritten, and destination bounds are computed only after the destination
     * scale is reset to the based scale.
     */
    private void preparePinAnimationParam(MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo, Rect rect, WindowContainerTransaction windowContainerTransaction) {
        int changeBit;
        int mode;
        // Radius, like the clip rects below, is divided by the scale so it has the intended size
        // once the surface is scaled.
        miuiFreeformModeTaskInfo.setBasedRadius(MiuiFreeformModeUtils.applyDip2Px(this.mContext, miuiFreeformModeTaskInfo.getCornerRadius()) / miuiFreeformModeTaskInfo.getDestinationScaleX());
        int width = miuiFreeformModeTaskInfo.getBounds().width();
        int height = miuiFreeformModeTaskInfo.getBounds().height();
        miuiFreeformModeTaskInfo.setBasedClipRect(new Rect(0, 0, width, height));
        miuiFreeformModeTaskInfo.setBasedBounds(miuiFreeformModeTaskInfo.getDestinationBounds());
        miuiFreeformModeTaskInfo.setDestinationScaleX(miuiFreeformModeTaskInfo.getBasedScaleX());
        miuiFreeformModeTaskInfo.setDestinationScaleY(miuiFreeformModeTaskInfo.getBasedScaleY());
        // The window fades out fully while it shrinks toward the ball.
        miuiFreeformModeTaskInfo.setDestinationAlpha(0.0f);
        // Centres the scaled window on the ball rect; the clip below cuts it down to the ball's
        // 64dp square.
        miuiFreeformModeTaskInfo.setDestinationBounds(calBoundsForPin(rect, miuiFreeformModeTaskInfo, true));
        miuiFreeformModeTaskInfo.setDestinationRadius(MiuiFreeformModeUtils.applyDip2Px(this.mContext, FLOATING_WINDOW_CORNER_RADIUS) / miuiFreeformModeTaskInfo.getDestinationScaleX());
        // Example: at 3 px per dp and scale 0.25, the clip spans 192 / 0.25 = 768 px of window,
        // which shows as 192 px after scaling.
        miuiFreeformModeTaskInfo.setDestinationClipRect(MiuiFreeformModeUtils.getClipRect(miuiFreeformModeTaskInfo, MiuiFreeformModeUtils.applyDip2Px(this.mContext, 64.0f) / miuiFreeformModeTaskInfo.getDestinationScaleX(), MiuiFreeformModeUtils.applyDip2Px(this.mContext, 64.0f) / miuiFreeformModeTaskInfo.getDestinationScaleY()));
        miuiFreeformModeTaskInfo.mPinDestBounds = miuiFreeformModeTaskInfo.getDestinationBounds();
        // Active and start times share one timestamp taken here.
        miuiFreeformModeTaskInfo.mPinedActiveTime = System.currentTimeMillis();
        miuiFreeformModeTaskInfo.mPinedStartTime = miuiFreeformModeTaskInfo.mPinedActiveTime;
        // Mini-state windows become mode 3 with change bit 10, others mode 2 with bit 9.
        if (miuiFreeformModeTaskInfo.isMiniState()) {
            changeBit = 10;
        } else {
            changeBit = 9;
        }
        if (miuiFreeformModeTaskInfo.isMiniState()) {
            mode = 3;
        } else {
            mode = 2;
        }
        // Reported before setMode so the repository receives the old mode together with the new
        // one.
        this.mMiuiFreeformModeTaskRepository.onTaskModeChanged(miuiFreeformModeTaskInfo, miuiFreeformModeTaskInfo.getMode(), mode);
        miuiFreeformModeTaskInfo.setMode(mode);
        WindowContainerToken windowContainerToken = miuiFreeformModeTaskInfo.getState().mTaskInfo.token;
        // Without foreground pin, the transaction drops always-on-top and reorders the task to the
        // bottom; a foreground-pinned task keeps its z-order, and hideTask later hides its leash.
        if (MiuiFreeFormManager.shouldForegroundPin(miuiFreeformModeTaskInfo.getTaskId())) {
            miuiFreeformModeTaskInfo.setForegroundPin(true);
        } else {
            miuiFreeformModeTaskInfo.setForegroundPin(false);
            windowContainerTransaction.setAlwaysOnTop(windowContainerToken, false);
            windowContainerTransaction.reorder(windowContainerToken, false);
        }
        MiuiFreeFormManager.MiuiFreeFormInfoChange change = new MiuiFreeFormManager.MiuiFreeFormInfoChange();
        // Sends the new mode and active time to the window manager inside the transaction, flagged
        // with bit 9 or 10.
        change.setMiuiFreeformMode(mode).setPinActiveTime(miuiFreeformModeTaskInfo.mPinedActiveTime).setFreeformChange(1 << changeBit);
        MiuiFrameworkExtras.setMiuiFreeformInfoChange(windowContainerTransaction, windowContainerToken, change);
    }

    /**
     * Mirrors preparePinAnimationParam: the ball becomes the start (based) state and the restored
     * window the destination. Both are committed into the task info and returned as a transaction
     * that the caller applies or hands to a shell transition. animationType is 9 for a mini-pinned
     * task and 8 otherwise.
     */
    private WindowContainerTransaction prepareUnPinAnimationParam(MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo, int animationType, boolean isClick, boolean restoreForActive) {
        float scaleX;
        float scaleY;
        // Restoring a mini-pinned task (mode 3) for activation shows its top and bottom captions
        // again.
        if (restoreForActive && miuiFreeformModeTaskInfo.getMode() == 3) {
            this.mWindowDecorationViewModel.setCaptionVisibility(miuiFreeformModeTaskInfo.getState().mTaskInfo, true);
            this.mWindowDecorationViewModel.setBottomCaptionVisibility(miuiFreeformModeTaskInfo.getState().mTaskInfo, true);
        }
        // For a mini-pinned task the scale is recomputed through MiuiFreeformStub before it
        // becomes the based scale below.
        if (animationType == 9) {
            miuiFreeformModeTaskInfo.setScale(MiuiFreeformStub.getInstance().getMiniFreeformScale(this.mContext, miuiFreeformModeTaskInfo.isLandcapeFreeform(), miuiFreeformModeTaskInfo.getBounds(), miuiFreeformModeTaskInfo.getPackageName()));
        }
        miuiFreeformModeTaskInfo.setBasedScaleX(miuiFreeformModeTaskInfo.getFreeformScale());
        miuiFreeformModeTaskInfo.setBasedScaleY(miuiFreeformModeTaskInfo.getFreeformScale());
        // The start rect centres the scaled window on the ball, with the same 64dp clip and
        // FLOATING_WINDOW_CORNER_RADIUS radius the pin ended on, so the animation starts from the
        // ball's look.
        miuiFreeformModeTaskInfo.setBasedBounds(calBoundsForPin(miuiFreeformModeTaskInfo.mPinFloatingWindowPos, miuiFreeformModeTaskInfo, false));
        miuiFreeformModeTaskInfo.setBasedClipRect(MiuiFreeformModeUtils.getClipRect(miuiFreeformModeTaskInfo, MiuiFreeformModeUtils.applyDip2Px(this.mContext, 64.0f) / miuiFreeformModeTaskInfo.getBasedScaleX(), MiuiFreeformModeUtils.applyDip2Px(this.mContext, 64.0f) / miuiFreeformModeTaskInfo.getBasedScaleY()));
        miuiFreeformModeTaskInfo.setBasedRadius(MiuiFreeformModeUtils.applyDip2Px(this.mContext, FLOATING_WINDOW_CORNER_RADIUS) / miuiFreeformModeTaskInfo.getBasedScaleX());
        // Mode 0 when restoring for activation or when the task was mode 2; a mini-pinned task
        // (mode 3) restored without activation gets mode 1.
        int mode = 0;
        if (!restoreForActive && miuiFreeformModeTaskInfo.getMode() != 2) {
            mode = 1;
        }
        miuiFreeformModeTaskInfo.setMode(mode);
        miuiFreeformModeTaskInfo.setDestinationClipRect(new Rect(0, 0, miuiFreeformModeTaskInfo.getBounds().width(), miuiFreeformModeTaskInfo.getBounds().height()));
        // Only an activation restore of a mini-pinned task switches to the mini restore scale;
        // every other case keeps the existing destination scale.
        if (!restoreForActive || animationType != 9) {
            scaleX = miuiFreeformModeTaskInfo.getDestinationScaleX();
        } else {
            scaleX = miuiFreeformModeTaskInfo.getMiniRestoreScaleX();
        }
        miuiFreeformModeTaskInfo.setDestinationScaleX(scaleX);
        if (!restoreForActive || animationType != 9) {
            scaleY = miuiFreeformModeTaskInfo.getDestinationScaleY();
        } else {
            scaleY = miuiFreeformModeTaskInfo.getMiniRestoreScaleY();
        }
        miuiFreeformModeTaskInfo.setDestinationScaleY(scaleY);
        miuiFreeformModeTaskInfo.setDestinationAlpha(1.0f);
        // The full window's corner radius, divided by the scale for the same reason as in
        // preparePinAnimationParam.
        float applyDip2Px = MiuiFreeformModeUtils.applyDip2Px(this.mContext, miuiFreeformModeTaskInfo.getCornerRadius()) / miuiFreeformModeTaskInfo.getDestinationScaleX();
        miuiFreeformModeTaskInfo.setDestinationRadius(applyDip2Px);
        // The decoration is told the new scale only in the case where it changed, the activation
        // restore of a mini-pinned task.
        if (restoreForActive && animationType == 9) {
            this.mWindowDecorationViewModel.onMiuiFreeformScaleChanged(miuiFreeformModeTaskInfo.getState().mTaskInfo.taskId, miuiFreeformModeTaskInfo.getDestinationScaleX());
        }
        // A click snaps the window to the ball's side; for a normal-state window, that rect and
        // the task go to avoidOtherFreeformTaskIfNeed before the rect becomes the destination.
        if (isClick) {
            Rect calBoundsForUnPin = calBoundsForUnPin(miuiFreeformModeTaskInfo, true);
            if (miuiFreeformModeTaskInfo.isNormalState()) {
                this.mMiuiFreeformModeAvoidAlgorithm.avoidOtherFreeformTaskIfNeed(miuiFreeformModeTaskInfo, calBoundsForUnPin);
            }
            miuiFreeformModeTaskInfo.setDestinationBounds(calBoundsForUnPin);
        } else {
            // A drag instead restores near the ball's position and animates from an unclipped rect
            // anchored at the ball's top-left rather than its centre.
            miuiFreeformModeTaskInfo.setDestinationBounds(calBoundsForUnPin(miuiFreeformModeTaskInfo, false));
            miuiFreeformModeTaskInfo.setBasedBounds(new Rect(miuiFreeformModeTaskInfo.mPinFloatingWindowPos.left, miuiFreeformModeTaskInfo.mPinFloatingWindowPos.top, (int) (((float) miuiFreeformModeTaskInfo.mPinFloatingWindowPos.left) + (miuiFreeformModeTaskInfo.getBasedScaleX() * ((float) miuiFreeformModeTaskInfo.getBounds().width()))), (int) (((float) miuiFreeformModeTaskInfo.mPinFloatingWindowPos.top) + (miuiFreeformModeTaskInfo.getBasedScaleY() * ((float) miuiFreeformModeTaskInfo.getBounds().height())))));
            miuiFreeformModeTaskInfo.setBasedClipRect(new Rect(0, 0, miuiFreeformModeTaskInfo.getBounds().width(), miuiFreeformModeTaskInfo.getBounds().height()));
            miuiFreeformModeTaskInfo.setDestinationRadius(applyDip2Px);
        }
        // Commits the destination as the task's current bounds and scale, so later code sees the
        // restored window even while the animation runs.
        miuiFreeformModeTaskInfo.setBounds(miuiFreeformModeTaskInfo.getDestinationBounds());
        miuiFreeformModeTaskInfo.setScale(miuiFreeformModeTaskInfo.getDestinationScaleX());
        // Mini windows go through miniFreeformAvoidIfNeed only after the bounds are committed.
        if (miuiFreeformModeTaskInfo.isMiniState()) {
            this.mMiuiFreeformModeAvoidAlgorithm.miniFreeformAvoidIfNeed(miuiFreeformModeTaskInfo);
        }
        WindowContainerTransaction windowContainerTransaction = new WindowContainerTransaction();
        WindowContainerToken windowContainerToken = miuiFreeformModeTaskInfo.getState().mTaskInfo.token;
        // The restored task goes back on top and always-on-top, undoing the bottom reorder of a
        // non-foreground pin, with its bounds set to the destination.
        windowContainerTransaction.setAlwaysOnTop(windowContainerToken, true);
        windowContainerTransaction.reorder(windowContainerToken, true);
        windowContainerTransaction.setBounds(windowContainerToken, miuiFreeformModeTaskInfo.getDestinationBounds());
        // Active time 0 is sent along with the new mode and scale; bit 11 marks a return to normal
        // state, bit 12 any other.
        miuiFreeformModeTaskInfo.mPinedActiveTime = 0L;
        MiuiFreeFormManager.MiuiFreeFormInfoChange change = new MiuiFreeFormManager.MiuiFreeFormInfoChange();
        change.setPinActiveTime(miuiFreeformModeTaskInfo.mPinedActiveTime).setMiuiFreeformMode(miuiFreeformModeTaskInfo.getMode()).setMiuiFreeformScale(miuiFreeformModeTaskInfo.getDestinationScaleX()).setIsForegroundPin(false);
        change.setFreeformChange(miuiFreeformModeTaskInfo.isNormalState() ? 1 << 11 : 1 << 12);
        MiuiFrameworkExtras.setMiuiFreeformInfoChange(windowContainerTransaction, windowContainerToken, change);
        return windowContainerTransaction;
    }

    /**
     * Stores the exit icon and its size on the task, then builds the icon surface at alpha 0. A
     * null bitmap records 1 by 1, which keeps the divisions by icon size in drawIcon away from
     * zero.
     */
    private void setAppWindowExitInfo(MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo, Bitmap bitmap, SurfaceControl.Transaction transaction) {
        int iconWidth;
        if (miuiFreeformModeTaskInfo == null) {
            return;
        }
        int iconHeight = 1;
        if (bitmap == null) {
            iconWidth = 1;
        } else {
            iconWidth = bitmap.getWidth();
        }
        miuiFreeformModeTaskInfo.mExitIconWidth = iconWidth;
        if (bitmap != null) {
            iconHeight = bitmap.getHeight();
        }
        miuiFreeformModeTaskInfo.mExitIconHeight = iconHeight;
        miuiFreeformModeTaskInfo.mExitIconBitmap = bitmap;
        setUpMiuiFreeWindowFloatIconAnimation(miuiFreeformModeTaskInfo, 0.0f, transaction);
    }

    /**
     * Records a new ball position. Null rects are ignored; the rect's values are copied into
     * mPinFloatingWindowPos, so the caller keeps ownership of its rect.
     */
    private void updatePinFloatingWindowPos(MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo, Rect rect, boolean fromUserMove) {
        if (rect != null) {
            // Only a user drag that actually moves the ball to a non-empty rect is reported to
            // analytics, with the same event for mini-pinned and normal-pinned tasks.
            if (fromUserMove && !rect.isEmpty() && !rect.equals(miuiFreeformModeTaskInfo.mPinFloatingWindowPos)) {
                MiuiFreeFormTrackStub.FreeFormTrackObj trackObj = MiuiFreeFormTrackStub.loadFrom(miuiFreeformModeTaskInfo);
                trackObj.context = this.mContext;
                trackObj.endPosition = new Point(rect.left, rect.top);
                if (miuiFreeformModeTaskInfo.isMiniPinedState()) {
                    MiuiFreeFormTrackStub instance = MiuiFreeFormTrackStub.getInstance();
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("tip", "621.1.2.1.21749");
                        jsonObject.put("EVENT_NAME", "move_hidden_window");
                        jsonObject.put("app_package_name", trackObj.packageName);
                        jsonObject.put("app_display_name", trackObj.applicationName);
                        jsonObject.put("hide_window_x_coordinate", trackObj.endPosition.x);
                        jsonObject.put("hide_window_y_coordinate", trackObj.endPosition.y);
                        instance.trackEvent(trackObj.context, jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (miuiFreeformModeTaskInfo.isNormalPinedState()) {
                    MiuiFreeFormTrackStub instance = MiuiFreeFormTrackStub.getInstance();
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("tip", "621.1.2.1.21749");
                        jsonObject.put("EVENT_NAME", "move_hidden_window");
                        jsonObject.put("app_package_name", trackObj.packageName);
                        jsonObject.put("app_display_name", trackObj.applicationName);
                        jsonObject.put("hide_window_x_coordinate", trackObj.endPosition.x);
                        jsonObject.put("hide_window_y_coordinate", trackObj.endPosition.y);
                        instance.trackEvent(trackObj.context, jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            miuiFreeformModeTaskInfo.mPinFloatingWindowPos.set(rect);
            // A user move also renews the pin active time and sends it to the window manager in
            // its own transaction; other updates change neither.
            if (fromUserMove) {
                miuiFreeformModeTaskInfo.mPinedActiveTime = System.currentTimeMillis();
                WindowContainerTransaction windowContainerTransaction = new WindowContainerTransaction();
                WindowContainerToken windowContainerToken = miuiFreeformModeTaskInfo.getState().mTaskInfo.token;
                MiuiFreeFormManager.MiuiFreeFormInfoChange change = new MiuiFreeFormManager.MiuiFreeFormInfoChange();
                change.setPinActiveTime(miuiFreeformModeTaskInfo.mPinedActiveTime);
                MiuiFrameworkExtras.setMiuiFreeformInfoChange(windowContainerTransaction, windowContainerToken, change);
                this.mRootTaskDisplayAreaOrganizer.applyTransaction(windowContainerTransaction);
            }
            Slog.i(TAG, "update floating ball position:" + rect + "taskInfo:" + miuiFreeformModeTaskInfo);
        }
    }

    /**
     * Hands out the bubble controller's notification object directly.
     */
    public MiuiBubbleNotification asMiuiBubbleNotification() {
        return this.mMiuiBubbleController.mMiuiBubbleNotification;
    }

    /**
     * Paints the exit icon on the task's icon surface: the surface is filled with a resource
     * color, then the bitmap is drawn centred on the unscaled task bounds. The matrix scale is
     * 56dp divided by icon size times task scale, so the icon shows 56dp wide once the surface is
     * scaled. Example at 3 px per dp: 168 / (192 * 0.25) = 3.5, so a 192 px icon covers 672
     * surface px, shown as 168 px.
     */
    public void drawIcon(MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo, float scaleX, float scaleY) {
        if (miuiFreeformModeTaskInfo.mFloatIconSurface != null) {
            // A separate Surface is copied from the SurfaceControl for drawing and is released and
            // destroyed once drawing ends.
            Surface surface = new Surface();
            surface.copyFrom(miuiFreeformModeTaskInfo.mFloatIconSurface);
            try {
                Canvas lockCanvas = surface.lockCanvas(null);
                if (lockCanvas != null) {
                    lockCanvas.drawColor(this.mContext.getColor(2131099955));
                    Rect rect = new Rect();
                    rect.set(miuiFreeformModeTaskInfo.getBounds());
                    float applyDip2Px = (((float) ((int) MiuiFreeformModeUtils.applyDip2Px(this.mContext, 56.0f))) * 1.0f) / (((float) miuiFreeformModeTaskInfo.mExitIconWidth) * scaleX);
                    float applyDip2Px2 = (((float) ((int) MiuiFreeformModeUtils.applyDip2Px(this.mContext, 56.0f))) * 1.0f) / (((float) miuiFreeformModeTaskInfo.mExitIconHeight) * scaleY);
                    this.mTempMatrix.reset();
                    this.mTempMatrix.setScale(applyDip2Px, applyDip2Px2, 0.0f, 0.0f);
                    // Moves the scaled icon so its centre sits at the centre of the bounds-sized
                    // surface.
                    this.mTempMatrix.postTranslate((((float) rect.width()) / 2.0f) - ((((float) miuiFreeformModeTaskInfo.mExitIconWidth) / 2.0f) * applyDip2Px), (((float) rect.height()) / 2.0f) - ((((float) miuiFreeformModeTaskInfo.mExitIconHeight) / 2.0f) * applyDip2Px2));
                    Bitmap bitmap = miuiFreeformModeTaskInfo.mExitIconBitmap;
                    if (bitmap != null) {
                        lockCanvas.drawBitmap(bitmap, this.mTempMatrix, this.mPaint);
                    }
                    surface.unlockCanvasAndPost(lockCanvas);
                    Slog.d(TAG, "drawIcon scale " + scaleX + " realBounds " + rect.toString() + " exitIcon " + miuiFreeformModeTaskInfo.mExitIconBitmap);
                } else {
                    Slog.e(TAG, "drawIcon canvas is null");
                }
            } catch (IllegalArgumentException e) {
                Slog.e(TAG, "drawIcon illegal argument");
            } catch (Surface.OutOfResourcesException e) {
                Slog.e(TAG, "drawIcon out of resource");
            }
            surface.release();
            surface.destroy();
        }
    }

    /**
     * Snaps a mini window rect to the nearer side of the movable area with 20 px margins; while
     * the IME shows, the bottom inset is its height plus 20. The rect is then pushed back inside
     * vertically, top first, and offset by the sidebar check; the input rect is left unchanged.
     * Example: movable right 1060 and a 300 px rect centred at 700 on 1080 px give left 760.
     */
    public Rect getMiniFreeformBounds(Rect rect) {
        int imeHeight;
        Rect rect2 = new Rect(rect);
        if (this.mMiuiFreeformModeDisplayInfo.isImeShowing()) {
            imeHeight = 20 + this.mMiuiFreeformModeDisplayInfo.getImeHeight();
        } else {
            imeHeight = 0;
        }
        Rect moveableBounds = this.mMiuiFreeformModeDisplayInfo.getMoveableBounds(20, 20, imeHeight);
        if (rect2.centerX() > this.mMiuiFreeformModeDisplayInfo.getDisplayWidth() / 2) {
            rect2.offsetTo(moveableBounds.right - rect.width(), rect2.top);
        } else {
            rect2.offsetTo(moveableBounds.left, rect2.top);
        }
        if (rect2.top < moveableBounds.top) {
            rect2.offsetTo(rect2.left, moveableBounds.top);
        }
        if (rect2.bottom > moveableBounds.bottom) {
            rect2.offsetTo(rect2.left, moveableBounds.bottom - rect2.height());
        }
        Rect adjustBoundsForSidebarIfNeed = this.mMiuiFreeformModeAvoidAlgorithm.adjustBoundsForSidebarIfNeed(rect2, moveableBounds);
        rect2.offsetTo(adjustBoundsForSidebarIfNeed.left, adjustBoundsForSidebarIfNeed.top);
        return rect2;
    }

    public MiuiFreeformModeDisplayInfo getmMiuiFreeformModeDisplayInfo() {
        return this.mMiuiFreeformModeDisplayInfo;
    }

    /**
     * Entry point for a drag release or cancel. Returns false and changes nothing unless
     * isEnterPin accepts the fling; otherwise it pins the task and returns true.
     */
    public boolean handlePinUpOrCancel(MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo, float x, float y, float velocityX, float velocityY) {
        if (isEnterPin(x, y, velocityX, velocityY, miuiFreeformModeTaskInfo.isMiniState())) {
            Rect finalBounds = getFinalBounds(miuiFreeformModeTaskInfo, x, y, velocityX, velocityY);
            // The position is stored first because onPinAnimStarted reads mPinFloatingWindowPos;
            // the private overload sets it without the pin-mode check that the public one makes.
            updatePinFloatingWindowPos(miuiFreeformModeTaskInfo, finalBounds, false);
            WindowContainerTransaction windowContainerTransaction = new WindowContainerTransaction();
            preparePinAnimationParam(miuiFreeformModeTaskInfo, finalBounds, windowContainerTransaction);
            // A foreground pin applies the transaction at once and animates locally; otherwise the
            // transaction rides on a shell transition started by the animation class.
            if (miuiFreeformModeTaskInfo.isForegroundPin()) {
                this.mRootTaskDisplayAreaOrganizer.applyTransaction(windowContainerTransaction);
                this.mMiuiFreefromAnimation.applyForeGroundPinAnimation(miuiFreeformModeTaskInfo);
            } else {
                this.mMiuiFreefromAnimation.startPinShellTransition(miuiFreeformModeTaskInfo, windowContainerTransaction);
            }
            onPinAnimStarted(miuiFreeformModeTaskInfo);
            return true;
        }
        return false;
    }

    public boolean hasFreeFormTaskInfo(int taskId) {
        if (this.mMiuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(taskId) != null) {
            return true;
        }
        return false;
    }

    /**
     * Hurries an already scheduled hide: only when a delayed hide for this task is pending is it
     * replaced by one that runs next. With nothing pending, the call does nothing.
     */
    @Override
    public void hidePinFloatingWindow(int taskId) {
        MiuiFreeformModeTaskInfo miuiFreeformTaskInfo = this.mMiuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(taskId);
        if (miuiFreeformTaskInfo != null && miuiFreeformTaskInfo.getState() != null && miuiFreeformTaskInfo.isInPinMode() && this.mHandler.hasMessages(1, miuiFreeformTaskInfo)) {
            Slog.i(TAG, "hidePinFloatingWindow taskInfo: " + miuiFreeformTaskInfo + "inPinMode: " + miuiFreeformTaskInfo.isInPinMode());
            this.mHandler.removeMessages(1, miuiFreeformTaskInfo);
            this.mHandler.sendMessage(this.mHandler.obtainMessage(1, miuiFreeformTaskInfo));
        }
    }

    /**
     * Schedules hideTask after delay ms. Pending hides for the same task object are removed first,
     * so calling again restarts the delay instead of queueing a second hide; Handler matches the
     * object by identity.
     */
    public void hidePinFloatingWindowDelay(MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo, long delay) {
        if (miuiFreeformModeTaskInfo != null) {
            Slog.i(TAG, "hidePinFloatingWindowDelay taskInfo: " + miuiFreeformModeTaskInfo + "inPinMode: " + miuiFreeformModeTaskInfo.isInPinMode() + " delay: " + delay);
            this.mHandler.removeMessages(1, miuiFreeformModeTaskInfo);
            this.mHandler.sendMessageDelayed(this.mHandler.obtainMessage(1, miuiFreeformModeTaskInfo), delay);
        }
    }

    /**
     * Told while the pin animation's end rewrites the window's state. Nothing here reads it: the
     * pin animation's own listener hands the window over through onPinAnimFinished.
     */
    public void setPinFloatingWindowPinReady(MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo, boolean ready) {
    }

    public MiuiBubbleController getMiuiBubbleController() {
        return this.mMiuiBubbleController;
    }

    /**
     * Runs when the pin animation ends. In desktop mode the windows are laid out again around this
     * task first. The hide is queued for 500 ms later. The bubble already in the stack for the
     * task id is reused, otherwise a new one is made, and either way it gets a fresh entry from
     * the task info before being inflated and added or updated.
     */
    public void onPinAnimFinished(MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo) {
        if (MiuiDesktopModeStatus.isActive()) {
            int taskId = miuiFreeformModeTaskInfo.getState().mTaskInfo.taskId;
            this.mMiuiFreeformModeAvoidAlgorithm.preAutoLayout(taskId, true);
            this.mMiuiFreeformModeAvoidAlgorithm.doAutoLayoutUnChecked(-1, -1);
        }
        hidePinFloatingWindowDelay(miuiFreeformModeTaskInfo, 500L);
        Slog.i(TAG, "addIconView: taskInfo = " + miuiFreeformModeTaskInfo);
        MiuiBubbleController miuiBubbleController = this.mMiuiBubbleController;
        MiuiBubblesExecutor executor = miuiBubbleController.mMainExecutor;
        MiuiBubbleData miuiBubbleData = miuiBubbleController.mBubbleData;
        MiuiBubble bubbleInStackWithKey = miuiBubbleData.getBubbleInStackWithKey(miuiFreeformModeTaskInfo.getState().mTaskInfo.taskId);
        MiuiBubbleEntry miuiBubbleEntry = new MiuiBubbleEntry(miuiFreeformModeTaskInfo);
        if (bubbleInStackWithKey == null) {
            bubbleInStackWithKey = new MiuiBubble(miuiBubbleEntry, executor);
        }
        bubbleInStackWithKey.updateEntryData(miuiBubbleEntry);
        miuiBubbleController.inflateAndAddOrUpdate(bubbleInStackWithKey);
    }

    /**
     * Posts an AvoidPinningRectRunnable with the ball rect to the bubble stack view's handler;
     * without a stack view nothing happens.
     */
    public void onPinAnimStarted(MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo) {
        MiuiBubbleStackView miuiBubbleStackView = this.mMiuiBubbleController.mStackView;
        if (miuiBubbleStackView != null) {
            Rect rect = miuiFreeformModeTaskInfo.mPinFloatingWindowPos;
            miuiBubbleStackView.mHandler.post(new AvoidPinningRectRunnable(0, miuiBubbleStackView, rect));
        }
    }

    /**
     * Drops the bubble with reason 2 when the task goes away; removeBubble(int) below uses reason
     * 4.
     */
    public void onTaskVanished(int taskId) {
        this.mMiuiBubbleController.removeBubble(taskId, 2);
    }

    /**
     * Pins a window without a fling, taking the ball's side and height from the window's own
     * bounds. Unlike handlePinUpOrCancel it neither applies the transaction nor starts an
     * animation; the caller owns the filled transaction.
     */
    public void prepareFreeFormToPin(MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo, WindowContainerTransaction windowContainerTransaction) {
        Rect finalPinBounds = getFinalPinBounds(miuiFreeformModeTaskInfo);
        updatePinFloatingWindowPos(miuiFreeformModeTaskInfo, finalPinBounds, false);
        preparePinAnimationParam(miuiFreeformModeTaskInfo, finalPinBounds, windowContainerTransaction);
        onPinAnimStarted(miuiFreeformModeTaskInfo);
    }

    public void removeBubble(int taskId) {
        this.mMiuiBubbleController.removeBubble(taskId, 4);
    }

    public void removeBubble(int taskId, int reason) {
        this.mMiuiBubbleController.removeBubble(taskId, reason);
    }

    /**
     * Prepares the icon the ball animation shows. An empty package name falls back to the task's
     * real activity package. If the ball position was never set, it logs and returns before any
     * icon or surface is made.
     */
    public void setPinFloatingWindowAnimationInfo(MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo, SurfaceControl.Transaction transaction) {
        ActivityManager.RunningTaskInfo runningTaskInfo = miuiFreeformModeTaskInfo.getState().mTaskInfo;
        String packageName = miuiFreeformModeTaskInfo.getPackageName().equals("") ? miuiFreeformModeTaskInfo.getState().mTaskInfo.realActivity.getPackageName() : miuiFreeformModeTaskInfo.getPackageName();
        if (miuiFreeformModeTaskInfo.mPinFloatingWindowPos.isEmpty()) {
            Slog.w(TAG, "PinFloatingWindow position is uninitialized, miuiFreeformTaskInfo:" + miuiFreeformModeTaskInfo);
            return;
        }
        // The icon drawable is turned into a bitmap again and handed to setAppWindowExitInfo,
        // which also builds the icon surface.
        setAppWindowExitInfo(miuiFreeformModeTaskInfo, MiuiFreeformModeUtils.drawableToBitmap(getAppIconForFloatingBall(this.mContext, packageName, runningTaskInfo.userId, runningTaskInfo.topActivity)), transaction);
        Slog.i(TAG, "setFloatingBallAnimationInfo, record:" + packageName + ", pos:" + miuiFreeformModeTaskInfo.mPinFloatingWindowPos);
    }

    /**
     * Replaces the task's icon surface: the old layer is cleared first, then a translucent surface
     * the size of the unscaled task bounds is built. It is reparented under the task leash at
     * layer Integer.MAX_VALUE and the origin, given the alpha, shown, and applied synchronously
     * through apply(true).
     */
    public void setUpMiuiFreeWindowFloatIconAnimation(MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo, float alpha, SurfaceControl.Transaction transaction) {
        miuiFreeformModeTaskInfo.clearIconSurfaceLayer(transaction);
        miuiFreeformModeTaskInfo.mFloatIconSurface = new SurfaceControl.Builder(this.mSurfaceSession).setName("MiuiFreeWindowFloatIconSurfaceControl").setBufferSize(miuiFreeformModeTaskInfo.getBounds().width(), miuiFreeformModeTaskInfo.getBounds().height()).setOpaque(false).build();
        Slog.d(TAG, "setUpMiuiFreeWindowFloatIconAnimation " + miuiFreeformModeTaskInfo.mFloatIconSurface);
        transaction.reparent(miuiFreeformModeTaskInfo.mFloatIconSurface, miuiFreeformModeTaskInfo.getState().mLeash).setLayer(miuiFreeformModeTaskInfo.mFloatIconSurface, Integer.MAX_VALUE).setAlpha(miuiFreeformModeTaskInfo.mFloatIconSurface, alpha).setPosition(miuiFreeformModeTaskInfo.mFloatIconSurface, 0.0f, 0.0f).show(miuiFreeformModeTaskInfo.mFloatIconSurface).apply(true);
    }

    /**
     * Interface entry: no activation restore, and a transition is requested.
     */
    @Override
    public boolean unPinFloatingWindow(Rect rect, int taskId, boolean isClick) {
        return unPinFloatingWindow(rect, taskId, isClick, false, true);
    }

    /**
     * Reverses a pin. An empty rect is filled from the stored ball position, writing into the
     * caller's rect, before it is saved through the public update. Returns true once the unpin has
     * started; false when the task is unknown or not in pin mode, or when any exception is thrown,
     * which is printed.
     */
    public boolean unPinFloatingWindow(Rect rect, int taskId, boolean isClick, boolean restoreForActive, boolean needTransition) {
        Slog.d(TAG, "unPinFloatingWindow: rect = " + rect + " taskId = " + taskId + " isClick = " + isClick + " restoreForActive: " + restoreForActive + " needTransition = " + needTransition);
        try {
            MiuiFreeformModeTaskInfo miuiFreeformTaskInfo = this.mMiuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(taskId);
            if (miuiFreeformTaskInfo != null && miuiFreeformTaskInfo.isInPinMode()) {
                if (rect.isEmpty()) {
                    rect.set(miuiFreeformTaskInfo.mPinFloatingWindowPos);
                }
                updatePinFloatingWindowPos(rect, taskId, false);
                WindowContainerTransaction prepareUnPinAnimationParam = prepareUnPinAnimationParam(miuiFreeformTaskInfo, miuiFreeformTaskInfo.isMiniPinedState() ? 9 : 8, isClick, restoreForActive);
                // A foreground pin applies the transaction here and clears the flag before the
                // local animation; otherwise the shell transition carries it, with needTransition
                // passed along.
                if (miuiFreeformTaskInfo.isForegroundPin()) {
                    this.mRootTaskDisplayAreaOrganizer.applyTransaction(prepareUnPinAnimationParam);
                    miuiFreeformTaskInfo.setForegroundPin(false);
                    this.mMiuiFreefromAnimation.applyForegroundUnPinAnimation(miuiFreeformTaskInfo);
                } else {
                    this.mMiuiFreefromAnimation.startUnpinShellTransition(miuiFreeformTaskInfo, needTransition, prepareUnPinAnimationParam);
                }
                // When the restored window is not mini, the freeform controller switches from
                // fullscreen to freeform.
                if (!miuiFreeformTaskInfo.isMiniState()) {
                    this.mWindowDecorationViewModel.getMiuiFreeformModeController().switchFullscreenToFreeform();
                }
                return true;
            } else if (miuiFreeformTaskInfo != null) {
                Slog.e(TAG, "Task#" + taskId + " not in pin mode and now mode is " + miuiFreeformTaskInfo.getMode());
                return false;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Interface entry for ball moves; unknown tasks and tasks not in pin mode are ignored, and any
     * exception is printed and swallowed.
     */
    @Override
    public void updatePinFloatingWindowPos(Rect rect, int taskId, boolean fromUserMove) {
        try {
            Slog.d(TAG, "updatePinFloatingWindowPos: rect" + rect + " taskId: " + taskId);
            MiuiFreeformModeTaskInfo miuiFreeformTaskInfo = this.mMiuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(taskId);
            if (miuiFreeformTaskInfo != null && miuiFreeformTaskInfo.isInPinMode()) {
                updatePinFloatingWindowPos(miuiFreeformTaskInfo, rect, fromUserMove);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs hideTask on the looper given to the constructor. Message 1 carries the task info as
     * obj; other message codes are ignored.
     */
    final class H extends Handler {
        static final int HIDE_PIN_FLOATING_WINDOW_DELAY = 1;

        H(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message message) {
            if (message.what == 1) {
                MiuiFreeformModePinHandler.this.hideTask((MiuiFreeformModeTaskInfo) message.obj);
            }
        }
    }
}
