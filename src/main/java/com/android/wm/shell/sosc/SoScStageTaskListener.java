/*
 * Tracks one root task that it asks the organizer to create on a display, plus the child tasks
 * placed under that root, and reports their changes to a StageListenerCallbacks. The organizer's
 * onTaskAppeared, onTaskInfoChanged and onTaskVanished calls keep per-task-id maps of child task
 * info and surface leashes in step. The first task to appear becomes the root, and any later one
 * must name that root as its parent. The add, evict and reorder methods only queue operations into
 * a WindowContainerTransaction supplied by the caller, while surface changes run through the
 * SyncTransactionQueue. During a multi-window switch, child surface updates are held in a
 * LocalTriConsumer chain until onMultiWindowSwitchEnd, and much of the behaviour branches on
 * Transitions.ENABLE_SHELL_TRANSITIONS.
 */
package com.android.wm.shell.sosc;

import miui.window.MiuiFrameworkExtras;
import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.IBinder;
import android.util.Slog;
import android.util.SparseArray;
import android.view.RemoteAnimationTarget;
import android.view.SurfaceControl;
import android.view.SurfaceSession;
import android.window.WindowContainerToken;
import android.window.WindowContainerTransaction;

import com.android.internal.util.ArrayUtils;
import com.android.launcher3.icons.IconProvider;
import com.android.wm.shell.ShellTaskOrganizer;
import com.android.wm.shell.common.SurfaceUtils;
import com.android.wm.shell.common.SyncTransactionQueue;
import com.android.wm.shell.common.split.SplitDecorManager;
import com.android.wm.shell.common.split.SplitScreenConstants;
import com.android.wm.shell.transition.Transitions;

import java.io.PrintWriter;
import java.util.function.Predicate;

/**
 * Listens to a SoSc stage root task and its children via a {@link ShellTaskOrganizer}.
 */
public class SoScStageTaskListener implements ShellTaskOrganizer.TaskListener {
   private static final String TAG = SoScStageTaskListener.class.getSimpleName();

   private final Context mContext;
   private final SyncTransactionQueue mSyncQueue;
   private final SurfaceSession mSurfaceSession;

   protected SurfaceControl mRootLeash;
   /**
    * Created in a sync transaction once the root appears, parented to mRootLeash, and removed when
    * the root vanishes.
    */
   protected SurfaceControl mDimLayer;
   /**
    * Stays null until the root task appears, so every caller except onTaskInfoChanged and
    * onTaskVanished checks it for null.
    */
   private SplitDecorManager mSplitDecorManager;
   /**
    * Null before the root appears and after it vanishes; contains and isRootTaskId allow for that,
    * but most other methods dereference it directly and need the root to be present.
    */
   protected ActivityManager.RunningTaskInfo mRootTaskInfo;
   /**
    * Keyed by task id, so iterating by index visits tasks in ascending id order; it uses the same
    * keys as mChildrenLeashes.
    */
   protected SparseArray<ActivityManager.RunningTaskInfo> mChildrenTaskInfo = new SparseArray();
   private final SparseArray<SurfaceControl> mChildrenLeashes = new SparseArray();
   private final IconProvider mIconProvider;
   /**
    * Head of a chain of deferred child surface updates, linked through LocalTriConsumer.mPrevious;
    * it is non-null only while a multi-window switch is in progress.
    */
   private LocalTriConsumer mLocalTriConsumer;
   private boolean mMultiWindowSwitchOp;

   private final SoScStageTaskListener.StageListenerCallbacks mCallbacks;

