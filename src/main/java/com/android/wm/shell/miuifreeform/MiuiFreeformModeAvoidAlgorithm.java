/*
 * Computes where freeform windows should move so they stop hiding one another or a sidebar. Mini
 * windows on one side of the screen are pushed up or down as a chain. Fully covered normal windows
 * are slid sideways until a corner shows, and slightly overlapping windows are nudged apart. Each
 * search reads tasks from the task repository in z-order and fills an AvoidResult, whose target
 * rects are applied by setting destination bounds and starting a gesture animation. Auto layout
 * runs in two stages: preAutoLayout fills the repository's pending rect map, then
 * autoLayoutInorder rewrites those rects in place for later methods to apply.
 */
package com.android.wm.shell.miuifreeform;

import android.content.Context;
import android.database.ContentObserver;
import android.graphics.Rect;
import android.os.Handler;
import android.provider.Settings;
import android.util.ArraySet;
import android.util.Slog;
import android.util.SparseArray;
import android.window.WindowContainerTransaction;

import com.android.wm.shell.common.ShellExecutor;
import com.android.wm.shell.miuidesktopmode.MiuiDesktopModeStatus;
import com.xiaomi.freeform.MiuiFreeformStub;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import miui.app.MiuiFreeFormManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MiuiFreeformModeAvoidAlgorithm {
    /**
     * Direction codes shared by AvoidSegment.dir and AvoidDistance.dir. For LEFT and UP, moving
     * outward lowers the segment value; for RIGHT and DOWN it raises it (see amendValue).
     */
    public static final int AVOIDANCE_DIR_DOWN = 4;
    public static final int AVOIDANCE_DIR_LEFT = 1;
    public static final int AVOIDANCE_DIR_RIGHT = 3;
    public static final int AVOIDANCE_DIR_UNKNOWN = 0;
    public static final int AVOIDANCE_DIR_UP = 2;
    /**
     * Added to the IME height in getCandidate when the keyboard shows on a portrait display, and
     * passed with it into getMoveableBounds so mini windows are kept above the keyboard.
     */
    public static final int IME_GAP = 20;
    /**
     * Two mini windows whose left and top both lie within this many pixels of each other count as
     * stacked. The stacked searches also place each window exactly this far above or below the
     * previous one.
     */
    public static final int MINI_OFFSET = 100;
    /**
     * Gap in dp, turned into pixels through applyDip2Px. It feeds the vertical margin in
     * expandFreeformRect and expandSidebarRect, the phone horizontal margin, and the spacing in
     * findExpandResult.
     */
    public static final float MIUI_FREEFORM_GAP = 6.0f;
    /**
     * Secure settings key holding a JSON array of sidebar rects. getSidebarLineRects parses it,
     * and the constructor watches it for changes.
     */
    public static final String SIDEBAR_BOUNDS = "sidebar_bounds";
    private static final String TAG = "MiuiFreeformModeAvoidAlgorithm";
    private final Context mContext;
    final ShellExecutor mMainExecutor;
    final MiuiFreeformModeController mMiuiFreeformModeController;
    final MiuiFreeformModeDisplayInfo mMiuiFreeformModeDisplayInfo;
    final MiuiFreeformModeTaskRepository mMiuiFreeformModeTaskRepository;
    private ContentObserver mSideBarObserver;

    /**
     * A possible horizontal slide for a covered window, built by getCornerDistance. dir is LEFT or
     * RIGHT and candidate is the number of pixels to move. distance is the free space between the
     * clearing edge and the movable bounds; it is the primary sort key, smallest first.
     */
    class AvoidDistance {
        int candidate;
        int dir;
        int distance;

        AvoidDistance(int dir, int candidate, int distance) {
            this.dir = dir;
            this.candidate = candidate;
            this.distance = distance;
        }
    }

    /**
     * One window edge reduced to a line. value is the edge coordinate (x for LEFT/RIGHT, y for
     * UP/DOWN), length is the edge's extent, and dir says which side it is. autoLayoutInorder
     * reuses the type with value holding a center coordinate, length 0 and dir -1.
     */
    class AvoidSegment {
        int taskId;
        int value;
        int length;
        int dir;

        AvoidSegment(int taskId, int value, int length, int dir) {
            this.taskId = taskId;
            this.value = value;
            this.length = length;
            this.dir = dir;
        }

        /**
         * Copy used by getCornerDistance to test an edge at another x without moving the shared
         * original.
         */
        AvoidSegment(AvoidSegment other) {
            this.taskId = other.taskId;
            this.value = other.value;
            this.length = other.length;
            this.dir = other.dir;
        }

        // Moves the segment outwards (away from its window) by the given amount.
        void amendValue(int amount) {
            // A negative amount moves the edge back inward. getCornerDistance relies on this to
            // undo its temporary widening by gap.
            if (dir == AVOIDANCE_DIR_LEFT || dir == AVOIDANCE_DIR_UP) {
                value -= amount;
            } else {
                value += amount;
            }
        }
    }

    /**
     * Holds the four edges of one window and its index in the z-ordered list. The code treats
     * lower indices as in front: isFullCoveredByOthers and getCornerDistance look for covering
     * windows at indices below this one.
     */
    class AvoidInfo {
        int mIndexInZOrder;
        AvoidSegment mLeftSegment;
        AvoidSegment mTopSegment;
        AvoidSegment mRightSegment;
        AvoidSegment mBottomSegment;

        AvoidInfo(Rect rect, int taskId, int indexInZOrder) {
            mIndexInZOrder = indexInZOrder;
            // Left and right edges carry the window height as their length, and top and bottom
            // carry the width. isBarrier reads the left edge's length as the height of the
            // blocking window.
            mLeftSegment = new AvoidSegment(taskId, rect.left, rect.height(), AVOIDANCE_DIR_LEFT);
            mTopSegment = new AvoidSegment(taskId, rect.top, rect.width(), AVOIDANCE_DIR_UP);
            mRightSegment = new AvoidSegment(taskId, rect.right, rect.height(), AVOIDANCE_DIR_RIGHT);
            mBottomSegment = new AvoidSegment(taskId, rect.bottom, rect.width(), AVOIDANCE_DIR_DOWN);
        }

        /**
         * Returns the stored segment objects, not copies. So amendValue on the result also changes
         * the entries that union placed into the shared edge lists.
         */
        AvoidSegment getSegment(int dir) {
            switch (dir) {
                case AVOIDANCE_DIR_LEFT:
                    return mLeftSegment;
                case AVOIDANCE_DIR_UP:
                    return mTopSegment;
                case AVOIDANCE_DIR_RIGHT:
                    return mRightSegment;
                case AVOIDANCE_DIR_DOWN:
                    return mBottomSegment;
                default:
                    return null;
            }
        }

        /**
         * Adds the same segment objects this AvoidInfo holds. getCornerDistance then finds a
         * window's own edge in the sorted list with indexOf, which compares by identity because
         * AvoidSegment does not override equals.
         */
        void union(ArrayList<AvoidSegment> verticalSegments, ArrayList<AvoidSegment> horizontalSegments) {
            verticalSegments.add(mLeftSegment);
            verticalSegments.add(mRightSegment);
            horizontalSegments.add(mTopSegment);
            horizontalSegments.add(mBottomSegment);
        }
    }

    /**
     * combination maps each task to the rect it should move to. activeTaskPos is filled only by
     * findExpandResult. distance sums the pixel shifts of all moved tasks and is the cost
     * getMinAvoidResult compares.
     */
    class AvoidResult {
        Rect activeTaskPos = new Rect();
        Map<MiuiFreeformModeTaskInfo, Rect> combination = new HashMap<>();
        int distance;
    }

    /**
     * Builds an anonymous sidebar observer kept in mSideBarObserver, then registers a
     * SidebarObserver for SIDEBAR_BOUNDS on the same handler. The registration passes false for
     * notifyForDescendants.
     */
    public MiuiFreeformModeAvoidAlgorithm(Context context, MiuiFreeformModeTaskRepository taskRepository, MiuiFreeformModeDisplayInfo displayInfo, MiuiFreeformModeController controller, ShellExecutor mainExecutor) {
        Handler handler = new Handler(null, false);
        mSideBarObserver = new ContentObserver(handler) {
            @Override
            public void onChange(boolean selfChange) {
                // The sidebar moved: push mini windows that now overlap it out of the way.
                mMainExecutor.execute(() -> {
                    // Does nothing in the case ignoreAdjustBoundsForSidebar reports: screen type
                    // of at most 1, at least two mini windows, and a landscape display.
                    if (ignoreAdjustBoundsForSidebar()) {
                        return;
                    }
                    ArrayList<Rect> sidebarRects = getSidebarLineRects();
                    for (Rect sidebarRect : sidebarRects) {
                        // Each sidebar rect is widened by the freeform margins first, so windows
                        // that only come near the sidebar also count as overlapping.
                        expandSidebarRect(sidebarRect);
                    }
                    ArrayList<Integer> taskIds = mMiuiFreeformModeTaskRepository.getfreeformTasksInZOrder();
                    for (int i = 0; i < taskIds.size(); i++) {
                        MiuiFreeformModeTaskInfo taskInfo = mMiuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(taskIds.get(i));
                        // Only mini windows are checked. Each one that overlaps runs a full mini
                        // avoidance pass with itself as the active task.
                        if (taskInfo == null || !taskInfo.isMiniState()) {
                            continue;
                        }
                        Rect scaledBounds = taskInfo.getScaledBounds();
                        for (Rect sidebarRect : sidebarRects) {
                            if (!sidebarRect.isEmpty() && Rect.intersects(sidebarRect, scaledBounds)) {
                                miniFreeformAvoidIfNeed(taskInfo);
                                // One pass per window, even when it overlaps several sidebar
                                // rects.
                                break;
                            }
                        }
                    }
                });
            }
        };
        this.mContext = context;
        this.mMiuiFreeformModeTaskRepository = taskRepository;
        this.mMiuiFreeformModeDisplayInfo = displayInfo;
        this.mMiuiFreeformModeController = controller;
        this.mMainExecutor = mainExecutor;
        this.mContext.getContentResolver().registerContentObserver(Settings.Secure.getUriFor(SIDEBAR_BOUNDS), false, new SidebarObserver(this, handler), -1);
    }

    /**
     * Clamps the scaled (visual) rect into moveableBounds and moves the unscaled bounds to the
     * same top-left. Example: visual width 300, movable x range 0..1000, left 800 gives left =
     * min(max(800, 0), 700) = 700. When the visual rect is wider than the movable area, the min
     * wins and left becomes right minus width. A null moveableBounds leaves bounds unchanged.
     */
    private void adjustRectOutsideDisplay(Rect bounds, Rect moveableBounds, float scale) {
        if (moveableBounds != null) {
            Rect visualBounds = new Rect(bounds);
            MiuiFreeformModeUtils.scaleBounds(visualBounds, scale);
            if (!moveableBounds.contains(visualBounds)) {
                int left = Math.min(Math.max(visualBounds.left, moveableBounds.left), moveableBounds.right - visualBounds.width());
                int top = Math.min(Math.max(visualBounds.top, moveableBounds.top), moveableBounds.bottom - visualBounds.height());
                visualBounds.offsetTo(left, top);
                bounds.offsetTo(left, top);
                Slog.d(TAG, "amended visualBounds due to outside: new topLeft(" + left + ", " + top + ")");
            }
        }
    }

    /**
     * Places rect at position along the layout axis and centers it on container along the other
     * axis. In landscape, windows run left to right, so x = position and y is centered; in
     * portrait, y = position and x is centered.
     */
    private void centerRect(Rect rect, Rect container, boolean landscape, int position) {
        if (landscape) {
            rect.offset(0, container.centerY() - rect.centerY());
            rect.offsetTo(position, rect.top);
        } else {
            rect.offset(container.centerX() - rect.centerX(), 0);
            rect.offsetTo(rect.left, position);
        }
        Slog.d(TAG, "centerRect to (" + rect.left + ", " + rect.top + ")");
    }

    /**
     * Grows a window rect by a vertical margin on top and bottom. It grows by a horizontal margin
     * only toward the nearer screen edge: rightward for a window whose center is right of the
     * middle, leftward otherwise. getCandidate and the non-stacked chain searches use the result
     * to decide which windows touch.
     */
    private void expandFreeformRect(Rect rect) {
        float horizontalGap;
        if (MiuiFreeformStub.getInstance().isPadScreen(this.mContext)) {
            horizontalGap = MiuiFreeformModeUtils.applyDip2Px(this.mContext, 20.0f);
        } else {
            horizontalGap = MiuiFreeformModeUtils.applyDip2Px(this.mContext, MIUI_FREEFORM_GAP);
        }
        // The horizontal margin is truncated and then has 20 added, while the vertical margin adds
        // 0.5 and 40 before truncating. Example: if applyDip2Px gives 12 for the phone gap,
        // horizontal = 12 + 20 = 32 and vertical = (int)(12 + 0.5 + 40) = 52.
        int horizontalInset = (int) horizontalGap + 20;
        int verticalInset = (int) (MiuiFreeformModeUtils.applyDip2Px(this.mContext, MIUI_FREEFORM_GAP) + 0.5f + 40.0f);
        if (rect.centerX() > this.mMiuiFreeformModeDisplayInfo.getDisplayWidth() / 2) {
            rect.inset(0, -verticalInset, -horizontalInset, -verticalInset);
        } else {
            rect.inset(-horizontalInset, -verticalInset, 0, -verticalInset);
        }
    }

    /**
     * Default growth is applyDip2Px of 10 dp, rounded to the nearest pixel.
     */
    private void expandRect(Rect rect) {
        expandRect(rect, (int) (MiuiFreeformModeUtils.applyDip2Px(this.mContext, 10.0f) + 0.5f));
    }

    /**
     * Grows every side by amount and then clips to the movable bounds. Rect.intersect leaves rect
     * unchanged when it lies wholly outside those bounds.
     */
    private void expandRect(Rect rect, int amount) {
        Rect moveableBounds = new Rect();
        this.mMiuiFreeformModeDisplayInfo.getMoveableBounds(moveableBounds);
        rect.inset(-amount, -amount);
        rect.intersect(moveableBounds);
    }

    /**
     * Uses the same margins as expandFreeformRect but on the opposite side. A sidebar right of the
     * middle grows leftward, toward the screen center where windows sit, and one left of the
     * middle grows rightward.
     */
    void expandSidebarRect(Rect rect) {
        float horizontalGap;
        if (MiuiFreeformStub.getInstance().isPadScreen(this.mContext)) {
            horizontalGap = MiuiFreeformModeUtils.applyDip2Px(this.mContext, 20.0f);
        } else {
            horizontalGap = MiuiFreeformModeUtils.applyDip2Px(this.mContext, MIUI_FREEFORM_GAP);
        }
        int horizontalInset = (int) horizontalGap + 20;
        int verticalInset = (int) (MiuiFreeformModeUtils.applyDip2Px(this.mContext, MIUI_FREEFORM_GAP) + 0.5f + 40.0f);
        if (rect.centerX() > this.mMiuiFreeformModeDisplayInfo.getDisplayWidth() / 2) {
            rect.inset(-horizontalInset, -verticalInset, 0, -verticalInset);
        } else {
            rect.inset(0, -verticalInset, -horizontalInset, -verticalInset);
        }
    }

    /**
     * Pushes tasks from index to the end of the sorted list downward, each clear of the one before
     * it, with prevTask (the active task) as the first obstacle. Non-stacked mode follows touching
     * expanded rects. Stacked mode follows windows lying within MINI_OFFSET of the previous one.
     * It returns null as soon as any moved rect passes moveableBounds.bottom, so the whole
     * downward option is rejected rather than cut short.
     */
    private AvoidResult findDownDirectionCandidate(ArrayList<MiuiFreeformModeTaskInfo> tasks, MiuiFreeformModeTaskInfo prevTask, int index, Rect moveableBounds, boolean stacked, boolean ignoreSidebar) {
        AvoidResult avoidResult = new AvoidResult();
        ArrayList<Rect> sidebarRects;
        if (ignoreSidebar) {
            sidebarRects = new ArrayList<>();
        } else {
            sidebarRects = getSidebarLineRects();
        }
        if (!stacked) {
            while (index <= tasks.size() - 1) {
                MiuiFreeformModeTaskInfo task = tasks.get(index);
                Rect scaledBounds = task.getScaledBounds();
                Rect expandedBounds = new Rect(scaledBounds);
                expandFreeformRect(expandedBounds);
                // If this pass already moved the previous task, its new rect is the obstacle, so
                // moves cascade down the chain. The first step uses the active task's own bounds.
                Rect prevBounds = avoidResult.combination.containsKey(prevTask) ? avoidResult.combination.get(prevTask) : prevTask.getActiveTaskBounds();
                if (!Rect.intersects(expandedBounds, prevBounds)) {
                    // The first task whose expanded rect does not touch the obstacle ends the
                    // chain. Tasks after it stay put.
                    return avoidResult;
                }
                // Moves the task so the top of its expanded rect lands on the obstacle's bottom.
                // Example: obstacle bottom 500, expanded top 460 gives an offset of 40.
                int offset = Math.abs(prevBounds.bottom - expandedBounds.top);
                Rect movedBounds = new Rect(scaledBounds);
                movedBounds.offset(0, offset);
                for (Rect sidebarRect : sidebarRects) {
                    if (Rect.intersects(sidebarRect, movedBounds)) {
                        movedBounds = new Rect(scaledBounds);
                        // On a sidebar hit, the move is recomputed from the original rect. It
                        // becomes the larger of the distance to the sidebar's bottom and the
                        // distance from the unexpanded top to the obstacle bottom. Example:
                        // sidebar bottom 700, top 520, obstacle bottom 500 gives max(180, 20) =
                        // 180, so the top lands at 700. A later sidebar can override an earlier
                        // one.
                        offset = Math.max(Math.abs(sidebarRect.bottom - scaledBounds.top), Math.abs(prevBounds.bottom - scaledBounds.top));
                        movedBounds.offset(0, offset);
                    }
                }
                // movedBounds.bottom is checked against moveableBounds.bottom.
                if (movedBounds.bottom > moveableBounds.bottom) {
                    return null;
                }
                // The cost adds each task's own shift, so moving three windows by 40 each costs
                // 120.
                avoidResult.distance += offset;
                avoidResult.combination.put(task, movedBounds);
                index++;
                prevTask = task;
            }
            return avoidResult;
        }
        while (index <= tasks.size() - 1) {
            MiuiFreeformModeTaskInfo task = tasks.get(index);
            Rect scaledBounds = task.getScaledBounds();
            Rect prevBounds = avoidResult.combination.containsKey(prevTask) ? avoidResult.combination.get(prevTask) : prevTask.getActiveTaskBounds();
            // The stacked chain ends at the first task not within MINI_OFFSET of the previous one
            // in both x and y.
            if (Math.abs(scaledBounds.left - prevBounds.left) > MINI_OFFSET || Math.abs(scaledBounds.top - prevBounds.top) > MINI_OFFSET) {
                break;
            }
            // The target top is the obstacle's top plus MINI_OFFSET. Because the check above keeps
            // tops within MINI_OFFSET, the value inside abs lies between 0 and 200. Example:
            // obstacle top 300, task top 320 gives offset 80, so the new top is 400.
            int offset = Math.abs(prevBounds.top + MINI_OFFSET - scaledBounds.top);
            Rect movedBounds = new Rect(scaledBounds);
            movedBounds.offset(0, offset);
            for (Rect sidebarRect : sidebarRects) {
                if (Rect.intersects(sidebarRect, movedBounds)) {
                    movedBounds = new Rect(scaledBounds);
                    // Same sidebar rule as the non-stacked loop: take the larger of clearing the
                    // sidebar's bottom and reaching the stacked target.
                    offset = Math.max(Math.abs(sidebarRect.bottom - movedBounds.top), Math.abs(prevBounds.top + MINI_OFFSET - scaledBounds.top));
                    movedBounds.offset(0, offset);
                }
            }
            if (movedBounds.bottom > moveableBounds.bottom) {
                return null;
            }
            avoidResult.distance += offset;
            avoidResult.combination.put(task, movedBounds);
            index++;
            prevTask = task;
        }
        return avoidResult;
    }

    /**
     * Last-resort layout used by getCandidate. It sorts all tasks, including the active one, by
     * top and restacks them in that order from moveableBounds.top, each one gap below the previous
     * bottom, with x unchanged. It returns null if any task overflows the bottom.
     */
    private AvoidResult findExpandResult(ArrayList<MiuiFreeformModeTaskInfo> tasks, MiuiFreeformModeTaskInfo activeTask, Rect moveableBounds) {
        AvoidResult avoidResult = new AvoidResult();
        ArrayList<MiuiFreeformModeTaskInfo> allTasks = new ArrayList<>(tasks);
        allTasks.add(activeTask);
        allTasks.sort((first, second) -> first.getActiveTaskBounds().top - second.getActiveTaskBounds().top);
        MiuiFreeformModeTaskInfo prevTask = null;
        for (int i = 0; i < allTasks.size(); i++) {
            MiuiFreeformModeTaskInfo task = allTasks.get(i);
            Rect activeTaskBounds = task.getActiveTaskBounds();
            // For the first task, prevTask is null, so the HashMap lookup misses and the empty
            // rect sends that task to moveableBounds.top.
            Rect prevBounds = avoidResult.combination.containsKey(prevTask) ? avoidResult.combination.get(prevTask) : new Rect();
            // If applyDip2Px gives 12 for MIUI_FREEFORM_GAP, gap = (int)(12 + 0.5 + 40) = 52
            // pixels between stacked windows.
            int gap = (int) (MiuiFreeformModeUtils.applyDip2Px(this.mContext, MIUI_FREEFORM_GAP) + 0.5f + 40.0f);
            if (!prevBounds.isEmpty()) {
                activeTaskBounds.offsetTo(activeTaskBounds.left, prevBounds.bottom + gap);
            } else {
                activeTaskBounds.offsetTo(activeTaskBounds.left, moveableBounds.top);
            }
            if (activeTaskBounds.bottom > moveableBounds.bottom) {
                return null;
            }
            // The cost is each task's vertical move from its current top.
            avoidResult.distance += Math.abs(activeTaskBounds.top - task.getActiveTaskBounds().top);
            avoidResult.combination.put(task, activeTaskBounds);
            prevTask = task;
        }
        // The active task's slot is reported separately through activeTaskPos and removed from the
        // map, so callers move the other windows from combination and the active one from
        // activeTaskPos.
        avoidResult.activeTaskPos.set(avoidResult.combination.get(activeTask));
        avoidResult.combination.remove(activeTask);
        return avoidResult;
    }

    /**
     * Tries each split point between start and end - 1: tasks up to the split move up, tasks after
     * it move down, and the cheapest split wins. Example: start 1, end 3 tries splits after 1 and
     * after 2. It stops at the first split where either half overflows and returns the best split
     * found so far, which is null if the first split fails.
     */
    private AvoidResult findMiddleDirectionCandidate(ArrayList<MiuiFreeformModeTaskInfo> tasks, MiuiFreeformModeTaskInfo activeTask, int start, int end, Rect moveableBounds) {
        AvoidResult avoidResult = null;
        while (start < end) {
            AvoidResult candidate = new AvoidResult();
            AvoidResult upCandidate = findUpDirectionCandidate(tasks, activeTask, start, moveableBounds, false, false);
            if (upCandidate == null) {
                return avoidResult;
            }
            int next = start + 1;
            AvoidResult downCandidate = findDownDirectionCandidate(tasks, activeTask, next, moveableBounds, false, false);
            if (downCandidate == null) {
                return avoidResult;
            }
            // putAll merges the two halves; the up half covers indices up to the split and the
            // down half covers indices after it.
            candidate.combination.putAll(upCandidate.combination);
            candidate.combination.putAll(downCandidate.combination);
            int distance = upCandidate.distance + downCandidate.distance;
            candidate.distance = distance;
            if (avoidResult == null || avoidResult.distance > distance) {
                avoidResult = candidate;
            }
            start = next;
        }
        return avoidResult;
    }

    /**
     * Returns the first normal-state task in z-order other than taskInfo, or null if there is
     * none. Visibility is not checked here.
     */
    private MiuiFreeformModeTaskInfo findOtherFreeformTask(MiuiFreeformModeTaskInfo taskInfo) {
        ArrayList<Integer> freeformTasksInZOrder = this.mMiuiFreeformModeTaskRepository.getfreeformTasksInZOrder();
        for (int i = 0; i < freeformTasksInZOrder.size(); i++) {
            int taskId = freeformTasksInZOrder.get(i);
            MiuiFreeformModeTaskInfo miuiFreeformTaskInfo = this.mMiuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(taskId);
            if (miuiFreeformTaskInfo != null && miuiFreeformTaskInfo.isNormalState() && miuiFreeformTaskInfo != taskInfo) {
                return miuiFreeformTaskInfo;
            }
        }
        return null;
    }

    /**
     * Mirror of findDownDirectionCandidate. It walks from index toward 0 and moves tasks up so the
     * bottom of each expanded rect meets the previous obstacle's top. It returns null when any
     * moved top goes above moveableBounds.top.
     */
    private AvoidResult findUpDirectionCandidate(ArrayList<MiuiFreeformModeTaskInfo> tasks, MiuiFreeformModeTaskInfo prevTask, int index, Rect moveableBounds, boolean stacked, boolean ignoreSidebar) {
        AvoidResult avoidResult = new AvoidResult();
        ArrayList<Rect> sidebarRects;
        if (ignoreSidebar) {
            sidebarRects = new ArrayList<>();
        } else {
            sidebarRects = getSidebarLineRects();
        }
        if (!stacked) {
            while (index >= 0) {
                MiuiFreeformModeTaskInfo task = tasks.get(index);
                Rect scaledBounds = task.getScaledBounds();
                Rect expandedBounds = new Rect(scaledBounds);
                expandFreeformRect(expandedBounds);
                Rect prevBounds = avoidResult.combination.containsKey(prevTask) ? avoidResult.combination.get(prevTask) : prevTask.getActiveTaskBounds();
                if (!Rect.intersects(expandedBounds, prevBounds)) {
                    return avoidResult;
                }
                // Example: obstacle top 400, expanded bottom 450 gives offset 50, so the task
                // moves up 50 and its margin ends at 400.
                int offset = Math.abs(prevBounds.top - expandedBounds.bottom);
                Rect movedBounds = new Rect(scaledBounds);
                movedBounds.offset(0, -offset);
                for (Rect sidebarRect : sidebarRects) {
                    if (Rect.intersects(sidebarRect, movedBounds)) {
                        movedBounds = new Rect(scaledBounds);
                        // On a sidebar hit, the move becomes the larger of the distance from the
                        // sidebar's top to the unexpanded bottom and the plain obstacle offset.
                        // Example: sidebar top 300, bottom 420 gives 120 up, so the bottom lands
                        // at 300.
                        offset = Math.max(Math.abs(sidebarRect.top - movedBounds.bottom), Math.abs(prevBounds.top - expandedBounds.bottom));
                        movedBounds.offset(0, -offset);
                    }
                }
                if (movedBounds.top < moveableBounds.top) {
                    return null;
                }
                avoidResult.distance += offset;
                avoidResult.combination.put(task, movedBounds);
                index--;
                prevTask = task;
            }
            return avoidResult;
        }
        while (index >= 0) {
            MiuiFreeformModeTaskInfo task = tasks.get(index);
            Rect scaledBounds = task.getScaledBounds();
            Rect prevBounds = avoidResult.combination.containsKey(prevTask) ? avoidResult.combination.get(prevTask) : prevTask.getActiveTaskBounds();
            // The stacked upward chain ends at the first task not within MINI_OFFSET of the
            // obstacle in both x and y.
            if (Math.abs(scaledBounds.left - prevBounds.left) > MINI_OFFSET || Math.abs(scaledBounds.top - prevBounds.top) > MINI_OFFSET) {
                break;
            }
            // The target top is the obstacle's top minus MINI_OFFSET. Example: obstacle top 300,
            // task top 280 gives offset |200 - 280| = 80, so the new top is 200.
            int offset = Math.abs(prevBounds.top - MINI_OFFSET - scaledBounds.top);
            Rect movedBounds = new Rect(scaledBounds);
            movedBounds.offset(0, -offset);
            for (Rect sidebarRect : sidebarRects) {
                if (Rect.intersects(sidebarRect, movedBounds)) {
                    movedBounds = new Rect(scaledBounds);
                    offset = Math.max(Math.abs(sidebarRect.top - movedBounds.bottom), Math.abs(prevBounds.top - MINI_OFFSET - scaledBounds.top));
                    movedBounds.offset(0, -offset);
                }
            }
            if (movedBounds.top < moveableBounds.top) {
                return null;
            }
            avoidResult.distance += offset;
            avoidResult.combination.put(task, movedBounds);
            index--;
            prevTask = task;
        }
        return avoidResult;
    }

    /**
     * Walks visible normal windows from the back of the z-order (highest index) to the front. For
     * each it builds edge segments and notes whether the windows in front hide it completely.
     * Uncovered windows with saved last bounds, other than the active task, are sent back there.
     * Each fully hidden window is slid left or right by the amount getCornerDistance returns.
     */
    private AvoidResult freeformMakeCornerVisible(MiuiFreeformModeTaskInfo activeTask, boolean reserved, boolean useActiveBounds) {
        ArrayList<Integer> freeformTasksInZOrder = this.mMiuiFreeformModeTaskRepository.getfreeformTasksInZOrder();
        AvoidResult avoidResult = new AvoidResult();
        Rect moveableBounds = new Rect();
        this.mMiuiFreeformModeDisplayInfo.getMoveableBounds(moveableBounds);
        ArrayList<Integer> coveredTaskIds = new ArrayList<>();
        ArrayList<AvoidSegment> verticalSegments = new ArrayList<>();
        ArrayList<AvoidSegment> horizontalSegments = new ArrayList<>();
        SparseArray<AvoidInfo> avoidInfos = new SparseArray<>();
        for (int index = freeformTasksInZOrder.size() - 1; index >= 0; index--) {
            int taskId = freeformTasksInZOrder.get(index);
            MiuiFreeformModeTaskInfo miuiFreeformTaskInfo = this.mMiuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(taskId);
            if (miuiFreeformTaskInfo != null && miuiFreeformTaskInfo.isNormalState() && miuiFreeformTaskInfo.getState().mTaskInfo.isVisible()) {
                Rect scaledBoundsUnchecked = miuiFreeformTaskInfo.getScaledBoundsUnchecked();
                if (miuiFreeformTaskInfo == activeTask) {
                    // The active task is measured with getScaledBounds and the others with
                    // getScaledBoundsUnchecked. isFullCoveredByOthers applies the same split when
                    // useActiveBounds is true.
                    scaledBoundsUnchecked = miuiFreeformTaskInfo.getScaledBounds();
                }
                AvoidInfo avoidInfo = new AvoidInfo(scaledBoundsUnchecked, taskId, index);
                avoidInfo.union(verticalSegments, horizontalSegments);
                avoidInfos.put(taskId, avoidInfo);
                // Coverage is only noted here. Slides are computed in the second loop, after every
                // window's edges are in the shared lists that getCornerDistance scans.
                if (isFullCoveredByOthers(index, activeTask, useActiveBounds)) {
                    coveredTaskIds.add(taskId);
                } else {
                    Rect lastBounds = miuiFreeformTaskInfo.getLastBounds();
                    if (!lastBounds.isEmpty() && miuiFreeformTaskInfo != activeTask) {
                        avoidResult.combination.put(miuiFreeformTaskInfo, lastBounds);
                    }
                }
            }
        }
        for (Integer coveredTaskId : coveredTaskIds) {
            int taskId = coveredTaskId;
            MiuiFreeformModeTaskInfo miuiFreeformTaskInfo = this.mMiuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(taskId);
            AvoidDistance cornerDistance;
            if (miuiFreeformTaskInfo != null && miuiFreeformTaskInfo.isNormalState() && miuiFreeformTaskInfo.getState().mTaskInfo.isVisible()) {
                cornerDistance = getCornerDistance(verticalSegments, horizontalSegments, avoidInfos, taskId, miuiFreeformTaskInfo);
            } else {
                cornerDistance = null;
            }
            if (cornerDistance != null) {
                // The slide starts from the unscaled bounds moved to the saved last position when
                // there is one, so a window already pushed aside is measured from where it was
                // parked.
                Rect bounds = miuiFreeformTaskInfo.getBounds();
                if (!miuiFreeformTaskInfo.getLastBounds().isEmpty()) {
                    Rect lastBounds = miuiFreeformTaskInfo.getLastBounds();
                    bounds.offsetTo(lastBounds.left, lastBounds.top);
                }
                int dir = cornerDistance.dir;
                // getCornerDistance only produces LEFT or RIGHT, so covered windows move
                // horizontally only.
                if (dir == AVOIDANCE_DIR_LEFT) {
                    bounds.offset(-cornerDistance.candidate, 0);
                } else if (dir == AVOIDANCE_DIR_RIGHT) {
                    bounds.offset(cornerDistance.candidate, 0);
                }
                avoidResult.combination.put(miuiFreeformTaskInfo, bounds);
            }
        }
        return avoidResult;
    }

    /**
     * Nudges each visible normal window that overlaps the active window only slightly. An overlap
     * wider and taller than the limit is left alone. If only its width exceeds the limit, the
     * window moves vertically by the overlap height plus gap; if only its height exceeds it, the
     * window moves horizontally; otherwise it moves along the overlap's smaller side. It returns
     * null for a missing or non-normal active task.
     */
    private AvoidResult freeformMakeOffsetBy(MiuiFreeformModeTaskInfo activeTask) {
        AvoidResult avoidResult = new AvoidResult();
        if (activeTask != null && activeTask.isNormalState()) {
            Rect scaledBounds = activeTask.getScaledBounds();
            Rect moveableBounds = new Rect();
            this.mMiuiFreeformModeDisplayInfo.getMoveableBounds(moveableBounds);
            ArrayList<Integer> freeformTasksInZOrder = this.mMiuiFreeformModeTaskRepository.getfreeformTasksInZOrder();
            for (int i = 0; i < freeformTasksInZOrder.size(); i++) {
                Rect intersection = new Rect(scaledBounds);
                int taskId = freeformTasksInZOrder.get(i);
                MiuiFreeformModeTaskInfo miuiFreeformTaskInfo = this.mMiuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(taskId);
                float limit = MiuiFreeformModeUtils.applyDip2Px(this.mContext, 30.0f);
                int gap = (int) (MiuiFreeformModeUtils.applyDip2Px(this.mContext, 20.0f) + 0.5f);
                if (miuiFreeformTaskInfo != null && miuiFreeformTaskInfo.isNormalState() && miuiFreeformTaskInfo.getState().mTaskInfo.isVisible() && miuiFreeformTaskInfo != activeTask) {
                    if (intersection.intersect(miuiFreeformTaskInfo.getScaledBoundsUnchecked()) && !intersection.isEmpty()) {
                        // moveDown is true when the overlap's center lies above the other window's
                        // center, meaning the overlap sits at its top, so the window is pushed
                        // down. moveRight works the same way horizontally.
                        boolean moveDown = getDirectionForOffset(intersection, miuiFreeformTaskInfo.getScaledBoundsUnchecked(), true);
                        boolean moveRight = getDirectionForOffset(intersection, miuiFreeformTaskInfo.getScaledBoundsUnchecked(), false);
                        if (intersection.width() > limit && intersection.height() > limit) {
                            Slog.d(TAG, "Offset : intersect is over the limit");
                        } else {
                            Rect bounds = miuiFreeformTaskInfo.getBounds();
                            Rect movedBounds = new Rect(bounds);
                            // An overlap side exactly equal to the limit falls through to the last
                            // two branches. Example: limit 60, gap 40, overlap 200 by 40 moves the
                            // window down or up by 80.
                            if (intersection.width() > limit && intersection.height() < limit) {
                                int offset = intersection.height() + gap;
                                if (!moveDown) {
                                    offset = -offset;
                                }
                                movedBounds.offset(0, offset);
                            } else if (intersection.width() < limit && intersection.height() > limit) {
                                int offset = intersection.width() + gap;
                                if (!moveRight) {
                                    offset = -offset;
                                }
                                movedBounds.offset(offset, 0);
                            } else if (intersection.width() >= intersection.height()) {
                                int offset = intersection.height() + gap;
                                if (!moveDown) {
                                    offset = -offset;
                                }
                                movedBounds.offset(0, offset);
                            } else {
                                int offset = intersection.width() + gap;
                                if (!moveRight) {
                                    offset = -offset;
                                }
                                movedBounds.offset(offset, 0);
                            }
                            // Keeps the moved window inside the movable area, judged by its scaled
                            // size.
                            adjustRectOutsideDisplay(movedBounds, moveableBounds, miuiFreeformTaskInfo.getFreeformScale());
                            avoidResult.combination.put(miuiFreeformTaskInfo, movedBounds);
                        }
                    } else {
                        Slog.d(TAG, "Offset: there are not intersect");
                    }
                }
            }
            return avoidResult;
        }
        return null;
    }

    /**
     * Collects mini tasks whose active bounds have top at or below 0... more precisely top of at
     * least 0, and whose center lies on the same half of the display as the active task; a center
     * exactly at the middle counts as left. The active task itself is included when it is mini, so
     * callers remove it. With sortByTop the list runs from the highest window on screen down.
     */
    private ArrayList<MiuiFreeformModeTaskInfo> getAllSameSideMiniTask(MiuiFreeformModeTaskInfo activeTask, boolean sortByTop) {
        boolean onLeftSide = activeTask.getActiveTaskBounds().centerX() <= this.mMiuiFreeformModeDisplayInfo.getDisplayWidth() / 2;
        ArrayList<MiuiFreeformModeTaskInfo> sameSideTasks = new ArrayList<>();
        ArrayList<Integer> freeformTasksInZOrder = this.mMiuiFreeformModeTaskRepository.getfreeformTasksInZOrder();
        for (int i = 0; i < freeformTasksInZOrder.size(); i++) {
            int taskId = freeformTasksInZOrder.get(i);
            MiuiFreeformModeTaskInfo miuiFreeformTaskInfo = this.mMiuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(taskId);
            if (miuiFreeformTaskInfo != null && miuiFreeformTaskInfo.isMiniState() && miuiFreeformTaskInfo.getActiveTaskBounds().top >= 0) {
                boolean taskOnLeftSide = miuiFreeformTaskInfo.getActiveTaskBounds().centerX() <= this.mMiuiFreeformModeDisplayInfo.getDisplayWidth() / 2;
                if (taskOnLeftSide == onLeftSide) {
                    sameSideTasks.add(miuiFreeformTaskInfo);
                }
            }
        }
        if (sortByTop) {
            sameSideTasks.sort((first, second) -> first.getActiveTaskBounds().top - second.getActiveTaskBounds().top);
        }
        Slog.d(TAG, "getCurrMiniPos: SameSideMiniPosList: " + sameSideTasks);
        return sameSideTasks;
    }

    /**
     * Uses the first and last tasks in the top-sorted list whose expanded rects touch the active
     * task, and returns null if none do. It compares pushing the chain up from the last, down from
     * the first, and splitting in the middle, and keeps the cheapest. Fallbacks follow in order: a
     * full restack, then stacked-pile searches, then stacked searches that ignore the sidebar.
     */
    private AvoidResult getCandidate(MiuiFreeformModeTaskInfo activeTask, ArrayList<MiuiFreeformModeTaskInfo> tasks) {
        Rect activeTaskBounds = activeTask.getActiveTaskBounds();
        int firstIntersect = -1;
        for (int i = 0; i <= tasks.size() - 1; i++) {
            Rect expandedBounds = new Rect(tasks.get(i).getScaledBounds());
            expandFreeformRect(expandedBounds);
            if (Rect.intersects(expandedBounds, activeTaskBounds)) {
                firstIntersect = i;
                break;
            }
        }
        if (firstIntersect == -1) {
            Slog.d(TAG, " getCandidate return for firstIntersect == -1 activeTask: " + activeTask);
            return null;
        }
        int lastIntersect = -1;
        for (int i = tasks.size() - 1; i >= 0; i--) {
            Rect expandedBounds = new Rect(tasks.get(i).getScaledBounds());
            expandFreeformRect(expandedBounds);
            if (Rect.intersects(expandedBounds, activeTaskBounds)) {
                lastIntersect = i;
                break;
            }
        }
        int imeHeight;
        // The IME height is reserved only on a portrait display while the keyboard shows.
        if (this.mMiuiFreeformModeDisplayInfo.isImeShowing() && this.mMiuiFreeformModeDisplayInfo.getDisplayHeight() > this.mMiuiFreeformModeDisplayInfo.getDisplayWidth()) {
            imeHeight = this.mMiuiFreeformModeDisplayInfo.getImeHeight() + IME_GAP;
        } else {
            imeHeight = 0;
        }
        Rect moveableBounds = this.mMiuiFreeformModeDisplayInfo.getMoveableBounds(20, 20, imeHeight);
        // The upward search starts at the lowest touching task and walks toward index 0; the
        // downward search starts at the highest touching task and walks to the end. Each moves
        // every touching task to one side of the active window.
        AvoidResult upCandidate = findUpDirectionCandidate(tasks, activeTask, lastIntersect, moveableBounds, false, false);
        AvoidResult downCandidate = findDownDirectionCandidate(tasks, activeTask, firstIntersect, moveableBounds, false, false);
        // The middle split only makes sense when more than one task touches the active window.
        AvoidResult middleCandidate = lastIntersect != firstIntersect ? findMiddleDirectionCandidate(tasks, activeTask, firstIntersect, lastIntersect, moveableBounds) : null;
        Slog.d(TAG, " downCandidate: " + downCandidate + " upCandidate: " + upCandidate + " middleCandidate: " + middleCandidate);
        // On equal cost getMinAvoidResult returns its second argument, so down beats up and the
        // middle split beats both.
        AvoidResult minAvoidResult = getMinAvoidResult(getMinAvoidResult(upCandidate, downCandidate), middleCandidate);
        if (minAvoidResult == null) {
            minAvoidResult = findExpandResult(tasks, activeTask, moveableBounds);
            Slog.d(TAG, "findExpandResult res: " + minAvoidResult);
        }
        if (minAvoidResult == null) {
            // Looks for a task sitting almost exactly on the active window, within MINI_OFFSET in
            // both x and y, to seed the stacked search. Without one, getCandidate returns null.
            int completeIntersect = -1;
            for (int i = 0; i <= tasks.size() - 1; i++) {
                Rect scaledBounds = tasks.get(i).getScaledBounds();
                if (Math.abs(scaledBounds.left - activeTaskBounds.left) <= MINI_OFFSET && Math.abs(scaledBounds.top - activeTaskBounds.top) <= MINI_OFFSET) {
                    completeIntersect = i;
                    break;
                }
            }
            if (completeIntersect == -1) {
                Slog.d(TAG, " getCandidate return for compelteIntersectindex == -1 activeTask: " + activeTask);
                return null;
            }
            // Stacked searches pass 0 for the IME reservation, so the whole height is available.
            Rect fullMoveableBounds = this.mMiuiFreeformModeDisplayInfo.getMoveableBounds(20, 20, 0);
            AvoidResult stackedUpCandidate = findUpDirectionCandidate(tasks, activeTask, completeIntersect, fullMoveableBounds, true, false);
            AvoidResult stackedDownCandidate = findDownDirectionCandidate(tasks, activeTask, completeIntersect, fullMoveableBounds, true, false);
            Slog.d(TAG, " not compelte intersect result down: " + stackedDownCandidate + " up: " + stackedUpCandidate);
            AvoidResult stackedResult = getMinAvoidResult(stackedUpCandidate, stackedDownCandidate);
            if (stackedResult == null) {
                // Final attempt: the same stacked searches with the sidebar list left empty.
                AvoidResult ignoreSidebarUpCandidate = findUpDirectionCandidate(tasks, activeTask, completeIntersect, fullMoveableBounds, true, true);
                AvoidResult ignoreSidebarDownCandidate = findDownDirectionCandidate(tasks, activeTask, completeIntersect, fullMoveableBounds, true, true);
                stackedResult = getMinAvoidResult(ignoreSidebarUpCandidate, ignoreSidebarDownCandidate);
                Slog.d(TAG, " not compelte intersect and no moveable restrict result igonreUnMoveableDown: " + ignoreSidebarDownCandidate + " ignoreUnMoveableUp: " + ignoreSidebarUpCandidate);
            }
            return stackedResult;
        }
        return minAvoidResult;
    }

    /**
     * Measures how far a covered window must slide left or right for a cornerSize-wide strip to
     * show past the windows in front of it. Its left and right edges are pushed outward by gap,
     * and all vertical edges are sorted by x. Scanning outward from its edge, the first x where no
     * barrier remains gives a candidate. Among candidates that leave at least minSpace to the
     * movable bounds, it returns the one with the least space.
     */
    private AvoidDistance getCornerDistance(ArrayList<AvoidSegment> verticalSegments, ArrayList<AvoidSegment> horizontalSegments, SparseArray<AvoidInfo> avoidInfos, int taskId, MiuiFreeformModeTaskInfo taskInfo) {
        ArrayList<Integer> freeformTasksInZOrder = this.mMiuiFreeformModeTaskRepository.getfreeformTasksInZOrder();
        AvoidInfo avoidInfo = avoidInfos.get(taskId);
        if (avoidInfo == null) {
            return null;
        }
        int gap = (int) (MiuiFreeformModeUtils.applyDip2Px(this.mContext, 10.0f) + 0.5f);
        int minSpace = (int) (MiuiFreeformModeUtils.applyDip2Px(this.mContext, 30.0f) + 0.5f);
        int cornerSize = (int) (MiuiFreeformModeUtils.applyDip2Px(this.mContext, 30.0f) + 0.5f);
        Rect moveableBounds = new Rect();
        this.mMiuiFreeformModeDisplayInfo.getMoveableBounds(moveableBounds);
        ArraySet<Integer> leftBarriers = new ArraySet<>();
        ArraySet<Integer> rightBarriers = new ArraySet<>();
        ArrayList<AvoidDistance> distances = new ArrayList<>();
        int indexInZOrder = avoidInfo.mIndexInZOrder;
        AvoidSegment leftSegment = avoidInfo.getSegment(AVOIDANCE_DIR_LEFT);
        AvoidSegment rightSegment = avoidInfo.getSegment(AVOIDANCE_DIR_RIGHT);
        // These calls change the shared segment objects, so the sorted list below sees the widened
        // edges. The matching calls near the end restore them before returning.
        leftSegment.amendValue(gap);
        rightSegment.amendValue(gap);
        verticalSegments.sort(new Comparator<AvoidSegment>() {
            @Override
            public int compare(AvoidSegment first, AvoidSegment second) {
                return Integer.compare(first.value, second.value);
            }
        });
        // Windows above this one that block its left or right edge.
        for (int i = avoidInfo.mIndexInZOrder - 1; i >= 0; i--) {
            int otherTaskId = freeformTasksInZOrder.get(i);
            AvoidInfo otherInfo = avoidInfos.get(otherTaskId);
            if (otherInfo != null && indexInZOrder >= otherInfo.mIndexInZOrder && otherTaskId != taskId) {
                if (isBarrier(leftSegment, otherInfo)) {
                    leftBarriers.add(otherTaskId);
                }
                if (isBarrier(rightSegment, otherInfo)) {
                    rightBarriers.add(otherTaskId);
                }
            }
        }
        // Indices are read after sorting. indexOf finds the exact segment object because segments
        // compare by identity.
        int leftIndex = verticalSegments.indexOf(leftSegment);
        for (int i = verticalSegments.indexOf(rightSegment) + 1; i < verticalSegments.size(); i++) {
            AvoidSegment segment = verticalSegments.get(i);
            AvoidInfo segmentInfo = avoidInfos.get(segment.taskId);
            // Edges at or before this window's own widened edge, and edges of the window itself,
            // are skipped.
            if (segment.value > rightSegment.value && segment.taskId != rightSegment.taskId) {
                if (segment.dir == AVOIDANCE_DIR_RIGHT) {
                    // Passing a barrier's right edge means the widened edge would clear that
                    // window.
                    if (rightBarriers.contains(segment.taskId)) {
                        rightBarriers.remove(Integer.valueOf(segment.taskId));
                    }
                    if (rightBarriers.isEmpty()) {
                        int space = moveableBounds.right - segment.value;
                        if (space >= minSpace) {
                            // Example: cornerSize 60, gap 20, widened right 520, clearing edge 700
                            // gives a slide of 60 - 20 + 180 = 220, so the unwidened right edge
                            // moves from 500 to 720. space is counted from the clearing edge to
                            // moveableBounds.right, for example 1080 - 700 = 380.
                            distances.add(new AvoidDistance(AVOIDANCE_DIR_RIGHT, cornerSize - gap + (segment.value - rightSegment.value), space));
                        }
                        // The scan stops at the first clear point even when its space is under
                        // minSpace, so that direction then yields nothing.
                        break;
                    }
                } else {
                    // Crossing another window's left edge: if this edge moved to that x would fall
                    // inside a window at least as tall, that window becomes a new barrier that
                    // must be passed too.
                    AvoidSegment movedSegment = new AvoidSegment(rightSegment);
                    movedSegment.value = segment.value;
                    if (isBarrier(movedSegment, segmentInfo)) {
                        rightBarriers.add(segment.taskId);
                    }
                }
            }
        }
        for (int i = leftIndex - 1; i >= 0; i--) {
            AvoidSegment segment = verticalSegments.get(i);
            AvoidInfo segmentInfo = avoidInfos.get(segment.taskId);
            if (segment.value < leftSegment.value && segment.taskId != leftSegment.taskId) {
                if (segment.dir == AVOIDANCE_DIR_LEFT) {
                    if (leftBarriers.contains(segment.taskId)) {
                        leftBarriers.remove(Integer.valueOf(segment.taskId));
                    }
                    if (leftBarriers.isEmpty()) {
                        // Leftward mirror: space runs from the clearing left edge back to
                        // moveableBounds.left, and the slide adds the distance from that edge to
                        // the widened left edge.
                        int space = segment.value - moveableBounds.left;
                        if (space >= minSpace) {
                            distances.add(new AvoidDistance(AVOIDANCE_DIR_LEFT, cornerSize - gap + (leftSegment.value - segment.value), space));
                        }
                        break;
                    }
                } else {
                    AvoidSegment movedSegment = new AvoidSegment(leftSegment);
                    movedSegment.value = segment.value;
                    if (isBarrier(movedSegment, segmentInfo)) {
                        leftBarriers.add(segment.taskId);
                    }
                }
            }
        }
        leftSegment.amendValue(-gap);
        rightSegment.amendValue(-gap);
        // Least remaining space first; on a tie, the smaller slide.
        distances.sort(new Comparator<AvoidDistance>() {
            @Override
            public int compare(AvoidDistance first, AvoidDistance second) {
                if (first.distance != second.distance) {
                    return first.distance - second.distance;
                }
                return first.candidate - second.candidate;
            }
        });
        for (int i = 0; i < distances.size(); i++) {
            AvoidDistance avoidDistance = distances.get(i);
            if (avoidDistance != null) {
                return avoidDistance;
            }
        }
        return null;
    }

    /**
     * Returns true when rect's center is above other's center (vertical) or left of it
     * (horizontal).
     */
    private boolean getDirectionForOffset(Rect rect, Rect other, boolean vertical) {
        if (vertical) {
            return rect.centerY() < other.centerY();
        }
        return rect.centerX() < other.centerX();
    }

    /**
     * Null-tolerant minimum by distance. On equal distances it returns the second argument.
     */
    private AvoidResult getMinAvoidResult(AvoidResult first, AvoidResult second) {
        if (first == null || second == null) {
            if (first != null) {
                return first;
            }
            return second != null ? second : null;
        }
        if (first.distance < second.distance) {
            return first;
        }
        return second;
    }

    /**
     * Returns a new list on each call, so callers may widen the rects freely. Each array element
     * that is an object becomes a rect from its l, t, r and b values, with missing keys read as
     * -1. A parse failure is logged and yields the rects gathered so far, or none if the array
     * itself fails to parse.
     */
    ArrayList<Rect> getSidebarLineRects() {
        ArrayList<Rect> sidebarRects = new ArrayList<>();
        String string = Settings.Secure.getString(this.mContext.getContentResolver(), SIDEBAR_BOUNDS);
        if (string != null && !"".equals(string)) {
            try {
                JSONArray jsonArray = new JSONArray(string);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.optJSONObject(i);
                    if (jsonObject != null) {
                        int left = jsonObject.optInt("l", -1);
                        int top = jsonObject.optInt("t", -1);
                        int right = jsonObject.optInt("r", -1);
                        int bottom = jsonObject.optInt("b", -1);
                        Rect rect = new Rect();
                        rect.set(left, top, right, bottom);
                        sidebarRects.add(rect);
                    }
                }
            } catch (JSONException e) {
                Slog.e(TAG, "getSidebarLineRects");
            }
            Slog.i(TAG, "getSidebarLineRects: " + sidebarRects);
        }
        return sidebarRects;
    }

    /**
     * True for a screen type of at most 1 with at least two mini windows on a landscape display.
     */
    boolean ignoreAdjustBoundsForSidebar() {
        return MiuiFreeformStub.getInstance().getScreenType(this.mContext) <= 1 && getMiniTaskNum() >= 2 && this.mMiuiFreeformModeDisplayInfo.getDisplayWidth() > this.mMiuiFreeformModeDisplayInfo.getDisplayHeight();
    }

    /**
     * The edge counts as blocked when the window is at least as tall as the edge (its left-edge
     * length is its height) and the edge's x lies between the window's left and right, inclusive.
     * Example: an edge at 300 of length 500 is blocked by a window spanning 200..600 with height
     * 800.
     */
    private boolean isBarrier(AvoidSegment segment, AvoidInfo avoidInfo) {
        return segment.length <= avoidInfo.mLeftSegment.length && segment.value >= avoidInfo.mLeftSegment.value && segment.value <= avoidInfo.mRightSegment.value;
    }

    /**
     * Subtracts the rect of each visible normal window in front, grown by expandRect, from the
     * still-visible pieces. The window counts as covered when no piece remains, so a gap thinner
     * than the expansion still counts as covered. The active task is never covered. The
     * last-closed task is not used as a cover unless it is the active task.
     */
    private boolean isFullCoveredByOthers(int index, MiuiFreeformModeTaskInfo activeTask, boolean useActiveBounds) {
        ArrayList<Integer> freeformTasksInZOrder = this.mMiuiFreeformModeTaskRepository.getfreeformTasksInZOrder();
        MiuiFreeformModeTaskInfo miuiFreeformTaskInfo = this.mMiuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(freeformTasksInZOrder.get(index));
        if (miuiFreeformTaskInfo != null && miuiFreeformTaskInfo.isNormalState()) {
            if (miuiFreeformTaskInfo == activeTask) {
                return false;
            }
            MiuiFreeformModeTaskInfo lastCloseFreeformTaskInfo = this.mMiuiFreeformModeTaskRepository.getLastCloseFreeformTaskInfo();
            // skipLastClose is false only when the last-closed task is the active task itself, and
            // only then may it act as a cover.
            boolean skipLastClose = lastCloseFreeformTaskInfo != activeTask;
            miuiFreeformTaskInfo.getLastBounds().isEmpty();
            Rect scaledBoundsUnchecked = miuiFreeformTaskInfo.getScaledBoundsUnchecked();
            ArrayList<Rect> uncoveredRects = new ArrayList<>();
            uncoveredRects.add(scaledBoundsUnchecked);
            for (int i = index - 1; i >= 0; i--) {
                MiuiFreeformModeTaskInfo otherTaskInfo = this.mMiuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(freeformTasksInZOrder.get(i));
                if (otherTaskInfo != null && otherTaskInfo.isNormalState() && otherTaskInfo.getState().mTaskInfo.isVisible() && otherTaskInfo != miuiFreeformTaskInfo && (!skipLastClose || otherTaskInfo != lastCloseFreeformTaskInfo)) {
                    Rect coverRect = otherTaskInfo.getScaledBoundsUnchecked();
                    if (useActiveBounds && otherTaskInfo == activeTask) {
                        coverRect = activeTask.getScaledBounds();
                    }
                    expandRect(coverRect);
                    ArrayList<Rect> remainingRects = new ArrayList<>();
                    for (Rect uncoveredRect : uncoveredRects) {
                        remainingRects.addAll(subtractRect(uncoveredRect, coverRect));
                    }
                    uncoveredRects.clear();
                    // Once nothing is left uncovered, later subtractions have no input and the
                    // result stays true.
                    if (!remainingRects.isEmpty()) {
                        uncoveredRects.addAll(remainingRects);
                    }
                }
            }
            return uncoveredRects.isEmpty();
        }
        return false;
    }

    /**
     * Checks whether the window's center lies in a band around the middle of the display's short
     * axis: centerY in landscape, centerX in portrait. Example: portrait width 1080 gives half
     * 540, lower (int)(540 - 149.04 + 0.5) = 391 and upper (int)(149.04 + 540 + 0.5) = 689, so
     * centerX must be between 391 and 689.
     */
    private boolean isInBaseLine(Rect rect) {
        int displayHeight = this.mMiuiFreeformModeDisplayInfo.getDisplayHeight();
        int displayWidth = this.mMiuiFreeformModeDisplayInfo.getDisplayWidth();
        boolean landscape = displayWidth > displayHeight;
        Rect moveableBounds = new Rect();
        this.mMiuiFreeformModeDisplayInfo.getMoveableBounds(moveableBounds);
        float half = landscape ? displayHeight / 2 : displayWidth / 2;
        float size = landscape ? displayHeight : displayWidth;
        int lower = (int) (half - size * 0.138f + 0.5f);
        int upper = (int) (size * 0.138f + half + 0.5f);
        return landscape ? lower <= rect.centerY() && upper >= rect.centerY() : lower <= rect.centerX() && upper >= rect.centerX();
    }

    /**
     * Returns the parts of rect outside other: full-width bands above and below the overlap, and
     * left and right pieces limited to the overlap's rows. It returns an empty list when other
     * contains rect, and rect itself when they do not overlap; edges that only touch do not count
     * as overlapping.
     */
    private ArrayList<Rect> subtractRect(Rect rect, Rect other) {
        ArrayList<Rect> remainingRects = new ArrayList<>();
        Rect intersection = new Rect(rect);
        if (intersection.intersect(other)) {
            if (intersection.equals(rect)) {
                return remainingRects;
            }
            Rect leftRect = new Rect(rect.left, intersection.top, intersection.left, intersection.bottom);
            Rect topRect = new Rect(rect.left, rect.top, rect.right, intersection.top);
            Rect rightRect = new Rect(intersection.right, intersection.top, rect.right, intersection.bottom);
            Rect bottomRect = new Rect(rect.left, intersection.bottom, rect.right, rect.bottom);
            if (!leftRect.isEmpty()) {
                remainingRects.add(leftRect);
            }
            if (!topRect.isEmpty()) {
                remainingRects.add(topRect);
            }
            if (!rightRect.isEmpty()) {
                remainingRects.add(rightRect);
            }
            if (!bottomRect.isEmpty()) {
                remainingRects.add(bottomRect);
            }
        } else {
            remainingRects.add(rect);
        }
        return remainingRects;
    }

    /**
     * If pending auto-layout rects already exist, they are kept; a closing task is recorded as
     * last closed and dropped from them, and the method returns true. Otherwise every front,
     * visible, normal window except taskId and fullscreen-to-freeform tasks is gathered, and any
     * window off the baseline cancels everything. It returns true only when nothing was gathered
     * and no new task is counted, or when the controller is already in auto-layout mode.
     */
    private boolean updateCandidates(int taskId, boolean isClosing, boolean includeNewTask) {
        SparseArray<Rect> rectWaitForAutoLayout = this.mMiuiFreeformModeTaskRepository.getRectWaitForAutoLayout();
        ArrayList<Integer> freeformTasksInZOrder = this.mMiuiFreeformModeTaskRepository.getfreeformTasksInZOrder();
        if (rectWaitForAutoLayout.size() != 0) {
            if (isClosing) {
                this.mMiuiFreeformModeTaskRepository.setLastCloseFreeformTaskInfo(taskId);
                this.mMiuiFreeformModeTaskRepository.removeFreeformParamsForAutoLayout(taskId);
            }
            return true;
        }
        for (int i = freeformTasksInZOrder.size() - 1; i >= 0; i--) {
            int otherTaskId = freeformTasksInZOrder.get(i);
            MiuiFreeformModeTaskInfo miuiFreeformTaskInfo = this.mMiuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(otherTaskId);
            if (miuiFreeformTaskInfo != null && miuiFreeformTaskInfo.isNormalState() && MiuiFreeFormManager.isFrontFreeFormStackInfo(otherTaskId) && miuiFreeformTaskInfo.getState().mTaskInfo.isVisible() && !this.mMiuiFreeformModeTaskRepository.isFullscreenToFreeformTask(otherTaskId) && otherTaskId != taskId) {
                Rect bounds = miuiFreeformTaskInfo.getBounds();
                float freeformScale = miuiFreeformTaskInfo.getFreeformScale();
                if (!isInBaseLine(MiuiFreeformModeUtils.scaleBounds(new Rect(bounds), freeformScale))) {
                    this.mMiuiFreeformModeTaskRepository.resetArraysForAutoLayout();
                    return false;
                }
                this.mMiuiFreeformModeTaskRepository.addFreeformParamsForAutoLayout(otherTaskId, bounds, freeformScale);
            }
        }
        return this.mMiuiFreeformModeTaskRepository.getRectWaitForAutoLayout().size() + (includeNewTask ? 1 : 0) == 0 || this.mMiuiFreeformModeController.isAutoLayoutMode();
    }

    /**
     * For each non-empty sidebar rect, widened first, that overlaps the original rect, moves the
     * result fully above or below the sidebar. It prefers above when the sidebar's center is lower
     * than the rect's center and below otherwise, tries the other side when the first does not
     * fit, and leaves the rect in place when neither fits. Example: rect height 200, sidebar
     * 600..700, movable 0..2000 gives a top of 400.
     */
    public Rect adjustBoundsForSidebarIfNeed(Rect rect, Rect moveableBounds) {
        Rect adjustedBounds = new Rect(rect);
        for (Rect sidebarRect : getSidebarLineRects()) {
            if (!sidebarRect.isEmpty()) {
                expandSidebarRect(sidebarRect);
                if (Rect.intersects(sidebarRect, rect)) {
                    if (sidebarRect.centerY() > rect.centerY()) {
                        if (moveableBounds.top <= sidebarRect.top - rect.height()) {
                            adjustedBounds.offsetTo(adjustedBounds.left, sidebarRect.top - rect.height());
                        } else if (moveableBounds.bottom >= rect.height() + sidebarRect.bottom) {
                            adjustedBounds.offsetTo(adjustedBounds.left, sidebarRect.bottom);
                        }
                    } else if (moveableBounds.bottom >= rect.height() + sidebarRect.bottom) {
                        adjustedBounds.offsetTo(adjustedBounds.left, sidebarRect.bottom);
                    } else if (moveableBounds.top <= sidebarRect.top - rect.height()) {
                        adjustedBounds.offsetTo(adjustedBounds.left, sidebarRect.top - rect.height());
                    }
                }
            }
        }
        return adjustedBounds;
    }

    /**
     * Default placement inserts the task among the others rather than appending it.
     */
    public boolean autoLayoutInorder(int taskId) {
        return autoLayoutInorder(taskId, false, true);
    }

    /**
     * Lays the pending windows out as one row in landscape or one column in portrait, with gap
     * between them, centered as a group in the movable area. It fails and leaves auto-layout mode
     * if they do not fit. Other windows keep their current order by center. taskId goes in slot 1
     * among two others, slot 2 among three, or last otherwise, or simply last when appending.
     * Pending rects are rewritten in place and the mode is turned on.
     */
    public boolean autoLayoutInorder(int taskId, boolean appendTask, boolean insertTask) {
        int displayHeight = this.mMiuiFreeformModeDisplayInfo.getDisplayHeight();
        boolean landscape = this.mMiuiFreeformModeDisplayInfo.getDisplayWidth() > displayHeight;
        Rect moveableBounds = new Rect();
        this.mMiuiFreeformModeDisplayInfo.getMoveableBounds(moveableBounds);
        int space = landscape ? moveableBounds.width() : moveableBounds.height();
        int gap = (int) (MiuiFreeformModeUtils.applyDip2Px(this.mContext, 20.0f) + 0.5f);
        SparseArray<Rect> rectWaitForAutoLayout = this.mMiuiFreeformModeTaskRepository.getRectWaitForAutoLayout();
        SparseArray<Float> freeformScalesForAutoLayout = this.mMiuiFreeformModeTaskRepository.getFreeformScalesForAutoLayout();
        ArrayList<AvoidSegment> segments = new ArrayList<>();
        for (int i = 0; i < rectWaitForAutoLayout.size(); i++) {
            int keyAt = rectWaitForAutoLayout.keyAt(i);
            Rect scaledBounds = new Rect(rectWaitForAutoLayout.get(keyAt));
            MiuiFreeformModeUtils.scaleBounds(scaledBounds, freeformScalesForAutoLayout.get(keyAt));
            int center;
            if (landscape) {
                // space becomes the movable length minus every window's scaled length along the
                // layout axis.
                space -= scaledBounds.width();
                center = scaledBounds.centerX();
            } else {
                space -= scaledBounds.height();
                center = scaledBounds.centerY();
            }
            // taskId is left out of the sort when it will be placed explicitly below.
            if (keyAt != taskId || !insertTask && !appendTask) {
                segments.add(new AvoidSegment(keyAt, center, 0, -1));
            }
        }
        int leftSpace = space;
        if (rectWaitForAutoLayout.size() >= 1) {
            // Example: movable width 2000, three windows of 500 each and gap 40 give space 500 and
            // leftSpace 500 - 2 × 40 = 420. The first window then starts at left + 210.
            leftSpace = space - (rectWaitForAutoLayout.size() - 1) * gap;
        }
        if (leftSpace < 0) {
            updateAutoLayoutModeStatus(false);
            return false;
        }
        Slog.d(TAG, "auto layout: left space = " + leftSpace);
        segments.sort(new Comparator<AvoidSegment>() {
            @Override
            public int compare(AvoidSegment first, AvoidSegment second) {
                return Integer.compare(first.value, second.value);
            }
        });
        if (taskId > 0) {
            // The value 1 is never compared; this segment is placed by its list index.
            AvoidSegment segment = new AvoidSegment(taskId, 1, 0, -1);
            if (insertTask) {
                switch (segments.size()) {
                    case 2:
                        segments.add(1, segment);
                        break;
                    case 3:
                        segments.add(2, segment);
                        break;
                    default:
                        segments.add(segment);
                        break;
                }
            } else if (appendTask) {
                segments.add(segment);
            }
        }
        int halfSpace = (int) (leftSpace / 2 + 0.5f);
        int position = (landscape ? moveableBounds.left : moveableBounds.top) + halfSpace;
        for (int i = 0; i < segments.size(); i++) {
            int segmentTaskId = segments.get(i).taskId;
            Rect bounds = rectWaitForAutoLayout.get(segmentTaskId);
            Rect scaledBounds = new Rect(bounds);
            MiuiFreeformModeUtils.scaleBounds(scaledBounds, freeformScalesForAutoLayout.get(segmentTaskId));
            centerRect(scaledBounds, moveableBounds, landscape, position);
            // Only the pending rect's top-left changes. It takes the scaled rect's top-left,
            // matching how adjustRectOutsideDisplay handles visual bounds.
            bounds.offsetTo(scaledBounds.left, scaledBounds.top);
            // The next window starts after this one's scaled length plus gap.
            position += (landscape ? scaledBounds.width() : scaledBounds.height()) + gap;
        }
        Slog.d(TAG, "auto layout: cur results= " + rectWaitForAutoLayout);
        updateAutoLayoutModeStatus(true);
        return true;
    }

    /**
     * Removes the active task from its own same-side list so it is never pushed by itself.
     */
    public AvoidResult avoidForActiveMiniTask(MiuiFreeformModeTaskInfo activeTask) {
        ArrayList<MiuiFreeformModeTaskInfo> allSameSideMiniTask = getAllSameSideMiniTask(activeTask, true);
        allSameSideMiniTask.remove(activeTask);
        return getCandidate(activeTask, allSameSideMiniTask);
    }

    public void avoidOtherFreeformTaskIfNeed(MiuiFreeformModeTaskInfo taskInfo, Rect rect) {
        MiuiFreeformModeTaskInfo otherFreeformTask = findOtherFreeformTask(taskInfo);
        if (otherFreeformTask != null) {
            Rect scaledRect = new Rect(rect);
            // The moving window is scaled by its destination scale and the other window by its
            // current freeform scale. MiuiFreeformStub may then shift scaledRect, and only its
            // top-left is copied back.
            MiuiFreeformModeUtils.scaleBounds(scaledRect, taskInfo.getDestinationScaleX());
            Rect otherScaledBounds = MiuiFreeformModeUtils.scaleBounds(otherFreeformTask.getBounds(), otherFreeformTask.getFreeformScale());
            MiuiFreeformStub.getInstance().avoidAsPossible(scaledRect, otherScaledBounds, this.mMiuiFreeformModeDisplayInfo.getMoveableBounds(0, 0, 0));
            rect.offsetTo(scaledRect.left, scaledRect.top);
        }
    }

    /**
     * Only ever turns auto-layout mode off, when the scaled rect's center leaves the baseline
     * band; it never turns it on.
     */
    public void checkIsInBaseLine(Rect rect, float scale) {
        if (!isInBaseLine(MiuiFreeformModeUtils.scaleBounds(rect, scale))) {
            updateAutoLayoutModeStatus(false);
        }
    }

    /**
     * Resets each non-empty saved mini restore rect to an empty Rect.
     */
    public void clearAllRestoreMiniBounds() {
        ArrayList<Integer> freeformTasksInZOrder = this.mMiuiFreeformModeTaskRepository.getfreeformTasksInZOrder();
        for (int i = 0; i < freeformTasksInZOrder.size(); i++) {
            int taskId = freeformTasksInZOrder.get(i);
            MiuiFreeformModeTaskInfo miuiFreeformTaskInfo = this.mMiuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(taskId);
            if (miuiFreeformTaskInfo != null && !miuiFreeformTaskInfo.getRestoreMiniBounds().isEmpty()) {
                miuiFreeformTaskInfo.setRestoreMiniBounds(new Rect());
            }
        }
    }

    /**
     * Same reset for the saved normal restore rects.
     */
    public void clearAllRestoreNormalBounds() {
        ArrayList<Integer> freeformTasksInZOrder = this.mMiuiFreeformModeTaskRepository.getfreeformTasksInZOrder();
        for (int i = 0; i < freeformTasksInZOrder.size(); i++) {
            int taskId = freeformTasksInZOrder.get(i);
            MiuiFreeformModeTaskInfo miuiFreeformTaskInfo = this.mMiuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(taskId);
            if (miuiFreeformTaskInfo != null && !miuiFreeformTaskInfo.getRestoreNormalBounds().isEmpty()) {
                miuiFreeformTaskInfo.setRestoreNormalBounds(new Rect());
            }
        }
    }

    /**
     * In auto-layout mode only, moves a normal task to its auto-layout destination, clears its
     * saved last bounds so corner avoidance starts fresh, and animates it there.
     */
    public void doAutoLayoutItSelf(MiuiFreeformModeTaskInfo taskInfo) {
        if (taskInfo != null && taskInfo.isNormalState() && this.mMiuiFreeformModeController.isAutoLayoutMode()) {
            int taskId = taskInfo.getState().mTaskInfo.taskId;
            Rect destinationAfterAutoLayout = this.mMiuiFreeformModeTaskRepository.getDestinationAfterAutoLayout(taskId);
            if (destinationAfterAutoLayout != null) {
                Rect bounds = taskInfo.getBounds();
                bounds.offsetTo(destinationAfterAutoLayout.left, destinationAfterAutoLayout.top);
                taskInfo.setDestinationBounds(bounds);
                taskInfo.setLastBounds(new Rect());
                taskInfo.setBaseBound();
                Slog.d(TAG, "auto layout: doAutoLayoutItSelf to " + destinationAfterAutoLayout + " taskId=" + taskId);
                this.mMiuiFreeformModeController.getMiuiFreeformModeGestureHandler().getMiuiFreefromAnimation().startGestureAnimation(20, taskInfo);
            }
        }
    }

    /**
     * In auto-layout mode, applies every pending rect, skipping tasks under gesture control or in
     * animation type 4 or 14. taskId is moved only when animationType is positive, using that
     * animation, and its base bound is set only for type 20; the other tasks animate with 20.
     * Outside the mode it falls back to corner avoidance, with last bounds reset and active bounds
     * used.
     */
    public void doAutoLayoutUnChecked(int taskId, int animationType) {
        if (this.mMiuiFreeformModeController.isAutoLayoutMode()) {
            SparseArray<Rect> rectWaitForAutoLayout = this.mMiuiFreeformModeTaskRepository.getRectWaitForAutoLayout();
            this.mMiuiFreeformModeTaskRepository.getFreeformScalesForAutoLayout();
            for (int i = 0; i < rectWaitForAutoLayout.size(); i++) {
                int keyAt = rectWaitForAutoLayout.keyAt(i);
                MiuiFreeformModeTaskInfo miuiFreeformTaskInfo = this.mMiuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(keyAt);
                if (miuiFreeformTaskInfo != null) {
                    if (this.mMiuiFreeformModeController.getMiuiFreeformModeGestureHandler().isGestureControlled(miuiFreeformTaskInfo) || miuiFreeformTaskInfo.getAnimationType() == 4 || miuiFreeformTaskInfo.getAnimationType() == 14) {
                        Slog.d(TAG, "Skip auto layout anim because task=" + keyAt + " is gesture controlled or in animation " + miuiFreeformTaskInfo.getAnimationType());
                    } else {
                        Rect rect = new Rect(rectWaitForAutoLayout.get(keyAt));
                        Rect bounds = miuiFreeformTaskInfo.getBounds();
                        if (keyAt == taskId) {
                            if (animationType > 0) {
                                miuiFreeformTaskInfo.setLastBounds(new Rect());
                                bounds.offsetTo(rect.left, rect.top);
                                miuiFreeformTaskInfo.setDestinationBounds(bounds);
                                if (animationType == 20) {
                                    miuiFreeformTaskInfo.setBaseBound();
                                }
                                this.mMiuiFreeformModeController.getMiuiFreeformModeGestureHandler().getMiuiFreefromAnimation().startGestureAnimation(animationType, miuiFreeformTaskInfo);
                            }
                        } else {
                            bounds.offsetTo(rect.left, rect.top);
                            miuiFreeformTaskInfo.setDestinationBounds(bounds);
                            miuiFreeformTaskInfo.setLastBounds(new Rect());
                            miuiFreeformTaskInfo.setBaseBound();
                            this.mMiuiFreeformModeController.getMiuiFreeformModeGestureHandler().getMiuiFreefromAnimation().startGestureAnimation(20, miuiFreeformTaskInfo);
                        }
                    }
                }
            }
        } else {
            doAvoidanceOfCorner(this.mMiuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(taskId), true, true);
        }
    }

    /**
     * Does nothing in auto-layout mode. An exception during the search is printed and treated as
     * no result.
     */
    public void doAvoidanceOfCorner(MiuiFreeformModeTaskInfo taskInfo, boolean resetLastBounds, boolean flag) {
        if (this.mMiuiFreeformModeController.isAutoLayoutMode()) {
            return;
        }
        // Clearing the saved bounds makes the active task's current position its new home.
        if (resetLastBounds && taskInfo != null && !taskInfo.getLastBounds().isEmpty()) {
            taskInfo.setLastBounds(new Rect());
        }
        AvoidResult avoidResult;
        try {
            avoidResult = freeformMakeCornerVisible(taskInfo, false, resetLastBounds);
        } catch (Exception e) {
            e.printStackTrace();
            avoidResult = null;
        }
        if (avoidResult != null && avoidResult.combination.size() > 0) {
            // Any corner move takes the display out of auto-layout mode.
            updateAutoLayoutModeStatus(false);
            Slog.d(TAG, avoidResult.combination.size() + " results to Corner :" + avoidResult);
            for (MiuiFreeformModeTaskInfo resultTask : avoidResult.combination.keySet()) {
                if (this.mMiuiFreeformModeController.getMiuiFreeformModeGestureHandler().isGestureControlled(resultTask) || resultTask.getAnimationType() == 14 || resultTask.getAnimationType() == 15) {
                    Slog.d(TAG, "Skip AvoidanceOfCorner because task=" + resultTask.getTaskId() + " is gesture controlled or in animation " + resultTask.getAnimationType());
                    continue;
                }
                resultTask.setBaseBound();
                Rect target = new Rect(avoidResult.combination.get(resultTask));
                Rect bounds = resultTask.getBounds();
                Rect originalBounds = new Rect(bounds);
                Rect lastBounds = resultTask.getLastBounds();
                // A window with no saved position stores its current bounds so it can return
                // later. A window whose target equals its saved position is going home, so the
                // saved position is cleared. A window already at its target is skipped without
                // animating.
                if (lastBounds.isEmpty()) {
                    resultTask.setLastBounds(originalBounds);
                }
                if (!lastBounds.isEmpty()) {
                    if (lastBounds.left == target.left && lastBounds.top == target.top) {
                        resultTask.setLastBounds(new Rect());
                    }
                    if (bounds.left == target.left && bounds.top == target.top) {
                        continue;
                    }
                }
                bounds.offsetTo(target.left, target.top);
                resultTask.setDestinationBounds(bounds);
                this.mMiuiFreeformModeController.getMiuiFreeformModeGestureHandler().getMiuiFreefromAnimation().startGestureAnimation(20, resultTask);
            }
        }
    }

    /**
     * Applies freeformMakeOffsetBy's moves with animation type 20 and leaves auto-layout mode for
     * each moved window.
     */
    public void doAvoidanceOfOffset(MiuiFreeformModeTaskInfo taskInfo) {
        AvoidResult offsetResult = freeformMakeOffsetBy(taskInfo);
        if (offsetResult != null && offsetResult.combination.size() > 0) {
            Slog.d(TAG, offsetResult.combination.size() + " results to Offset :" + offsetResult);
            for (MiuiFreeformModeTaskInfo resultTask : offsetResult.combination.keySet()) {
                resultTask.setBaseBound();
                Rect target = new Rect(offsetResult.combination.get(resultTask));
                Rect bounds = resultTask.getBounds();
                bounds.offsetTo(target.left, target.top);
                resultTask.setDestinationBounds(bounds);
                updateAutoLayoutModeStatus(false);
                this.mMiuiFreeformModeController.getMiuiFreeformModeGestureHandler().getMiuiFreefromAnimation().startGestureAnimation(20, resultTask);
            }
        }
    }

    /**
     * Counts mini tasks whose scaled bounds have top of at least 0. getAllSameSideMiniTask filters
     * on active bounds instead.
     */
    public int getMiniTaskNum() {
        ArrayList<Integer> freeformTasksInZOrder = this.mMiuiFreeformModeTaskRepository.getfreeformTasksInZOrder();
        int count = 0;
        for (int i = 0; i < freeformTasksInZOrder.size(); i++) {
            int taskId = freeformTasksInZOrder.get(i);
            MiuiFreeformModeTaskInfo miuiFreeformTaskInfo = this.mMiuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(taskId);
            if (miuiFreeformTaskInfo != null && miuiFreeformTaskInfo.isMiniState() && miuiFreeformTaskInfo.getScaledBounds().top >= 0) {
                count++;
            }
        }
        return count;
    }

    /**
     * Sets the temporary active bounds only for the search and clears them right after. Every
     * result task gets its destination set; only the other tasks animate with type 12, and the
     * ArraySet stops a task from animating twice. The active task's destination comes from
     * activeTaskPos and is returned, or an empty rect when there is none.
     */
    public Rect miniFreeformAvoidIfNeed(MiuiFreeformModeTaskInfo activeTask, Rect tempActiveBounds) {
        Rect resultBounds = new Rect();
        ArraySet<MiuiFreeformModeTaskInfo> movedTasks = new ArraySet<>();
        activeTask.setTempAvoidActiveTaskBounds(tempActiveBounds);
        AvoidResult avoidResult = avoidForActiveMiniTask(activeTask);
        activeTask.setTempAvoidActiveTaskBounds(new Rect());
        if (avoidResult != null) {
            for (MiuiFreeformModeTaskInfo resultTask : avoidResult.combination.keySet()) {
                resultTask.setBaseBound();
                Rect target = new Rect(avoidResult.combination.get(resultTask));
                Rect bounds = resultTask.getBounds();
                bounds.offsetTo(target.left, target.top);
                resultTask.setDestinationBounds(bounds);
                if (activeTask != resultTask) {
                    movedTasks.add(resultTask);
                }
            }
            if (!avoidResult.activeTaskPos.isEmpty()) {
                Rect destinationBounds = activeTask.getDestinationBounds();
                destinationBounds.offsetTo(avoidResult.activeTaskPos.left, avoidResult.activeTaskPos.top);
                activeTask.setDestinationBounds(destinationBounds);
                resultBounds.set(destinationBounds);
            }
        }
        for (MiuiFreeformModeTaskInfo movedTask : movedTasks) {
            this.mMiuiFreeformModeController.getMiuiFreeformModeGestureHandler().getMiuiFreefromAnimation().startGestureAnimation(12, movedTask);
        }
        return resultBounds;
    }

    /**
     * Runs avoidance with no temporary active bounds.
     */
    public void miniFreeformAvoidIfNeed(MiuiFreeformModeTaskInfo activeTask) {
        miniFreeformAvoidIfNeed(activeTask, new Rect());
    }

    public boolean preAutoLayout(int taskId, Rect bounds, float scale, boolean isClosing, boolean appendTask) {
        return preAutoLayout(taskId, bounds, scale, isClosing, appendTask, false);
    }

    /**
     * Builds or reuses the pending set, adds the task's own bounds when given, then lays out
     * without forced insertion. The task is appended when appendTask is set and it is not closing;
     * otherwise it is sorted by its center with the others.
     */
    public boolean preAutoLayout(int taskId, Rect bounds, float scale, boolean isClosing, boolean appendTask, boolean includeNewTask) {
        if (!updateCandidates(taskId, isClosing, includeNewTask)) {
            updateAutoLayoutModeStatus(false);
            return false;
        }
        if (bounds != null) {
            this.mMiuiFreeformModeTaskRepository.addFreeformParamsForAutoLayout(taskId, bounds, scale);
        }
        return autoLayoutInorder(taskId, appendTask && !isClosing, false);
    }

    /**
     * Variant for a task that adds no bounds, such as one closing.
     */
    public boolean preAutoLayout(int taskId, boolean isClosing) {
        return preAutoLayout(taskId, null, 1.0f, isClosing, false, false);
    }

    /**
     * Runs only while desktop mode is active, auto-layout mode is on, the task is known and the
     * layout succeeds. It then rewrites the wrapper's destination and its scaled visual
     * destination to the auto-layout result.
     */
    public void preAutoLayoutByChangedLevel(MiuiInfinityModeTaskWrapperInfo taskWrapperInfo) {
        MiuiFreeformModeTaskInfo miuiFreeformTaskInfo = this.mMiuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(taskWrapperInfo.getTaskInfo().taskId);
        if (MiuiDesktopModeStatus.isActive() && this.mMiuiFreeformModeController.isAutoLayoutMode() && miuiFreeformTaskInfo != null && preAutoLayout(taskWrapperInfo.getTaskInfo().taskId, taskWrapperInfo.getDestinationBounds(), taskWrapperInfo.getDestinationNormalScale(), false, false)) {
            Rect destinationAfterAutoLayout = this.mMiuiFreeformModeTaskRepository.getDestinationAfterAutoLayout(taskWrapperInfo.getTaskInfo().taskId);
            if (destinationAfterAutoLayout != null) {
                taskWrapperInfo.setDestinationBounds(destinationAfterAutoLayout);
                Rect visualBounds = new Rect(destinationAfterAutoLayout);
                MiuiFreeformModeUtils.scaleBounds(visualBounds, taskWrapperInfo.getDestinationNormalScale());
                taskWrapperInfo.setDestinationVisualBounds(visualBounds);
                Slog.d(TAG, "auto layout: modified taskWrapper:" + taskWrapperInfo + " due to changed level");
            }
        }
    }

    /**
     * The controller holds the auto-layout flag; every method here reads and changes it through
     * the controller.
     */
    public void updateAutoLayoutModeStatus(boolean autoLayoutMode) {
        this.mMiuiFreeformModeController.updateAutoLayoutModeStatus(autoLayoutMode);
    }

    /**
     * In auto-layout mode, moves each pending task to its pending top-left, keeping its current
     * size. It updates both the task info and the given transaction.
     */
    public void updateBoundsToAutoLayoutResult(WindowContainerTransaction transaction) {
        if (this.mMiuiFreeformModeController.isAutoLayoutMode()) {
            SparseArray<Rect> rectWaitForAutoLayout = this.mMiuiFreeformModeTaskRepository.getRectWaitForAutoLayout();
            for (int i = 0; i < rectWaitForAutoLayout.size(); i++) {
                int keyAt = rectWaitForAutoLayout.keyAt(i);
                MiuiFreeformModeTaskInfo miuiFreeformTaskInfo = this.mMiuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(keyAt);
                if (miuiFreeformTaskInfo != null) {
                    Rect bounds = miuiFreeformTaskInfo.getBounds();
                    bounds.offsetTo(rectWaitForAutoLayout.get(keyAt).left, rectWaitForAutoLayout.get(keyAt).top);
                    miuiFreeformTaskInfo.setBounds(bounds);
                    miuiFreeformTaskInfo.setDestinationBounds(bounds);
                    transaction.setBounds(miuiFreeformTaskInfo.getState().mTaskInfo.token, bounds);
                }
            }
        }
    }
}
