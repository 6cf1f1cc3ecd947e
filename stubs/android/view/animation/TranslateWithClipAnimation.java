// Stand-in for the maker's framework animation TranslateWithClipAnimation (android.view.animation).
package android.view.animation;

import android.graphics.Rect;

/**
 * Moves a window while showing it through a centred clip of the given size with rounded corners
 * (the framework builds it from its animation resources).
 */
public class TranslateWithClipAnimation extends TranslateAnimation {
    private float mWidth;
    private float mHeight;
    private final float mCornerRadius;
    private final Rect mClip = new Rect();
    private int mWindowWidth;
    private int mWindowHeight;

    public TranslateWithClipAnimation(float fromXDelta, float toXDelta, float fromYDelta, float toYDelta,
            float width, float height, float cornerRadius) {
        super(fromXDelta, toXDelta, fromYDelta, toYDelta);
        mWidth = width;
        mHeight = height;
        mCornerRadius = cornerRadius;
    }

    public float getWidth() {
        return mWidth;
    }

    public float getHeight() {
        return mHeight;
    }

    public float getCornerRadius() {
        return mCornerRadius;
    }

    /** Keeps the clip inside the window's end bounds when asked to. */
    public void updateValueIfNeed(boolean isOpening, Rect endBounds, boolean enabled) {
        if (!enabled || endBounds == null) {
            return;
        }
        mWidth = Math.min(mWidth, endBounds.width());
        mHeight = Math.min(mHeight, endBounds.height());
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        mWindowWidth = width;
        mWindowHeight = height;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        int left = (int) ((mWindowWidth - mWidth) / 2);
        int top = (int) ((mWindowHeight - mHeight) / 2);
        mClip.set(left, top, left + (int) mWidth, top + (int) mHeight);
        t.setClipRect(mClip);
    }
}