   /**
    * Root creation is asynchronous: mRootTaskInfo stays null until the organizer calls
    * onTaskAppeared for the new root.
    */
   public SoScStageTaskListener(Context context, ShellTaskOrganizer taskOrganizer, int displayId, SoScStageTaskListener.StageListenerCallbacks callbacks, SyncTransactionQueue syncQueue, SurfaceSession surfaceSession, IconProvider iconProvider) {
      this.mContext = context;
      this.mCallbacks = callbacks;
      this.mSyncQueue = syncQueue;
      this.mSurfaceSession = surfaceSession;
      this.mIconProvider = iconProvider;
      // 6: multi-window windowing mode
      taskOrganizer.createRootTask(displayId, 6, this);
   }

   /**
    * Tests the root first and then the children, so isFocused and the
    * containsToken/containsContainer checks also match the root task itself.
    */
   private boolean contains(Predicate<ActivityManager.RunningTaskInfo> predicate) {
      return this.mRootTaskInfo != null && predicate.test(this.mRootTaskInfo) || this.getChildTaskInfo(predicate) != null;
   }

   /**
    * Needs the root to have appeared, because mRootTaskInfo is read before the children are
    * checked; a task id that is neither root nor child throws.
    */
   private SurfaceControl findTaskSurface(int taskId) {
      if (this.mRootTaskInfo.taskId == taskId) {
         return this.mRootLeash;
      } else if (this.mChildrenLeashes.contains(taskId)) {
         return (SurfaceControl)this.mChildrenLeashes.get(taskId);
      } else {
         throw new IllegalArgumentException("There is no surface for taskId=" + taskId);
      }
   }

   /**
    * Walks from the last index to the first, and SparseArray keeps its keys sorted, so the match
    * with the highest task id wins; with children 12 and 30 both matching, 30 is returned.
    */
   private ActivityManager.RunningTaskInfo getChildTaskInfo(Predicate<ActivityManager.RunningTaskInfo> predicate) {
      for(int i = this.mChildrenTaskInfo.size() - 1; i >= 0; --i) {
         ActivityManager.RunningTaskInfo info = (ActivityManager.RunningTaskInfo)this.mChildrenTaskInfo.valueAt(i);
         if (predicate.test(info)) {
            return info;
         }
      }

      return null;
   }

   private void sendStatusChanged() {
      this.mCallbacks.onStatusChanged(this.mRootTaskInfo.isVisible, this.mChildrenTaskInfo.size() > 0);
   }

   /**
    * Reads the position before queuing, then applies it inside the sync queue only if the leash is
    * still valid; a null crop removes any clipping, and on first appearance the alpha, matrix and
    * visibility are reset so an earlier animation state cannot linger.
    */
   private void updateChildTaskSurface(ActivityManager.RunningTaskInfo task, SurfaceControl leash, boolean firstAppeared) {
      Point taskPositionInParent = task.positionInParent;
      this.mSyncQueue.runInSync((t) -> {
         if (!leash.isValid()) {
            Slog.w(TAG, "Skip updating invalid child task surface of task#" + task.taskId);
         } else {
            t.setCrop(leash, (Rect)null);
            t.setPosition(leash, (float)taskPositionInParent.x, (float)taskPositionInParent.y);
            if (firstAppeared) {
               t.setAlpha(leash, 1.0F);
               t.setMatrix(leash, 1.0F, 0.0F, 0.0F, 1.0F);
               t.show(leash);
            }

         }
      });
   }

   /**
    * Only queues the change, clearing the task's windowing mode and bounds overrides and moving it
    * on top of the root; the child is recorded later, when onTaskAppeared arrives for it.
    */
   public void addTask(ActivityManager.RunningTaskInfo task, WindowContainerTransaction wct) {
      wct.setWindowingMode(task.token, 0).setBounds(task.token, (Rect)null);
      wct.reparent(task.token, this.mRootTaskInfo.token, true);
   }

   @Override
   public void attachChildSurfaceToTask(int taskId, SurfaceControl.Builder b) {
      b.setParent(this.findTaskSurface(taskId));
   }

   /**
    * Compares binders by reference, unlike containsToken, which uses equals.
    */
   public boolean containsContainer(IBinder container) {
      return this.contains((task) -> {
         return task.token.asBinder() == container;
      });
   }

