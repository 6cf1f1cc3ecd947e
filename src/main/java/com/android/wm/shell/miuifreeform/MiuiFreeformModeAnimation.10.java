package com.android.wm.shell.miuifreeform;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Rect;
import android.os.IBinder;
import android.util.Slog;
import android.view.SurfaceControl;
import android.window.TransitionInfo;

import com.android.wm.shell.transition.Transitions;

import miuix.animation.Folme;
import miuix.animation.IStateStyle;
import miuix.animation.base.AnimConfig;

public class MiuiFreeformModeAnimation implements Transitions.TransitionHandler {
    private final Context mContext;
    private MiuiFreeformModePinHandler mMiuiFreeformModePinHandler;
    private final MiuiFreeformModeSurfaceTransactionHelper mMiuiFreeformModeSurfaceTransactionHelper;
    private final MiuiFreeformModeTaskRepository mMiuiFreeformModeTaskRepository;
    private final Transitions mTransitions;

    /**
     * Returns false, leaving the change unhandled here, when the task is not in windowing mode 5
     * or has no entry in the task repository. Otherwise it always returns true, and the finish
     * callback is owned by whichever path runs.
     */
    private boolean startMoveToFrontTransition(SurfaceControl.Transaction transaction, SurfaceControl.Transaction transaction2, TransitionInfo.Change change, ActivityManager.RunningTaskInfo runningTaskInfo, Transitions.TransitionFinishCallback transitionFinishCallback, TransitionInfo transitionInfo, boolean withoutAnimation) {
        MiuiFreeformModeTaskInfo miuiFreeformTaskInfo = this.mMiuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(runningTaskInfo.taskId);
        if (runningTaskInfo.getConfiguration().windowConfiguration.getWindowingMode() != 5 || miuiFreeformTaskInfo == null) {
            return false;
        }
        // For a pinned task in a type 1 transition, the pin handler is unpinned before the unpin
        // animation starts. Type 1104 plays the same animation without calling unPinFloatingWindow
        // first.
        if (miuiFreeformTaskInfo.isInPinMode() && transitionInfo.getType() == 1) {
            this.mMiuiFreeformModePinHandler.unPinFloatingWindow(miuiFreeformTaskInfo.mPinFloatingWindowPos, runningTaskInfo.taskId, true, true, false);
            applyUnPinAnimation(miuiFreeformTaskInfo, transitionFinishCallback, transaction2, transaction, change);
            return true;
        } else if (transitionInfo.getType() == 1104) {
            applyUnPinAnimation(miuiFreeformTaskInfo, transitionFinishCallback, transaction2, transaction, change);
            return true;
        }
        // Both move-to-front paths run only after the two unpin cases have been ruled out.
        if (withoutAnimation) {
            startMoveToFrontWithoutAnimation(transaction, transitionFinishCallback, change, miuiFreeformTaskInfo);
        } else {
            startMoveToFrontAnimation(transaction, transaction2, change, runningTaskInfo, transitionFinishCallback, miuiFreeformTaskInfo);
        }
        return true;
    }

    /**
     * Applies the start transaction at once and posts the finish callback to the main executor, so
     * the transition does not finish synchronously inside this call. Null is passed as the finish
     * transaction, so nothing more is merged at finish.
     */
    private void startMoveToFrontWithoutAnimation(SurfaceControl.Transaction transaction, Transitions.TransitionFinishCallback transitionFinishCallback, TransitionInfo.Change change, MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo) {
        transaction.apply();
        Slog.d("MiuiFreeformAnimation", "startMoveToFrontWithoutAnimation miuiFreeformModeTaskInfo: " + miuiFreeformModeTaskInfo);
        this.mTransitions.mMainExecutor.execute(() -> transitionFinishCallback.onTransitionFinished(null));
        // Runs on the calling thread right after the finish callback is posted, not from inside
        // that callback.
        adjustFreeformOrientationIfNeed(miuiFreeformModeTaskInfo);
    }

