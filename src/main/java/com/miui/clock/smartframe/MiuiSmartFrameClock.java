/*
 * Builds a smart-frame clock on top of MiuiSmartFrameBase: four digit views, a separator line, and
 * date and week text. onFinishInflate looks up the extra views; updateTime then reapplies margins,
 * text sizes, container constraints, the date/week line wrapping and colors on every call.
 * setClockPalette calls updateTime again when the primary color is automatic, so colors follow
 * palette changes. The magazine offset is built purely from dimension resources.
 */
package com.miui.clock.smartframe;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.miui.clock.R;
import com.miui.clock.module.ClockViewType;
import com.miui.clock.utils.BaseLineSpaceView;
import com.miui.clock.utils.ColorUtils;
import com.miui.clock.utils.DeviceConfig;

import java.util.Map;

public class MiuiSmartFrameClock extends MiuiSmartFrameBase {
    public View mClockContainer;
    public View mLineView;
    public BaseLineSpaceView mHourSpace;
    public BaseLineSpaceView mMinuteSpace;

    public MiuiSmartFrameClock(Context context) {
        super(context);
    }

    public MiuiSmartFrameClock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getGalleryGravity() {
        return Gravity.START;
    }

    @Override
    public String getHealthJson() {
        return "";
    }

    @Override
    public String getWeatherJson() {
        return "";
    }

    @Override
    public String getLocalCity() {
        return null;
    }

    @Override
    public void setCurrentUserId(int userId) {
    }

    @Override
    public void setInfoTextColorDark(boolean isDark) {

    }

    @Override
    public void setWallpaperSupportDepth(boolean supportEffect) {

    }

