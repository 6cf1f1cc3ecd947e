package com.miui.maml.animation;

import android.text.TextUtils;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;

import com.miui.maml.data.Expression;
import com.miui.maml.data.Variables;

/**
 * One key frame of an animation: {@code <Item time="ms" value="v"/>}. The interpolator eases the
 * way from the previous key frame to this one; none means linear.
 */
public class BaseAnimation$AnimationItem {
    public final long mTime;
    public final double mValue;
    private Interpolator mInterpolator;

    public BaseAnimation$AnimationItem(long time, double value) {
        mTime = time;
        mValue = value;
    }

    /**
     * Replaces the easing. easeType names an interpolator (Linear, Accelerate, Decelerate,
     * AccelerateDecelerate, Overshoot, Bounce); params is its factor or tension. A non-empty fun is
     * an expression of #t, the progress from 0 to 1, and then rules over the type. An unknown type
     * with no fun leaves the way linear.
     */
    public void changeInterpolator(String easeType, String params, String fun) {
        if (!TextUtils.isEmpty(fun)) {
            Variables vars = new Variables();
            Expression exp = Expression.build(vars, fun);
            if (exp != null) {
                mInterpolator = input -> {
                    vars.put("t", input);
                    return (float) exp.evaluate();
                };
                return;
            }
        }
        float factor = TextUtils.isEmpty(params) ? Float.NaN : Float.parseFloat(params.trim());
        boolean hasFactor = !Float.isNaN(factor);
        String type = easeType == null ? "" : easeType;
        switch (type) {
            case "Linear":
                mInterpolator = new LinearInterpolator();
                break;
            case "Accelerate":
                mInterpolator = hasFactor ? new AccelerateInterpolator(factor) : new AccelerateInterpolator();
                break;
            case "Decelerate":
                mInterpolator = hasFactor ? new DecelerateInterpolator(factor) : new DecelerateInterpolator();
                break;
            case "AccelerateDecelerate":
                mInterpolator = new AccelerateDecelerateInterpolator();
                break;
            case "Overshoot":
                mInterpolator = hasFactor ? new OvershootInterpolator(factor) : new OvershootInterpolator();
                break;
            case "Bounce":
                mInterpolator = new BounceInterpolator();
                break;
            default:
                mInterpolator = null;
                break;
        }
    }

    /** Eases a progress from 0 to 1 on the way into this key frame. */
    float ease(float progress) {
        return mInterpolator == null ? progress : mInterpolator.getInterpolation(progress);
    }
}
