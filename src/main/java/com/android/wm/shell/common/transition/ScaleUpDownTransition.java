package com.android.wm.shell.common.transition;

import android.graphics.Rect;
import android.view.SurfaceControl;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.Transformation;

/**
 * The launcher's scale-up (open from an icon) and scale-down (close to an icon) animation parts:
 * the window's clip and scale between the icon rect and its bounds, the corner radius, and the
 * snapshot background placed under the window.
 */
public class ScaleUpDownTransition {
    public final QuartEaseOutInterpolator QUART_EASE_OUT_INTERPOLATOR = new QuartEaseOutInterpolator();
    public final MiuiRotationAnimationUtils$PhysicBasedInterpolator SCALE_UP_PHYSIC_BASED_INTERPOLATOR =
            new MiuiRotationAnimationUtils$PhysicBasedInterpolator(0.95f, 0.5f);
    public final MiuiRotationAnimationUtils$PhysicBasedInterpolator SCALE_DOWN_PHYSIC_BASED_INTERPOLATOR =
            new MiuiRotationAnimationUtils$PhysicBasedInterpolator(0.95f, 0.45f);
    /** Receives the radius that the RadiusAnimation reaches on each frame. */
    public final ScaleTransformation mScaleTransformation = new ScaleTransformation();
    public BackgroundForScale mBackgroundForScale;
    /** The bounds of the window that scales. */
    public Rect mRect;

    /** A transformation that also carries a corner radius. */
    public static class ScaleTransformation extends Transformation {
        public float mRadius;

        @Override
        public void clear() {
            super.clear();
            mRadius = 0;
        }
    }

    /** The layer under the window that shows the snapshot. */
    public static class BackgroundForScale {
        public SurfaceControl mLeash;

        public BackgroundForScale(ScaleUpDownTransition owner) {
        }
    }

    /** 1 - (1 - t)^4. */
    public static class QuartEaseOutInterpolator implements Interpolator {
        @Override
        public float getInterpolation(float t) {
            float u = 1.0f - t;
            return 1.0f - u * u * u * u;
        }
    }

    /** Moves the corner radius from one value to another. */
    public static class RadiusAnimation extends Animation {
        private final float mFrom;
        private final float mTo;

        public RadiusAnimation(float from, float to) {
            mFrom = from;
            mTo = to;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            if (t instanceof ScaleTransformation) {
                ((ScaleTransformation) t).mRadius = mFrom + (mTo - mFrom) * interpolatedTime;
            }
        }
    }

    /**
     * Shows the window inside a rect that moves from one rect to the other: the window (the larger
     * of the two rects) is scaled to the rect's width, placed at its corner and clipped to its
     * height.
     */
    public static class ScaleWithClipAnimation extends Animation {
        private final Rect mFrom;
        private final Rect mTo;
        private final Rect mWindow;
        private final Rect mClip = new Rect();

        public ScaleWithClipAnimation(Rect from, Rect to) {
            mFrom = new Rect(from);
            mTo = new Rect(to);
            mWindow = from.width() > to.width() ? mFrom : mTo;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            float left = mFrom.left + (mTo.left - mFrom.left) * interpolatedTime;
            float top = mFrom.top + (mTo.top - mFrom.top) * interpolatedTime;
            float right = mFrom.right + (mTo.right - mFrom.right) * interpolatedTime;
            float bottom = mFrom.bottom + (mTo.bottom - mFrom.bottom) * interpolatedTime;
            float scale = mWindow.width() == 0 ? 1.0f : (right - left) / mWindow.width();
            t.getMatrix().setScale(scale, scale);
            t.getMatrix().postTranslate(left - mWindow.left, top - mWindow.top);
            int clipHeight = scale == 0 ? 0 : Math.round((bottom - top) / scale);
            mClip.set(0, 0, mWindow.width(), Math.min(clipHeight, mWindow.height()));
            t.setClipRect(mClip);
        }
    }
}
