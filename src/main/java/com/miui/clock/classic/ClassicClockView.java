package com.miui.clock.classic;

import android.content.Context;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.View;

import com.miui.clock.MiuiTextGlassView;
import com.miui.clock.R;
import com.miui.clock.module.ClassicContentStyle;
import com.miui.clock.module.ClockStyleInfo;
import com.miui.clock.module.ClockViewType;
import com.miui.clock.module.HealthBean;
import com.miui.clock.module.MiuiClassicClockInfo;
import com.miui.clock.module.WeatherBean;
import com.miui.clock.utils.ClassicClockTimeUtils;

import java.util.HashSet;

/**
 * The full classic clock: the first line, the time (classicLine2) and two content areas
 * (classicLine3 and classicLine4). Weather and health lines load their data off the main thread
 * through WeatherQueryTask and HealthQueryTask.
 */
public class ClassicClockView extends ClassicClockBaseView {
    public MiuiClassicClockInfo mClassicClockInfo;
    public MiuiTextGlassView mTimeView;
    public ClassicContentAreaView mContentArea1;
    public ClassicContentAreaView mContentArea2;
    public WeatherBean mWeatherBean;
    public HealthBean mHealthBean;
    /** The health type the lines show: one line's type, or 507 (all figures) for several. */
    public int healthType;

    public ClassicClockView(Context context) {
        super(context);
    }

    public ClassicClockView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final boolean isPlus() {
        return false;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        mTimeView = findViewById(R.id.glass_clock_text);
        mContentArea1 = findViewById(R.id.classic_content_area1);
        mContentArea2 = findViewById(R.id.classic_content_area2);
        // onFinishInflate must run before setClockStyleInfo; otherwise the content areas are still
        // null when setClockStyleInfo calls them.
        mContentArea1.setCalendar(mCalendar);
        mContentArea2.setCalendar(mCalendar);
    }

    @Override
    public void setClockStyleInfo(ClockStyleInfo clockStyleInfo) {
        super.setClockStyleInfo(clockStyleInfo);
        MiuiClassicClockInfo info = (MiuiClassicClockInfo) clockStyleInfo;
        mClassicClockInfo = info;
        mContentArea1.initData(info, info.classicLine3, false);
        mContentArea2.initData(info, info.classicLine4, false);
        ClassicClockTimeUtils.setClassicTimeStyle(mTimeView, info);
        // The queries are asynchronous, so the updateTime right after this draws with whatever
        // data the views already hold.
        queryData(info);
        updateTime();
    }

    /** Starts the weather and health queries the configured lines need. */
    public final void queryData(MiuiClassicClockInfo info) {
        int[] lines = {info.classicLine1, info.classicLine3, info.classicLine4};
        boolean weather = false;
        HashSet<Integer> healthTypes = new HashSet<>();
        for (int line : lines) {
            // Weather is tested first, so a code that passed both tests would count only as
            // weather.
            if (ClassicContentStyle.Time.isWeatherType(line)) {
                weather = true;
            } else if (ClassicContentStyle.Time.isHealthType(line)) {
                healthTypes.add(line);
            }
        }
        healthType = healthTypes.size() == 1 ? healthTypes.iterator().next() : 507;
        if (weather) {
            // The third argument is true only when preset data is not disabled and the info
            // carries weather JSON; THREAD_POOL_EXECUTOR lets this task and the health task run in
            // parallel rather than queue on AsyncTask's serial default.
            new ClassicClockView$WeatherQueryTask(mContext, this, !info.unablePresetData && info.weatherJson != null)
                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
        if (!healthTypes.isEmpty()) {
            // The task gets the whole set, so one query covers every health line.
            new ClassicClockView$HealthQueryTask(mContext, this, healthTypes).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    @Override
    public void updateColor(ClockStyleInfo info) {
        super.updateColor(info);
        // Both content areas take the secondary colour from mClassicClockInfo, which
        // setClockStyleInfo sets, not from the info passed in.
        if (info != null && mTimeView != null) {
            mTimeView.setTextColor(info.getPrimaryColor());
            mContentArea1.updateColor(mClassicClockInfo.getClassicPlusSecondaryColor());
            mContentArea2.updateColor(mClassicClockInfo.getClassicPlusSecondaryColor());
        }
    }

    @Override
    public void updateTime() {
        super.updateTime();
        // Before style info arrives only the base's text area updates; the time view has no line-2
        // format yet.
        if (mClassicClockInfo == null) {
            return;
        }
        // classicLine2 chooses the time format.
        mTimeView.setText(ClassicClockTimeUtils.getClassicTime(mContext, mCalendar, m24HourFormat, mClassicClockInfo.classicLine2, false));
        mContentArea1.updateTime(m24HourFormat);
        mContentArea2.updateTime(m24HourFormat);
    }

    @Override
    public View getIClockView(ClockViewType clockViewType) {
        switch (clockViewType) {
            case TIME_AREA:
                return mTimeView;
            case CONTENT_AREA1:
                return mContentArea1;
            case CONTENT_AREA2:
                return mContentArea2;
            default:
                return super.getIClockView(clockViewType);
        }
    }

    @Override
    public String getWeatherJson() {
        // A missing info or missing JSON gives an empty string, never null.
        return mClassicClockInfo == null || mClassicClockInfo.weatherJson == null ? "" : mClassicClockInfo.weatherJson;
    }

    @Override
    public String getHealthJson() {
        return mClassicClockInfo == null || mClassicClockInfo.healthJson == null ? "" : mClassicClockInfo.healthJson;
    }

    @Override
    public String getLocalCity() {
        // The classic clock supplies no local city.
        return null;
    }
}