   /**
    * Checks children only, so it returns false for the root's own task id.
    */
   public boolean containsTask(int childTaskId) {
      return this.mChildrenTaskInfo.contains(childTaskId);
   }

   public boolean containsToken(WindowContainerToken token) {
      return this.contains((task) -> {
         return task.token.equals(token);
      });
   }

   @Override
   public void dump(PrintWriter pw, String prefix) {
      // The inner prefix adds four spaces, and the printed Task# number is the array index, not
      // the task id.
      String innerPrefix = prefix + "  " + "  ";
      if (this.mChildrenTaskInfo.size() > 0) {
         pw.println(prefix + "Children list:");
         int size = this.mChildrenTaskInfo.size();

         for(int i = size - 1; i >= 0; --i) {
            ActivityManager.RunningTaskInfo info = (ActivityManager.RunningTaskInfo)this.mChildrenTaskInfo.valueAt(i);
            pw.println(innerPrefix + "Task#" + i + " taskID=" + info.taskId + " baseActivity=" + info.baseActivity);
         }
      }

      pw.println(prefix + this);
      pw.println(prefix + "mMultiWindowSwitchOp:" + this.mMultiWindowSwitchOp);
      pw.println(prefix + "mLocalTriConsumer:" + this.mLocalTriConsumer);
   }

   /**
    * Like the other evict methods, it only queues reparent operations; entries leave
    * mChildrenTaskInfo only when onTaskVanished is later delivered.
    */
   public void evictAllChildren(WindowContainerTransaction wct) {
      for(int i = this.mChildrenTaskInfo.size() - 1; i >= 0; --i) {
         ActivityManager.RunningTaskInfo task = (ActivityManager.RunningTaskInfo)this.mChildrenTaskInfo.valueAt(i);
         wct.reparent(task.token, (WindowContainerToken)null, false);
      }

   }

   /**
    * Does nothing when the id is not a current child.
    */
   public void evictChildren(WindowContainerTransaction wct, int currentTaskId) {
      ActivityManager.RunningTaskInfo task = (ActivityManager.RunningTaskInfo)this.mChildrenTaskInfo.get(currentTaskId);
      if (task != null) {
         wct.reparent(task.token, (WindowContainerToken)null, false);
      }
   }

   public void evictInvisibleChildren(WindowContainerTransaction wct) {
      for(int i = this.mChildrenTaskInfo.size() - 1; i >= 0; --i) {
         ActivityManager.RunningTaskInfo task = (ActivityManager.RunningTaskInfo)this.mChildrenTaskInfo.valueAt(i);
         if (!task.isVisible) {
            wct.reparent(task.token, (WindowContainerToken)null, false);
         }
      }

   }

   /**
    * Works on a clone so that the tracked children stay untouched. With children 5, 7 and 9 and
    * targets of task 7 in mode 0 and task 9 in another mode, only 7 is dropped from the clone, so
    * 5 and 9 are evicted.
    */
   public void evictNonOpeningChildren(RemoteAnimationTarget[] targets, WindowContainerTransaction wct) {
      SparseArray<ActivityManager.RunningTaskInfo> targetChildTask = this.mChildrenTaskInfo.clone();

      for(int i = 0; i < targets.length; ++i) {
         RemoteAnimationTarget target = targets[i];
         if (target.mode == 0) {
            targetChildTask.remove(target.taskId);
         }
      }

      for(int i = targetChildTask.size() - 1; i >= 0; --i) {
         ActivityManager.RunningTaskInfo task = (ActivityManager.RunningTaskInfo)targetChildTask.valueAt(i);
         wct.reparent(task.token, (WindowContainerToken)null, false);
      }

   }

