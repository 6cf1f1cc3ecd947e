/*
 * Draws three rows (calories, step count, stand count), each with an icon and a value followed by
 * its target, in positions scaled by DeviceConfig.calculateScale. Callers fill the public strings,
 * colors, drawables and mResources, then call readSize, which sets the text size on mPaint, and
 * then measureTextWidth, which caches widths at that size. onMeasure and onDraw read only these
 * cached values. In RTL, icons and text are mirrored against the measured width.
 */
package com.miui.clock.classic;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.miui.clock.R;
import com.miui.clock.utils.DeviceConfig;

public class HealthMsgTextView extends View {
    public String calories;
    public String caloriesTarget;
    public Context mContext;
    /**
     * mainColor paints the values and minorColor paints the targets.
     */
    public int mainColor;
    public int minorColor;
    public String standCount;
    public String standCountTarget;
    public String stepCount;
    public String stepCountTarget;
    /**
     * drawText looks for this substring in a value to choose the RTL order.
     */
    public String mPlaceText;
    public Drawable caloriesIcon;
    public Drawable stepCountIcon;
    public Drawable sportTimeIcon;

    public Paint mPaint;
    /**
     * Set by measureTextWidth; each total width is the value width plus the target width.
     */
    public float caloriesWidth;
    public float stepCountWidth;
    public float standCountWidth;
    public float caloriesTotalWidth;
    public float stepCountTotalWidth;
    public float standCountTotalWidth;
    /**
     * Offsets and baselines in pixels, already multiplied by the device scale in readSize.
     */
    public float iconLeft;
    public float icon1Top;
    public float icon2Top;
    public float icon3Top;
    public float textLeft;
    public float text1BaseLine;
    public float text2BaseLine;
    public float text3BaseLine;
    public float mIconWH;
    public Resources mResources;

    /**
     * Every constructor creates its own Paint and leaves mResources null, so nothing is drawn
     * until mResources is set.
     */
    public HealthMsgTextView(Context context) {
        super(context);
        mContext = context;
        mPaint = new Paint();
    }

