/*
 * Base class for a tree of animated surface nodes. Each node owns a SurfaceControl, an optional
 * parent and child list, and a spring animation over named float properties. On each animation
 * frame, prepareUpdate builds one geometry entry for the node's surface, lets the root and
 * per-node hooks fill it in, and adds it to a shared syncer. forAllAnimators walks the tree in
 * either order and can clear child lists as it goes. Subclasses supply the surfaces and override
 * the empty hooks for creation, updates and finishing.
 */
package com.android.wm.shell.miuifreeform.infinitymode.animator;

import android.content.Context;
import android.graphics.Rect;
import android.view.SurfaceControl;
import android.view.SurfaceSession;

import com.android.wm.shell.common.ShellExecutor;
import com.android.wm.shell.miuifreeform.MiuiInfinityModeController;
import com.android.wm.shell.miuifreeform.MiuiInfinityModeController$Slog;
import com.android.wm.shell.miuifreeform.MiuiInfinityModeTaskWrapperInfo;
import com.android.wm.shell.miuifreeform.infinitymode.MiuiInfinityModeAnimatorParameter;
import com.android.wm.shell.miuifreeform.infinitymode.MiuiInfinityModeAnimatorSupervisor$WindowStateCallback;
import com.android.wm.shell.miuifreeform.infinitymode.MiuiInfinityModeSurfaceSyncer;
import com.android.wm.shell.miuifreeform.infinitymode.MiuiInfinityModeSurfaceSyncer$GeometryBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * miuix animator for infinity mode
 */
