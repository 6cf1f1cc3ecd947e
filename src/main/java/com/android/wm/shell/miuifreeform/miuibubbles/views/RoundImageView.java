/*
 * Clips an ImageView's drawing to a rounded rectangle the size of the view. The fixed corner
 * radius is read from resources once, at construction.
 */
package com.android.wm.shell.miuifreeform.miuibubbles.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.android.wm.shell.R;

public class RoundImageView extends ImageView {
    public final int mCornerRadius;
    public final Path mPath;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mCornerRadius = context.getResources().getDimensionPixelSize(R.dimen.max_corner_radius);
        mPath = new Path();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        canvas.clipPath(mPath);
        super.onDraw(canvas);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        // Reset drops the previous size's shape before the rounded rect for the new size is added,
        // so the clip always matches the current bounds.
        mPath.reset();
        this.mPath.addRoundRect(0, 0, w, h, mCornerRadius, mCornerRadius, Path.Direction.CW);
    }
}
