/*
 * Keeps one drop window and one policy per display in mDisplayDropTargets, built when a display is
 * added and torn down when it is removed. onInit, run from the shell's init callback, registers
 * for display changes. In onDrag, the event is matched to a display by its root view: a started
 * app drag is taken only when that display has none counted, which shows the window and tells the
 * listeners; locations and the drop go to the policy while isHandlingDrag is set; on drag end, the
 * policy gets a FinishDragRunnable, and finishDrag lowers activeDragCount and hides the window at
 * zero.
 */
package com.android.wm.shell.miuimultiwinswitch.miuidraganddrop;

import static android.view.WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;

import android.content.Context;
import android.graphics.PixelFormat;
import android.util.Slog;
import android.util.SparseArray;
import android.view.DragEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.android.wm.shell.common.DisplayController;
import com.android.wm.shell.common.ShellExecutor;
import com.android.wm.shell.sysui.ShellInit;

import java.util.ArrayList;

/**
 * Receives the drags of app icons: each display gets a full-screen, invisible drop window whose
 * drag listener hands the drag to that display's {@link MiuiDragAndDropPolicy}. Listeners hear
 * when a drag that this controller takes starts.
 */
public class MiuiDragAndDropController implements DisplayController.OnDisplaysChangedListener,
        View.OnDragListener {
    private static final String TAG = "MiuiDragAndDropController";

    private final Context mContext;
    private final DisplayController mDisplayController;
    private final MiuiDropTransitionHandler mDropTransitionHandler;
    private final ShellExecutor mMainExecutor;
    private final SparseArray<MiuiDragAndDropController$PerDisplay> mDisplayDropTargets = new SparseArray<>();
    private final ArrayList<MiuiDragAndDropController$DragAndDropListener> mListeners = new ArrayList<>();

    public MiuiDragAndDropController(Context context, ShellInit shellInit,
            DisplayController displayController, MiuiDropTransitionHandler dropTransitionHandler,
            ShellExecutor mainExecutor) {
        mContext = context;
        mDisplayController = displayController;
        mDropTransitionHandler = dropTransitionHandler;
        mMainExecutor = mainExecutor;
        // Kind 2 runs onInit, so display callbacks start only once the shell runs its init
        // callbacks.
        shellInit.addInitCallback(this, new DragAndDropControllerAction(this, 2));
    }

    void onInit() {
        mDisplayController.addDisplayWindowListener(this);
    }

    public void addListener(MiuiDragAndDropController$DragAndDropListener listener) {
        mListeners.add(listener);
    }

    @Override
    public void onDisplayAdded(int displayId) {
        // A display that already has a drop window keeps it.
        if (mDisplayDropTargets.contains(displayId)) {
            return;
        }
        Context context = mDisplayController.getDisplayContext(displayId);
        if (context == null) {
            return;
        }
        WindowManager wm = context.getSystemService(WindowManager.class);
        // Full-screen and not focusable, so the window covers the display without taking key
        // focus.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
                TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                PixelFormat.TRANSLUCENT);
        lp.setTitle("MiuiShellDropTarget");
        lp.setTrustedOverlay();
        FrameLayout rootView = new FrameLayout(context);
        rootView.setOnDragListener(this);
        // Starts hidden; a taken drag shows it.
        rootView.setVisibility(View.INVISIBLE);
        try {
            wm.addView(rootView, lp);
        } catch (WindowManager.InvalidDisplayException | IllegalStateException e) {
            Slog.w(TAG, "Unable to add the drop target window on display " + displayId, e);
            return;
        }
        MiuiDragAndDropPolicy policy = new MiuiDragAndDropPolicy(context, mDropTransitionHandler,
                mMainExecutor);
        mDisplayDropTargets.put(displayId,
                new MiuiDragAndDropController$PerDisplay(displayId, context, wm, rootView, policy));
    }

    @Override
    public void onDisplayRemoved(int displayId) {
        // The entry is taken out of the map before its window is removed; an unknown display does
        // nothing.
        MiuiDragAndDropController$PerDisplay pd = mDisplayDropTargets.removeReturnOld(displayId);
        if (pd != null) {
            pd.wm.removeViewImmediate(pd.rootView);
        }
    }

    @Override
    public boolean onDrag(View target, DragEvent event) {
        MiuiDragAndDropController$PerDisplay pd = null;
        // Finds the display whose drop window got the event; an event from any other view is
        // refused.
        for (int i = 0; i < mDisplayDropTargets.size(); i++) {
            if (mDisplayDropTargets.valueAt(i).rootView == target) {
                pd = mDisplayDropTargets.valueAt(i);
            }
        }
        if (pd == null) {
            return false;
        }
        switch (event.getAction()) {
            case DragEvent.ACTION_DRAG_STARTED:
                // Refuses a drag while one is still counted on this display and any drag that is
                // not an app drag; the policy then decides whether to take it.
                if (pd.activeDragCount != 0 || !MiuiDragAndDropPolicy.isAppDrag(event.getClipDescription())) {
                    return false;
                }
                if (!pd.dragAndDropPolicy.start(event)) {
                    return false;
                }
                pd.isHandlingDrag = true;
                pd.activeDragCount++;
                pd.rootView.setVisibility(View.VISIBLE);
                // Listeners are told through the main executor, not within the drag callback.
                mMainExecutor.execute(new DragAndDropControllerAction(this, 0));
                return true;
            case DragEvent.ACTION_DRAG_LOCATION:
                // Location events are still accepted when the drag is not handled, but are passed
                // on only while it is.
                if (pd.isHandlingDrag) {
                    pd.dragAndDropPolicy.onDragMove(event.getX(), event.getY());
                }
                return true;
            case DragEvent.ACTION_DROP:
                if (!pd.isHandlingDrag) {
                    return false;
                }
                // Cleared before the drop is handled, so later location events are no longer
                // passed on.
                pd.isHandlingDrag = false;
                return pd.dragAndDropPolicy.handleDrop(event.getX(), event.getY());
            case DragEvent.ACTION_DRAG_ENDED:
                // An end with no counted drag is ignored, e.g. after hideDropTargets reset the
                // count.
                if (pd.activeDragCount == 0) {
                    return false;
                }
                pd.isHandlingDrag = false;
                // The window stays up until the policy runs the FinishDragRunnable.
                pd.dragAndDropPolicy.onDragEnded(new FinishDragRunnable(this, pd));
                return true;
            default:
                return true;
        }
    }

    /** Tells the listeners that a drag this controller took has started. */
    void notifyDragStarted() {
        for (MiuiDragAndDropController$DragAndDropListener listener : mListeners) {
            listener.onDragStarted();
        }
    }

    /** The drag on the display is over: its drop window goes back to hidden. */
    void finishDrag(MiuiDragAndDropController$PerDisplay pd) {
        // Clamped at zero, e.g. a count already reset to 0 by hideDropTargets stays 0 instead of
        // going to -1.
        pd.activeDragCount = Math.max(0, pd.activeDragCount - 1);
        if (pd.activeDragCount == 0) {
            pd.rootView.setVisibility(View.INVISIBLE);
        }
    }

    /** Hides the drop windows of every display, ending any drag they still show. */
    void hideDropTargets() {
        for (int i = 0; i < mDisplayDropTargets.size(); i++) {
            MiuiDragAndDropController$PerDisplay pd = mDisplayDropTargets.valueAt(i);
            // Resetting the count lets the next started drag on each display be taken.
            pd.isHandlingDrag = false;
            pd.activeDragCount = 0;
            pd.rootView.setVisibility(View.INVISIBLE);
        }
    }
}
