/*
 * Builds and queries the screen regions a dragged task window can be dropped into, and records
 * where the drag started. initHotAreas clears the shared list, stores the display size, picks the
 * origin type from the task's windowing mode and bounds, and fills mHotAreaList with HotArea
 * regions and preview scales chosen by screen type and orientation. During a drag,
 * getTargetHotAreaAtLocation clamps the point into the stored screen size and scans the list
 * backwards, so areas added later win where regions overlap; enterHotAreaAtLocation and
 * getCurrentPosHotAreaType build on it. initHotAreas must run before lookups, and reset clears the
 * list and drag state afterwards. The static helpers compute a freeform region and clamp a rect's
 * position without touching instance state.
 */
package com.android.wm.shell.miuimultiwinswitch.miuiwindowdrag;

import miui.window.MiuiFrameworkExtras;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Slog;


import com.android.wm.shell.common.DisplayLayout;
import com.android.wm.shell.miuifreeform.MiuiFreeformModeTaskInfo;
import com.android.wm.shell.miuifreeform.MiuiFreeformModeTaskRepository;
import com.android.wm.shell.miuifreeform.MiuiFreeformModeUtils;
import com.android.wm.shell.miuimultiwinswitch.MiuiDisplayInfo;
import com.android.wm.shell.miuimultiwinswitch.MiuiMultiWinUtils;
import com.android.wm.shell.miuimultiwinswitch.miuiwindowdecor.MiuiMultiWinSwitchUtils;
import com.android.wm.shell.sosc.SoScSplitScreenController;
import com.xiaomi.freeform.MiuiFreeformStub;

import java.util.ArrayList;
import java.util.List;

import miui.app.MiuiFreeFormManager;

/**
 * One instance holds the areas for one drag at a time; each initHotAreas call discards the
 * previous list and builds a new one in place.
 */
public class HotAreaController {

    public static final float ENTERDRAG_SCALE = 0.95f;
    /**
     * Halving factor applied to the preview scales computed here, including the ones derived from
     * freeform bounds; e.g. a 1280-wide half-screen region over a 2560-wide task gives 1280 * 0.5
     * / 2560 = 0.25.
     */
    private static final float DRAGWIN_SCALE = 0.5f;
    private static final String TAG = "HotAreaController";
    private MiuiFreeformModeTaskRepository mFreeformModeTaskRepository;
    /**
     * Sticky flag: set by enterHotAreaAtLocation the first time the pointer lands in an area whose
     * type differs from mOriginHotAreaType, and cleared only by reset, not by initHotAreas.
     */
    private boolean mIsEnteredOtherArea;
    private MiuiMultiWinSwitchUtils mMiuiMultiWinSwitchUtils;
    /**
     * Type of the area matching the task's state when initHotAreas ran (0, 5, 1 or 2); -1 before
     * the first init and after reset.
     */
    private int mOriginHotAreaType;
    /**
     * Display width and height from the last initHotAreas; it stays (0,0) until then, which makes
     * getTargetHotAreaAtLocation clamp every point to the origin.
     */
    private final Point mScreenSize;
    private SoScSplitScreenController mSplitScreenController;
    /**
     * Ordered candidate areas; the order matters because lookups scan from the end and take the
     * first match.
     */
    private List<HotArea> mHotAreaList;

    /**
     * Only stores collaborators; the list stays empty until initHotAreas runs, so lookups before
     * that return null.
     */
    public HotAreaController(MiuiMultiWinSwitchUtils miuiMultiWinSwitchUtils, SoScSplitScreenController soScSplitScreenController, MiuiFreeformModeTaskRepository miuiFreeformModeTaskRepository) {
        this.mIsEnteredOtherArea = false;
        this.mHotAreaList = new ArrayList();
        this.mScreenSize = new Point();
        this.mOriginHotAreaType = -1;
        this.mMiuiMultiWinSwitchUtils = miuiMultiWinSwitchUtils;
        this.mSplitScreenController = soScSplitScreenController;
        this.mFreeformModeTaskRepository = miuiFreeformModeTaskRepository;
    }

    /**
     * Shared by initHotAreas and reset; the same list object is reused rather than replaced.
     */
    private void clearAllHotAreas() {
        this.mHotAreaList.clear();
    }

    /**
     * Static region helper independent of the controller's list: screen types 3 and 2 get side
     * insets (5% per side in orientation 2, otherwise 8%), other types span the full width; the
     * top inset is a fraction of the height and the bottom reaches the display edge. Example: a
     * 2560x1600 display of type 2 in orientation 2 yields (128, 86, 2432, 1600), since 1600 *
     * 0.054 = 86.4 truncates to 86.
     */
    public static Rect getFreeformHotArea(Context context, MiuiDisplayInfo miuiDisplayInfo) {
        DisplayLayout displayLayout = miuiDisplayInfo.getDisplayLayout();
        int orientation = miuiDisplayInfo.getDisplayLayout().getOrientation();
        int screenType = MiuiMultiWinUtils.getScreenType(context);
        if (screenType == 3 || screenType == 2) {
            if (orientation == 2) {
                return new Rect((int) (displayLayout.mWidth * 0.05f), (int) (displayLayout.mHeight * 0.054f), (int) (displayLayout.mWidth * 0.95f), displayLayout.mHeight);
            } else {
                return new Rect((int) (displayLayout.mWidth * 0.08f), (int) (displayLayout.mHeight * 0.04f), (int) (displayLayout.mWidth * 0.92f), displayLayout.mHeight);
            }
        } else if (orientation == 2) {
            return new Rect(0, (int) (displayLayout.mHeight * 0.0918f), displayLayout.mWidth, displayLayout.mHeight);
        } else {
            return new Rect(0, (int) (displayLayout.mHeight * 0.041f), displayLayout.mWidth, displayLayout.mHeight);
        }
    }

    /**
     * Unlike Rect.contains, which excludes the right and bottom edges, this test includes every
     * edge, so a point on the border shared by two adjacent regions matches both and the reverse
     * scan picks the later one. Empty or inverted rects never match.
     */
    private boolean isRectContainPoint(Rect rect, int x, int y) {
        int left = rect.left;
        int right = rect.right;
        if (left < right) {
            int top = rect.top;
            int bottom = rect.bottom;
            return top < bottom && x >= left && x <= right && y >= top && y <= bottom;
        }
        return false;
    }

