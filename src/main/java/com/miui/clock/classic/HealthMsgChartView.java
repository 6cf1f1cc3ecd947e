/*
 * Draws a compact daily chart: a "now" value followed by a target text on the top row, an optional
 * icon description on the bottom row, a scaled icon, and 24 rounded bars whose filled height is
 * each dataList entry divided by max. Callers assign the public fields; mResources must be set
 * before readSize, and readSize must run before measureTextWidth, because it sets the paint's text
 * size. onMeasure and onDraw rely on the widths cached by measureTextWidth. All dimensions are
 * multiplied by DeviceConfig.calculateScale, and in right-to-left layouts every element is
 * positioned from the right edge.
 */
package com.miui.clock.classic;

import com.miui.clock.R;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.View.MeasureSpec;

import com.miui.clock.utils.DeviceConfig;

import java.util.ArrayList;
import java.util.List;

public class HealthMsgChartView extends View {
    /**
     * One value per bar; onDraw reads indices 0 to 23, so the list needs at least 24 entries.
     */
    public final List<Integer> dataList = new ArrayList<>();
    public float bottomTextBaseLine;
    /**
     * Drawn directly after now on the top row in the minor color; the widths of both texts
     * together make mTotalTextWidth.
     */
    public String denominatorTarget;
    public float iconDescMarginStart;
    public int iconMarginStart;
    public int iconMarginTop;
    public float iconTargetWidth;
    public float lineH;
    public float lineInterval;
    public int lineMarginStart;
    public int lineMarginTop;
    public int lineRadius;
    public float lineW;
    public Context mContext;
    public Drawable mIcon;
    public String mIconDesc;
    public float mIconDescWidth;
    /**
     * Cached by measureTextWidth; these widths go stale after any change to the texts, text size
     * or typeface until it runs again.
     */
    public float mNowTextWidth;
    public Paint mPaint;
    /**
     * When the right-to-left layout is active and now contains this text, onDraw draws the top row
     * with drawTextRun, placing the target first and now at the row's far end.
     */
    public String mPlaceholderText;
    public Resources mResources;
    public float mTotalTextWidth;
    public int mainColor;
    /**
     * The value that fills a bar to its full height.
     */
    public int max;
    public int minorColor;
    public String now;
    public float textMarginStart;
    public float topTextBaseLine;

    public HealthMsgChartView(Context context) {
        super(context);
        this.mContext = context;
        this.mPaint = new Paint();
    }

