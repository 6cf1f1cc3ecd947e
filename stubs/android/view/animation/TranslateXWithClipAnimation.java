// Stand-in for the maker's framework animation TranslateXWithClipAnimation (android.view.animation).
package android.view.animation;

import android.graphics.Rect;

/** Moves a window along x while clipping it to a fixed rect (in the window's coordinates). */
public class TranslateXWithClipAnimation extends TranslateXAnimation {
    private final Rect mClipRect;

    public TranslateXWithClipAnimation(float fromXDelta, float toXDelta, Rect clipRect) {
        super(fromXDelta, toXDelta);
        mClipRect = new Rect(clipRect);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        t.setClipRect(mClipRect);
    }
}