    /**
     * Moves rect, without resizing it, so that its copy scaled by f fits inside the display's
     * moveable bounds. Null, empty or invalid input and a non-positive f leave rect untouched.
     * Clamps run left, right, top, bottom, so when the scaled size exceeds the bounds the right
     * and bottom clamps win. Example: rect (900,100,1300,900), f 0.5, bounds right edge 1070: the
     * scaled copy (900,100,1100,500) overflows by 30, so rect becomes (870,100,1270,900).
     */
    public static void restrictedToValidFreeformRegion(Context context, MiuiDisplayInfo miuiDisplayInfo, Rect rect, float f) {
        int dip2Px;
        if (context == null || miuiDisplayInfo == null || rect == null || rect.isEmpty() || !rect.isValid() || f <= 0.0f) {
            return;
        }
        // Pad screens get a wider 20 dp inset, other screens 6 dp, converted to pixels and handed
        // to getMoveableBounds.
        if (MiuiFreeformStub.getInstance().isPadScreen(context)) {
            dip2Px = (int) MiuiFreeformModeUtils.applyDip2Px(context, 20.0f);
        } else {
            dip2Px = (int) MiuiFreeformModeUtils.applyDip2Px(context, 6.0f);
        }
        // Works on a copy so that scaling never changes rect's own size; only the final top-left
        // corner is written back.
        Rect scaledRect = new Rect(rect);
        scaleBounds(scaledRect, f);
        Rect moveableBounds = miuiDisplayInfo.getMoveableBounds(dip2Px);
        int left = scaledRect.left;
        int boundsLeft = moveableBounds.left;
        if (left < boundsLeft) {
            int top = scaledRect.top;
            scaledRect.offsetTo(boundsLeft, top);
        }
        // Checked after the left clamp, so if the scaled width exceeds the bounds the rect ends
        // flush with the right edge and may start left of the bounds.
        int right = scaledRect.right;
        int boundsRight = moveableBounds.right;
        if (right > boundsRight) {
            int width = boundsRight - scaledRect.width();
            int top = scaledRect.top;
            scaledRect.offsetTo(width, top);
        }
        int top = scaledRect.top;
        int boundsTop = moveableBounds.top;
        if (top < boundsTop) {
            int newLeft = scaledRect.left;
            scaledRect.offsetTo(newLeft, boundsTop);
        }
        // Same for the vertical axis: the bottom clamp runs last and wins over the top clamp when
        // the scaled height is too large.
        int bottom = scaledRect.bottom;
        int boundsBottom = moveableBounds.bottom;
        if (bottom > boundsBottom) {
            int newLeft = scaledRect.left;
            int height = boundsBottom - scaledRect.height();
            scaledRect.offsetTo(newLeft, height);
        }
        // Only the position is copied back; rect keeps its unscaled width and height, so it is the
        // scaled window that fits the bounds, not rect itself.
        rect.offsetTo(scaledRect.left, scaledRect.top);
    }

    /**
     * Scales rect in place about its top-left corner: Rect.scale multiplies all four edges with
     * rounding, then offsetTo restores the original left and top. Example: (100,200,300,600) with
     * 0.5 becomes (50,100,150,300), then (100,200,200,400). Returns the same mutated instance.
     */
    public static Rect scaleBounds(Rect rect, float f) {
        int left = rect.left;
        int top = rect.top;
        rect.scale(f);
        rect.offsetTo(left, top);
        return rect;
    }

    /**
     * Sets equal X and Y scales of half the task's current freeform scale, looked up first in the
     * repository, then in the framework stack info, falling back to 1.0 with a warning; e.g. a
     * stored scale of 0.6 gives 0.3 on both axes, and a missing one gives 0.5.
     */
    private void setFreeformHotAreaScale(HotArea hotArea, ActivityManager.RunningTaskInfo runningTaskInfo) {
        float freeformScale;
        MiuiFreeformModeTaskInfo miuiFreeformTaskInfo = this.mFreeformModeTaskRepository.getMiuiFreeformTaskInfo(runningTaskInfo.taskId);
        if (miuiFreeformTaskInfo != null) {
            freeformScale = miuiFreeformTaskInfo.getFreeformScale();
            Slog.d("HotAreaController", "setFreeformHotAreaScale from MiuiFreeformModeTaskInfo, freeformScale=" + freeformScale);
        } else {
            MiuiFreeFormManager.MiuiFreeFormStackInfo miuiFreeFormStackInfo = MiuiFrameworkExtras.getMiuiFreeFormStackInfo(runningTaskInfo);
            if (miuiFreeFormStackInfo != null) {
                freeformScale = miuiFreeFormStackInfo.freeFormScale;
                Slog.d("HotAreaController", "setFreeformHotAreaScale from MiuiFreeFormStackInfo, freeformScale=" + freeformScale);
            } else {
                Slog.w("HotAreaController", "setFreeformHotAreaScale failed!");
                freeformScale = 1.0f;
            }
        }
        float scaleX = freeformScale * DRAGWIN_SCALE;
        hotArea.setScaleX(scaleX);
        // Y reuses the X value, so both axes scale equally regardless of the area's shape.
        hotArea.setScaleY(scaleX);
    }

    /**
     * Same lookup as getTargetHotAreaAtLocation, plus marking the drag as having left its origin
     * when the hit area's type differs from mOriginHotAreaType. A miss returns null and leaves the
     * flag alone; moving back into the origin area later does not clear it.
     */
    public HotArea enterHotAreaAtLocation(float f, float f2) {
        HotArea targetHotAreaAtLocation = getTargetHotAreaAtLocation(f, f2);
        if (targetHotAreaAtLocation != null && this.mOriginHotAreaType != targetHotAreaAtLocation.getHotAreaType()) {
            this.mIsEnteredOtherArea = true;
        }
        return targetHotAreaAtLocation;
    }

    /**
     * Type-only variant with no side effects: returns -1 when no area contains the clamped point,
     * the same value mOriginHotAreaType holds when unset.
     */
    public int getCurrentPosHotAreaType(float f, float f2) {
        HotArea targetHotAreaAtLocation = getTargetHotAreaAtLocation(f, f2);
        if (targetHotAreaAtLocation == null) {
            return -1;
        }
        return targetHotAreaAtLocation.getHotAreaType();
    }

    public int getOriginHotAreaType() {
        return this.mOriginHotAreaType;
    }

    /**
     * Coordinates outside the stored screen size are clamped to its edges rather than rejected, so
     * a pointer dragged past the border still resolves to the area along that edge. Example: on a
     * 1080x2400 screen, (-40, 2500) is looked up as (0, 2400). Floats are truncated to ints before
     * the containment test.
     */
    public HotArea getTargetHotAreaAtLocation(float f, float f2) {
        HotArea hotArea = null;
        if (f < 0.0f || f > this.mScreenSize.x) {
            Slog.d("HotAreaController", "getTargetHotAreaAtLocation x is outside screen! x=" + f);
            // Clamping to exactly the width still hits a region ending there, because containment
            // includes the right and bottom edges.
            f = Math.min(Math.max(f, 0.0f), this.mScreenSize.x);
        }
        if (f2 < 0.0f || f2 > this.mScreenSize.y) {
            Slog.d("HotAreaController", "getTargetHotAreaAtLocation y is outside screen! y=" + f2);
            f2 = Math.min(Math.max(f2, 0.0f), this.mScreenSize.y);
        }
        // Later areas take precedence, so search from the end of the list.
        for (int size = this.mHotAreaList.size() - 1; size >= 0; size--) {
            // In most layouts the list order is left, right, fullscreen, freeform, so the freeform
            // region overrides everything it covers and the central type 0 strip overrides the
            // split halves.
            if (isRectContainPoint(this.mHotAreaList.get(size).getHotAreaRegion(), (int) f, (int) f2)) {
                hotArea = this.mHotAreaList.get(size);
                break;
            }
        }
        // A miss is logged with the clamped point and the whole list; callers receive null.
        if (hotArea == null) {
            StringBuilder sb = new StringBuilder();
            sb.append("x:");
            sb.append(f);
            sb.append(" y:");
            sb.append(f2);
            sb.append(" mHotAreaList:");
            sb.append(this.mHotAreaList);
            Slog.d("HotAreaController", sb.toString());
        }
        return hotArea;
    }