   /**
    * If nonEvictTaskId is not a child, every child is evicted.
    */
   public void evictOtherChildren(WindowContainerTransaction wct, int nonEvictTaskId) {
      for(int i = this.mChildrenTaskInfo.size() - 1; i >= 0; --i) {
         ActivityManager.RunningTaskInfo task = (ActivityManager.RunningTaskInfo)this.mChildrenTaskInfo.valueAt(i);
         if (nonEvictTaskId != task.taskId) {
            wct.reparent(task.token, (WindowContainerToken)null, false);
         }
      }

   }

   /**
    * Runs the callback right away when there is no decor manager, so callers always get
    * completion.
    */
   public void fadeOutDecor(Runnable finishedCallback) {
      if (this.mSplitDecorManager != null) {
         this.mSplitDecorManager.fadeOutDecor(finishedCallback);
      } else {
         finishedCallback.run();
      }
   }

   public int getChildCount() {
      return this.mChildrenTaskInfo.size();
   }

   public SplitDecorManager getSplitDecorManager() {
      return this.mSplitDecorManager;
   }

   /**
    * Looks only in the child leashes, so it returns null for the root id or an unknown id.
    */
   public SurfaceControl getTaskLeash(int taskId) {
      return (SurfaceControl)this.mChildrenLeashes.get(taskId);
   }

   public ActivityManager.RunningTaskInfo getTopChildTaskInfo() {
      return this.getChildTaskInfo((t) -> {
         return true;
      });
   }

   public int getTopChildTaskUid() {
      ActivityManager.RunningTaskInfo taskInfo = this.getChildTaskInfo((t) -> {
         return t.topActivityInfo != null;
      });
      // Returns 0 when no child has a top activity.
      return taskInfo != null ? taskInfo.topActivityInfo.applicationInfo.uid : 0;
   }

   public ActivityManager.RunningTaskInfo getTopVisibleChild() {
      return this.getChildTaskInfo((t) -> {
         return t.isVisible && t.isVisibleRequested;
      });
   }

   public int getTopVisibleChildTaskId() {
      ActivityManager.RunningTaskInfo taskInfo = this.getChildTaskInfo((t) -> {
         return t.isVisible && t.isVisibleRequested;
      });
      // Returns -1 when no child is both visible and requested visible.
      return taskInfo != null ? taskInfo.taskId : -1;
   }

   public boolean isFocused() {
      return this.contains((t) -> {
         return t.isFocused;
      });
   }

   public boolean isRootTaskId(int taskId) {
      return this.mRootTaskInfo != null && this.mRootTaskInfo.taskId == taskId;
   }

   @Override
   public void onBackPressedOnTaskRoot(ActivityManager.RunningTaskInfo taskInfo) {
   }

   /**
    * The flag is cleared before the chain runs, so a child that appears during replay updates its
    * surface directly; the chain is dropped afterwards so it never runs twice.
    */
   public void onMultiWindowSwitchEnd() {
      this.mMultiWindowSwitchOp = false;
      if (this.mLocalTriConsumer != null) {
         this.mLocalTriConsumer.accept();
         this.mLocalTriConsumer = null;
      }

   }

   public void onMultiWindowSwitchStart() {
      this.mMultiWindowSwitchOp = true;
   }

   public void onResized(SurfaceControl.Transaction t) {
      if (this.mSplitDecorManager != null) {
         this.mSplitDecorManager.onResized(t, (SurfaceControl.Transaction)null);
      }

   }

   /**
    * Skipped until the root has appeared, because the decor manager needs the root task info.
    */
   public void onResizing(Rect newBounds, Rect newSideBounds, SurfaceControl.Transaction t, int targetPosition, int offsetDirection, boolean offsetDockLine) {
      if (this.mSplitDecorManager != null && this.mRootTaskInfo != null) {
         this.mSplitDecorManager.onResizing(this.mRootTaskInfo, newBounds, newSideBounds, t, targetPosition, offsetDirection, offsetDockLine);
      }

   }

