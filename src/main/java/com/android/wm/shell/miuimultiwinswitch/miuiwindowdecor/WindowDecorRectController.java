/*
 * Computes screen rectangles for task caption areas, for either one fullscreen task or the visible
 * split-screen tasks, and hands the sorted list to registered listeners only when it differs from
 * the list last delivered. Each dispatch call rebuilds the current list from scratch, and the last
 * list records what listeners last received. The nested dispatcher lets outside code subscribe
 * with its own executor. While at least one subscriber exists, it keeps one forwarding listener
 * registered with the controller and copies every list before passing it on. Subscription changes
 * and forwarding run on the main executor.
 */
package com.android.wm.shell.miuimultiwinswitch.miuiwindowdecor;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Rect;
import android.util.ArrayMap;
import android.util.SparseArray;

import com.android.internal.policy.SystemBarUtils;
import com.android.internal.util.CollectionUtils;
import com.android.wm.shell.common.ShellExecutor;
import com.android.wm.shell.miuimultiwinswitch.miuiwindowdecor.WindowDecorRectDispatcher.WindowDecorRectListener;
import com.android.wm.shell.sosc.SoScSplitScreenController;
import com.android.wm.shell.sosc.SoScUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.Executor;

public class WindowDecorRectController {
    private final Context mContext;
    /**
     * Reused across calls: cleared at the start of each dispatch method and then sorted in place
     * by dispatchWindowDecorRects.
     */
    private final List mCurrentWindowDecorRects;
    private final Optional mHideDisplayCutoutController;
    private MiuiWindowDecorViewModel mWindowDecorViewModel;
    private final WindowDecorRectDispatcherImpl mImpl;
    /**
     * Holds the rects from the last delivery, so a dispatch whose sorted list is equal to it is
     * skipped.
     */
    private final List mLastWindowDecorRects;
    private final ShellExecutor mMainExecutor;
    private final Optional mSplitScreen;
    private final List mWindowDecorRectListeners;
    private final int windowDecorWidth;
    private final int windowDecorheight;


    public WindowDecorRectController(Context context, ShellExecutor shellExecutor, Optional optional, Optional optional2) {
        this.mLastWindowDecorRects = new LinkedList();
        this.mCurrentWindowDecorRects = new LinkedList();
        this.mWindowDecorRectListeners = new ArrayList();
        this.mImpl = new WindowDecorRectDispatcherImpl(this);
        this.mContext = context;
        this.mMainExecutor = shellExecutor;
        this.mSplitScreen = optional;
        this.mHideDisplayCutoutController = optional2;
        this.windowDecorWidth = context.getResources().getDimensionPixelSize(2131165818);
        // The height is the status bar height plus a resource dimension, so it changes with the
        // status bar height.
        this.windowDecorheight = SystemBarUtils.getStatusBarHeight(context) + context.getResources().getDimensionPixelSize(2131165815);
    }

    /**
     * Centres a windowDecorWidth-wide rect in the task bounds. For example, bounds from 0 to 1080
     * with a width of 200 give left 440 and right 640. Integer division truncates, and a task
     * narrower than the caption gets a left edge outside its bounds: a width of 150 gives an
     * offset of -25.
     */
    private Rect calculateWindowDecorRect(ActivityManager.RunningTaskInfo runningTaskInfo) {
        Rect rect = new Rect();
        Rect bounds = runningTaskInfo.configuration.windowConfiguration.getBounds();
        int left = bounds.left + ((bounds.width() - this.windowDecorWidth) / 2);
        rect.left = left;
        rect.right = this.windowDecorWidth + left;
        int i = 0;
        // The vertical offset stays 0 without a split-screen controller. With one,
        // setWindowDecorViewModel must already have been called, because isForceBlack is read from
        // the view model.
        if (this.mSplitScreen.isPresent()) {
            i = MiuiBaseWindowDecoration.calCulateCaptionOffsetY(this.mContext, runningTaskInfo, this.windowDecorWidth, this.windowDecorheight, this.mWindowDecorViewModel.isForceBlack(), (SoScSplitScreenController) this.mSplitScreen.get());
        }
        int i2 = bounds.top + i;
        rect.top = i2;
        rect.bottom = i2 + this.windowDecorheight;
        return rect;
    }

    private boolean splitScreenVisible() {
        return this.mSplitScreen.isPresent() && ((SoScSplitScreenController) this.mSplitScreen.get()).isSplitScreenVisible();
    }

    public WindowDecorRectDispatcher asWindowDecorRectDispatcher() {
        return this.mImpl;
    }

    public void dispatchFullScreenWindowDecorRect(ActivityManager.RunningTaskInfo runningTaskInfo) {
        this.mCurrentWindowDecorRects.clear();
        // Returning here skips dispatching, so listeners keep whatever list they last received.
        if (splitScreenVisible() || !runningTaskInfo.isVisible) {
            return;
        }
        // Only tasks with windowing mode 1 and an activity type other than 2 or 3 get a rect. Any
        // other task sends an empty list, which replaces a previously sent rect.
        if (runningTaskInfo.getWindowingMode() == 1 && runningTaskInfo.getActivityType() != 2 && runningTaskInfo.getActivityType() != 3) {
            this.mCurrentWindowDecorRects.add(calculateWindowDecorRect(runningTaskInfo));
        }
        dispatchWindowDecorRects(this.mCurrentWindowDecorRects);
    }

