/*
 * Animates a task's window bounds and corner radius during a drag-resize by driving one shared
 * spring and fanning its frames out to a tree of child surface animators. startFluidDrag runs the
 * setup in a fixed order: it relates child layers, creates or reattaches every surface in one
 * transaction, builds the spring and hands it to each child, then seeds start values and starts
 * the group. While dragging, fluidResize retargets the four edges, and stopFluidDrag picks the
 * final rectangle from the destination window mode. Each spring frame reaches non-container
 * children inside one syncer frame. A lock supplied by the caller guards surface creation and
 * spring retargeting.
 */
package com.android.wm.shell.miuifreeform.infinitymode.animator;

import android.app.ActivityManager;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.SurfaceControl;

import com.android.wm.shell.RootTaskDisplayAreaOrganizer;
import com.android.wm.shell.common.ShellExecutor;
import com.android.wm.shell.miuifreeform.MiuiFreeformModeUtils;
import com.android.wm.shell.miuifreeform.MiuiInfinityModeController;
import com.android.wm.shell.miuifreeform.MiuiInfinityModeController$Slog;
import com.android.wm.shell.miuifreeform.MiuiInfinityModeTaskWrapperInfo;
import com.android.wm.shell.miuifreeform.infinitymode.MiuiInfinityModeAnimatorParameter;
import com.android.wm.shell.miuifreeform.infinitymode.MiuiInfinityModeSurfaceSyncer;

import java.util.Collection;
import java.util.concurrent.atomic.AtomicBoolean;

public class MiuiInfinityModeFluidResizeAnimator extends MiuiInfinityModeSurfaceAnimable {
    private static final String ROOT_ANIMATOR_SURFACE_NAME = "InfinityModeAnimLayer";
    protected static final String TAG = "MiuiInfinityModeDraggableAnimator";
    /**
     * Lock passed in by the controller side; fluidResize, createAndBindSurfaces and
     * startSpringAnimGroup hold it, so spring targets are not rewritten while surfaces are being
     * bound or the group is started.
     */
    private Object mLock;
    private MiuiInfinityModeController mMiuiInfinityModeController;
    private MiuiInfinityModeSurfaceSyncer mSyncer;

    /**
     * Leaves the controller, syncer and lock null, so methods that synchronize on mLock or use
     * mSyncer need the three-argument constructor.
     */
    public MiuiInfinityModeFluidResizeAnimator() {
    }

    /**
     * Display size is copied once here, while stopFluidDrag re-reads it from the controller.
     * Marking this animator a container keeps dispatchAnimatorsUpdate from sending it per-frame
     * updates.
     */
    public MiuiInfinityModeFluidResizeAnimator(MiuiInfinityModeController miuiInfinityModeManager, MiuiInfinityModeSurfaceSyncer syncer, Object lock) {
        this();
        this.mContext = miuiInfinityModeManager.getContext();
        this.mDisplayWidth = miuiInfinityModeManager.getDisplayWidth();
        this.mDisplayHeight = miuiInfinityModeManager.getDisplayHeight();
        this.mMiuiInfinityModeController = miuiInfinityModeManager;
        this.mSyncer = syncer;
        this.mLock = lock;
        this.mAnimationType = "animator_resizing";
        this.mIsContainer = true;
    }

    /**
     * The order matters: createAnimation assigns mSpringAnim, which initAnimatorSpringConfig
     * dereferences. Surfaces are bound before the spring is created so that createAnimation's
     * validity check sees the new surfaces.
     */
    public void startFluidDrag(MiuiInfinityModeTaskWrapperInfo taskWrapperInfo, MiuiInfinityModeSurfaceAnimable$AnimationFinishedCallback finishedCallback, ShellExecutor mainExecutor, ShellExecutor animExecutor, SurfaceControl animatorLayer, SurfaceControl transRootLeash) {
        this.mTaskWrapperInfo = taskWrapperInfo;
        initRelativeLayers(animatorLayer, transRootLeash);
        createAndBindSurfaces(this.mMiuiInfinityModeController, taskWrapperInfo, this.mSyncer, this.mLock);
        createAnimation(finishedCallback, mainExecutor, animExecutor, taskWrapperInfo);
        initAnimatorSpringConfig();
    }

