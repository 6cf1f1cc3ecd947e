/*
 * Draws a sleep summary from mSleepMinute: the text or a placeholder on top, then a full-width
 * pill track, then a filled pill whose length is the share of an eight-hour night. readSize must
 * run before the first draw, because it sets the text size, bar geometry and placeholder drawable;
 * until then the sizes are 0 and the placeholder is null. initData changes the value and
 * invalidates, so the next frame redraws.
 */
package com.miui.clock.classic;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.miui.clock.R;
import com.miui.clock.utils.DeviceConfig;

/**
 * Last night's sleep: hours and minutes over a bar filled toward eight hours; the placeholder
 * drawable stands in for the text when there is no data (-1).
 */
public class HealthMsgSleepChartView extends View {
    /**
     * 480 minutes fills the bar; longer nights clamp to full.
     */
    private static final int FULL_NIGHT_MINUTES = 8 * 60;
    public final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int mainColor = -1;
    /**
     * Opaque white (mainColor -1) is used for text and fill, and white at alpha 0x66, about 40%,
     * for the empty track.
     */
    public int minorColor = 0x66FFFFFF;
    public Drawable mIcon;
    public Drawable mTextPlaceHolder;
    public int mSleepMinute = -1;
    public float lineHeight;
    public float lineMarginTop;
    public float textBaseline;

    public HealthMsgSleepChartView(Context context) {
        super(context);
    }

    public HealthMsgSleepChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTypeface(Typeface typeface) {
        mPaint.setTypeface(typeface);
    }

    public void readSize() {
        float scale = DeviceConfig.calculateScale(getContext());
        mPaint.setTextSize(getResources().getDimension(R.dimen.health_msg_text_size) * scale);
        lineHeight = getResources().getDimension(R.dimen.health_msg_line_height) * scale;
        lineMarginTop = getResources().getDimension(R.dimen.health_msg_line_margin_top) * scale;
        textBaseline = getResources().getDimension(R.dimen.health_msg_top_text_baseline) * scale;
        mIcon = getContext().getDrawable(R.drawable.placeholder_icon);
        mTextPlaceHolder = getContext().getDrawable(R.drawable.placeholder_icon);
    }

    public void initData(int sleepMinute) {
        mSleepMinute = sleepMinute;
        invalidate();
    }

    public int getSleepMinute() {
        // No data (-1) reads as 0 here.
        return Math.max(mSleepMinute, 0);
    }

    /** "7h 30m", or the placeholder text without data. */
    public String getSleepDesc() {
        if (mSleepMinute < 0) {
            return getResources().getString(R.string.classic_clock_content_area_placeholder_text);
        }
        // 450 gives 450 / 60 = 7 and 450 % 60 = 30, so "7h 30m"; the unit letters are fixed, not
        // localised.
        return (mSleepMinute / 60) + "h " + (mSleepMinute % 60) + "m";
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        if (mSleepMinute < 0) {
            if (mTextPlaceHolder != null) {
                // A square three line heights wide at the top-left; the cast applies to lineHeight
                // before the multiply, so 4.6 px gives 4 * 3 = 12.
                mTextPlaceHolder.setBounds(0, 0, (int) lineHeight * 3, (int) lineHeight * 3);
                mTextPlaceHolder.draw(canvas);
            }
        } else {
            mPaint.setColor(mainColor);
            canvas.drawText(getSleepDesc(), 0, textBaseline, mPaint);
        }
        mPaint.setColor(minorColor);
        // The track is drawn in every state, so a night with no data still shows the dim bar.
        canvas.drawRoundRect(0, lineMarginTop, width, lineMarginTop + lineHeight, lineHeight / 2, lineHeight / 2, mPaint);
        // Both 0 and -1 leave the track unfilled.
        if (mSleepMinute > 0) {
            mPaint.setColor(mainColor);
            // 360 minutes on a 300 px bar gives 360 / 480 = 0.75, filled to 225 px; 600 minutes
            // clamps to 1 and fills all 300.
            float filled = width * Math.min(1f, mSleepMinute / (float) FULL_NIGHT_MINUTES);
            canvas.drawRoundRect(0, lineMarginTop, filled, lineMarginTop + lineHeight, lineHeight / 2, lineHeight / 2, mPaint);
        }
    }
}