public abstract class MiuiInfinityModeSurfaceAnimable
        implements MiuiInfinityModeAnimatorSupervisor$WindowStateCallback {

    public static final String ANIMATOR_UNDEFINED = "default";
    public static final String ANIMATOR_FULLSCREEN_TO_MINI_LEFT = "animator_fullscreen_to_mini_left";
    public static final String ANIMATOR_FULLSCREEN_TO_MINI_RIGHT = "animator_fullscreen_to_mini_right";
    public static final String ANIMATOR_MINI_TO_FULLSCREEN = "animator_mini_to_fullscreen";
    public static final String ANIMATOR_MINI_TO_FREEFORM_LFET = "animator_mini_to_freeform_left";
    public static final String ANIMATOR_MINI_TO_FREEFORM_RIGHT = "animator_mini_to_freeform_right";
    public static final String ANIMATOR_FULLSCREEN_TO_FREEFORM_LEFT = "animator_fullscreen_to_freeform_left";
    public static final String ANIMATOR_FULLSCREEN_TO_FREEFORM_RIGHT = "animator_fullscreen_to_freeform_right";

    public static final String ANIMATOR_RESIZING = "animator_resizing";
    public static final String ANIMATOR_RESIZE_LEFT = "animator_resize_left";
    public static final String ANIMATOR_RESIZE_RIGHT = "animator_resize_right";
    public static final String ANIMATOR_AUTO_RESIZE = "animator_auto_resize";

    public static final String ANIMATOR_BACK_TO_MINI = "animator_back_to_mini";
    public static final String ANIMATOR_FREEFORM_TO_MINI_LEFT = "animator_freeform_to_mini_left";
    public static final String ANIMATOR_FREEFORM_TO_MINI_RIGHT = "animator_freeform_to_mini_right";
    public static final String ANIMATOR_BACK_TO_FULLSCREEN = "animator_back_to_fullscreen";
    public static final String ANIMATOR_FREEFORM_TO_FULLSCREEN = "animator_freeform_to_fullscreen";

    private MiuiInfinityModeSurfaceAnimable mParent;
    /**
     * Supplies a new transaction on each get.
     */
    public final Supplier<SurfaceControl.Transaction> mTransactionFactory = SurfaceControl.Transaction::new;

    /**
     * Builds surfaces on the given session; the color and plain builders pass null.
     */
    public final Function<SurfaceSession, SurfaceControl.Builder> mSurfaceControlFactory =
            session -> new SurfaceControl.Builder((SurfaceSession) session);

    public String mAnimationType;

    public boolean mIsContainer = false;

    SurfaceControl mSurfaceControl;

    protected SurfaceSession mSession;
    protected Context mContext;

    /**
     * Defaults to the concrete subclass's simple name, which the make* builders use as the surface
     * name.
     */
    protected String mName = this.getClass().getSimpleName();
    protected ArrayList<MiuiInfinityModeSurfaceAnimable> mChildren = new ArrayList<>();

    protected MiuiInfinityModeSurfaceAnimable$SpringAnim mSpringAnim;
    protected Rect mTaskBounds;
    protected int mDisplayWidth;
    protected int mDisplayHeight;
    protected int mDisplayID;
    protected MiuiInfinityModeTaskWrapperInfo mTaskWrapperInfo;

    /**
     * When a subclass returns true, onAnimationUpdate runs on every frame even if no private
     * property changed.
     */
    public boolean alwaysRecSignal() {
        return false;
    }

    public MiuiInfinityModeSurfaceAnimable() {
    }

    public MiuiInfinityModeSurfaceAnimable(MiuiInfinityModeController controller) {
        this();
        mContext = controller.getContext();
        mDisplayWidth = controller.getDisplayWidth();
        mDisplayHeight = controller.getDisplayHeight();
    }

    protected static final String TAG = "MiuiInfinityModeSurfaceAnimable";

    public MiuiInfinityModeSurfaceAnimable(String animationName,
                                           MiuiInfinityModeController controller,
                                           MiuiInfinityModeTaskWrapperInfo wrapperInfo,
                                           MiuiInfinityModeSurfaceAnimable$AnimationFinishedCallback finishedCallback,
                                           ShellExecutor animOutExecutor,
                                           ShellExecutor finishOutExecutor) {
        // The order matters. initAnimatorParams reads wrapperInfo, which must not be null.
        // mAnimationType is then set before the SpringAnim is built, because the SpringAnim names
        // its target state with this type.
        this(controller);
        initAnimatorParams(controller, wrapperInfo);
        mAnimationType = animationName;
        mSpringAnim = new MiuiInfinityModeSurfaceAnimable$SpringAnim(this, finishedCallback,
                animOutExecutor,finishOutExecutor);
    }

    public void addChild(final MiuiInfinityModeSurfaceAnimable child) {
        // A null child is ignored. The same child added twice is listed twice and visited twice.
        if (child != null) {
            child.setParent(this);
            mChildren.add(child);
        }
    }

    public boolean autoSync() {
        return true;
    }

    public void createSpringAnim(MiuiInfinityModeSurfaceAnimable$SpringAnim springAnim) {
        // The new anim shares the given anim's states, config and root properties, but keeps its
        // own private values.
        mSpringAnim = new MiuiInfinityModeSurfaceAnimable$SpringAnim(springAnim);
    }

    public void detach(SurfaceControl.Transaction parent) {
        // Only queues the removal; the caller must apply the transaction. A null or invalid
        // surface is skipped.
        if (mSurfaceControl != null && mSurfaceControl.isValid()) {
            MiuiInfinityModeController$Slog.d(TAG, "release :" + mSurfaceControl.toString());
            parent.remove(mSurfaceControl);
        }
    }

    public SurfaceControl createSurface(SurfaceControl.Transaction parent) {
        // The base class makes no surface; subclasses that own one override this.
        return null;
    }

    public SurfaceControl attach(SurfaceControl.Transaction parent) {
        return mSurfaceControl;
    }

    public SurfaceControl getParentSurface() {
        SurfaceControl parentLeash = null;
        // Returns null when there is no parent or its surface is invalid.
        if (mParent != null && mParent.isValid()) {
            parentLeash = mParent.getSurfaceControl();
        }
        return parentLeash;
    }


    public SurfaceControl getSurfaceControl() {
        // Returns null once the surface is released, so callers never receive a dead control.
        return isValid() ? mSurfaceControl : null;
    }

    public void forAllAnimators(Consumer<MiuiInfinityModeSurfaceAnimable> consumer, boolean topToBottom) {
        forAllAnimators(consumer, topToBottom, false);
    }

    public void forAllAnimators(Consumer<MiuiInfinityModeSurfaceAnimable> consumer, boolean topToBottom, boolean removeChildren) {
        // The child count is read before any visit. With removeChildren, each node clears its own
        // list only after its subtree is walked.
        int count = mChildren.size();
        // For a root with children A and B, top to bottom visits the root, then B, then A; bottom
        // to top visits A, then B, then the root.
        if (topToBottom) {
            consumer.accept(this);
            for (int i = count - 1; i >= 0; i--) {
                MiuiInfinityModeSurfaceAnimable child = (MiuiInfinityModeSurfaceAnimable) mChildren.get(i);
                child.forAllAnimators(consumer, true, removeChildren);
            }
        } else {
            for (int i = 0; i < count; i++) {
                MiuiInfinityModeSurfaceAnimable child = (MiuiInfinityModeSurfaceAnimable) mChildren.get(i);
                child.forAllAnimators(consumer, false, removeChildren);
            }
            consumer.accept(this);
        }
        if (removeChildren) {
            this.removeChild();
        }
    }

    public void initAnimatorParams(MiuiInfinityModeController controller,
                                   MiuiInfinityModeTaskWrapperInfo wrapperInfo) {
        mContext = controller.getContext();
        mDisplayWidth = controller.getDisplayWidth();
        mDisplayHeight = controller.getDisplayHeight();
        mTaskWrapperInfo = wrapperInfo;
        // The destination bounds are copied so later changes to the wrapper do not move
        // mTaskBounds. The resize suturer divides by this rect's size.
        mTaskBounds = new Rect(wrapperInfo.getDestinationBounds());
    }


    public void onAnimationUpdate(Object target, Collection updates, MiuiInfinityModeAnimatorParameter.Propertys rootProp) {

    }

    public void onRootAnimationUpdate(MiuiInfinityModeAnimatorParameter.Propertys rootProps, MiuiInfinityModeSurfaceSyncer syncer, MiuiInfinityModeSurfaceSyncer$GeometryBuilder builder) {

    }

    public void onAnimationUpdate(MiuiInfinityModeAnimatorParameter.Propertys privProps, MiuiInfinityModeSurfaceSyncer syncer, MiuiInfinityModeSurfaceSyncer$GeometryBuilder builder) {

    }

    public void onAnimationFinished(MiuiInfinityModeAnimatorParameter.Propertys rootProps) {

    }


    public void prepareUpdate(Collection updates, MiuiInfinityModeSurfaceAnimable$SpringAnim springAnim, boolean updateRoot, MiuiInfinityModeSurfaceSyncer syncer) {
        SurfaceControl surfaceControl = getSurfaceControl();
        // The builder targets this node's surface, which is null once the surface is invalid.
        MiuiInfinityModeSurfaceSyncer$GeometryBuilder builder = new MiuiInfinityModeSurfaceSyncer$GeometryBuilder(surfaceControl);
        if (updateRoot) {
            // The root hook gets the private values of the passed animation, not this node's own.
            this.onRootAnimationUpdate(springAnim.privProp, syncer, builder);
        }

        // filterAbsProps comes first so it always runs and stores the new values before
        // onAnimationUpdate reads them.
        if (mSpringAnim.filterAbsProps(updates) || alwaysRecSignal()) {
            this.onAnimationUpdate(mSpringAnim.privProp, syncer, builder);
        }

        // The geometry is added on every frame, even when neither hook changed it.
        syncer.addToSync(builder.build());

    }

    public boolean isAnimating() {
        return false;
    }

    public boolean isEmpty() {
        // Means the node has no children; it says nothing about the surface.
        return this.mChildren.isEmpty();
    }

    public boolean isValid() {
        return mSurfaceControl != null && mSurfaceControl.isValid();
    }

    public SurfaceControl.Builder makeAnimatorLeash() {
        // Builds a container layer on mSession, so mSession must be set first.
        return ((SurfaceControl.Builder) mSurfaceControlFactory.apply(mSession)).setContainerLayer().setName(this.mName);
    }

    public SurfaceControl.Builder makeBBQSurfaceBuilder() {
        // Builds a BLAST layer on mSession.
        return ((SurfaceControl.Builder) mSurfaceControlFactory.apply(mSession)).setName(this.mName).setBLASTLayer();
    }

    public SurfaceControl.Builder makeColorSurface() {
        return ((SurfaceControl.Builder) mSurfaceControlFactory.apply(null)).setColorLayer().setName(this.mName);
    }

    public SurfaceControl.Builder makeSurfaceBuilder() {
        return ((SurfaceControl.Builder) mSurfaceControlFactory.apply(null)).setName(this.mName);
    }

    public void onAnimationFinished(SurfaceControl.Transaction transaction, MiuiInfinityModeTaskWrapperInfo wrapperInfo) {
    }

    public void removeChild() {
        mChildren.clear();
    }

    public void setParent(MiuiInfinityModeSurfaceAnimable parent) {
        mParent = parent;
    }

    public void setAnimation(int direction, MiuiInfinityModeSurfaceAnimable$SpringAnim springAnim) {

    }

    public void setRelativeLayer(SurfaceControl relativeTo) {

    }

    public void setSurfaceControl(SurfaceControl parent) {
        // Replaces the held surface without releasing the one it held before.
        mSurfaceControl = parent;
    }

    public void startAnimation(int direction, MiuiInfinityModeSurfaceAnimable$SpringAnim springAnim) {

    }

    public void startAnimation() {

    }

    public void stopAnimation(String transactionType) {

    }

    public void surfaceCreated(MiuiInfinityModeSurfaceSyncer syncer) {

    }

    public boolean useCachedLayer() {
        return false;
    }
}
