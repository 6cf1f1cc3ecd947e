/*
 * Draws a humidity reading as a text label plus two rows of six dots, filling dots in proportion
 * to the value. setHumidity must run before anything shows: its first call loads resources, scaled
 * sizes and default colors, then each call formats the text, caches its width, and requests layout
 * and redraw. onMeasure sizes the view from that cached width, and onDraw places the text and
 * grid, mirroring both for right-to-left layouts. All these methods share the public fields below.
 */
package com.miui.clock.classic;

import com.miui.clock.R;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.View.MeasureSpec;

import com.miui.clock.utils.DeviceConfig;

import java.text.NumberFormat;

/**
 * Widget showing the humidity as text followed by a grid of dots.
 */
public class HumidityIconView extends View {

    private static final String TAG = "HumidityIconView";

    /**
     * Twelve dots times 8.333 is about 100, so on a 0 to 100 scale each dot stands for this much
     * humidity.
     */
    private static final float SINGLE_UNIT = 8.333f;
    /**
     * Radius times 12 equals six dot diameters; onDraw adds five horizontal gaps to get the full
     * grid width.
     */
    private static final float RADIUS_RATIO = 12f;
    /**
     * The bottom arc of a half-filled dot sweeps 173.66 degrees, which is twice this value.
     */
    private static final float SWEEP_ANGLE_HALF = 86.83f;

    public HumidityIconView(Context context) {
        super(context);
        init(context);
    }

    public HumidityIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HumidityIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public HumidityIconView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public final Path path = new Path();

    public Context mContext;
    public Resources mResources;
    public Paint mPaint;

    /**
     * A negative value means no reading, and setHumidity then shows the default string instead of
     * a percentage.
     */
    public float humidity = -1;
    public int mainColor;
    public int minorColor;
    public float marginStart;
    public float marginTop;
    public float radius;
    public float vSpacing;
    public float hSpacing;
    public String humidityString;
    public float textWidth;
    public float textMarginStart;
    public float textBaseLine;
    public boolean isRtl;

    /**
     * Resources are not loaded here; mResources stays null until the first setHumidity, and onDraw
     * draws nothing until then.
     */
    public final void init(Context context) {
        mContext = context;
        mPaint = new Paint();
        isRtl = DeviceConfig.isRTL();
    }

    /**
     * Needs mResources to be set first, because getDimenF reads dimensions through it.
     */
    public final void readSize() {
        marginStart = getDimenF(R.dimen.humidity_icon_margin_start);
        marginTop = getDimenF(R.dimen.humidity_icon_margin_top);
        radius = getDimenF(R.dimen.humidity_icon_radius);
        vSpacing = getDimenF(R.dimen.humidity_icon_spacing_vertical);
        hSpacing = getDimenF(R.dimen.humidity_icon_spacing_horizontal);
        textMarginStart = getDimenF(R.dimen.humidity_icon_text_margin_start);
        textBaseLine = getDimenF(R.dimen.humidity_icon_text_baseline);
        mPaint.setTextSize(getDimenF(R.dimen.humidity_icon_text_size));
    }

    /**
     * Scales each dimension resource by the device factor, so every size used in drawing follows
     * that factor.
     */
    public final float getDimenF(int id) {
        return mResources.getDimension(id) * DeviceConfig.calculateScale(getContext());
    }

    public float getHumidity() {
        return humidity;
    }

    public void setHumidity(float humidity) {
        this.humidity = humidity;
        if (mResources == null) {
            mResources = mContext.getResources();
            readSize();
            mPaint.setStyle(Paint.Style.FILL);
            // A color already set to a non-zero value is kept; zero is treated as unset and
            // replaced by the resource color.
            if (mainColor == 0) {
                mainColor = mResources.getColor(R.color.humidity_icon_main_color);
            }
            if (minorColor == 0) {
                minorColor = mResources.getColor(R.color.humidity_icon_minor_color);
            }
        }
        if (humidity < 0) {
            humidityString = mResources.getString(R.string.humidity_default);
        } else {
            // Humidity 45 becomes 0.45, which the locale percent format renders (for example as
            // 45%) before it is inserted into the prefix string.
            humidityString = mResources.getString(R.string.humidity_prefix,
                    NumberFormat.getPercentInstance().format(this.humidity / 100f));
        }
        // The cached width drives both the measured width and the right-to-left text position.
        textWidth = mPaint.measureText(humidityString);
        requestLayout();
        invalidate();
    }