    @Override
    public void setLocalCity(String city) {

    }



    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // These lookups must finish before updateViewsLayoutParams or updateTime runs, because
        // both read these fields without null checks.
        this.mLineView = findViewById(R.id.line_view);
        this.mClockContainer = findViewById(R.id.clock_container);
        this.mHourSpace = findViewById(R.id.hour_space);
        this.mMinuteSpace = findViewById(R.id.minute_space);
    }

    @Override
    public final int getMagazinePositionY(boolean largeLayout) {
        // The J18-specific top margin is used only on a J18 device that is not in large-screen
        // mode; every other case uses the regular margin.
        int clockMarginTop = !DeviceConfig.isJ18() || DeviceConfig.inLargeScreen(this.mContext) ? getDimen(R.dimen.smart_frame_clock_margin_top) : getDimen(R.dimen.smart_frame_clock_margin_top_j18);
        // The magazine starts below the clock: top margin plus clock height plus magazine gap,
        // e.g. 100 + 300 + 20 = 420px.
        return clockMarginTop + getDimen(R.dimen.smart_frame_clock_height) + getDimen(R.dimen.smart_frame_magazine_margin_top);
    }

    @Override
    public final View getIClockView(ClockViewType clockViewType) {
        // Only LINE is handled here; every other type falls through to the base class lookup.
        if (clockViewType == ClockViewType.LINE) {
            return this.mLineView;
        }
        return super.getIClockView(clockViewType);
    }

    @Override
    public final void updateViewsLayoutParams() {
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) this.mHourSpace.getLayoutParams();
        lp.topMargin = (int) (getDimen(R.dimen.smart_frame_hour_space) * 1.0f);
        ConstraintLayout.LayoutParams minuteLp = (ConstraintLayout.LayoutParams) this.mMinuteSpace.getLayoutParams();
        minuteLp.topMargin = (int) (getDimen(R.dimen.smart_frame_minute_space) * 1.0f);

        ConstraintLayout.LayoutParams hour1LP = (ConstraintLayout.LayoutParams) this.mTimeHour1Text.getLayoutParams();
        ConstraintLayout.LayoutParams hour2LP = (ConstraintLayout.LayoutParams) this.mTimeHour2Text.getLayoutParams();
        ConstraintLayout.LayoutParams minute1LP = (ConstraintLayout.LayoutParams) this.mTimeMinute1Text.getLayoutParams();
        ConstraintLayout.LayoutParams minute2LP = (ConstraintLayout.LayoutParams) this.mTimeMinute2Text.getLayoutParams();

        int hour1Margin = (int) (getDimen(R.dimen.smart_frame_hour1_margin_start) * 1.0f);
        int hour2Margin = (int) (getDimen(R.dimen.smart_frame_hour2_margin_start) * 1.0f);
        // In RTL the two column margins are swapped so the first digit sits in the second column.
        // Minute digits reuse the hour margins, which keeps the minute columns lined up under the
        // hour columns in both directions.
        if (DeviceConfig.isRTL()) {
            hour1LP.setMarginStart(hour2Margin);
            hour2LP.setMarginStart(hour1Margin);

            minute1LP.setMarginStart(hour2Margin);
            minute2LP.setMarginStart(hour1Margin);
        } else {
            hour1LP.setMarginStart(hour1Margin);
            hour2LP.setMarginStart(hour2Margin);

            minute1LP.setMarginStart(hour1Margin);
            minute2LP.setMarginStart(hour2Margin);
        }
        this.mTimeHour1Text.setLayoutParams(hour1LP);
        this.mTimeHour2Text.setLayoutParams(hour2LP);
        this.mTimeMinute1Text.setLayoutParams(minute1LP);
        this.mTimeMinute2Text.setLayoutParams(minute2LP);

        int timeTextSize = (int) (getDimen(R.dimen.smart_frame_clock_size) * 1.0f);
        this.mTimeHour1Text.setTextSize(TypedValue.COMPLEX_UNIT_PX, timeTextSize);
        this.mTimeHour2Text.setTextSize(TypedValue.COMPLEX_UNIT_PX, timeTextSize);
        this.mTimeMinute1Text.setTextSize(TypedValue.COMPLEX_UNIT_PX, timeTextSize);
        this.mTimeMinute2Text.setTextSize(TypedValue.COMPLEX_UNIT_PX, timeTextSize);

        // The separator's height and top margin are changed in place on its existing layout
        // params.
        ConstraintLayout.LayoutParams lineLp = (ConstraintLayout.LayoutParams)this.mLineView.getLayoutParams();
        lineLp.height = (int)(getDimen(R.dimen.smart_frame_line_view_height_2) * 1.0f);
        lineLp.topMargin = (int)(getDimen(R.dimen.smart_frame_line_view_margin_filp_page_clock) * 1.0f);
    }

    @Override
    public final void updateTime() {
        // The base update runs first; every layout and color step below is then reapplied on each
        // tick.
        super.updateTime();
        updateViewsLayoutParams();

        int orientation = getResources().getConfiguration().orientation;
        ConstraintLayout.LayoutParams containerLp = (ConstraintLayout.LayoutParams) this.mClockContainer.getLayoutParams();
        containerLp.width = getDimen(R.dimen.smart_frame_container_width);
        containerLp.height = (int) (getDimen(R.dimen.smart_frame_clock_height) * 1.0f);
        // Orientation 2 is landscape. On a pad in landscape the container is pinned to the parent
        // start only (endToEnd -1 is unset) with a start margin. Otherwise it is constrained to
        // both parent edges (id 0), which centers it with no margin.
        if (DeviceConfig.PAD_DEVICE && orientation == 2) {
            containerLp.startToStart = 0;
            containerLp.endToEnd = -1;
            containerLp.setMarginStart(getDimen(R.dimen.smart_frame_container_start_margin_start));
        } else {
            containerLp.startToStart = 0;
            containerLp.endToEnd = 0;
            containerLp.setMarginStart(0);
        }
        containerLp.topMargin = getDimen(R.dimen.smart_frame_clock_margin_top);
        this.mClockContainer.setLayoutParams(containerLp);

        int dateSize = (int) (getDimen(R.dimen.smart_frame_date_size) * 1.0f);
        this.mWeekText.setTextSize(TypedValue.COMPLEX_UNIT_PX, dateSize);
        this.mDateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, dateSize);

        ConstraintLayout.LayoutParams weekLp = (ConstraintLayout.LayoutParams)this.mWeekText.getLayoutParams();
        ConstraintLayout.LayoutParams dateLp = (ConstraintLayout.LayoutParams)this.mDateText.getLayoutParams();
        int weekBottomMargin = (int) (getDimen(R.dimen.smart_frame_week_margin_bottom) * 1.0f);
        int weekEndMargin = (int) (getDimen(R.dimen.smart_frame_week_margin_end) * 1.0f);
        weekLp.bottomMargin = weekBottomMargin;
        weekLp.setMarginEnd(weekEndMargin);
        String dateText = this.mDateText.getText().toString();
        String weekText = this.mWeekText.getText().toString();
        String concatText = dateText + weekText;
        // Whether date and week fit on one row is judged by measuring them joined with no
        // separator, using the shared paint at the week text size.
        Rect weekBounds = new Rect();
        this.mPaint.setTextSize(this.mWeekText.getTextSize());
        this.mPaint.getTextBounds(concatText, 0, concatText.length(), weekBounds);
        // For example, a joined width of 500px against a 400px limit puts the date on its own
        // line.
        boolean needTwoLine = ((float) weekBounds.width()) > getDimen(R.dimen.smart_frame_date_need_two_line_max_length);
        if (needTwoLine) {
            // Two-line mode: the date aligns to the parent end with the week's end margin and sits
            // above the week view.
            dateLp.endToStart = -1;
            dateLp.endToEnd = 0;
            dateLp.bottomToTop = R.id.week;
            dateLp.bottomMargin = (int) (getDimen(R.dimen.smart_frame_date_margin_bottom) * 1.0f);
            dateLp.setMarginEnd(weekEndMargin);
        } else {
            // One-line mode: the date sits to the start side of the week and shares its bottom
            // margin above the separator line.
            dateLp.endToStart = R.id.week;
            dateLp.endToEnd = -1;
            dateLp.bottomToTop = R.id.line_view;
            dateLp.bottomMargin = weekBottomMargin;
            dateLp.setMarginEnd(
                    (int)(getDimen(R.dimen.smart_frame_date_margin_end) * 1.0f));
        }
        this.mWeekText.setLayoutParams(weekLp);
        this.mDateText.setLayoutParams(dateLp);
        // The digits and line use the primary color directly; the date and week use a blended form
        // of it.
        this.mTimeHour1Text.setTextColor(this.mClockInfo.getPrimaryColor());
        this.mTimeHour2Text.setTextColor(this.mClockInfo.getPrimaryColor());
        this.mTimeMinute1Text.setTextColor(this.mClockInfo.getPrimaryColor());
        this.mTimeMinute2Text.setTextColor(this.mClockInfo.getPrimaryColor());
        this.mLineView.setBackgroundColor(this.mClockInfo.getPrimaryColor());
        this.mDateText.setTextColor(ColorUtils.blendColor(this.mClockInfo.getPrimaryColor()));
        this.mWeekText.setTextColor(
                ColorUtils.blendColor(this.mClockInfo.getPrimaryColor()));
    }

    @Override
    public void setClockPalette(int primaryColor, boolean isGradientColor, Map map, boolean isLarge) {
        super.setClockPalette(primaryColor, isGradientColor, map, isLarge);
        // The null check covers a palette arriving before clock info exists; updateTime is rerun
        // only for automatic primary colors, so newly computed colors are applied.
        if (this.mClockInfo != null && this.mClockInfo.isAutoPrimaryColor()) {
            updateTime();
        }
    }

    @Override
    public void setMinuteColor(int color, int duration) {
    }
}
