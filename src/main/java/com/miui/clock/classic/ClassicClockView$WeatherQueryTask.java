/*
 * Fetches weather data in the background for a ClassicClockView and shows it on each line set to a
 * weather type. doInBackground asks DataUtils for a bean, choosing its first argument from the
 * preset-data flag, and onPostExecute stores the bean on the view and refreshes the text area and
 * the two content areas whose lines are weather types. View and context are weak references, so
 * the task does not keep them reachable.
 */
package com.miui.clock.classic;

import android.content.Context;
import android.os.AsyncTask;

import com.miui.clock.module.ClassicContentStyle;
import com.miui.clock.module.WeatherBean;
import com.miui.clock.utils.DataUtils;

import java.lang.ref.WeakReference;

public final class ClassicClockView$WeatherQueryTask extends AsyncTask {
    public final boolean mHasPresetData;
    public final WeakReference weakReferenceView;
    public final WeakReference weakReferenceContext;

    public ClassicClockView$WeatherQueryTask(Context context, ClassicClockView view, boolean hasPresetData) {
        this.weakReferenceView = new WeakReference(view);
        this.weakReferenceContext = new WeakReference(context);
        this.mHasPresetData = hasPresetData;
    }

    @Override
    public final Object doInBackground(Object[] voidArr) {
        // The flag only selects the string argument: 2 with preset data, 1 without.
        return DataUtils.getWeatherBean((mHasPresetData? "2" : "1"), weakReferenceContext);
    }

    @Override
    public final void onPostExecute(Object o) {
        WeatherBean weatherBean = (WeatherBean) o;
        super.onPostExecute(weatherBean);
        if (this.weakReferenceView != null) {
            ClassicClockView classicClockView = (ClassicClockView) this.weakReferenceView.get();
            if (classicClockView != null) {
                // Unlike the health task, the new bean replaces the view's bean outright, whatever
                // was returned.
                classicClockView.mWeatherBean = weatherBean;
                if (ClassicContentStyle.Time.isWeatherType(classicClockView.mClassicClockInfo.classicLine1)) {
                    classicClockView.mTextArea.updateWeather(classicClockView.mWeatherBean);
                }
                // The content areas also get the plus secondary color after the data update; the
                // text area does not.
                if (ClassicContentStyle.Time.isWeatherType(classicClockView.mClassicClockInfo.classicLine3)) {
                    classicClockView.mContentArea1.updateWeather(classicClockView.mWeatherBean);
                    classicClockView.mContentArea1.updateColor(classicClockView.mClassicClockInfo.getClassicPlusSecondaryColor());
                }
                if (ClassicContentStyle.Time.isWeatherType(classicClockView.mClassicClockInfo.classicLine4)) {
                    classicClockView.mContentArea2.updateWeather(classicClockView.mWeatherBean);
                    classicClockView.mContentArea2.updateColor(classicClockView.mClassicClockInfo.getClassicPlusSecondaryColor());
                }
            }
        }
    }
}