    /**
     * Dividing the corner radius by freeformScale makes the visible radius match the dip value
     * once the surface is scaled. For example, 48 px at scale 0.5 is set as 96, which shows as 48.
     * A freeformScale of zero would make the radius infinite. The radius is the same at start and
     * end, so only position, scale and alpha animate.
     */
    private void startShowFreeformAnimation(MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo) {
        ActivityManager.RunningTaskInfo runningTaskInfo = miuiFreeformModeTaskInfo.getState().mTaskInfo;
        float freeformScale = miuiFreeformModeTaskInfo.getFreeformScale();
        Rect bounds = miuiFreeformModeTaskInfo.getBounds();
        float applyDip2Px = MiuiFreeformModeUtils.applyDip2Px(this.mContext, miuiFreeformModeTaskInfo.getCornerRadius()) / freeformScale;
        AnimConfig addListeners = new AnimConfig().addListeners(new ShowFreeformAnimationListener(miuiFreeformModeTaskInfo, bounds));
        addListeners.setEase(-2, 0.95f, 0.35f);
        addListeners.setDelay(50L);
        // The running animation type is recorded before the animation starts, and destination
        // bounds equal the current bounds because the window ends where it already is.
        miuiFreeformModeTaskInfo.addRunningAnimationType(17);
        miuiFreeformModeTaskInfo.setDestinationBounds(bounds);
        MiuiFreeformModeTaskInfo.FolmeControl folmeControl = miuiFreeformModeTaskInfo.getFolmeControl();
        IStateStyle useValue = Folme.useValue(folmeControl);
        // The window grows from a smaller, transparent copy offset into its final bounds.
        float fromPosX = (float) (bounds.width() * freeformScale * 0.6 / 2.0 + bounds.left);
        float fromPosY = (float) (bounds.height() * freeformScale * 0.6 / 2.0 + bounds.top);
        float fromScale = freeformScale * 0.4f;
        useValue.setTo("folmePosX", Float.valueOf(fromPosX), "folmePosY", Float.valueOf(fromPosY), "folmeScaleX", Float.valueOf(fromScale), "folmeScaleY", Float.valueOf(fromScale), "folmeAlpha", Float.valueOf(0.0f), "radius", Float.valueOf(applyDip2Px)).to("folmePosX", Float.valueOf(bounds.left), "folmePosY", Float.valueOf(bounds.top), "folmeScaleX", Float.valueOf(freeformScale), "folmeScaleY", Float.valueOf(freeformScale), "folmeAlpha", Float.valueOf(1.0f), "radius", Float.valueOf(applyDip2Px), addListeners);
        Slog.d("MiuiFreeformAnimation", "startShowFreeformAnimation   from poxX: " + ((float) (bounds.width() * freeformScale * 0.6 / 2.0 + bounds.left)) + " from posY: " + ((float) (bounds.height() * freeformScale * 0.6 / 2.0 + bounds.top)) + " from scaleX: " + (freeformScale * 0.4f) + " from scaleY: " + (freeformScale * 0.4f) + " from Radius: " + applyDip2Px + " from alpha: 0.0 to poxX: " + bounds.left + " to posY: " + bounds.top + " to scaleX: " + freeformScale + " to scaleY: " + freeformScale + " to Radius: " + applyDip2Px + " to alpha: 1.0 miuiFreeformModeTaskInfo: " + miuiFreeformModeTaskInfo);
    }