   /**
    * Replays the current children to a newly registered listener, highest task id first, using the
    * current visibility of each.
    */
   public void onSplitScreenListenerRegistered(SoScSplitScreen.SoScSplitScreenListener listener, int secondaryTaskListenerType) {
      for(int i = this.mChildrenTaskInfo.size() - 1; i >= 0; --i) {
         int taskId = this.mChildrenTaskInfo.keyAt(i);
         ActivityManager.RunningTaskInfo taskInfo = (ActivityManager.RunningTaskInfo)this.mChildrenTaskInfo.get(taskId);
         listener.onTaskStageChanged(taskId, secondaryTaskListenerType, taskInfo.isVisible);
      }

   }

   @Override
   public void onTaskAppeared(ActivityManager.RunningTaskInfo taskInfo, SurfaceControl leash) {
      Slog.i(TAG, "onTaskAppeared taskInfo isVisible:" + taskInfo.isVisible + " id:" + taskInfo.taskId + " isFocused():"+ isFocused()+" "+taskInfo.isFocused);
      // The first task delivered is taken as the root: its leash and configuration set up the
      // decor manager, and the dim layer is created asynchronously in the sync queue.
      if (this.mRootTaskInfo == null) {
         this.mRootLeash = leash;
         this.mRootTaskInfo = taskInfo;
         Configuration initialConfiguration = this.mRootTaskInfo.configuration;
         this.mSplitDecorManager = new SplitDecorManager(initialConfiguration, this.mIconProvider, this.mSurfaceSession);
         this.mCallbacks.onRootTaskAppeared();
         this.sendStatusChanged();
         this.mSyncQueue.runInSync((t) -> {
            this.mDimLayer = SurfaceUtils.makeDimLayer(t, this.mRootLeash, this.mSurfaceSession);
         });
      } else {
         // Any later task must be a direct child of the root; anything else throws.
         if (taskInfo.parentTaskId != this.mRootTaskInfo.taskId) {
            throw new IllegalArgumentException(this + "\n Unknown task: " + taskInfo + "\n mRootTaskInfo: " + this.mRootTaskInfo);
         }

         int taskId = taskInfo.taskId;
         this.mChildrenLeashes.put(taskId, leash);
         this.mChildrenTaskInfo.put(taskId, taskInfo);
         // During a switch the new update is pushed onto the chain, so earlier deferred updates
         // still run, oldest first, when the switch ends.
         if (this.mMultiWindowSwitchOp) {
            // Defer the surface update until the multi-window switch ends
            LocalTriConsumer previous = mLocalTriConsumer;
            mLocalTriConsumer = new LocalTriConsumer(this,taskInfo, leash, true);
            mLocalTriConsumer.mPrevious = previous;
         } else if (Transitions.ENABLE_SHELL_TRANSITIONS) {
            this.updateChildTaskSurface(taskInfo, leash, true);
         }
         this.mCallbacks.onChildTaskStatusChanged(taskId, true, taskInfo.isVisible && taskInfo.isVisibleRequested);
         if (Transitions.ENABLE_SHELL_TRANSITIONS){
             this.mCallbacks.onSoScStatusChanged(this.mRootTaskInfo.isVisible, mChildrenTaskInfo.size()>0, isFocused());
         }
         // This leash overload is called on both transition paths, and the legacy path also calls
         // the task-id overload at the end.
         this.mCallbacks.onChildTaskAppeared(taskInfo, leash);


         if (Transitions.ENABLE_SHELL_TRANSITIONS){
            // The child is already recorded and announced at this point; an unsupported task or a
            // task outside the controlled types or modes only triggers the callback.
            if (!MiuiFrameworkExtras.supportsSplitScreenMultiWindow(taskInfo) ||
                    !ArrayUtils.contains(SplitScreenConstants.CONTROLLED_ACTIVITY_TYPES,
                            taskInfo.getActivityType()) || !ArrayUtils.contains(
                    SplitScreenConstants.CONTROLLED_WINDOWING_MODES_WHEN_ACTIVE,
                    taskInfo.getWindowingMode())){
               mCallbacks.onNoLongerSupportMultiWindow();
            }
         }else {
            if (!this.mMultiWindowSwitchOp) {
               this.updateChildTaskSurface(taskInfo, leash, true);
            }
            this.mCallbacks.onChildTaskAppeared(taskId);
            this.sendStatusChanged();
         }

      }
   }