    // Animates towards the bounds of the destination window mode.
    public void stopFluidDrag(MiuiInfinityModeTaskWrapperInfo taskWrapperInfo, String reason) {
        RectF destRect;
        // Mode 0 targets the whole display at its current size, so a 1080x2400 display gives
        // RectF(0, 0, 1080, 2400). Mode 1 uses the destination visual bounds, and any other value
        // uses the mini bounds. The radius is not retargeted here.
        if (taskWrapperInfo.getDestinationWindowMode() == 0) {
            float width = (float) this.mMiuiInfinityModeController.getDisplayWidth();
            float height = (float) this.mMiuiInfinityModeController.getDisplayHeight();
            destRect = new RectF(0.0f, 0.0f, width, height);
        } else if (taskWrapperInfo.getDestinationWindowMode() == 1) {
            destRect = new RectF(taskWrapperInfo.getDestinationVisualBounds());
        } else {
            destRect = new RectF(taskWrapperInfo.getDestinationMiniBounds());
        }
        // Targets are set without completeTo; stopAnimators then calls completeTo on each child's
        // spring, which commits these edges.
        this.mSpringAnim.to("left", destRect.left).to("top", destRect.top).to("right", destRect.right).to("bottom", destRect.bottom);
        stopAnimators(reason);
    }

    /**
     * Called for each drag move. The four edges are retargeted under the shared lock and committed
     * together by completeTo, leaving the radius at its current target.
     */
    public void fluidResize(Rect target) {
        synchronized (this.mLock) {
            this.mSpringAnim.to("left", target.left).to("top", target.top).to("right", target.right).to("bottom", target.bottom).completeTo();
        }
    }

    /**
     * Start values come from a copy of the task's current visual bounds. The corner radius is 12dp
     * in window mode 2 and 18dp otherwise, converted by applyDip2Px. The group is then started
     * with the task's current mode.
     */
    private void initAnimatorSpringConfig() {
        int windowMode = this.mTaskWrapperInfo.getTaskWindowMode();
        Rect bounds = this.mTaskWrapperInfo.getTaskVisualBounds();
        Rect initContentRect = new Rect(bounds);
        float radius = MiuiFreeformModeUtils.applyDip2Px(this.mMiuiInfinityModeController.getContext(), windowMode == 2 ? 12.0f : 18.0f);
        this.mSpringAnim.from("left", initContentRect.left).from("top", initContentRect.top).from("right", initContentRect.right).from("bottom", initContentRect.bottom).from("radius", radius).completeFrom();
        startSpringAnimGroup(windowMode, this.mLock);
    }

    /**
     * Acts only when both surfaces are non-null and valid. Children are matched by exact name:
     * "InfinityLayersContainer" is layered relative to animatorLayer and "MiuiInfinityModeDimmer"
     * relative to transRootLeash. Other children are left as they are, and a failed check only
     * logs.
     */
    public void initRelativeLayers(SurfaceControl animatorLayer, SurfaceControl transRootLeash) {
        if (animatorLayer != null && transRootLeash != null && transRootLeash.isValid() && animatorLayer.isValid()) {
            this.mChildren.stream().forEach(a -> {
                if (a.mName.equals("InfinityLayersContainer")) {
                    a.setRelativeLayer(animatorLayer);
                }
                if (a.mName.equals("MiuiInfinityModeDimmer")) {
                    a.setRelativeLayer(transRootLeash);
                }
            });
        } else {
            MiuiInfinityModeController$Slog.d(TAG, "may be a non-full screen scene。");
        }
    }

    /**
     * Every animator first gets its parameters from the controller and task info. A child whose
     * useCachedLayer is true reattaches its existing surface; any other child builds a new one and
     * reports it to the syncer. All surface changes go into one transaction applied at the end, so
     * they become visible together.
     */
    public void createAndBindSurfaces(MiuiInfinityModeController resizeController, MiuiInfinityModeTaskWrapperInfo taskWrapperInfo, MiuiInfinityModeSurfaceSyncer syncer, Object lock) {
        synchronized (lock) {
            SurfaceControl.Transaction tx = (SurfaceControl.Transaction) this.mTransactionFactory.get();
            forAllAnimators(a -> {
                SurfaceControl surface;
                a.initAnimatorParams(resizeController, taskWrapperInfo);
                if (!a.useCachedLayer()) {
                    surface = a.createSurface(tx);
                    a.surfaceCreated(syncer);
                } else {
                    surface = a.attach(tx);
                }
                a.setSurfaceControl(surface);
            }, true);
            tx.apply();
        }
    }

