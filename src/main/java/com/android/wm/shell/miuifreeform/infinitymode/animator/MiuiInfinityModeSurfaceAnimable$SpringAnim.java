/*
 * Wraps a miuix Folme value animation for one surface animable. It keeps a "from" state and a "to"
 * state over named float properties, plus one AnimConfig. The listener on that config forwards
 * every frame to the animable, with rootProps as the shared root values. Callers register keys
 * with from(), then set targets with to(), then start the animation with a complete* method. On
 * each frame, filterAbsProps copies valid values into privProp through valueTarget. When the
 * animation completes or is cancelled, it detaches the surface and posts the finished callback to
 * finishOutExecutor.
 */
package com.android.wm.shell.miuifreeform.infinitymode.animator;

import android.view.SurfaceControl;

import com.android.wm.shell.common.ShellExecutor;
import com.android.wm.shell.miuifreeform.MiuiInfinityModeController$Slog;
import com.android.wm.shell.miuifreeform.infinitymode.MiuiInfinityModeAnimatorParameter;

import java.util.ArrayList;
import java.util.Collection;

import miuix.animation.Folme;
import miuix.animation.IStateStyle;
import miuix.animation.base.AnimConfig;
import miuix.animation.base.AnimSpecialConfig;
import miuix.animation.controller.AnimState;
import miuix.animation.listener.TransitionListener;
import miuix.animation.listener.UpdateInfo;
import miuix.animation.property.ValueTargetObject;

public class MiuiInfinityModeSurfaceAnimable$SpringAnim {
    public AnimState animStateTo;
    public AnimState animStateFrom;
    public AnimConfig animConfig;
    public IStateStyle stateStyle;
    public MiuiInfinityModeAnimatorParameter.Propertys rootProps;
    public MiuiInfinityModeAnimatorParameter.Propertys privProp;
    public ArrayList propKeys;
    public ValueTargetObject valueTarget;
    public MiuiInfinityModeSurfaceAnimable surfaceAnimable;

    private MiuiInfinityModeSurfaceAnimable$AnimationFinishedCallback animFinishedCallback;
    ShellExecutor animOutExecutor;
    ShellExecutor finishOutExecutor;

    /**
     * Builds a follower that shares the source's states, config, state style, rootProps and
     * executors. It starts with its own empty privProp and keys. The copy leaves surfaceAnimable
     * and animFinishedCallback null.
     */
    public MiuiInfinityModeSurfaceAnimable$SpringAnim(MiuiInfinityModeSurfaceAnimable$SpringAnim release) {
        animStateFrom = release.animStateFrom;
        animStateTo = release.animStateTo;
        animConfig = release.animConfig;
        stateStyle = release.stateStyle;
        rootProps = release.rootProps;
        privProp = new MiuiInfinityModeAnimatorParameter.Propertys();
        propKeys = new ArrayList();
        valueTarget = new ValueTargetObject(privProp);

        animOutExecutor = release.animOutExecutor;
        finishOutExecutor = release.finishOutExecutor;
    }

    public MiuiInfinityModeSurfaceAnimable$SpringAnim(MiuiInfinityModeSurfaceAnimable animable,
                                                      MiuiInfinityModeSurfaceAnimable$AnimationFinishedCallback finishedCallback,
                                                      ShellExecutor animOutExecutor,
                                                      ShellExecutor finishOutExecutor) {
        this.animOutExecutor = animOutExecutor;
        this.finishOutExecutor = finishOutExecutor;
        surfaceAnimable = animable;
        animFinishedCallback = finishedCallback;
        propKeys = new ArrayList();
        rootProps = new MiuiInfinityModeAnimatorParameter.Propertys();

        animStateFrom = new AnimState("from");
        // The target state is named after the animable's type, so mAnimationType must be set
        // before this constructor runs.
        animStateTo = new AnimState(animable.mAnimationType);

        animConfig = new AnimConfig();
        animConfig.addListeners(new TransitionListener[]{
                new TransitionListener() {
                    @Override
                    public void onUpdate(Object target, Collection updates) {
                        animable.onAnimationUpdate(target, updates, rootProps);
                    }

                    @Override
                    public void onCancel(Object toTag) {
                        // Cancel and complete take the same path, so the finished callback fires
                        // whichever way the animation stops.
                        reportAnimationFinished();
                    }

                    @Override
                    public void onComplete(Object toTag) {
                        reportAnimationFinished();
                    }
                }
        });

        try {
           {
                // The value style is created on the animation thread.
                animOutExecutor.executeBlocking(()-> stateStyle = Folme.useValue(rootProps));
            }
        } catch (InterruptedException ignored) {
           // If the wait is interrupted, the value style is created on the calling thread instead.
           stateStyle = Folme.useValue(rootProps);
        }

    }

    public void completeFrom() {
        if (stateStyle != null) {
            // Jumps straight to the from values without animating.
            stateStyle.setTo(animStateFrom);
        }
    }

    public void completeFromTo() {
        if (stateStyle != null) {
            // Resets to the from values first, so each run starts from the same place, then
            // animates to the target.
            stateStyle.setTo(animStateFrom);
            stateStyle.to(animStateTo, animConfig);
        }
    }


