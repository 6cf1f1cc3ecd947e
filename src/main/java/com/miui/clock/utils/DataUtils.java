package com.miui.clock.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import com.google.gson.Gson;
import com.miui.clock.module.HealthBean;
import com.miui.clock.module.WeatherBean;
import com.miui.utils.PackageUtils;

import java.lang.ref.WeakReference;

/**
 * Reads the weather and health figures that the weather and health apps publish through their
 * content providers: one row whose "data" column holds the bean as JSON.
 */
public abstract class DataUtils {
    private static final String TAG = "ClockDataUtils";
    public static final Uri WEATHER_URI = Uri.parse("content://weather.clock/current");
    public static final Uri HEALTH_URI = Uri.parse("content://health.clock/today");

    public static boolean isAppInstalledForUser(Context context, String packageName, int userId) {
        return PackageUtils.isAppInstalledForUser(context, packageName, userId);
    }

    /** type "1" is the live forecast, "2" the preset one; null without a provider or a row. */
    public static WeatherBean getWeatherBean(String type, WeakReference contextRef) {
        String json = query(contextRef, WEATHER_URI.buildUpon().appendQueryParameter("type", type).build());
        return json == null ? null : new Gson().fromJson(json, WeatherBean.class);
    }

    /**
     * Reads the figures of one health type and merges them into bean (a new bean when null), so
     * that several types add up in one bean.
     */
    public static HealthBean getHealthBean(WeakReference contextRef, int type, HealthBean bean) {
        String json = query(contextRef, HEALTH_URI.buildUpon().appendQueryParameter("type", String.valueOf(type)).build());
        if (json == null) {
            return bean;
        }
        HealthBean read = new Gson().fromJson(json, HealthBean.class);
        if (bean == null) {
            return read;
        }
        bean.updateData(read, type);
        return bean;
    }

    private static String query(WeakReference contextRef, Uri uri) {
        Context context = contextRef == null ? null : (Context) contextRef.get();
        if (context == null) {
            return null;
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{"data"}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            Log.w(TAG, "query " + uri + " failed", e);
        }
        return null;
    }
}