   @Override
   public void onTaskInfoChanged(ActivityManager.RunningTaskInfo taskInfo) {
      Slog.i(TAG, "onTaskInfoChanged taskInfo isVisible:" + taskInfo.isVisible + " id:" + taskInfo.taskId + " isFocused():" + isFocused()+" "+taskInfo.isFocused);

      boolean changed = false;
      // When transitions are off, a change in root visibility inflates the decor at the root's
      // bounds or releases it in a sync transaction; under shell transitions the info is only
      // replaced.
      if (this.mRootTaskInfo.taskId == taskInfo.taskId) {
         if (!Transitions.ENABLE_SHELL_TRANSITIONS) {
            if (this.mRootTaskInfo.isVisible != taskInfo.isVisible) {
               if (taskInfo.isVisible) {
                  this.mSplitDecorManager.inflate(this.mContext, this.mRootLeash, taskInfo.configuration.windowConfiguration.getBounds());
               } else {
                  this.mSyncQueue.runInSync((t) -> {
                     this.mSplitDecorManager.release(t);
                  });
               }
            }
         }
         this.mRootTaskInfo = taskInfo;
      } else {
         if (taskInfo.parentTaskId != this.mRootTaskInfo.taskId) {
            throw new IllegalArgumentException(this + "\n Unknown task: " + taskInfo + "\n mRootTaskInfo: " + this.mRootTaskInfo);
         }

         // An unsupported child returns before its stored info is refreshed and before any status
         // callback, so mChildrenTaskInfo keeps the older info.
         if (!MiuiFrameworkExtras.supportsSplitScreenMultiWindow(taskInfo) ||
                 !ArrayUtils.contains(SplitScreenConstants.CONTROLLED_ACTIVITY_TYPES,
                         taskInfo.getActivityType()) || !ArrayUtils.contains(
                 SplitScreenConstants.CONTROLLED_WINDOWING_MODES_WHEN_ACTIVE,
                 taskInfo.getWindowingMode())){
            mCallbacks.onNoLongerSupportMultiWindow();
            return;
         }
         this.mChildrenTaskInfo.put(taskInfo.taskId, taskInfo);
         this.mCallbacks.onChildTaskStatusChanged(taskInfo.taskId, true, taskInfo.isVisible && taskInfo.isVisibleRequested);
         if (!Transitions.ENABLE_SHELL_TRANSITIONS) {
            this.updateChildTaskSurface(taskInfo, (SurfaceControl)this.mChildrenLeashes.get(taskInfo.taskId), false);
         }

         changed = true;
      }

      if (Transitions.ENABLE_SHELL_TRANSITIONS) {
         int size = this.mChildrenTaskInfo.size();
         // Since && binds tighter than ||, visible is true when the root is visible or the changed
         // task is both visible and requested visible; for a root update taskInfo is the root
         // itself.
         this.mCallbacks.onSoScStatusChanged(this.mRootTaskInfo.isVisible||taskInfo.isVisible && taskInfo.isVisibleRequested, size>0, isFocused());
      }

      if (changed) {
         this.mCallbacks.onChildTaskInfoChanged(taskInfo);
      }

      if (!Transitions.ENABLE_SHELL_TRANSITIONS) {
         this.sendStatusChanged();
      }
   }