    public void completeTo() {
        if (stateStyle != null) {
            // Animates to the target from whatever values the style currently holds.
            stateStyle.to(animStateTo, animConfig);
        }
    }


    /**
     * Copies valid updated values into the private properties and reports whether any of them changed.
     */
    public boolean filterAbsProps(Collection updateList) {
        boolean hasChange = false;

        // With no valueTarget, the change is always reported so the caller still updates.
        if (valueTarget == null) return true;

        for (int i = 0; i < propKeys.size(); ++i) {
            String name = (String) propKeys.get(i);
            // Only keys registered through from() are checked; other names in the update list are
            // ignored.
            float valueA = (float) valueTarget.getPropertyValue(name, float.class);
            UpdateInfo info = UpdateInfo.findByName(updateList, name);
            // A key missing from the update keeps its current value, so it counts as unchanged.
            float valueB = info == null ? valueA : info.getFloatValue();
            // Infinite, NaN and plus or minus Float.MAX_VALUE are logged and skipped, so the old
            // value stays. A valid change is stored, e.g. a stored x=10 and an update x=12 sets x
            // to 12 and returns true.
            boolean invalid = Float.isInfinite(valueB) || ((Math.abs(valueB)) == Float.MAX_VALUE) || Float.isNaN(valueB);
            if (invalid) {
                MiuiInfinityModeController$Slog.w(MiuiInfinityModeSurfaceAnimable.TAG, "Got invalid value!" + valueB);
            }
            if (!invalid) {
                if (valueA != valueB) {
                    valueTarget.setPropertyValue(name, float.class, valueB);
                    hasChange = true;
                }
            }
        }
        return hasChange;
    }

    public MiuiInfinityModeSurfaceAnimable$SpringAnim from(String key, float val) {
        // Only the first call for a key seeds the private value; later calls update the from state
        // alone.
        if (!propKeys.contains(key)) {
            propKeys.add(key);
            if (valueTarget != null) {
                valueTarget.setPropertyValue(key, float.class, val);
            }
        }

        animStateFrom.add(key, val);

        return this;
    }

    public void reportAnimationFinished() {
        // The animable's finish hook runs synchronously. The detach only queues the surface
        // removal into a new transaction. The external callback is then posted to
        // finishOutExecutor.
        surfaceAnimable.onAnimationFinished(rootProps);
        surfaceAnimable.detach(new SurfaceControl.Transaction());
        finishOutExecutor.execute(() ->
                animFinishedCallback.onAnimationFinished(surfaceAnimable.mAnimationType, surfaceAnimable.mTaskWrapperInfo));
    }

    public void setListener(TransitionListener listener) {
        animConfig.addListeners(new TransitionListener[]{listener});
    }

    public MiuiInfinityModeSurfaceAnimable$SpringAnim setSinOutSpecial(float bounce, float duration, String... names) {
        // Uses ease id 15 with bounce and duration for the named keys that are already registered.
        // Unlike setSpecial, this runs on the calling thread.
        AnimSpecialConfig special = (AnimSpecialConfig) ((AnimSpecialConfig) new AnimSpecialConfig())
                .setEase(15, new float[]{bounce, duration});
        for (String name : names) {
            if (propKeys.contains(name)) {
                animConfig.setSpecial(name, special);
            }
        }
        return this;
    }

    public MiuiInfinityModeSurfaceAnimable$SpringAnim setSpecial(float frequency, float ratio, String... names) {

       try {
            // Uses ease id -2 with frequency and ratio. An empty name list applies it to every
            // registered key. The config is changed on animOutExecutor, which is waited for; if
            // the wait is interrupted, the config is left as it was.
            AnimSpecialConfig special = (AnimSpecialConfig) ((AnimSpecialConfig) new AnimSpecialConfig())
                    .setEase(-2, new float[]{frequency, ratio});
            if (names.length == 0) {
                animOutExecutor.executeBlocking(() -> propKeys.forEach(name -> {
                    animConfig.setSpecial((String) name, special);
                }));
            } else {
                animOutExecutor.executeBlocking(()-> {
                    for (String name : names) {
                        if (propKeys.contains(name)) {
                            animConfig.setSpecial(name, special);
                        }
                    }
                });
            }
        } catch (InterruptedException ignored) {
        }
        return this;
    }

    public MiuiInfinityModeSurfaceAnimable$SpringAnim setSpringEase(float frequency, float ratio) {
        try {
            // Sets ease id -2 as the default for the whole config, on the animation executor, with
            // no error if interrupted.
            animOutExecutor.executeBlocking(() -> animConfig.setEase(-2, new float[]{frequency, ratio}));
        } catch (InterruptedException ignored) {
        }
        return this;
    }

    public MiuiInfinityModeSurfaceAnimable$SpringAnim to(String key, float val) {
        // A target is accepted only for a key already registered with from(), so from() must be
        // called first; otherwise the call is logged and ignored.
        if (!propKeys.contains(key)) {
            MiuiInfinityModeController$Slog.w(MiuiInfinityModeSurfaceAnimable.TAG, "no initial value is set. key=" + key + ", value=" + val);
        } else {
            animStateTo.add(key, val);
        }

        return this;
    }
}