    public void setTypeface(Typeface typeface) {
        mPaint.setTypeface(typeface);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Flipping the cached flag keeps it in step with the device setting; onDraw still reads
        // the setting directly.
        if (isRtl != DeviceConfig.isRTL()) {
            isRtl = !isRtl;
            requestLayout();
            invalidate();
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mResources == null || getVisibility() == GONE) return;
        float left;
        float textStart;
        boolean isRtl = DeviceConfig.isRTL();
        if (isRtl) {
            // In right-to-left layouts the grid's right edge sits marginStart from the view's
            // right edge.
            left = getMeasuredWidth() - marginStart - radius * RADIUS_RATIO - hSpacing * 5;
            textStart = getMeasuredWidth() - textWidth - textMarginStart;
        } else {
            left = marginStart;
            textStart = textMarginStart;
        }
        mPaint.setColor(minorColor);
        canvas.drawText(humidityString, textStart, textBaseLine, mPaint);
        // Humidity 55 gives 55 / 8.333 = 6.6, so unit is 6 with 5.0 left over, and the seventh dot
        // is drawn half full; humidity 50 leaves about 0.0002, under 0.1, so no half dot appears.
        int unit = (int) (humidity / SINGLE_UNIT);
        boolean drawHalfUnit = (humidity - unit * SINGLE_UNIT) > 0.1f;
        // Two rows of six dots, each dot standing for one twelfth of the range
        for (int r = 0, now = 0; r < 2; ++r) {
            float centerY = marginTop + radius + r * (2 * radius + vSpacing);
            for (int c = 0; c < 6; ++c) {
                boolean reverseHalf;
                // now counts dots 1 to 12 across both rows, so the second row continues where the
                // first stops.
                if (++now <= unit) {
                    mPaint.setColor(mainColor);
                    reverseHalf = false;
                } else {
                    // Only the first unfilled dot, the one just after the last full dot, can be
                    // half filled.
                    reverseHalf = drawHalfUnit && (now - unit == 1);
                    mPaint.setColor(minorColor);
                }
                float centerX;
                if (isRtl) {
                    // Reversing the column order makes filling start from the right in
                    // right-to-left layouts.
                    centerX = left + radius + (5 - c) * (2 * radius + hSpacing);
                } else {
                    centerX = left + radius + c * (2 * radius + hSpacing);
                }
                float rectLeft, rectTop, rectRight, rectBottom;
                rectLeft = centerX - radius;
                rectTop = centerY - radius;
                rectRight = centerX + radius;
                rectBottom = centerY + radius;
                path.reset();
                // The top part of the dot is drawn in the minor color, then the main color fills
                // the segment between a 3.17 to 176.83 degree arc and its chord, which is the
                // lower half on the y-down canvas.
                if (reverseHalf) {
                    path.moveTo(rectRight, rectTop);
                    path.lineTo(centerX, rectTop);
                    path.addArc(rectLeft, rectTop, rectRight, rectBottom, 270,
                            -SWEEP_ANGLE_HALF);
                    path.lineTo(rectRight, centerY - radius / 18);
                    path.lineTo(rectRight, rectTop);
                    path.close();
                    canvas.drawPath(path, mPaint);
                    mPaint.setColor(mainColor);
                    canvas.drawArc(rectLeft, rectTop, rectRight, rectBottom,
                            3.17f, 173.66f, false, mPaint);
                } else {
                    // Going from the top-right corner down, then sweeping 270 degrees from the
                    // right point through bottom and left to the top, gives a dot with a square
                    // top-right corner.
                    path.moveTo(rectRight, rectTop);
                    path.lineTo(rectRight, rectBottom);
                    path.addArc(rectLeft, rectTop, rectRight, rectBottom, 0, 270);
                    path.lineTo(rectRight, rectTop);
                    path.close();
                    canvas.drawPath(path, mPaint);
                }
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // Without an exact width, the width covers only the margins and the text.
        int width = widthMode == MeasureSpec.EXACTLY ? MeasureSpec.getSize(widthMeasureSpec) :
                (int) (marginStart + textMarginStart + textWidth);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // Without an exact height, the height resource is scaled by the same device factor as the
        // other sizes.
        int height = heightMode == MeasureSpec.EXACTLY ? MeasureSpec.getSize(heightMeasureSpec) :
                (int) (getContext().getResources().getDimensionPixelSize(R.dimen.humidity_icon_height) *
                        DeviceConfig.calculateScale(getContext()));
        Log.i(TAG, "w = " + width + ", h = " + height);
        setMeasuredDimension(width, height);
    }
}