    public HealthMsgTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        mContext = context;
        mPaint = new Paint();
    }

    public HealthMsgTextView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        mContext = context;
        mPaint = new Paint();
    }

    public HealthMsgTextView(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
        mContext = context;
        mPaint = new Paint();
    }

    // In RTL with a placeholder value, the target is drawn first and the value is placed after it.
    public final void drawText(Canvas canvas, float f, float f2, String str, float f3, float f4, String str2, Paint paint, boolean z) {
        if (z && str.contains(mPlaceText)) {
            paint.setColor(minorColor);
            int length = str2.length();
            canvas.drawTextRun(str2, 0, length, 0, length, f, f2, true, paint);
            paint.setColor(mainColor);
            int length2 = str.length();
            // The value is right-aligned inside the total width. For example, with x = 160, total
            // 100 and value width 30, the value starts at 230 and ends at 260.
            canvas.drawTextRun(str, 0, length2, 0, length2, (f + f4) - f3, f2, true, paint);
            return;
        }
        paint.setColor(mainColor);
        canvas.drawText(str, f, f2, paint);
        paint.setColor(minorColor);
        // The target starts where the value ends, at x plus the value width.
        canvas.drawText(str2, f + f3, f2, paint);
    }

    public final float getDimenF(int i) {
        // For example, a 12.0 px dimension at scale 1.5 gives 18.0.
        return mResources.getDimension(i) * DeviceConfig.calculateScale(getContext());
    }

    /**
     * Must run after readSize, because the widths depend on mPaint's text size.
     */
    public final void measureTextWidth() {
        caloriesWidth = mPaint.measureText(calories);
        stepCountWidth = mPaint.measureText(stepCount);
        standCountWidth = mPaint.measureText(standCount);
        caloriesTotalWidth = caloriesWidth + mPaint.measureText(caloriesTarget);
        stepCountTotalWidth = stepCountWidth + mPaint.measureText(stepCountTarget);
        standCountTotalWidth = standCountWidth + mPaint.measureText(standCountTarget);
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Cached sizes are not re-read here; the stored values stay until readSize and
        // measureTextWidth run again.
        requestLayout();
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        float f;
        float f2;
        float f3;
        float f4;
        super.onDraw(canvas);
        // Draw nothing until resources are set. readSize also reads mResources.
        if (mResources == null) {
            return;
        }
        // One scale factor, taken from the calories icon's intrinsic width, is applied to all
        // three icons so that this icon is drawn mIconWH wide.
        float intrinsicWidth = mIconWH / caloriesIcon.getIntrinsicWidth();
        boolean isRTL = DeviceConfig.isRTL();
        if (isRTL) {
            float measuredWidth = ((float) getMeasuredWidth()) - iconLeft;
            // This equals mIconWH, so in RTL the icon's right edge sits iconLeft from the right
            // side. For example, width 300, iconLeft 10 and mIconWH 24 give x = 266.
            float intrinsicWidth2 = intrinsicWidth * ((float) caloriesIcon.getIntrinsicWidth());
            float measuredWidth2 = ((float) getMeasuredWidth()) - textLeft;
            // Each row starts its total width before the mirrored text edge, so that all three
            // rows end at the same right edge.
            f3 = measuredWidth2 - caloriesTotalWidth;
            f2 = measuredWidth2 - stepCountTotalWidth;
            f4 = measuredWidth2 - standCountTotalWidth;
            f = measuredWidth - intrinsicWidth2;
        } else {
            float f5 = iconLeft;
            float f6 = textLeft;
            f2 = f6;
            f3 = f6;
            f4 = f6;
            f = f5;
        }
        Drawable drawable = caloriesIcon;
        // save and restore keep each icon's translate and scale from carrying over to the next
        // icon or to the text.
        canvas.save();
        canvas.translate(f, icon1Top);
        canvas.scale(intrinsicWidth, intrinsicWidth);
        drawable.draw(canvas);
        canvas.restore();
        Drawable drawable2 = stepCountIcon;
        canvas.save();
        canvas.translate(f, icon2Top);
        canvas.scale(intrinsicWidth, intrinsicWidth);
        drawable2.draw(canvas);
        canvas.restore();
        Drawable drawable3 = sportTimeIcon;
        canvas.save();
        canvas.translate(f, icon3Top);
        canvas.scale(intrinsicWidth, intrinsicWidth);
        drawable3.draw(canvas);
        canvas.restore();
        drawText(canvas, f3, text1BaseLine, calories, caloriesWidth, caloriesTotalWidth, caloriesTarget, mPaint, isRTL);
        drawText(canvas, f2, text2BaseLine, stepCount, stepCountWidth, stepCountTotalWidth, stepCountTarget, mPaint, isRTL);
        drawText(canvas, f4, text3BaseLine, standCount, standCountWidth, standCountTotalWidth, standCountTarget, mPaint, isRTL);
    }

    @Override
    public final void onMeasure(int i, int i2) {
        int size;
        int size2;
        if (MeasureSpec.getMode(i) == MeasureSpec.EXACTLY) {
            size = MeasureSpec.getSize(i);
        } else {
            // Without an exact width, the view is as wide as the text offset plus the widest row.
            // For example, textLeft 40 and totals 100, 120 and 90 give 160.
            size = (int) (textLeft + Math.max(Math.max(caloriesTotalWidth, stepCountTotalWidth), standCountTotalWidth));
        }
        if (MeasureSpec.getMode(i2) == MeasureSpec.EXACTLY) {
            size2 = MeasureSpec.getSize(i2);
        } else {
            // Height ignores the content and uses a fixed scaled dimension, truncated to int.
            size2 = (int) (((float) getResources().getDimensionPixelSize(R.dimen.widget_health_height)) * DeviceConfig.calculateScale(getContext()));
        }
        Log.i("HealthMsgTextView", "w = " + size + ", h = " + size2);
        setMeasuredDimension(size, size2);
    }

    public final void readSize() {
        // The text size is truncated to whole pixels after scaling, while the other values below
        // keep their fractions.
        mPaint.setTextSize((int) (((float) mResources.getDimensionPixelSize(R.dimen.widget_health_text_size)) * DeviceConfig.calculateScale(getContext())));
        iconLeft = getDimenF(R.dimen.widget_health_icon_left);
        icon1Top = getDimenF(R.dimen.widget_health_text_icon_top_one);
        icon2Top = getDimenF(R.dimen.widget_health_text_icon_top_two);
        icon3Top = getDimenF(R.dimen.widget_health_text_icon_top_three);
        textLeft = getDimenF(R.dimen.widget_health_text_left);
        text1BaseLine = getDimenF(R.dimen.widget_health_text_one_base_line);
        text2BaseLine = getDimenF(R.dimen.widget_health_text_two_base_line);
        text3BaseLine = getDimenF(R.dimen.widget_health_text_three_base_line);
        mIconWH = getDimenF(R.dimen.widget_health_heart_rate_icon_wh);
    }

    public void setTypeface(Typeface typeface) {
        mPaint.setTypeface(typeface);
    }
}