    /**
     * Unlike the other overload, this one skips parameter setup and builds a fresh surface for
     * each visited animator, never reusing a cached one.
     */
    public void createAndBindSurfaces(Object lock, MiuiInfinityModeSurfaceSyncer syncer) {
        synchronized (lock) {
            SurfaceControl.Transaction tx = (SurfaceControl.Transaction) this.mTransactionFactory.get();
            forAllAnimators(a -> {
                a.setSurfaceControl(a.createSurface(tx));
                a.surfaceCreated(syncer);
            }, true);
            tx.apply();
        }
    }

    /**
     * Only valid surfaces are detached. The caller's transaction is filled but not applied here,
     * so the caller must apply it.
     */
    public void destroyAndUnbindSurface(SurfaceControl.Transaction t, Object lock) {
        synchronized (lock) {
            forAllAnimators(a -> {
                if (a.isValid()) {
                    a.detach(t);
                }
            }, false, false);
        }
    }

    /**
     * An AtomicBoolean is used because the lambda cannot assign a local. The result stays true
     * when no visited animator reports animating, including when none are visited.
     */
    public boolean isAllAnimationFinished() {
        AtomicBoolean isFinished = new AtomicBoolean(true);
        forAllAnimators(a -> {
            if (a.isAnimating()) {
                isFinished.set(false);
            }
        }, false);
        return isFinished.get();
    }

    /**
     * Each call replaces the previous shared spring. Every child derives its own spring from it,
     * but only children with a valid surface get an animation for the destination window mode.
     * completeFrom at the end commits any start values set so far.
     */
    public void createAnimation(MiuiInfinityModeSurfaceAnimable$AnimationFinishedCallback finishedCallback, ShellExecutor mainExecutor, ShellExecutor animExecutor, MiuiInfinityModeTaskWrapperInfo taskWrapperInfo) {
        this.mSpringAnim = new MiuiInfinityModeSurfaceAnimable$SpringAnim(this, finishedCallback, mainExecutor, animExecutor);
        this.mSpringAnim.setSpringEase(1.0f, 0.25f);
        forAllAnimators(a -> {
            a.createSpringAnim(this.mSpringAnim);
            if (a.isValid()) {
                a.setAnimation(taskWrapperInfo.getDestinationWindowMode(), a.mSpringAnim);
            }
        }, true);
        this.mSpringAnim.completeFrom();
    }

    @Override
    public void onAnimationUpdate(Object toTag, Collection props, MiuiInfinityModeAnimatorParameter.Propertys valueHolder) {
        MiuiInfinityModeController$Slog.d(TAG, " onUpdate: toTag: " + toTag);
        boolean stop = this.mSpringAnim.filterAbsProps(props);
        dispatchAnimatorsUpdate(props, this.mSpringAnim, stop);
        MiuiInfinityModeController$Slog.d(TAG, " onUpdate end ");
    }

    /**
     * frameSyncStart comes before any child prepares its update, and frameSyncEnd plus
     * applyAndSync come after all of them, so one spring frame lands as one synced surface update.
     * Containers are skipped, and invalid surfaces are only logged.
     */
    public void dispatchAnimatorsUpdate(Collection props, MiuiInfinityModeSurfaceAnimable$SpringAnim springAnim, boolean isStop) {
        this.mSyncer.frameSyncStart();
        forAllAnimators(a -> {
            if (!a.mIsContainer) {
                if (a.isValid()) {
                    a.prepareUpdate(props, springAnim, isStop, this.mSyncer);
                } else {
                    MiuiInfinityModeController$Slog.e(TAG, "onAnimatorsUpdate surface is inValid!");
                }
            }
        }, false);
        this.mSyncer.frameSyncEnd();
        this.mSyncer.applyAndSync();
    }

    /**
     * The same transaction and task info go to every visited animator, with no validity check.
     */
    public void dispatchAnimatorsFinish(SurfaceControl.Transaction tx, MiuiInfinityModeTaskWrapperInfo mTaskWrapperInfo) {
        forAllAnimators(a -> a.onAnimationFinished(tx, mTaskWrapperInfo), false);
    }