    /**
     * Rebuilds the list from scratch for one task: clears it, records the display size, derives
     * which targets the task supports, then chooses one of several fixed layouts by origin, screen
     * type and orientation. Most scales are the size the task would take in that area divided by
     * the task's current bounds, times DRAGWIN_SCALE.
     */
    public void initHotAreas(Context context, MiuiDisplayInfo miuiDisplayInfo, ActivityManager.RunningTaskInfo runningTaskInfo) {
        boolean supportFreeform;
        boolean supportSplit;
        Slog.d("HotAreaController", "initHotAreas");
        clearAllHotAreas();
        DisplayLayout displayLayout = miuiDisplayInfo.getDisplayLayout();
        // Stored before any branch so lookups clamp against this display even when no area gets
        // built.
        this.mScreenSize.set(displayLayout.width(), displayLayout.height());
        int orientation = miuiDisplayInfo.getDisplayLayout().getOrientation();
        int screenType = MiuiMultiWinUtils.getScreenType(context);
        int windowingMode = runningTaskInfo.getWindowingMode();
        // Task bounds are the denominator of most scales below; they are held as floats so the
        // ratios are not integer-divided.
        Rect bounds = runningTaskInfo.getConfiguration().windowConfiguration.getBounds();
        float taskWidth = bounds.width();
        float taskHeight = bounds.height();
        // Availability per target: in mode 5 freeform is taken as supported and only split is
        // queried; in mode 6 split is taken as supported and only freeform is queried; otherwise
        // both are queried. The flags go into each HotArea's constructor, and areas are added to
        // the list even when unavailable.
        if (runningTaskInfo.getWindowingMode() == 5) {
            supportSplit = MiuiMultiWinUtils.supportedSplit(runningTaskInfo);
            supportFreeform = true;
        } else if (runningTaskInfo.getWindowingMode() == 6) {
            supportFreeform = this.mMiuiMultiWinSwitchUtils.isSupportFreeform(runningTaskInfo.taskId);
            supportSplit = true;
        } else {
            supportSplit = MiuiMultiWinUtils.supportedSplit(runningTaskInfo);
            supportFreeform = this.mMiuiMultiWinSwitchUtils.isSupportFreeform(runningTaskInfo.taskId);
        }
        // Mode 1 origin: areas are built only for screen types 3 and 2; for any other screen type
        // the list stays empty and every lookup returns null.
        if (windowingMode == 1) {
            this.mOriginHotAreaType = 0;
            if (screenType == 3 || screenType == 2) {
                if (orientation == 2) {
                    Rect displayRect = new Rect(0, 0, displayLayout.width(), displayLayout.height());
                    Rect leftRect = new Rect();
                    Rect rightRect = new Rect();
                    // Android's Rect.splitVertically fills the two rects with equal-width
                    // side-by-side pieces; e.g. a 2560x1600 display gives (0,0,1280,1600) and
                    // (1280,0,2560,1600).
                    displayRect.splitVertically(new Rect[]{leftRect, rightRect});
                    HotArea leftArea = new HotArea(1, supportSplit);
                    leftArea.setHotAreaRegion(leftRect);
                    // Scale relative to the task: for a 2560x1600 task the left half gives 1280 *
                    // 0.5 / 2560 = 0.25 horizontally and 1600 * 0.5 / 1600 = 0.5 vertically.
                    leftArea.setScaleX(leftRect.width() * DRAGWIN_SCALE / taskWidth);
                    leftArea.setScaleY(leftRect.height() * DRAGWIN_SCALE / taskHeight);
                    this.mHotAreaList.add(leftArea);
                    HotArea rightArea = new HotArea(2, supportSplit);
                    rightArea.setHotAreaRegion(rightRect);
                    rightArea.setScaleX(rightRect.width() * DRAGWIN_SCALE / taskWidth);
                    rightArea.setScaleY(rightRect.height() * DRAGWIN_SCALE / taskHeight);
                    // addAndCreate appends rightArea and returns a new type 0 area marked
                    // available; since each area is appended only when the next one is created,
                    // this pattern fixes the list order.
                    HotArea fullscreenArea = HotAreaCreator.addAndCreate(this.mHotAreaList, rightArea, 0, true);
                    // Centre strip spanning 3/20 of the width on each side of the middle; on 2560
                    // pixels that is 1280 - 384 = 896 to 1664, full height. It overlaps both
                    // halves and wins there because it is appended after them.
                    float centerForLeft = displayLayout.width() / 2.0f;
                    int regionLeft = (int) (centerForLeft - displayLayout.width() * 3.0f / 20.0f);
                    float centerForRight = displayLayout.width() / 2.0f;
                    int regionRight = (int) (displayLayout.width() * 3.0f / 20.0f + centerForRight);
                    fullscreenArea.setHotAreaRegion(new Rect(regionLeft, 0, regionRight, displayLayout.height()));
                    // In this orientation the type 0 area uses a flat DRAGWIN_SCALE, unlike the
                    // other orientation, which scales by display over task size.
                    fullscreenArea.setScaleX(DRAGWIN_SCALE);
                    fullscreenArea.setScaleY(DRAGWIN_SCALE);
                    HotArea freeformArea = HotAreaCreator.addAndCreate(this.mHotAreaList, fullscreenArea, 5, supportFreeform);
                    // Freeform target covers 24% to 76% of the width from 12% of the height down
                    // to the bottom; appended last, it overrides the centre strip and halves
                    // wherever they overlap.
                    int freeformLeft = (int) (displayLayout.width() * 0.24f);
                    int freeformTop = (int) (displayLayout.height() * 0.12f);
                    int freeformRight = (int) (displayLayout.width() * 0.76f);
                    freeformArea.setHotAreaRegion(new Rect(freeformLeft, freeformTop, freeformRight, displayLayout.height()));
                    boolean isPortrait = displayLayout.getOrientation() == 1;
                    String packageName = runningTaskInfo.realActivity.getPackageName();
                    RectF freeformBounds = new RectF();
                    // getFreeformBoundsAndScale fills freeformBounds with the size the task would
                    // take as a freeform window and returns that window's scale; their product
                    // over the task size, halved, is the preview scale. Example: bounds 1000 wide,
                    // scale 0.8, task 2560 wide give 1000 * 0.8 * 0.5 / 2560 = 0.156.
                    float freeformScale = MiuiMultiWinUtils.getFreeformBoundsAndScale(context, packageName, runningTaskInfo, MiuiFrameworkExtras.getTopActivityOrientation(runningTaskInfo), isPortrait, freeformBounds);
                    freeformArea.setScaleX(freeformBounds.width() * freeformScale * DRAGWIN_SCALE / taskWidth);
                    freeformArea.setScaleY(freeformBounds.height() * freeformScale * DRAGWIN_SCALE / taskHeight);
                    // The final area must be added explicitly, because addAndCreate only appends
                    // the area passed into it.
                    this.mHotAreaList.add(freeformArea);
                } else {
                    Rect displayRect = new Rect(0, 0, displayLayout.width(), displayLayout.height());
                    Rect leftRect = new Rect();
                    Rect rightRect = new Rect();
                    displayRect.splitVertically(new Rect[]{leftRect, rightRect});
                    HotArea leftArea = new HotArea(1, supportSplit);
                    leftArea.setHotAreaRegion(leftRect);
                    leftArea.setScaleX(leftRect.width() * DRAGWIN_SCALE / taskWidth);
                    leftArea.setScaleY(leftRect.height() * DRAGWIN_SCALE / taskHeight);
                    this.mHotAreaList.add(leftArea);
                    HotArea rightArea = new HotArea(2, supportSplit);
                    rightArea.setHotAreaRegion(rightRect);
                    rightArea.setScaleX(rightRect.width() * DRAGWIN_SCALE / taskWidth);
                    rightArea.setScaleY(rightRect.height() * DRAGWIN_SCALE / taskHeight);
                    HotArea fullscreenArea = HotAreaCreator.addAndCreate(this.mHotAreaList, rightArea, 0, true);
                    float centerForLeft = displayLayout.width() / 2.0f;
                    int regionLeft = (int) (centerForLeft - displayLayout.width() * 3.0f / 20.0f);
                    float centerForRight = displayLayout.width() / 2.0f;
                    int regionRight = (int) (displayLayout.width() * 3.0f / 20.0f + centerForRight);
                    fullscreenArea.setHotAreaRegion(new Rect(regionLeft, 0, regionRight, displayLayout.height()));
                    // Here the type 0 scale is display size over task size, halved, rather than a
                    // flat 0.5.
                    fullscreenArea.setScaleX(displayRect.width() * DRAGWIN_SCALE / taskWidth);
                    fullscreenArea.setScaleY(displayRect.height() * DRAGWIN_SCALE / taskHeight);
                    HotArea freeformArea = HotAreaCreator.addAndCreate(this.mHotAreaList, fullscreenArea, 5, supportFreeform);
                    // Wider freeform band than in the other orientation: 18% to 82% of the width,
                    // from 13% of the height down.
                    int freeformLeft = (int) (displayLayout.width() * 0.18f);
                    int freeformTop = (int) (displayLayout.height() * 0.13f);
                    int freeformRight = (int) (displayLayout.width() * 0.82f);
                    freeformArea.setHotAreaRegion(new Rect(freeformLeft, freeformTop, freeformRight, displayLayout.height()));
                    boolean isPortrait = displayLayout.getOrientation() == 1;
                    String packageName = runningTaskInfo.realActivity.getPackageName();
                    RectF freeformBounds = new RectF();
                    float freeformScale = MiuiMultiWinUtils.getFreeformBoundsAndScale(context, packageName, runningTaskInfo, MiuiFrameworkExtras.getTopActivityOrientation(runningTaskInfo), isPortrait, freeformBounds);
                    freeformArea.setScaleX(freeformBounds.width() * freeformScale * DRAGWIN_SCALE / taskWidth);
                    freeformArea.setScaleY(freeformBounds.height() * freeformScale * DRAGWIN_SCALE / taskHeight);
                    this.mHotAreaList.add(freeformArea);
                }
            }
        } else if (windowingMode == 5) {
            // Mode 5 origin: on screen types other than 3 and 2 only two areas exist, with
            // freeform covering the whole display and type 0 appended after it so its small top
            // strip takes priority.
            this.mOriginHotAreaType = 5;
            if (screenType != 3 && screenType != 2) {
                if (orientation == 2) {
                    Rect displayRect = new Rect(0, 0, displayLayout.width(), displayLayout.height());
                    HotArea freeformArea = new HotArea(5, supportFreeform);
                    freeformArea.setHotAreaRegion(new Rect(0, 0, displayRect.width(), displayLayout.height()));
                    // Takes the task's own stored freeform scale instead of computing bounds
                    // through getFreeformBoundsAndScale.
                    setFreeformHotAreaScale(freeformArea, runningTaskInfo);
                    HotArea fullscreenArea = HotAreaCreator.addAndCreate(this.mHotAreaList, freeformArea, 0, true);
                    int shortSide;
                    // Strip height is 6% of the shorter display side, so it is the same in both
                    // orientations; e.g. 2400x1080 gives 64 pixels (64.8 truncated), spanning 806
                    // to 1593 horizontally here.
                    if (displayLayout.width() < displayLayout.height()) {
                        shortSide = displayLayout.width();
                    } else {
                        shortSide = displayLayout.height();
                    }
                    int regionLeft = (int) (displayLayout.width() * 0.336f);
                    fullscreenArea.setHotAreaRegion(new Rect(regionLeft, 0, (int) (displayLayout.width() * 0.664f), (int) (shortSide * 0.06f)));
                    fullscreenArea.setScaleX(displayRect.width() * DRAGWIN_SCALE / taskWidth);
                    fullscreenArea.setScaleY(displayRect.height() * DRAGWIN_SCALE / taskHeight);
                    this.mHotAreaList.add(fullscreenArea);
                } else {
                    Rect displayRect = new Rect(0, 0, displayLayout.width(), displayLayout.height());
                    HotArea freeformArea = new HotArea(5, supportFreeform);
                    freeformArea.setHotAreaRegion(new Rect(0, 0, displayRect.width(), displayLayout.height()));
                    setFreeformHotAreaScale(freeformArea, runningTaskInfo);
                    HotArea fullscreenArea = HotAreaCreator.addAndCreate(this.mHotAreaList, freeformArea, 0, true);
                    int shortSide;
                    if (displayLayout.width() < displayLayout.height()) {
                        shortSide = displayLayout.width();
                    } else {
                        shortSide = displayLayout.height();
                    }
                    // In this orientation the top strip spans the full display width.
                    fullscreenArea.setHotAreaRegion(new Rect(0, 0, displayLayout.width(), (int) (shortSide * 0.06f)));
                    fullscreenArea.setScaleX(displayRect.width() * DRAGWIN_SCALE / taskWidth);
                    fullscreenArea.setScaleY(displayRect.height() * DRAGWIN_SCALE / taskHeight);
                    this.mHotAreaList.add(fullscreenArea);
                }
            } else if (orientation == 2) {
                Rect displayRect = new Rect(0, 0, displayLayout.width(), displayLayout.height());
                Rect leftRect = new Rect();
                Rect rightRect = new Rect();
                // Same left, right, centre, freeform order as the mode 1 layouts, but with a
                // narrower centre strip of 11.25% of the width per side (992 to 1568 on 2560
                // pixels) and a freeform region from 5% to 95% of the width.
                displayRect.splitVertically(new Rect[]{leftRect, rightRect});
                HotArea leftArea = new HotArea(1, supportSplit);
                leftArea.setHotAreaRegion(leftRect);
                leftArea.setScaleX(leftRect.width() * DRAGWIN_SCALE / taskWidth);
                leftArea.setScaleY(leftRect.height() * DRAGWIN_SCALE / taskHeight);
                this.mHotAreaList.add(leftArea);
                HotArea rightArea = new HotArea(2, supportSplit);
                rightArea.setHotAreaRegion(rightRect);
                rightArea.setScaleX(rightRect.width() * DRAGWIN_SCALE / taskWidth);
                rightArea.setScaleY(rightRect.height() * DRAGWIN_SCALE / taskHeight);
                HotArea fullscreenArea = HotAreaCreator.addAndCreate(this.mHotAreaList, rightArea, 0, true);
                int regionLeft = (int) (displayLayout.width() / 2.0f - displayLayout.width() * 0.1125f);
                float centerX = displayLayout.width() / 2.0f;
                int regionRight = (int) (displayLayout.width() * 0.1125f + centerX);
                fullscreenArea.setHotAreaRegion(new Rect(regionLeft, 0, regionRight, displayLayout.height()));
                fullscreenArea.setScaleX(displayRect.width() * DRAGWIN_SCALE / taskWidth);
                fullscreenArea.setScaleY(displayRect.height() * DRAGWIN_SCALE / taskHeight);
                HotArea freeformArea = HotAreaCreator.addAndCreate(this.mHotAreaList, fullscreenArea, 5, supportFreeform);
                int shortSide;
                if (displayLayout.width() < displayLayout.height()) {
                    shortSide = displayLayout.width();
                } else {
                    shortSide = displayLayout.height();
                }
                int freeformLeft = (int) (displayLayout.width() * 0.05f);
                // Top inset comes from the short side: on a 2560x1600 display 1600 * 0.042 = 67.2,
                // truncated to 67.
                int freeformTop = (int) (shortSide * 0.042f);
                int freeformRight = (int) (displayLayout.width() * 0.95f);
                freeformArea.setHotAreaRegion(new Rect(freeformLeft, freeformTop, freeformRight, displayLayout.height()));
                setFreeformHotAreaScale(freeformArea, runningTaskInfo);
                this.mHotAreaList.add(freeformArea);
            } else {
                Rect displayRect = new Rect(0, 0, displayLayout.width(), displayLayout.height());
                Rect leftRect = new Rect();
                Rect rightRect = new Rect();
                displayRect.splitVertically(new Rect[]{leftRect, rightRect});
                HotArea leftArea = new HotArea(1, supportSplit);
                leftArea.setHotAreaRegion(leftRect);
                // The split halves use fixed scales of 0.35 and 0.7 here instead of region-to-task
                // ratios.
                leftArea.setScaleX(0.35f);
                leftArea.setScaleY(0.7f);
                this.mHotAreaList.add(leftArea);
                HotArea rightArea = new HotArea(2, supportSplit);
                rightArea.setHotAreaRegion(rightRect);
                rightArea.setScaleX(0.35f);
                rightArea.setScaleY(0.7f);
                HotArea fullscreenArea = HotAreaCreator.addAndCreate(this.mHotAreaList, rightArea, 0, true);
                int regionLeft = (int) (displayLayout.width() / 2.0f - displayLayout.width() * 0.1125f);
                float centerX = displayLayout.width() / 2.0f;
                int regionRight = (int) (displayLayout.width() * 0.1125f + centerX);
                fullscreenArea.setHotAreaRegion(new Rect(regionLeft, 0, regionRight, displayLayout.height()));
                fullscreenArea.setScaleX(displayRect.width() * DRAGWIN_SCALE / taskWidth);
                fullscreenArea.setScaleY(displayRect.height() * DRAGWIN_SCALE / taskHeight);
                HotArea freeformArea = HotAreaCreator.addAndCreate(this.mHotAreaList, fullscreenArea, 5, supportFreeform);
                int shortSide;
                if (displayLayout.width() < displayLayout.height()) {
                    shortSide = displayLayout.width();
                } else {
                    shortSide = displayLayout.height();
                }
                // In this orientation the freeform region runs from 8% to 92% of the width.
                int freeformLeft = (int) (displayLayout.width() * 0.08f);
                int freeformTop = (int) (shortSide * 0.042f);
                int freeformRight = (int) (displayLayout.width() * 0.92f);
                freeformArea.setHotAreaRegion(new Rect(freeformLeft, freeformTop, freeformRight, displayLayout.height()));
                setFreeformHotAreaScale(freeformArea, runningTaskInfo);
                this.mHotAreaList.add(freeformArea);
            }
        } else if (bounds.left == 0 && bounds.top == 0) {
            this.mOriginHotAreaType = 1;
            if (screenType != 3 && screenType != 2) {
                if (orientation == 2) {
                    Rect displayRect = new Rect(0, 0, displayLayout.width(), displayLayout.height());
                    Rect leftRect = new Rect();
                    Rect rightRect = new Rect();
                    displayRect.splitVertically(new Rect[]{leftRect, rightRect});
                    HotArea leftArea = new HotArea(1, supportSplit);
                    leftArea.setHotAreaRegion(leftRect);
                    leftArea.setScaleX(leftRect.width() * DRAGWIN_SCALE / taskWidth);
                    leftArea.setScaleY(leftRect.height() * DRAGWIN_SCALE / taskHeight);
                    this.mHotAreaList.add(leftArea);
                    HotArea rightArea = new HotArea(2, supportSplit);
                    rightArea.setHotAreaRegion(rightRect);
                    rightArea.setScaleX(rightRect.width() * DRAGWIN_SCALE / taskWidth);
                    rightArea.setScaleY(rightRect.height() * DRAGWIN_SCALE / taskHeight);
                    HotArea fullscreenArea = HotAreaCreator.addAndCreate(this.mHotAreaList, rightArea, 0, true);
                    // Type 0 target is a top strip from 33.6% to 66.4% of the width and 9.18% of
                    // the height tall; on 2400x1080 that is 806 to 1593 by 99 pixels.
                    int regionLeft = (int) (displayLayout.width() * 0.336f);
                    int regionRight = (int) (displayLayout.width() * 0.664f);
                    fullscreenArea.setHotAreaRegion(new Rect(regionLeft, 0, regionRight, (int) (displayLayout.height() * 0.0918f)));
                    fullscreenArea.setScaleX(DRAGWIN_SCALE);
                    fullscreenArea.setScaleY(DRAGWIN_SCALE);
                    HotArea freeformArea = HotAreaCreator.addAndCreate(this.mHotAreaList, fullscreenArea, 5, supportFreeform);
                    // Freeform starts at the strip's bottom edge and covers 35% to 65% of the
                    // width; the two meet on one row, where freeform wins as the later area.
                    int freeformLeft = (int) (displayLayout.width() * 0.35f);
                    int freeformTop = (int) (displayLayout.height() * 0.0918f);
                    int freeformRight = (int) (displayLayout.width() * 0.65f);
                    freeformArea.setHotAreaRegion(new Rect(freeformLeft, freeformTop, freeformRight, displayLayout.height()));
                    boolean isPortrait = displayLayout.getOrientation() == 1;
                    String packageName = runningTaskInfo.realActivity.getPackageName();
                    RectF freeformBounds = new RectF();
                    float freeformScale = MiuiMultiWinUtils.getFreeformBoundsAndScale(context, packageName, runningTaskInfo, MiuiFrameworkExtras.getTopActivityOrientation(runningTaskInfo), isPortrait, freeformBounds);
                    freeformArea.setScaleX(freeformBounds.width() * freeformScale * DRAGWIN_SCALE / taskWidth);
                    freeformArea.setScaleY(freeformBounds.height() * freeformScale * DRAGWIN_SCALE / taskHeight);
                    this.mHotAreaList.add(freeformArea);
                } else {
                    Rect displayRect = new Rect(0, 0, displayLayout.width(), displayLayout.height());
                    Rect topRect = new Rect();
                    Rect bottomRect = new Rect();
                    // Android's Rect.splitHorizontally fills topRect and bottomRect with
                    // equal-height stacked halves. This layout has no type 0 area: the list is
                    // top, bottom, freeform.
                    displayRect.splitHorizontally(new Rect[]{topRect, bottomRect});
                    HotArea topArea = new HotArea(1, supportSplit);
                    topArea.setHotAreaRegion(topRect);
                    topArea.setScaleX(DRAGWIN_SCALE);
                    topArea.setScaleY(DRAGWIN_SCALE);
                    this.mHotAreaList.add(topArea);
                    HotArea bottomArea = new HotArea(2, supportSplit);
                    bottomArea.setHotAreaRegion(bottomRect);
                    bottomArea.setScaleX(DRAGWIN_SCALE);
                    bottomArea.setScaleY(DRAGWIN_SCALE);
                    HotArea freeformArea = HotAreaCreator.addAndCreate(this.mHotAreaList, bottomArea, 5, supportFreeform);
                    // Freeform band around the middle: inset = (display height - divider width) /
                    // 3 - 24. Example: height 2400, divider 30 give 2370 / 3 - 24 = 766, so the
                    // band runs from 1200 - 766 = 434 to 2400 - 766 = 1634 across the full width,
                    // overriding both halves there.
                    int verticalInset = (int) ((displayRect.height() - this.mSplitScreenController.getDividerWidth()) / 3.0f - 24.0f);
                    int freeformTop = (int) (displayLayout.height() / 2.0f - verticalInset);
                    int width = displayLayout.width();
                    freeformArea.setHotAreaRegion(new Rect(0, freeformTop, width, displayLayout.height() - verticalInset));
                    boolean isPortrait = displayLayout.getOrientation() == 1;
                    String packageName = runningTaskInfo.realActivity.getPackageName();
                    RectF freeformBounds = new RectF();
                    float freeformScale = MiuiMultiWinUtils.getFreeformBoundsAndScale(context, packageName, runningTaskInfo, MiuiFrameworkExtras.getTopActivityOrientation(runningTaskInfo), isPortrait, freeformBounds);
                    freeformArea.setScaleX(freeformBounds.width() * freeformScale * DRAGWIN_SCALE / taskWidth);
                    freeformArea.setScaleY(freeformBounds.height() * freeformScale * DRAGWIN_SCALE / taskHeight);
                    this.mHotAreaList.add(freeformArea);
                }
            } else if (orientation == 2) {
                // Screen types 3 and 2 for origin 1: flat 0.5 scales on the halves, a centre strip
                // of 11.25% per side, and freeform from 24% to 76% of the width starting at 12% of
                // the height.
                Rect displayRect = new Rect(0, 0, displayLayout.width(), displayLayout.height());
                Rect leftRect = new Rect();
                Rect rightRect = new Rect();
                displayRect.splitVertically(new Rect[]{leftRect, rightRect});
                HotArea leftArea = new HotArea(1, supportSplit);
                leftArea.setHotAreaRegion(leftRect);
                leftArea.setScaleX(DRAGWIN_SCALE);
                leftArea.setScaleY(DRAGWIN_SCALE);
                this.mHotAreaList.add(leftArea);
                HotArea rightArea = new HotArea(2, supportSplit);
                rightArea.setHotAreaRegion(rightRect);
                rightArea.setScaleX(DRAGWIN_SCALE);
                rightArea.setScaleY(DRAGWIN_SCALE);
                HotArea fullscreenArea = HotAreaCreator.addAndCreate(this.mHotAreaList, rightArea, 0, true);
                int regionLeft = (int) (displayLayout.width() / 2.0f - displayLayout.width() * 0.1125f);
                float centerX = displayLayout.width() / 2.0f;
                int regionRight = (int) (displayLayout.width() * 0.1125f + centerX);
                fullscreenArea.setHotAreaRegion(new Rect(regionLeft, 0, regionRight, displayLayout.height()));
                fullscreenArea.setScaleX(displayRect.width() * DRAGWIN_SCALE / taskWidth);
                fullscreenArea.setScaleY(displayRect.height() * DRAGWIN_SCALE / taskHeight);
                HotArea freeformArea = HotAreaCreator.addAndCreate(this.mHotAreaList, fullscreenArea, 5, supportFreeform);
                int freeformLeft = (int) (displayLayout.width() * 0.24f);
                int freeformTop = (int) (displayLayout.height() * 0.12f);
                int freeformRight = (int) (displayLayout.width() * 0.76f);
                freeformArea.setHotAreaRegion(new Rect(freeformLeft, freeformTop, freeformRight, displayLayout.height()));
                boolean isPortrait = displayLayout.getOrientation() == 1;
                String packageName = runningTaskInfo.realActivity.getPackageName();
                RectF freeformBounds = new RectF();
                float freeformScale = MiuiMultiWinUtils.getFreeformBoundsAndScale(context, packageName, runningTaskInfo, MiuiFrameworkExtras.getTopActivityOrientation(runningTaskInfo), isPortrait, freeformBounds);
                freeformArea.setScaleX(freeformBounds.width() * freeformScale * DRAGWIN_SCALE / taskWidth);
                freeformArea.setScaleY(freeformBounds.height() * freeformScale * DRAGWIN_SCALE / taskHeight);
                this.mHotAreaList.add(freeformArea);
            } else {
                Rect displayRect = new Rect(0, 0, displayLayout.width(), displayLayout.height());
                Rect leftRect = new Rect();
                Rect rightRect = new Rect();
                displayRect.splitVertically(new Rect[]{leftRect, rightRect});
                HotArea leftArea = new HotArea(1, supportSplit);
                leftArea.setHotAreaRegion(leftRect);
                leftArea.setScaleX(DRAGWIN_SCALE);
                leftArea.setScaleY(DRAGWIN_SCALE);
                this.mHotAreaList.add(leftArea);
                HotArea rightArea = new HotArea(2, supportSplit);
                rightArea.setHotAreaRegion(rightRect);
                rightArea.setScaleX(DRAGWIN_SCALE);
                rightArea.setScaleY(DRAGWIN_SCALE);
                HotArea fullscreenArea = HotAreaCreator.addAndCreate(this.mHotAreaList, rightArea, 0, true);
                // Wider centre strip in this orientation: 14.8% per side, e.g. 1280 ± 378.88 on
                // 2560 pixels, truncated to 901 and 1658.
                int regionLeft = (int) (displayLayout.width() / 2.0f - displayLayout.width() * 0.148f);
                float centerX = displayLayout.width() / 2.0f;
                int regionRight = (int) (displayLayout.width() * 0.148f + centerX);
                fullscreenArea.setHotAreaRegion(new Rect(regionLeft, 0, regionRight, displayLayout.height()));
                fullscreenArea.setScaleX(displayRect.width() * DRAGWIN_SCALE / taskWidth);
                fullscreenArea.setScaleY(displayRect.height() * DRAGWIN_SCALE / taskHeight);
                HotArea freeformArea = HotAreaCreator.addAndCreate(this.mHotAreaList, fullscreenArea, 5, supportFreeform);
                int freeformLeft = (int) (displayLayout.width() * 0.18f);
                int freeformTop = (int) (displayLayout.height() * 0.13f);
                int freeformRight = (int) (displayLayout.width() * 0.82f);
                freeformArea.setHotAreaRegion(new Rect(freeformLeft, freeformTop, freeformRight, displayLayout.height()));
                boolean isPortrait = displayLayout.getOrientation() == 1;
                String packageName = runningTaskInfo.realActivity.getPackageName();
                RectF freeformBounds = new RectF();
                float freeformScale = MiuiMultiWinUtils.getFreeformBoundsAndScale(context, packageName, runningTaskInfo, MiuiFrameworkExtras.getTopActivityOrientation(runningTaskInfo), isPortrait, freeformBounds);
                freeformArea.setScaleX(freeformBounds.width() * freeformScale * DRAGWIN_SCALE / taskWidth);
                freeformArea.setScaleY(freeformBounds.height() * freeformScale * DRAGWIN_SCALE / taskHeight);
                this.mHotAreaList.add(freeformArea);
            }
        } else {
            // Remaining case: bounds not starting at (0,0), recorded as type 2.
            this.mOriginHotAreaType = 2;
            if (screenType != 3 && screenType != 2) {
                if (orientation == 2) {
                    Rect displayRect = new Rect(0, 0, displayLayout.width(), displayLayout.height());
                    Rect leftRect = new Rect();
                    Rect rightRect = new Rect();
                    displayRect.splitVertically(new Rect[]{leftRect, rightRect});
                    HotArea leftArea = new HotArea(1, supportSplit);
                    leftArea.setHotAreaRegion(leftRect);
                    leftArea.setScaleX(leftRect.width() * DRAGWIN_SCALE / taskWidth);
                    leftArea.setScaleY(leftRect.height() * DRAGWIN_SCALE / taskHeight);
                    this.mHotAreaList.add(leftArea);
                    HotArea rightArea = new HotArea(2, supportSplit);
                    rightArea.setHotAreaRegion(rightRect);
                    rightArea.setScaleX(rightRect.width() * DRAGWIN_SCALE / taskWidth);
                    rightArea.setScaleY(rightRect.height() * DRAGWIN_SCALE / taskHeight);
                    HotArea fullscreenArea = HotAreaCreator.addAndCreate(this.mHotAreaList, rightArea, 0, true);
                    int regionLeft = (int) (displayLayout.width() * 0.336f);
                    int regionRight = (int) (displayLayout.width() * 0.664f);
                    fullscreenArea.setHotAreaRegion(new Rect(regionLeft, 0, regionRight, (int) (displayLayout.height() * 0.0918f)));
                    fullscreenArea.setScaleX(DRAGWIN_SCALE);
                    fullscreenArea.setScaleY(DRAGWIN_SCALE);
                    HotArea freeformArea = HotAreaCreator.addAndCreate(this.mHotAreaList, fullscreenArea, 5, supportFreeform);
                    int freeformLeft = (int) (displayLayout.width() * 0.35f);
                    int freeformTop = (int) (displayLayout.height() * 0.0918f);
                    int freeformRight = (int) (displayLayout.width() * 0.65f);
                    freeformArea.setHotAreaRegion(new Rect(freeformLeft, freeformTop, freeformRight, displayLayout.height()));
                    boolean isPortrait = displayLayout.getOrientation() == 1;
                    String packageName = runningTaskInfo.realActivity.getPackageName();
                    RectF freeformBounds = new RectF();
                    float freeformScale = MiuiMultiWinUtils.getFreeformBoundsAndScale(context, packageName, runningTaskInfo, MiuiFrameworkExtras.getTopActivityOrientation(runningTaskInfo), isPortrait, freeformBounds);
                    freeformArea.setScaleX(freeformBounds.width() * freeformScale * DRAGWIN_SCALE / taskWidth);
                    freeformArea.setScaleY(freeformBounds.height() * freeformScale * DRAGWIN_SCALE / taskHeight);
                    this.mHotAreaList.add(freeformArea);
                } else {
                    Rect topStageBounds = new Rect();
                    Rect bottomStageBounds = new Rect();
                    // Reads the two current split stage rects from the split screen controller;
                    // the layout below follows their sizes instead of halving the display.
                    this.mSplitScreenController.getStageBounds(topStageBounds, bottomStageBounds);
                    // The top-to-bottom stage height ratio picks how much of the top stage the
                    // regions take: below 0.4 gives 0.6, below 0.6 gives 0.66, otherwise 0.72. A
                    // zero bottom height makes the ratio infinite or NaN, and both fall through to
                    // 0.72.
                    float stageRatio = topStageBounds.height() * 1.0f / bottomStageBounds.height();
                    float splitFactor;
                    if (stageRatio < 0.4f) {
                        splitFactor = 0.6f;
                    } else if (stageRatio < 0.6f) {
                        splitFactor = 0.66f;
                    } else {
                        splitFactor = 0.72f;
                    }
                    int bottomStageHeight = bottomStageBounds.height();
                    // Example: divider 30, bottom stage 1500, top stage 800 (ratio 0.53, factor
                    // 0.66) on a 2400-high display: bottomOffset = 30 + 1524 = 1554 and bottomTop
                    // = 2400 - 1554 - 264 = 582.
                    float bottomOffset = this.mSplitScreenController.getDividerWidth() + (bottomStageHeight + 24);
                    float displayHeight = displayLayout.height();
                    int bottomTop = (int) (displayHeight - bottomOffset - topStageBounds.height() * splitFactor / 2.0f);
                    int width = displayLayout.width();
                    Rect bottomRect = new Rect(0, bottomTop, width, displayLayout.height());
                    int top = topStageBounds.top;
                    int width1 = displayLayout.width();
                    // The top region ends where the bottom one starts: its bottom is display
                    // height minus the bottom region's height, 2400 - 1818 = 582 in the example,
                    // and it starts at the top stage's top.
                    Rect topRect = new Rect(0, top, width1, displayLayout.height() - bottomRect.height());
                    HotArea topArea = new HotArea(1, supportSplit);
                    topArea.setHotAreaRegion(topRect);
                    topArea.setScaleX(DRAGWIN_SCALE);
                    topArea.setScaleY(DRAGWIN_SCALE);
                    this.mHotAreaList.add(topArea);
                    HotArea bottomArea = new HotArea(2, supportSplit);
                    bottomArea.setHotAreaRegion(bottomRect);
                    bottomArea.setScaleX(DRAGWIN_SCALE);
                    bottomArea.setScaleY(DRAGWIN_SCALE);
                    HotArea freeformArea = HotAreaCreator.addAndCreate(this.mHotAreaList, bottomArea, 5, supportFreeform);
                    // Freeform spans from (1 - factor) of the top stage height down to display
                    // height minus bottomOffset, about 272 to 846 in the example, full width;
                    // appended last, it overrides both split regions there.
                    int freeformTop = (int) ((1.0f - splitFactor) * topStageBounds.height());
                    int width2 = displayLayout.width();
                    freeformArea.setHotAreaRegion(new Rect(0, freeformTop, width2, (int) (displayLayout.height() - bottomOffset)));
                    boolean isPortrait = displayLayout.getOrientation() == 1;
                    String packageName = runningTaskInfo.realActivity.getPackageName();
                    RectF freeformBounds = new RectF();
                    float freeformScale = MiuiMultiWinUtils.getFreeformBoundsAndScale(context, packageName, runningTaskInfo, MiuiFrameworkExtras.getTopActivityOrientation(runningTaskInfo), isPortrait, freeformBounds);
                    freeformArea.setScaleX(freeformBounds.width() * freeformScale * DRAGWIN_SCALE / taskWidth);
                    freeformArea.setScaleY(freeformBounds.height() * freeformScale * DRAGWIN_SCALE / taskHeight);
                    this.mHotAreaList.add(freeformArea);
                }
            } else if (orientation == 2) {
                // Screen types 3 and 2 for origin 2: same halves and centre strip as origin 1, but
                // freeform runs from a quarter to three quarters of the width and from a tenth of
                // the height down.
                Rect displayRect = new Rect(0, 0, displayLayout.width(), displayLayout.height());
                Rect leftRect = new Rect();
                Rect rightRect = new Rect();
                displayRect.splitVertically(new Rect[]{leftRect, rightRect});
                HotArea leftArea = new HotArea(1, supportSplit);
                leftArea.setHotAreaRegion(leftRect);
                leftArea.setScaleX(DRAGWIN_SCALE);
                leftArea.setScaleY(DRAGWIN_SCALE);
                this.mHotAreaList.add(leftArea);
                HotArea rightArea = new HotArea(2, supportSplit);
                rightArea.setHotAreaRegion(rightRect);
                rightArea.setScaleX(DRAGWIN_SCALE);
                rightArea.setScaleY(DRAGWIN_SCALE);
                HotArea fullscreenArea = HotAreaCreator.addAndCreate(this.mHotAreaList, rightArea, 0, true);
                int regionLeft = (int) (displayLayout.width() / 2.0f - displayLayout.width() * 0.1125f);
                float centerX = displayLayout.width() / 2.0f;
                int regionRight = (int) (displayLayout.width() * 0.1125f + centerX);
                fullscreenArea.setHotAreaRegion(new Rect(regionLeft, 0, regionRight, displayLayout.height()));
                fullscreenArea.setScaleX(displayRect.width() * DRAGWIN_SCALE / taskWidth);
                fullscreenArea.setScaleY(displayRect.height() * DRAGWIN_SCALE / taskHeight);
                HotArea freeformArea = HotAreaCreator.addAndCreate(this.mHotAreaList, fullscreenArea, 5, supportFreeform);
                int freeformLeft = (int) (displayLayout.width() / 4.0f);
                int freeformTop = (int) (displayLayout.height() / 10.0f);
                // width * 3 is integer multiplication before the float division; e.g. 2560 * 3 /
                // 4.0 = 1920.
                int freeformRight = (int) (displayLayout.width() * 3 / 4.0f);
                freeformArea.setHotAreaRegion(new Rect(freeformLeft, freeformTop, freeformRight, displayLayout.height()));
                boolean isPortrait = displayLayout.getOrientation() == 1;
                String packageName = runningTaskInfo.realActivity.getPackageName();
                RectF freeformBounds = new RectF();
                float freeformScale = MiuiMultiWinUtils.getFreeformBoundsAndScale(context, packageName, runningTaskInfo, MiuiFrameworkExtras.getTopActivityOrientation(runningTaskInfo), isPortrait, freeformBounds);
                freeformArea.setScaleX(freeformBounds.width() * freeformScale * DRAGWIN_SCALE / taskWidth);
                freeformArea.setScaleY(freeformBounds.height() * freeformScale * DRAGWIN_SCALE / taskHeight);
                this.mHotAreaList.add(freeformArea);
            } else {
                Rect displayRect = new Rect(0, 0, displayLayout.width(), displayLayout.height());
                Rect leftRect = new Rect();
                Rect rightRect = new Rect();
                displayRect.splitVertically(new Rect[]{leftRect, rightRect});
                HotArea leftArea = new HotArea(1, supportSplit);
                leftArea.setHotAreaRegion(leftRect);
                leftArea.setScaleX(DRAGWIN_SCALE);
                leftArea.setScaleY(DRAGWIN_SCALE);
                this.mHotAreaList.add(leftArea);
                HotArea rightArea = new HotArea(2, supportSplit);
                rightArea.setHotAreaRegion(rightRect);
                rightArea.setScaleX(DRAGWIN_SCALE);
                rightArea.setScaleY(DRAGWIN_SCALE);
                HotArea fullscreenArea = HotAreaCreator.addAndCreate(this.mHotAreaList, rightArea, 0, true);
                int regionLeft = (int) (displayLayout.width() / 2.0f - displayLayout.width() * 0.148f);
                float centerX = displayLayout.width() / 2.0f;
                int regionRight = (int) (displayLayout.width() * 0.148f + centerX);
                fullscreenArea.setHotAreaRegion(new Rect(regionLeft, 0, regionRight, displayLayout.height()));
                fullscreenArea.setScaleX(displayRect.width() * DRAGWIN_SCALE / taskWidth);
                fullscreenArea.setScaleY(displayRect.height() * DRAGWIN_SCALE / taskHeight);
                HotArea freeformArea = HotAreaCreator.addAndCreate(this.mHotAreaList, fullscreenArea, 5, supportFreeform);
                int freeformLeft = (int) (displayLayout.width() / 4.0f);
                int freeformTop = (int) (displayLayout.height() / 10.0f);
                int freeformRight = (int) (displayLayout.width() * 3 / 4.0f);
                freeformArea.setHotAreaRegion(new Rect(freeformLeft, freeformTop, freeformRight, displayLayout.height()));
                boolean isPortrait = displayLayout.getOrientation() == 1;
                String packageName = runningTaskInfo.realActivity.getPackageName();
                RectF freeformBounds = new RectF();
                float freeformScale = MiuiMultiWinUtils.getFreeformBoundsAndScale(context, packageName, runningTaskInfo, MiuiFrameworkExtras.getTopActivityOrientation(runningTaskInfo), isPortrait, freeformBounds);
                freeformArea.setScaleX(freeformBounds.width() * freeformScale * DRAGWIN_SCALE / taskWidth);
                freeformArea.setScaleY(freeformBounds.height() * freeformScale * DRAGWIN_SCALE / taskHeight);
                this.mHotAreaList.add(freeformArea);
            }
        }
        Slog.d("HotAreaController", "initHotAreas mHotAreaList=" + this.mHotAreaList);
    }

    /**
     * True once any enterHotAreaAtLocation call has hit an area of a different type since the last
     * reset.
     */
    public boolean isEnteredOtherHotArea() {
        return this.mIsEnteredOtherArea;
    }

    /**
     * Ends a drag: clears the sticky flag, the origin type and the list, but leaves mScreenSize,
     * so later lookups still clamp to the last display yet find nothing.
     */
    public void reset() {
        this.mIsEnteredOtherArea = false;
        this.mOriginHotAreaType = -1;
        Slog.d("HotAreaController", "reset");
        clearAllHotAreas();
    }
}