   @Override
   public void onTaskVanished(ActivityManager.RunningTaskInfo taskInfo) {
      Slog.i(TAG, "onTaskVanished taskInfo isVisible:" + taskInfo.isVisible + " id:" + taskInfo.taskId + " isFocused():"+ isFocused() +" "+taskInfo.isFocused);
      int taskId = taskInfo.taskId;
      // The callback runs while mRootTaskInfo is still set, and the queued cleanup reads mDimLayer
      // and mSplitDecorManager when the transaction runs.
      if (this.mRootTaskInfo.taskId == taskId) {
         this.mCallbacks.onRootTaskVanished();
         this.mRootTaskInfo = null;
         this.mRootLeash = null;
         this.mSyncQueue.runInSync((t) -> {
            t.remove(this.mDimLayer);
            this.mSplitDecorManager.release(t);
         });
      } else {
         // A vanishing child must already be tracked, otherwise this throws; both maps are cleared
         // before the callbacks, so they see the reduced child count.
         if (!this.mChildrenTaskInfo.contains(taskId)) {
            throw new IllegalArgumentException(this + "\n Unknown task: " + taskInfo + "\n mRootTaskInfo: " + this.mRootTaskInfo);
         }

         this.mChildrenTaskInfo.remove(taskId);
         this.mChildrenLeashes.remove(taskId);
         this.mCallbacks.onChildTaskVanished(taskInfo);

         // Reads mRootTaskInfo, so it needs the root to still exist when a child vanishes.
         this.mCallbacks.onSoScStatusChanged(this.mRootTaskInfo.isVisible, this.mChildrenTaskInfo.size()>0, isFocused());
         this.mCallbacks.onChildTaskStatusChanged(taskId, false, taskInfo.isVisible);
         if (Transitions.ENABLE_SHELL_TRANSITIONS){
            return;
         }
         this.sendStatusChanged();
      }

   }

   /**
    * Ignored for ids that are not current children.
    */
   public void reorderChild(int childTaskId, boolean onTop, WindowContainerTransaction wct) {
      if (this.containsTask(childTaskId)) {
         wct.reorder(((ActivityManager.RunningTaskInfo)this.mChildrenTaskInfo.get(childTaskId)).token, onTop);
      }
   }

   @Override
   public void reparentChildSurfaceToTask(int taskId, SurfaceControl sc, SurfaceControl.Transaction t) {
      t.reparent(sc, this.findTaskSurface(taskId));
   }

   /**
    * Per WindowContainerTransaction.reparentTasks, tasks at display level that match the
    * controlled windowing modes and activity types move on top into the root, and only the top
    * match is taken.
    */
   public void reparentTopTask(WindowContainerTransaction wct) {
      wct.reparentTasks((WindowContainerToken)null, this.mRootTaskInfo.token, SplitScreenConstants.CONTROLLED_WINDOWING_MODES, SplitScreenConstants.CONTROLLED_ACTIVITY_TYPES, true, true);
   }

   /**
    * Clears the root's bounds and app bounds overrides and passes 0 as its smallest screen width.
    */
   public void resetBounds(WindowContainerTransaction wct) {
      wct.setBounds(this.mRootTaskInfo.token, (Rect)null);
      wct.setAppBounds(this.mRootTaskInfo.token, (Rect)null);
      wct.setSmallestScreenWidthDp(this.mRootTaskInfo.token, 0);
   }

   public void screenshotIfNeeded(SurfaceControl.Transaction t) {
      if (this.mSplitDecorManager != null) {
         this.mSplitDecorManager.screenshotIfNeeded(t);
      }

   }

   @Override
   public boolean supportCompatUI() {
      return true;
   }