    /**
     * This and the following dispatchers forward the event only to animators whose surface is
     * still valid.
     */
    public void dispatchWindowModeChange(int windowMode) {
        forAllAnimators(a -> {
            if (a.isValid()) {
                a.windowModeChange(windowMode);
            }
        }, false);
    }

    public void dispatchWindowSizeChange(Rect bounds) {
        forAllAnimators(a -> {
            if (a.isValid()) {
                a.windowSizeChange(bounds);
            }
        }, false);
    }

    public void dispatchWindowRadioChange(Rect windowRadio) {
        forAllAnimators(a -> {
            if (a.isValid()) {
                a.windowRadioChange(windowRadio);
            }
        }, false);
    }

    public void dispatchWindowOutBounds() {
        forAllAnimators(a -> {
            if (a.isValid()) {
                a.windowOutBounds();
            }
        }, false);
    }

    public void dispatchFreeformStart() {
        forAllAnimators(a -> {
            if (a.isValid()) {
                a.onFreeformStartUp();
            }
        }, false);
    }

    public void dispatchFreeformTaskAppeared(int displayId) {
        forAllAnimators(a -> {
            if (a.isValid()) {
                a.onFreeformTaskAppeared(displayId);
            }
        }, false);
    }

    /**
     * Passes the caller's transactions through without applying them, and gives null as the last
     * argument.
     */
    public void dispatchModeChange(ActivityManager.RunningTaskInfo taskInfo, SurfaceControl.Transaction t, SurfaceControl.Transaction mFinishTransaction, MiuiInfinityModeSurfaceSyncer syncer) {
        forAllAnimators(a -> {
            if (a.autoSync()) {
                a.mergeWithModeChange(taskInfo, t, mFinishTransaction, syncer, null);
                return;
            }
            a.mergeWithModeChange(taskInfo, t, mFinishTransaction, syncer, null);
        }, false);
    }

    /**
     * Each child starts with its own spring for the given window mode. completeTo then commits the
     * targets set so far, and children with no spring are skipped.
     */
    public void startSpringAnimGroup(int windowMode, Object lock) {
        synchronized (lock) {
            forAllAnimators(a -> {
                a.startAnimation(windowMode, a.mSpringAnim);
                MiuiInfinityModeSurfaceAnimable$SpringAnim springAnim = a.mSpringAnim;
                if (springAnim != null) {
                    springAnim.completeTo();
                }
            }, true);
        }
    }

    /**
     * The reason string is forwarded unchanged to each child's stopAnimation before its pending
     * targets are committed.
     */
    public void stopAnimators(String type) {
        forAllAnimators(a -> {
            a.stopAnimation(type);
            MiuiInfinityModeSurfaceAnimable$SpringAnim springAnim = a.mSpringAnim;
            if (springAnim != null) {
                springAnim.completeTo();
            }
        }, false);
    }

    /**
     * Forwards bounds, radius and both transactions to every animator without applying them, with
     * null as the last argument.
     */
    public void dispatchBoundsChange(int displayId, Rect bounds, float roundedCornerRadius, SurfaceControl.Transaction t, SurfaceControl.Transaction mFinishTransaction, MiuiInfinityModeSurfaceSyncer syncer) {
        forAllAnimators(a -> {
            if (a.autoSync()) {
                a.mergeWithBoundsChange(displayId, bounds, roundedCornerRadius, t, mFinishTransaction, syncer, null);
                return;
            }
            a.mergeWithBoundsChange(displayId, bounds, roundedCornerRadius, t, mFinishTransaction, syncer, null);
        }, false);
    }

    @Override
    public SurfaceControl.Builder makeAnimatorLeash() {
        // Container layer built with this animator's session and name; it holds children and has
        // no buffer of its own.
        return this.mSurfaceControlFactory.apply(this.mSession).setContainerLayer().setName(this.mName);
    }

    @Override
    public SurfaceControl.Builder makeBBQSurfaceBuilder() {
        // Buffer-backed layer created with the session, for children that draw content.
        return this.mSurfaceControlFactory.apply(this.mSession).setName(this.mName).setBLASTLayer();
    }