    /**
     * The task's leash is stored in its state before any surface call, so later animation frames
     * and listeners act on this change's surface. The finish callback goes to the listener, so the
     * transition finishes when the animation ends, not when this method returns. Always returns
     * true.
     */
    private boolean startShowFreeformTransition(MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo, IBinder iBinder, int type, TransitionInfo.Change change, SurfaceControl.Transaction transaction, SurfaceControl.Transaction transaction2, Transitions.TransitionFinishCallback transitionFinishCallback) {
        Rect rect = new Rect(change.getStartAbsBounds());
        Rect rect2 = new Rect(change.getEndAbsBounds());
        float applyDip2Px = MiuiFreeformModeUtils.applyDip2Px(this.mContext, miuiFreeformModeTaskInfo.getCornerRadius()) / miuiFreeformModeTaskInfo.getFreeformScale();
        miuiFreeformModeTaskInfo.getState().mLeash = change.getLeash();
        // The window crop uses the end size here as well as in the end state, so only scale, not
        // crop, changes during the grow.
        this.mMiuiFreeformModeSurfaceTransactionHelper.setPostion(transaction, change.getLeash(), rect.left, rect.top).setScaleXY(transaction, change.getLeash(), 0.4f, 0.4f).setWindowCrop(transaction, change.getLeash(), rect2.width(), rect2.height()).setCornerRadius(transaction, change.getLeash(), applyDip2Px).setAlpha(transaction2, change.getLeash(), 0.0f).defAnimationBufferCache(transaction, change.getLeash());
        this.mMiuiFreeformModeSurfaceTransactionHelper.setPostion(transaction, change.getLeash(), rect2.left, rect2.top).setScaleXY(transaction2, change.getLeash(), miuiFreeformModeTaskInfo.getFreeformScale(), miuiFreeformModeTaskInfo.getFreeformScale()).setWindowCrop(transaction2, change.getLeash(), rect2.width(), rect2.height()).setCornerRadius(transaction2, change.getLeash(), applyDip2Px).setAlpha(transaction2, change.getLeash(), 1.0f).defAnimationBufferCache(transaction2, change.getLeash());
        AnimConfig addListeners = new AnimConfig().addListeners(new ShowFreeformTransitionListener(miuiFreeformModeTaskInfo, transitionFinishCallback));
        addListeners.setEase(-2, 0.95f, 0.35f);
        MiuiFreeformModeTaskInfo.FolmeControl folmeControl = miuiFreeformModeTaskInfo.getFolmeControl();
        IStateStyle useValue = Folme.useValue(folmeControl);
        // The animation starts from the start bounds' top-left at a fixed scale of 0.4 and grows
        // to the end bounds at the task's freeform scale. It does not grow from the centre.
        useValue.setTo("folmePosX", Float.valueOf(rect.left), "folmePosY", Float.valueOf(rect.top), "folmeScaleX", Float.valueOf(0.4f), "folmeScaleY", Float.valueOf(0.4f), "folmeAlpha", Float.valueOf(0.0f), "radius", Float.valueOf(applyDip2Px)).to("folmePosX", Float.valueOf(rect2.left), "folmePosY", Float.valueOf(rect2.top), "folmeScaleX", Float.valueOf(miuiFreeformModeTaskInfo.getFreeformScale()), "folmeScaleY", Float.valueOf(miuiFreeformModeTaskInfo.getFreeformScale()), "folmeAlpha", Float.valueOf(1.0f), "radius", Float.valueOf(applyDip2Px), addListeners);
        StringBuilder m = new StringBuilder("startShowFreeformTransition   from poxX: ");
        m.append(rect.left);
        m.append(" from posY: ");
        m.append(rect.top);
        m.append(" from scaleX: 0.4");
        m.append(" from scaleY: 0.4");
        m.append(" from Radius: ");
        m.append(applyDip2Px);
        m.append(" from alpha: 0.0");
        m.append(" to poxX: ");
        m.append(rect2.left);
        m.append(" to posY: ");
        m.append(rect2.top);
        m.append(" to scaleX: ");
        m.append(miuiFreeformModeTaskInfo.getFreeformScale());
        m.append(" to scaleY: ");
        m.append(miuiFreeformModeTaskInfo.getFreeformScale());
        m.append(" to Radius: ");
        m.append(applyDip2Px);
        m.append(" to alpha: 1.0");
        m.append(" miuiFreeformModeTaskInfo: ");
        m.append(miuiFreeformModeTaskInfo);
        Slog.d("MiuiFreeformAnimation", m.toString());
        return true;
    }

    // True when the first task shows the app-lock confirmation screen guarding the second task's package.
    private boolean unlockingAppLock(MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo, MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo2) {
        ComponentName componentName;
        String behindAppLockPkg;
        return (miuiFreeformModeTaskInfo == null || miuiFreeformModeTaskInfo2 == null || (componentName = miuiFreeformModeTaskInfo.getState().mTaskInfo.topActivity) == null || (behindAppLockPkg = miuiFreeformModeTaskInfo.getState().mTaskInfo.mBehindAppLockPkg) == null || !"com.miui.securitycenter/com.miui.applicationlock.ConfirmAccessControl".equals(componentName.flattenToString()) || !behindAppLockPkg.equals(miuiFreeformModeTaskInfo2.getPackageName())) ? false : true;
    }