    public void dispatchSplitScreenWindowDecorRect(SparseArray sparseArray) {
        this.mCurrentWindowDecorRects.clear();
        // An empty array or hidden split screen returns without dispatching, so the previous list
        // stays with listeners.
        if (!splitScreenVisible() || sparseArray.size() == 0) {
            return;
        }
        // Exactly two tasks with different rotations dispatch nothing at all.
        if (sparseArray.size() != 2 || ((ActivityManager.RunningTaskInfo) sparseArray.valueAt(0)).configuration.windowConfiguration.getRotation() == ((ActivityManager.RunningTaskInfo) sparseArray.valueAt(1)).configuration.windowConfiguration.getRotation()) {
            // In minimized mode, a single task dispatches an empty list instead of its rect.
            if (!(SoScUtils.getInstance().supportSoScMinimizedMode() && sparseArray.size() == 1)) {
                for (int i = 0; i < sparseArray.size(); i++) {
                    Rect calculateWindowDecorRect = calculateWindowDecorRect((ActivityManager.RunningTaskInfo) sparseArray.valueAt(i));
                    // Two tasks mapping to the same caption rect: dispatch nothing.
                    if (this.mCurrentWindowDecorRects.contains(calculateWindowDecorRect)) {
                        this.mCurrentWindowDecorRects.clear();
                        return;
                    }
                    this.mCurrentWindowDecorRects.add(calculateWindowDecorRect);
                }
            }
            dispatchWindowDecorRects(this.mCurrentWindowDecorRects);
        }
    }

    /**
     * Sorts in place by left, top, right and bottom, so the equality check below does not depend
     * on input order. With no listeners it returns before updating the last list, so the next
     * dispatch after a registration is always delivered.
     */
    public void dispatchWindowDecorRects(List list) {
        if (this.mWindowDecorRectListeners.isEmpty()) {
            return;
        }
        list.sort(Comparator.comparingInt((Rect rect) -> {
            return rect.left;
        }).thenComparingInt((Rect rect2) -> {
            return rect2.top;
        }).thenComparingInt((Rect rect3) -> {
            return rect3.right;
        }).thenComparingInt((Rect rect4) -> {
            return rect4.bottom;
        }));
        if (this.mLastWindowDecorRects.equals(list)) {
            return;
        }
        Iterator it = this.mWindowDecorRectListeners.iterator();
        while (it.hasNext()) {
            WindowDecorRectListener windowDecorRectListener = (WindowDecorRectListener) it.next();
            if (windowDecorRectListener != null) {
                // Each listener receives the caller's list object itself, which later dispatches
                // clear and refill.
                windowDecorRectListener.onWindowDecorRectChanged(list);
            }
        }
        this.mLastWindowDecorRects.clear();
        this.mLastWindowDecorRects.addAll(list);
    }

    public MiuiWindowDecorViewModel getWindowDecorViewModel() {
        return this.mWindowDecorViewModel;
    }

    public void registerWindowDecorRectListener(WindowDecorRectListener windowDecorRectListener) {
        // Adding the same listener twice makes it notified twice per change.
        this.mWindowDecorRectListeners.add(windowDecorRectListener);
    }

    public void setWindowDecorViewModel(MiuiWindowDecorViewModel miuiWindowDecorViewModel) {
        this.mWindowDecorViewModel = miuiWindowDecorViewModel;
    }

    public void unRegisterWindowDecorRectListener(WindowDecorRectListener windowDecorRectListener) {
        this.mWindowDecorRectListeners.remove(windowDecorRectListener);
    }

    /**
     * Adapts the controller to outside subscribers: one internal listener fans out to every
     * subscriber on that subscriber's executor.
     */
    public static class WindowDecorRectDispatcherImpl implements WindowDecorRectDispatcher {
        final WindowDecorRectController controller;
        /**
         * Maps each subscriber to its executor. It is read and changed only inside tasks posted to
         * the main executor.
         */
        private final ArrayMap mExecutors;
        private final WindowDecorRectListener mListener;

        public WindowDecorRectDispatcherImpl(WindowDecorRectController windowDecorRectController) {
            this.controller = windowDecorRectController;
            ArrayMap arrayMap = new ArrayMap();
            this.mExecutors = arrayMap;
            // Forwards each change to every external listener on its own executor.
            this.mListener = (List list) -> {
                // The snapshot is taken before posting because the controller's list is cleared
                // and re-sorted on later dispatches.
                List snapshot = CollectionUtils.copyOf(list);
                this.controller.mMainExecutor.execute(() -> {
                    for (int i = 0; i < arrayMap.size(); i++) {
                        // Each subscriber gets its own copy, so changes by one subscriber are not
                        // seen by another.
                        List copyOf = CollectionUtils.copyOf(snapshot);
                        WindowDecorRectListener listener = (WindowDecorRectListener) arrayMap.keyAt(i);
                        ((Executor) arrayMap.valueAt(i)).execute(() -> {
                            listener.onWindowDecorRectChanged(copyOf);
                        });
                    }
                });
            };
        }

        @Override
        public void registerWindowDecorRectListener(WindowDecorRectListener windowDecorRectListener, Executor executor) {
            this.controller.mMainExecutor.execute(() -> {
                // A subscriber that is already present keeps its original executor. The first
                // subscriber connects the forwarding listener to the controller.
                if (this.mExecutors.containsKey(windowDecorRectListener)) {
                    return;
                }
                if (this.mExecutors.size() == 0) {
                    this.controller.registerWindowDecorRectListener(this.mListener);
                }
                this.mExecutors.put(windowDecorRectListener, executor);
            });
        }

        @Override
        public void unRegisterWindowDecorRectListener(WindowDecorRectListener windowDecorRectListener) {
            this.controller.mMainExecutor.execute(() -> {
                this.mExecutors.remove(windowDecorRectListener);
                // After the last subscriber leaves, the forwarding listener is removed and the
                // controller's dispatch returns early.
                if (this.mExecutors.size() == 0) {
                    this.controller.unRegisterWindowDecorRectListener(this.mListener);
                }
            });
        }
    }
}