    @Override
    public SurfaceControl.Builder makeColorSurface() {
        // Color layer created with a null session argument.
        return this.mSurfaceControlFactory.apply(null).setColorLayer().setName(this.mName);
    }

    @Override
    public SurfaceControl.Builder makeSurfaceBuilder() {
        return this.mSurfaceControlFactory.apply(null).setName(this.mName);
    }

    /**
     * Root leash named "InfinityModeAnimLayer". Because useCachedLayer returns isValid, once its
     * surface exists later bindings reattach it instead of building a new one, and detach hides it
     * rather than releasing it.
     */
    public static class InfinityLayersResizeContainer extends MiuiInfinityModeSurfaceAnimable {
        RootTaskDisplayAreaOrganizer organizer;
        SurfaceControl transitionRoot;

        public InfinityLayersResizeContainer(MiuiInfinityModeController controller) {
            this.organizer = controller.getDisplayAreaOrganizer();
            this.mName = MiuiInfinityModeFluidResizeAnimator.ROOT_ANIMATOR_SURFACE_NAME;
            this.mIsContainer = true;
        }

        @Override
        public boolean autoSync() {
            return true;
        }

        @Override
        public SurfaceControl createSurface(SurfaceControl.Transaction tx) {
            SurfaceControl b;
            if (this.organizer != null) {
                b = createLeashForFreeform(this.organizer, tx);
            } else {
                b = createLeashForFullscreen(this.transitionRoot, tx);
            }
            return b;
        }

        /**
         * Left empty, so initRelativeLayers has no effect on this container.
         */
        @Override
        public void setRelativeLayer(SurfaceControl relative) {
        }

        /**
         * Reparents only when transitionRoot exists and is valid; otherwise the surface stays
         * under the parent it already has.
         */
        private void attachTransitionRoot(SurfaceControl c, SurfaceControl.Transaction tx) {
            SurfaceControl surfaceControl = this.transitionRoot;
            if (surfaceControl != null && surfaceControl.isValid()) {
                tx.reparent(c, this.transitionRoot);
            }
        }

        private SurfaceControl createLeashForFreeform(RootTaskDisplayAreaOrganizer parentTda, SurfaceControl.Transaction tx) {
            // Builds the leash inside display area 0, shows it opaque at the origin, and places it
            // on the top layer (Integer.MAX_VALUE) of its parent.
            SurfaceControl.Builder b = makeAnimatorLeash().setFlags(4);
            parentTda.attachToDisplayArea(0, b);
            SurfaceControl c = b.build();
            attachTransitionRoot(c, tx);
            tx.setAlpha(c, 1.0f);
            tx.show(c);
            tx.setPosition(c, 0.0f, 0.0f);
            tx.setLayer(c, Integer.MAX_VALUE);
            attachTransitionRoot(c, tx);
            return c;
        }

        private SurfaceControl createLeashForFullscreen(SurfaceControl dctVisfullCon, SurfaceControl.Transaction tx) {
            // Raises both the given parent and the new leash to Integer.MAX_VALUE, so the leash
            // sits above its siblings under that parent.
            SurfaceControl c = makeAnimatorLeash().setParent(dctVisfullCon).setFlags(4).build();
            tx.show(c);
            tx.setAlpha(c, 1.0f);
            tx.setLayer(dctVisfullCon, Integer.MAX_VALUE);
            tx.setLayer(c, Integer.MAX_VALUE);
            return c;
        }

        @Override
        public void detach(SurfaceControl.Transaction tx) {
            SurfaceControl c = getSurfaceControl();
            // The surface is returned to display area 0 when an organizer exists, and hidden rather
            // than released, so it can be reattached later. Clearing transitionRoot means the next
            // attach does not reparent until it is set again.
            if (this.organizer != null) {
                this.organizer.reparentToDisplayArea(0, c, tx);
            }
            tx.hide(c);
            this.transitionRoot = null;
        }

        @Override
        public SurfaceControl attach(SurfaceControl.Transaction tx) {
            SurfaceControl c = getSurfaceControl();
            attachTransitionRoot(c, tx);
            tx.setAlpha(c, 1.0f);
            tx.setLayer(c, Integer.MAX_VALUE);
            tx.show(c);
            return c;
        }

        @Override
        public boolean useCachedLayer() {
            return isValid();
        }
    }
}