   /**
    * Fills the caller's transaction without applying it: each valid child leash is reparented to
    * the root, positioned and reset, and the root is shown last.
    */
   public void updateChildTaskSurface(SurfaceControl.Transaction t) {
      for(int i = this.mChildrenTaskInfo.size() - 1; i >= 0; --i) {
         ActivityManager.RunningTaskInfo task = (ActivityManager.RunningTaskInfo)this.mChildrenTaskInfo.valueAt(i);
         SurfaceControl leash = (SurfaceControl)this.mChildrenLeashes.get(task.taskId);
         Point taskPositionInParent = task.positionInParent;
         if (leash != null && !leash.isValid()) {
            Slog.w(TAG, "Skip updating invalid child task surface of task#" + task.taskId);
            continue;
         }

         t.setCrop(leash, (Rect)null);
         t.reparent(leash, this.mRootLeash);
         t.setPosition(leash, (float)taskPositionInParent.x, (float)taskPositionInParent.y);
         t.setAlpha(leash, 1.0F);
         t.setMatrix(leash, 1.0F, 0.0F, 0.0F, 1.0F);
         t.show(leash);
      }

      t.show(this.mRootLeash);
   }

   /**
    * Holds one deferred child surface update; mPrevious links to the update deferred before it. If
    * tasks A and then B appear during a switch, the head is B with mPrevious pointing to A.
    */
   class LocalTriConsumer {
      final SoScStageTaskListener listener;
      ActivityManager.RunningTaskInfo mTaskInfo;
      SurfaceControl mLeash;
      boolean mFirstAppeared;
      LocalTriConsumer mPrevious;

      public LocalTriConsumer(SoScStageTaskListener soScStageTaskListener, ActivityManager.RunningTaskInfo runningTaskInfo, SurfaceControl surfaceControl, boolean firstAppeared) {
         listener = soScStageTaskListener;
         mTaskInfo = runningTaskInfo;
         mLeash = surfaceControl;
         mFirstAppeared = firstAppeared;
      }

      /**
       * Recursing into mPrevious first makes the oldest update run first, so in the A-then-B
       * example A is applied before B; a missing or invalid leash is skipped.
       */
      public void accept() {
         if (this.mPrevious != null) {
            this.mPrevious.accept();
         }
         ActivityManager.RunningTaskInfo runningTaskInfo = this.mTaskInfo;
         if (runningTaskInfo != null) {
            SurfaceControl surfaceControl = this.mLeash;
            if (surfaceControl != null && surfaceControl.isValid()) {
               listener.updateChildTaskSurface(this.mTaskInfo, this.mLeash, this.mFirstAppeared);
            }
         }
      }
   }

   /**
    * Callbacks when receives task info change in one of it's children.
    */
   public interface StageListenerCallbacks {
      /** Called when the stage root task first appeared. */
      void onRootTaskAppeared();

      /** Called when the visibility of the stage changed. */
      void onStatusChanged(boolean visible, boolean hasChildren);
      /**
       * present is false only when a child vanishes; visible is the child's visible-and-requested
       * state on appear and info change, but only isVisible on vanish.
       */
      void onChildTaskStatusChanged(int taskId, boolean present, boolean visible);

      /** Called when a child task appeared. */
      void onChildTaskAppeared(int taskId);

      /**
       * Called after the child is removed from both maps.
       */
      void onChildTaskVanished(ActivityManager.RunningTaskInfo taskInfo);

      /**
       * Used on the shell-transition paths, and also on child vanish regardless of mode, with
       * focus computed over the root and the remaining children.
       */
      void onSoScStatusChanged(boolean visible, boolean hasChildren, boolean focused);

      /**
       * Passes the child's leash, unlike the task-id overload, which only the legacy path calls.
       */
      void onChildTaskAppeared(ActivityManager.RunningTaskInfo taskInfo, SurfaceControl leash);

      /** Called when the stage root task vanished. */
      void onRootTaskVanished();

      /** Called when a child task no longer supports multi-window. */
      void onNoLongerSupportMultiWindow();

      /** Called when the info of one of its children tasks changed. */
      void onChildTaskInfoChanged(ActivityManager.RunningTaskInfo taskInfo);
   }
}
