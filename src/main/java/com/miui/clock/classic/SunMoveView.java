/*
 * Draws a small day-arc widget: a stroked curve made of three quadratic Bézier segments, a
 * straight accent line, an arrow icon with a sunrise or sunset time, and a filled circle placed on
 * the curve by the current time. Callers set the style, and optionally the typeface, then call
 * initData with times in minutes since midnight. initData loads resources and sizes once, picks
 * stroke widths by style, chooses the text, arrow and description, and fills the shared point
 * fields that onDraw reads. onDraw draws nothing until initData has run, because it checks
 * mResources. onMeasure uses scaled default dimensions unless the size is given exactly.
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
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.View.MeasureSpec;

import com.miui.clock.utils.DateFormatUtils;
import com.miui.clock.utils.DeviceConfig;

public class SunMoveView extends View {
    public float arrowMarginStart;
    public float arrowMarginTop;
    public float arrowPx;
    public String desc;
    public boolean isRound;
    public boolean isRtl;
    public float line1Long;
    public float line1P0y;
    public float line1P1x;
    public float line1P1y;
    public float line1P2x;
    public float line1P2y;
    public float line1P3x;
    public float line1P3y;
    public float line1Width;
    public float line2Long;
    public float line2MarginStartX;
    public float line2MarginStartY;
    public float line2Width;
    public float lineBaseSize;
    public Drawable mArrowDown;
    public Drawable mArrowIcon;
    public Drawable mArrowUp;
    public Context mContext;
    public float mIconScale;
    public Paint mPaint;
    public Resources mResources;
    public int mainColor;
    public int minorColor;
    /**
     * Float copy of the last time passed to initData; a negative value means the time is unknown,
     * and onDraw then skips the sun.
     */
    public float nowTime;
    public float p0xLarge;
    public float p0xSmall;
    /**
     * Y coordinates of the seven curve points; p4 to p6 mirror p2 to p0, so the curve is symmetric
     * about its peak control point p3.
     */
    public float p0y;
    public float p1y;
    public float p2y;
    public float p3y;
    public float p4y;
    public float p5y;
    public float p6y;
    public Path path;
    public float pointStartX;
    /**
     * Codes 21 to 26 choose stroke sizes in initData; any other value leaves the previous widths
     * in place, which start at zero.
     */
    public int style;
    public float sunPadding;
    public float sunRadius;
    public String sunTimeText;
    public float sunTimeTextBaseLine;
    public float sunTimeTextMarginIcon;
    public int sunriseTime;
    public int sunriseTomorrowTime;
    public int sunsetTime;

    public SunMoveView(Context context) {
        super(context);
        init(context);
    }

    public SunMoveView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }

    public SunMoveView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init(context);
    }

    public SunMoveView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Converts a dimension resource to pixels and multiplies it by the device scale, so every size
     * read through here shrinks or grows together.
     */
    public final float getDimen(int i) {
        return mResources.getDimension(i) * DeviceConfig.calculateScale(getContext());
    }

    /**
     * Pads minutes to two digits, for example 5 gives "05" and 42 gives "42".
     */
    public static String getMinuteTime(int i) {
        if (i == 0) {
            return "00";
        }
        if (i < 10) {
            return "0" + i;
        }
        return Integer.toString(i);
    }

    public String getDesc() {
        return this.desc;
    }

    public final void init(Context context) {
        this.mContext = context;
        this.mPaint = new Paint();
        this.isRtl = DeviceConfig.isRTL();
    }

    public final void initData(int sunriseTime, int sunriseTomorrowTime, int sunsetTime, int nowTime) {
        // Runs once, because mResources doubles as the initialised flag that onDraw checks. The
        // arrow drawables must be loaded before readSize, since mIconScale divides by the up
        // arrow's intrinsic width.
        if (this.mResources == null) {
            this.mResources = this.mContext.getResources();
            this.mPaint.setFontFeatureSettings("ss01");
            this.mPaint.setStyle(Paint.Style.FILL);
            // A zero color counts as unset, so a color assigned to these fields before the first
            // call is kept.
            if (this.mainColor == 0) {
                this.mainColor = this.mResources.getColor(R.color.clock_classic_orange_widget);
            }
            if (this.minorColor == 0) {
                this.minorColor = this.mResources.getColor(R.color.clock_classic_text_c_widget);
            }
            this.mArrowUp = this.mContext.getDrawable(R.drawable.ic_sun_move_up);
            this.mArrowDown = this.mContext.getDrawable(R.drawable.ic_sun_move_down);
            this.mArrowUp.setBounds(0, 0, this.mArrowUp.getIntrinsicWidth(), this.mArrowUp.getIntrinsicHeight());
            this.mArrowDown.setBounds(0, 0, this.mArrowDown.getIntrinsicWidth(), this.mArrowDown.getIntrinsicHeight());
            readSize();
            this.path = new Path();
        }
        boolean isNight = false;
        // Reset on each call so that moving away from style 24 or 25 turns round caps off again.
        this.isRound = false;
        switch (this.style) {
            case 21:
            case 26:
                this.sunRadius = this.lineBaseSize * 6.0f;
                this.line1Width = this.lineBaseSize * 4.0f;
                this.line2Width = this.lineBaseSize * 2.0f;
                break;
            case 22:
                this.sunRadius = this.lineBaseSize * 5.0f;
                this.line1Width = this.lineBaseSize * 3.0f;
                this.line2Width = this.lineBaseSize * 1.5f;
                break;
            case 23:
                this.sunRadius = this.lineBaseSize * 7.0f;
                this.line1Width = this.lineBaseSize * 5.0f;
                this.line2Width = this.lineBaseSize * 3.0f;
                break;
            case 24:
            case 25:
                this.isRound = true;
                this.sunRadius = this.lineBaseSize * 7.0f;
                this.line1Width = this.lineBaseSize * 5.0f;
                this.line2Width = this.lineBaseSize * 3.0f;
                break;
        }
        this.sunriseTime = sunriseTime;
        this.sunsetTime = sunsetTime;
        this.sunriseTomorrowTime = sunriseTomorrowTime;
        this.nowTime = nowTime;
        // An unknown time shows a "--:--" placeholder with the down arrow, laid out like the
        // sunset case.
        if (nowTime < 0) {
            this.pointStartX = this.p0xSmall;
            this.sunTimeText = "--:--";
            float measureText = this.mPaint.measureText(this.sunTimeText);
            this.mArrowIcon = this.mArrowDown;
            // Right-aligns the time so it ends where the accent line ends. For example, with
            // margin 10, line length 100, text width 40, gap 4 and a 24-pixel icon at scale 0.5:
            // 110 − 40 − 4 − 12 = 54. onDraw then starts the text at 54 + 12 + 4 = 70, so it ends
            // at 110.
            this.arrowPx = ((this.line2MarginStartX + this.line2Long) - measureText) - this.sunTimeTextMarginIcon;
            this.arrowPx -= this.mArrowDown.getIntrinsicWidth() * this.mIconScale;
            this.desc = getResources().getString(R.string.clock_sun_time_desc_null);
        } else {
            // A time equal to sunrise or sunset counts as day.
            if (nowTime < sunriseTime || nowTime > sunsetTime) {
                isNight = true;
            }
            if (isNight) {
                this.pointStartX = this.p0xLarge;
                if (nowTime < sunriseTime) {
                    // For example, a sunrise of 365 minutes gives "6:05".
                    this.sunTimeText = Integer.toString(sunriseTime / 60) + ":" + getMinuteTime(sunriseTime % 60);
                    this.desc = getResources().getString(R.string.clock_sun_time_desc_sunrise, this.sunTimeText);
                } else {
                    // After sunset, the view shows tomorrow's sunrise instead of today's.
                    this.sunTimeText = Integer.toString(sunriseTomorrowTime / 60) + ":" + getMinuteTime(sunriseTomorrowTime % 60);
                    this.desc = getResources().getString(R.string.clock_sun_time_desc_sunrise_tomorrow, this.sunTimeText);
                }
                // At night, the arrow sits at a fixed start margin and the text follows it. The
                // measured width is not used here.
                this.arrowPx = this.arrowMarginStart;
                this.mPaint.measureText(this.sunTimeText);
                this.mArrowIcon = this.mArrowUp;
            } else {
                this.pointStartX = this.p0xSmall;
                if (DateFormatUtils.is24HourFormat(this.mContext)) {
                    this.sunTimeText = Integer.toString(sunsetTime / 60) + ":" + getMinuteTime(sunsetTime % 60);
                } else {
                    // The 12-hour form only subtracts 12 from the hour and adds no AM or PM
                    // marker; for example, 1110 gives "6:30".
                    this.sunTimeText = Integer.toString((sunsetTime / 60) - 12) + ":" + getMinuteTime(sunsetTime % 60);
                }
                this.desc = getResources().getString(R.string.clock_sun_time_desc_sunset, this.sunTimeText);
                float measureText2 = this.mPaint.measureText(this.sunTimeText);
                this.mArrowIcon = this.mArrowDown;
                this.arrowPx = ((this.line2MarginStartX + this.line2Long) - measureText2) - this.sunTimeTextMarginIcon;
                this.arrowPx -= this.mArrowDown.getIntrinsicWidth() * this.mIconScale;
            }
        }
        // Both arrows are tinted on every call, so a changed minorColor reaches whichever icon is
        // shown.
        this.mArrowDown.setTint(this.minorColor);
        this.mArrowUp.setTint(this.minorColor);
        this.p0y = this.line1P0y;
        this.p1y = this.line1P1y;
        this.p2y = this.line1P2y;
        // Screen y grows downward, so subtracting four base sizes lifts the middle control point
        // and raises the arc's peak above line1P3y.
        this.p3y = this.line1P3y - (this.lineBaseSize * 4.0f);
        this.p4y = this.line1P2y;
        this.p5y = this.line1P1y;
        this.p6y = this.line1P0y;
        // Re-layout and redraw so the new text, arrow and sun position appear.
        requestLayout();
        invalidate();
    }

    /**
     * Reads every size through getDimen. The arrow scale maps the up arrow's intrinsic width to
     * the configured icon side, and the sun's padding is three base sizes.
     */
    public final void readSize() {
        this.lineBaseSize = getDimen(R.dimen.sun_move_view_line_base_size);
        this.line1Long = getDimen(R.dimen.sun_move_view_line_1_long);
        this.line1P1x = getDimen(R.dimen.sun_move_view_line_1_p1_x);
        this.line1P2x = getDimen(R.dimen.sun_move_view_line_1_p2_x);
        this.line1P3x = getDimen(R.dimen.sun_move_view_line_1_p3_x);
        this.line1P0y = getDimen(R.dimen.sun_move_view_line_1_p0_y);
        this.line1P1y = getDimen(R.dimen.sun_move_view_line_1_p1_y);
        this.line1P2y = getDimen(R.dimen.sun_move_view_line_1_p2_y);
        this.line1P3y = getDimen(R.dimen.sun_move_view_line_1_p3_y);
        this.line2Long = getDimen(R.dimen.sun_move_view_line_2_long);
        this.line2MarginStartX = getDimen(R.dimen.sun_move_view_line_2_margin_start_x);
        this.line2MarginStartY = getDimen(R.dimen.sun_move_view_line_2_margin_start_y);
        this.sunPadding = this.lineBaseSize * 3.0f;
        this.arrowMarginTop = getDimen(R.dimen.sun_move_view_arrow_margin_x);
        this.sunTimeTextBaseLine = getDimen(R.dimen.sun_move_view_sun_time_baseline_margin_x);
        this.sunTimeTextMarginIcon = getDimen(R.dimen.sun_move_view_sun_time_margin_icon);
        this.mPaint.setTextSize(getDimen(R.dimen.sun_move_view_sun_time_text_size));
        this.mIconScale = getDimen(R.dimen.sun_move_view_sun_icon_side) / this.mArrowUp.getIntrinsicWidth();
        this.arrowMarginStart = getDimen(R.dimen.sun_move_view_arrow_margin_start);
        this.p0xSmall = getDimen(R.dimen.sun_move_view_point_position_small);
        this.p0xLarge = getDimen(R.dimen.sun_move_view_point_position_large);
    }

    /**
     * Quadratic Bézier value (1−t)²·start + 2(1−t)t·middle + t²·end; for example, t = 0.5 with 0,
     * 10, 0 gives 5.
     */
    public static float getBezierCurveLocation(float ratio, float start, float middle, float end) {
        return (start * (1.0f - ratio) * (1.0f - ratio)) + (2.0f * middle * (1.0f - ratio) * ratio) + (end * ratio * ratio);
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Flips the cached direction and redraws only when the layout direction actually changed.
        if (this.isRtl != DeviceConfig.isRTL()) {
            this.isRtl = !this.isRtl;
            requestLayout();
            invalidate();
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.mResources != null && getVisibility() != GONE) {
            float line2StartX;
            float line1StartX;
            // In right-to-left layouts, the accent line is placed so that its right end is
            // line2MarginStartX from the right edge. For example, width 300, margin 10 and length
            // 100 give line2StartX 190, and the curve starts at 180 + pointStartX. The arrow and
            // text positions are used as computed in initData.
            if (DeviceConfig.isRTL()) {
                line2StartX = (((float) getMeasuredWidth()) - this.line2MarginStartX) - this.line2Long;
                line1StartX = (line2StartX - this.line2MarginStartX) + this.pointStartX;
            } else {
                line2StartX = this.line2MarginStartX;
                line1StartX = this.pointStartX;
            }
            // p1 to p3 are offsets from the curve start; p4 and p5 mirror p2 and p1 back from the
            // end point p6.
            float p1x = line1StartX + this.line1P1x;
            float p2x = line1StartX + this.line1P2x;
            float p3x = line1StartX + this.line1P3x;
            float p6x = line1StartX + this.line1Long;
            float p4x = p6x - this.line1P2x;
            float p5x = p6x - this.line1P1x;
            // The text begins after the scaled icon width plus the icon gap, matching the
            // arithmetic used for arrowPx in initData.
            float textX = this.arrowPx + (this.mArrowIcon.getIntrinsicWidth() * this.mIconScale) + this.sunTimeTextMarginIcon;
            this.mPaint.setColor(this.minorColor);
            canvas.save();
            // Translating before scaling keeps the icon's intrinsic bounds anchored at arrowPx
            // while drawing them at mIconScale size.
            canvas.translate(this.arrowPx, this.arrowMarginTop);
            canvas.scale(this.mIconScale, this.mIconScale);
            this.mArrowIcon.draw(canvas);
            canvas.restore();
            this.mPaint.setStyle(Paint.Style.FILL);
            canvas.drawText(this.sunTimeText, textX, this.sunTimeTextBaseLine, this.mPaint);
            this.mPaint.setStyle(Paint.Style.STROKE);
            this.mPaint.setStrokeWidth(this.line1Width);
            this.mPaint.setColor(this.minorColor);
            this.path.reset();
            Paint.Cap cap;
            // The previous cap is saved so it can be restored. Round caps apply to the two side
            // segments and the accent line; the middle arc is drawn after the restore.
            if (this.isRound) {
                cap = this.mPaint.getStrokeCap();
                this.mPaint.setStrokeCap(Paint.Cap.ROUND);
            } else {
                cap = null;
            }
            this.path.moveTo(line1StartX, this.p0y);
            this.path.quadTo(p1x, this.p1y, p2x, this.p2y);
            canvas.drawPath(this.path, this.mPaint);
            this.path.reset();
            this.path.moveTo(p4x, this.p4y);
            this.path.quadTo(p5x, this.p5y, p6x, this.p6y);
            canvas.drawPath(this.path, this.mPaint);
            // The color is not reset afterwards, so the middle arc and the sun are also drawn in
            // mainColor, while the side segments use minorColor.
            this.mPaint.setColor(this.mainColor);
            this.mPaint.setStrokeWidth(this.line2Width);
            canvas.drawLine(line2StartX, this.line2MarginStartY, line2StartX + this.line2Long, this.line2MarginStartY, this.mPaint);
            if (this.isRound) {
                this.mPaint.setStrokeCap(cap);
            }
            this.mPaint.setStrokeWidth(this.line1Width);
            this.path.reset();
            this.path.moveTo(p2x, this.p2y);
            this.path.quadTo(p3x, this.p3y, p4x, this.p4y);
            canvas.drawPath(this.path, this.mPaint);
            if (this.nowTime < 0.0f) {
                return;
            }
            // Place the sun on the curve segment that matches the current time of day.
            float sunX = line1StartX;
            float sunY;
            // Before sunrise, progress is mapped into the range from sunPadding/segmentLength to 1
            // on the first segment, so the sun never touches the curve start. For example, a
            // segment of 60 with padding 6 and progress 0.5 gives (54·0.5 + 6)/60 = 0.55 as the
            // Bézier parameter.
            if (this.nowTime >= 0.0f && this.nowTime <= ((float) this.sunriseTime)) {
                float progress = this.nowTime / ((float) this.sunriseTime);
                float segmentLength = p2x - line1StartX;
                float ratio = (((segmentLength - this.sunPadding) * progress) + this.sunPadding) / segmentLength;
                sunX = getBezierCurveLocation(ratio, line1StartX, p1x, p2x);
                sunY = getBezierCurveLocation(ratio, this.p0y, this.p1y, this.p2y);
            } else if (this.nowTime > ((float) this.sunriseTime) && this.nowTime < ((float) this.sunsetTime)) {
                // During the day, the parameter is the linear share of daylight elapsed; for
                // example, sunrise 360, sunset 1080 and now 720 give 0.5 on the middle arc.
                float ratio = (this.nowTime - ((float) this.sunriseTime)) / ((float) (this.sunsetTime - this.sunriseTime));
                sunX = getBezierCurveLocation(ratio, p2x, p3x, p4x);
                sunY = getBezierCurveLocation(ratio, this.p2y, this.p3y, this.p4y);
            } else if (this.nowTime >= ((float) this.sunsetTime) && this.nowTime < 1440.0f) {
                // After sunset until midnight (1440 minutes), the parameter runs from 0 to
                // (segmentLength − sunPadding)/segmentLength, so the sun stops short of the curve
                // end. For example, sunset 1080 and now 1260 give progress 0.5, and with a segment
                // of 60 and padding 6 that is 27/60 = 0.45.
                float progress = (this.nowTime - ((float) this.sunsetTime)) / ((float) (1440 - this.sunsetTime));
                float segmentLength = p6x - p4x;
                float ratio = ((segmentLength - this.sunPadding) * progress) / segmentLength;
                sunX = getBezierCurveLocation(ratio, p4x, p5x, p6x);
                sunY = getBezierCurveLocation(ratio, this.p4y, this.p5y, this.p6y);
            } else {
                // Reached, for example, when nowTime is 1440 or more; the sun then sits at the
                // curve start.
                sunY = this.p0y;
            }
            this.mPaint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(sunX, sunY, this.sunRadius, this.mPaint);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width;
        // 1073741824 is MeasureSpec.EXACTLY. Any other mode uses the scaled default size.
        if (MeasureSpec.getMode(widthMeasureSpec) != 1073741824) {
            width = (int) (((float) getResources().getDimensionPixelSize(R.dimen.sun_move_view_width)) * DeviceConfig.calculateScale(getContext()));
        } else {
            width = MeasureSpec.getSize(widthMeasureSpec);
        }
        int height;
        if (MeasureSpec.getMode(heightMeasureSpec) != 1073741824) {
            height = (int) (((float) getResources().getDimensionPixelSize(R.dimen.sun_move_view_height)) * DeviceConfig.calculateScale(getContext()));
        } else {
            height = MeasureSpec.getSize(heightMeasureSpec);
        }
        Log.i("SunMoveView", "w = " + width + ", h = " + height);
        // An exact spec size is used as given; otherwise the default dimension resource is scaled
        // by the device scale.
        setMeasuredDimension(width, height);
    }

    /**
     * Only stored here; the sizes change at the next initData call.
     */
    public void setStyle(int style) {
        this.style = style;
    }

    /**
     * The text width is measured in initData to place the arrow, so setting the typeface before
     * that call keeps the arrow and text aligned.
     */
    public void setTypeface(Typeface typeface) {
        this.mPaint.setTypeface(typeface);
    }
}