    /**
     * Mini-pinned tasks use animation type 7, and others use 6. The same type is stored on the
     * task, registered as running and passed to the listener, so all three must stay in step.
     */
    public void applyForeGroundPinAnimation(MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo) {
        int animationType = miuiFreeformModeTaskInfo.isMiniPinedState() ? 7 : 6;
        miuiFreeformModeTaskInfo.setAnimationType(animationType);
        SurfaceControl.Transaction transaction = new SurfaceControl.Transaction();
        this.mMiuiFreeformModePinHandler.setPinFloatingWindowAnimationInfo(miuiFreeformModeTaskInfo, transaction);
        this.mMiuiFreeformModePinHandler.drawIcon(miuiFreeformModeTaskInfo, miuiFreeformModeTaskInfo.getDestinationScaleX(), miuiFreeformModeTaskInfo.getDestinationScaleY());
        MiuiFreeformModeTaskInfo.FolmeControl folmeControl = miuiFreeformModeTaskInfo.getFolmeControl();
        SurfaceControl surfaceControl = miuiFreeformModeTaskInfo.getState().mLeash;
        // Crop, radius and shadow are applied at once so the first frame matches the based values
        // the animation starts from. The same transaction object is then handed to the listener.
        this.mMiuiFreeformModeSurfaceTransactionHelper.setWindowCrop(transaction, surfaceControl, miuiFreeformModeTaskInfo.getBasedClipRect()).setCornerRadius(transaction, surfaceControl, miuiFreeformModeTaskInfo.getBasedRadius()).setShadowAlpha(transaction, surfaceControl, 0.4f, miuiFreeformModeTaskInfo.isMiniState(), this.mContext);
        transaction.apply();
        AnimConfig addListeners = new AnimConfig().addListeners(new ForegroundPinAnimationListener(miuiFreeformModeTaskInfo, folmeControl, transaction, surfaceControl, animationType));
        // Alpha gets its own easing curve, separate from the other animated values.
        addListeners.setEase(-2, 0.9f, 0.35f).setSpecial("alpha", -2L, 0.7f, 0.25f);
        miuiFreeformModeTaskInfo.addRunningAnimationType(animationType);
        IStateStyle useValue = Folme.useValue(folmeControl);
        float basedRadius = miuiFreeformModeTaskInfo.getBasedRadius();
        float width = miuiFreeformModeTaskInfo.getBasedClipRect().width();
        float height = miuiFreeformModeTaskInfo.getBasedClipRect().height();
        // Index 3 of the ambient colour is used as the starting shadow alpha, which fades to 0 by
        // the end.
        float alpha = MiuiFreeformModeShadowHelper.MIUI_FREEFORM_AMBIENT_COLOR[3];
        float basedScaleX = miuiFreeformModeTaskInfo.getBasedScaleX();
        float basedScaleY = miuiFreeformModeTaskInfo.getBasedScaleY();
        float basedLeft = miuiFreeformModeTaskInfo.getBasedBounds().left;
        float basedTop = miuiFreeformModeTaskInfo.getBasedBounds().top;
        useValue.setTo("folmeAlpha", Float.valueOf(1.0f), "radius", Float.valueOf(basedRadius), "clipXWidth", Float.valueOf(width), "clipYHeight", Float.valueOf(height), "shadowAlpha", Float.valueOf(alpha), "folmeScaleX", Float.valueOf(basedScaleX), "folmeScaleY", Float.valueOf(basedScaleY), "folmePosX", Float.valueOf(basedLeft), "folmePosY", Float.valueOf(basedTop)).to("folmeAlpha", Float.valueOf(miuiFreeformModeTaskInfo.getDestinationAlpha()), "radius", Float.valueOf(miuiFreeformModeTaskInfo.getDestinationRadius()), "clipXWidth", Float.valueOf(miuiFreeformModeTaskInfo.getDestinationClipRect().width()), "clipYHeight", Float.valueOf(miuiFreeformModeTaskInfo.getDestinationClipRect().height()), "shadowAlpha", Float.valueOf(0.0f), "folmeScaleX", Float.valueOf(miuiFreeformModeTaskInfo.getDestinationScaleX()), "folmeScaleY", Float.valueOf(miuiFreeformModeTaskInfo.getDestinationScaleY()), "folmePosX", Float.valueOf(miuiFreeformModeTaskInfo.getDestinationBounds().left), "folmePosY", Float.valueOf(miuiFreeformModeTaskInfo.getDestinationBounds().top), addListeners);
        Slog.d("MiuiFreeformAnimation", "applyForeGroundPinAnimation  from poxX: " + (float) miuiFreeformModeTaskInfo.getBasedBounds().left + " from posY: " + (float) miuiFreeformModeTaskInfo.getBasedBounds().top + " from scaleX: " + miuiFreeformModeTaskInfo.getBasedScaleX() + " from scaleY: " + miuiFreeformModeTaskInfo.getBasedScaleY() + " from clipXWidth: " + (float) miuiFreeformModeTaskInfo.getBasedClipRect().width() + " from clipYHeight: " + (float) miuiFreeformModeTaskInfo.getBasedClipRect().height() + " To posX: " + (float) miuiFreeformModeTaskInfo.getDestinationBounds().left + " To posY: " + (float) miuiFreeformModeTaskInfo.getDestinationBounds().top + " To scaleX: " + miuiFreeformModeTaskInfo.getDestinationScaleX() + " To scaleY: " + miuiFreeformModeTaskInfo.getDestinationScaleY() + " To clipXWidth: " + (float) miuiFreeformModeTaskInfo.getDestinationClipRect().width() + " To clipYHeight: " + (float) miuiFreeformModeTaskInfo.getDestinationClipRect().height() + " miuiFreeformModeTaskInfo: " + miuiFreeformModeTaskInfo);
    }
}
