/*
 * Holds the state of one drag-and-drop transition. The token, type, drag shadow and caller are
 * fixed at creation, while the start and finish transactions, finish callback and finish
 * window-container transaction are filled in later by the handler. The two lists track the running
 * animators and the Integer ids of opened freeform tasks.
 */
package com.android.wm.shell.miuimultiwinswitch.miuidraganddrop;

import android.graphics.Rect;
import android.os.IBinder;
import android.view.SurfaceControl;
import android.window.WindowContainerTransaction;

import com.android.wm.shell.transition.Transitions;

import java.util.ArrayList;

public class MiuiDropTransitionHandler$DropTransition {
    final int mCaller;
    final MiuiDragShadow mDragShadow;
    Transitions.TransitionFinishCallback mFinishCallback;
    SurfaceControl.Transaction mFinishT;
    WindowContainerTransaction mFinishWct;
    Rect mFreeformFinalBounds;
    final ArrayList mFreeformTaskInfoList;
    final ArrayList mRunningAnimations;
    SurfaceControl.Transaction mStartT;
    final IBinder mTransition;
    final int mType;

    public MiuiDropTransitionHandler$DropTransition(IBinder transition, int type, MiuiDragShadow dragShadow, int caller) {
        this.mRunningAnimations = new ArrayList();
        this.mFreeformTaskInfoList = new ArrayList();
        this.mTransition = transition;
        this.mType = type;
        this.mDragShadow = dragShadow;
        this.mCaller = caller;
    }
}