    public HealthMsgChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        this.mPaint = new Paint();
    }

    public HealthMsgChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        this.mPaint = new Paint();
    }

    public HealthMsgChartView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mContext = context;
        this.mPaint = new Paint();
    }

    /**
     * Multiplies the pixel size by the scale and truncates: 24 px at scale 1.1 gives 26.4, stored
     * as 26. getDimenF keeps the fraction.
     */
    public final int getDimen(int id) {
        return (int) (DeviceConfig.calculateScale(getContext()) * ((float) this.mResources.getDimensionPixelSize(id)));
    }

    public final float getDimenF(int id) {
        return DeviceConfig.calculateScale(getContext()) * this.mResources.getDimension(id);
    }

    public final void measureTextWidth() {
        this.mNowTextWidth = this.mPaint.measureText(this.now);
        this.mTotalTextWidth = this.mPaint.measureText(this.denominatorTarget) + this.mNowTextWidth;
        this.mIconDescWidth = this.mPaint.measureText(this.mIconDesc);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w;
        int h;
        if (MeasureSpec.getMode(widthMeasureSpec) != 1073741824) {
            w = (int) Math.max(((float) this.lineMarginStart) + this.textMarginStart + this.mTotalTextWidth, ((float) this.lineMarginStart) + this.iconDescMarginStart + this.mIconDescWidth);
        } else {
            w = MeasureSpec.getSize(widthMeasureSpec);
        }
        if (MeasureSpec.getMode(heightMeasureSpec) != 1073741824) {
            h = (int) (DeviceConfig.calculateScale(getContext()) * ((float) getResources().getDimensionPixelSize(R.dimen.health_msg_chart_height)));
        } else {
            h = MeasureSpec.getSize(heightMeasureSpec);
        }
        Log.i("HealthMsgChartView", "w = " + w + ", h = " + h);
        setMeasuredDimension(w, h);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until mResources is set.
        if (this.mResources != null) {
            float lineStartX;
            float iconStartX;
            float textStartX;
            float iconDescStartX;
            boolean isRtl = DeviceConfig.isRTL();
            if (isRtl) {
                int w = getMeasuredWidth();
                // The bar block spans 24 bars and 23 gaps plus the start margin, and is placed
                // against the right edge: with w 300, lineW 4, lineInterval 2 and margin 10,
                // lineStartX = 300 - (46 + 96 + 10) = 148.
                lineStartX = ((float) w) - ((this.lineInterval * 23.0f) + ((this.lineW * 24.0f) + ((float) this.lineMarginStart)));
                iconStartX = ((float) w) - ((float) this.iconMarginStart) - this.iconTargetWidth;
                textStartX = (((float) w) - this.textMarginStart) - this.mTotalTextWidth;
                iconDescStartX = (((float) w) - this.iconDescMarginStart) - this.mIconDescWidth;
            } else {
                iconStartX = (float) this.iconMarginStart;
                lineStartX = (float) this.lineMarginStart;
                textStartX = this.textMarginStart;
                iconDescStartX = this.iconDescMarginStart;
            }
            // Left-to-right, or right-to-left without the placeholder: now in the main color, then
            // the target right after it. Otherwise the target starts at textStartX and now is
            // drawn at textStartX + mTotalTextWidth - mNowTextWidth, the right end of the row.
            if (!isRtl || !this.now.contains(this.mPlaceholderText)) {
                this.mPaint.setColor(this.mainColor);
                canvas.drawText(this.now, textStartX, this.topTextBaseLine, this.mPaint);
                this.mPaint.setColor(this.minorColor);
                canvas.drawText(this.denominatorTarget, textStartX + this.mNowTextWidth, this.topTextBaseLine, this.mPaint);
            } else {
                this.mPaint.setColor(this.minorColor);
                canvas.drawTextRun(this.denominatorTarget, 0, this.denominatorTarget.length(), 0, this.denominatorTarget.length(), textStartX, this.topTextBaseLine, true, this.mPaint);
                this.mPaint.setColor(this.mainColor);
                canvas.drawTextRun(this.now, 0, this.now.length(), 0, this.now.length(), (textStartX + this.mTotalTextWidth) - this.mNowTextWidth, this.topTextBaseLine, isRtl, this.mPaint);
            }
            if (!TextUtils.isEmpty(this.mIconDesc)) {
                canvas.drawText(this.mIconDesc, iconDescStartX, this.bottomTextBaseLine, this.mPaint);
            }
            // Save and restore keep the translate and scale confined to the icon. The scale maps
            // its intrinsic width onto iconTargetWidth, so an intrinsic width of 48 with a target
            // of 24 gives 0.5.
            canvas.save();
            canvas.translate(iconStartX, (float) this.iconMarginTop);
            float iconScale = this.iconTargetWidth / ((float) this.mIcon.getIntrinsicWidth());
            canvas.scale(iconScale, iconScale);
            this.mIcon.draw(canvas);
            canvas.restore();
            this.mPaint.setColor(this.minorColor);
            // Bar i starts at lineStartX + i * (lineW + lineInterval). A full-height background is
            // drawn in the minor color, then a fill rising from the bottom. In right-to-left
            // layouts data index 23 - i is read, so entry 0 ends up at the right.
            for (int i = 0; i < 24; i++) {
                this.mPaint.setColor(this.minorColor);
                float startX = ((this.lineInterval + this.lineW) * ((float) i)) + lineStartX;
                float endX = startX + this.lineW;
                float startY = (float) this.lineMarginTop;
                float endY = ((float) this.lineMarginTop) + this.lineH;
                int adjustedIndex = i;
                canvas.drawRoundRect(startX, startY, endX, endY, (float) this.lineRadius, (float) this.lineRadius, this.mPaint);
                if (isRtl) {
                    adjustedIndex = 23 - i;
                }
                float num = (float) ((Integer) this.dataList.get(adjustedIndex)).intValue();
                // Zero or negative values leave only the background. Otherwise the fill height is
                // num / max * lineH: 30 of 120 with lineH 40 fills 10 px, from endY - 10 to endY.
                if (num > 0.0f) {
                    this.mPaint.setColor(this.mainColor);
                    float rate = num / ((float) this.max);
                    canvas.drawRoundRect(startX, endY - (rate * this.lineH), endX, endY, (float) this.lineRadius, (float) this.lineRadius, this.mPaint);
                }
            }
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        requestLayout();
        invalidate();
    }

    /**
     * Margins, radius and icon width go through getDimen, so they are truncated to whole pixels;
     * the text positions and bar geometry keep fractional values through getDimenF.
     */
    public final void readSize() {
        this.mPaint.setTextSize(getDimen(R.dimen.health_msg_text_size));
        this.iconMarginStart = getDimen(R.dimen.health_msg_icon_margin_start);
        this.iconMarginTop = getDimen(R.dimen.health_msg_icon_margin_top);
        this.iconTargetWidth = getDimen(R.dimen.health_msg_chart_icon_width);
        this.lineMarginTop = getDimen(R.dimen.health_msg_line_margin_top);
        this.lineMarginStart = getDimen(R.dimen.health_msg_line_margin_start);
        this.lineRadius = getDimen(R.dimen.health_msg_line_radius);
        this.textMarginStart = getDimenF(R.dimen.health_msg_text_margin_start);
        this.topTextBaseLine = getDimenF(R.dimen.health_msg_top_text_baseline);
        this.bottomTextBaseLine = getDimenF(R.dimen.health_msg_bottom_text_baseline);
        this.iconDescMarginStart = getDimenF(R.dimen.health_msg_icon_desc_margin_start);
        this.lineInterval = getDimenF(R.dimen.health_msg_line_interval);
        this.lineW = getDimenF(R.dimen.health_msg_line_width);
        this.lineH = getDimenF(R.dimen.health_msg_line_height);
    }

    /**
     * Changing the typeface changes the text widths, which stay stale until measureTextWidth runs
     * again.
     */
    public void setTypeface(Typeface typeface) {
        this.mPaint.setTypeface(typeface);
    }
}
