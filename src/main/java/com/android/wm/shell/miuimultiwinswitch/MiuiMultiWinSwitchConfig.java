/*
 * Keeps the blocklists that multi-window switching consults: dot, activity dot, top and bottom
 * caption insets, plus a list of packages for immersive decoration without delay. Each set is
 * first filled from the app's string-array resources; the first four are then overwritten from
 * cloud data, once through a post to the handler and again whenever the cloud data URI notifies a
 * change. The getters return the live sets, so callers see later cloud updates without asking
 * again.
 */
package com.android.wm.shell.miuimultiwinswitch;

import android.content.ComponentName;
import android.content.Context;
import android.content.res.Resources;
import android.database.ContentObserver;
import android.os.Handler;
import android.text.TextUtils;
import android.util.ArraySet;
import android.util.Slog;

import com.android.wm.shell.R;
import com.xiaomi.freeform.MiuiFreeformStub;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.json.JSONArray;

public class MiuiMultiWinSwitchConfig {
    private static final String CLOUD_MODULE_NAME = "MiuiFreeform";
    private static final String CLOUD_KEY_BOTTOM_CAPTION_INSETS_BLACK_LIST =
            "bottom_caption_insets_black_list";
    private static final String CLOUD_KEY_TOP_CAPTION_INSETS_BLACK_LIST =
            "top_caption_insets_black_list";
    private static final String CLOUD_KEY_DOT_BLACK_LIST = "dot_black_list";
    private static final String CLOUD_KEY_ACTIVITY_DOT_BLACK_LIST = "activity_dot_black_list";
    private static final String TAG = "MiuiMultiWinSwitchConfig";
    private final Set<String> mDecorationImmersiveNoDelayList;
    private final Set mDotBlackList;
    /**
     * Holds ComponentName values, not plain strings; entries come from flattened "package/class"
     * strings in both the resource array and cloud data.
     */
    private final Set mActivityDotBlackList;

    private final Set mTopCaptionInsetsBlackList;
    private final Set mBottomCaptionInsetsBlackList;
    private final Context mContext;

    public MiuiMultiWinSwitchConfig(Context context,  Handler handler) {
        mContext = context;
        try {
            // A failed registration is only logged, so the config still works from resource
            // values, just without live cloud updates.
            context.getContentResolver().registerContentObserver(
                    MiuiFreeformStub.getInstance().getCloudDataNotifyUri(), true,
                    new ContentObserver(handler) {
                        @Override
                        public void onChange(boolean selfChange) {
                            updateCloudData();
                        }
                    });
        } catch (Exception e) {
            Slog.w(TAG, "registerContentObserver exception:", e);
        }
        // The first cloud load is queued on the handler instead of run inline, so the resource
        // defaults below seed each set and cloud data, if any, replaces them.
        handler.post(this::updateCloudData);

        final Resources res = mContext.getResources();
        final String[] dotBlackList = res.getStringArray(R.array.dot_black_list);
        mDotBlackList = new ArraySet<>(dotBlackList);
        final String[] activityDotBlackList = res.getStringArray(R.array.activity_dot_black_list);
        // ComponentName.unflattenFromString returns null for a string with no '/', so a malformed
        // entry becomes a null element rather than failing the constructor.
        mActivityDotBlackList = Arrays.stream(activityDotBlackList)
                .map(ComponentName::unflattenFromString)
                .collect(Collectors.toSet());

        final String[] topCaptionInsetsBlackList =
                res.getStringArray(R.array.top_caption_insets_black_list);
        mTopCaptionInsetsBlackList = new ArraySet<>(topCaptionInsetsBlackList);

        final String[] bottomCaptionInsetsBlackList =
                res.getStringArray(R.array.bottom_caption_insets_black_list);
        mBottomCaptionInsetsBlackList = new ArraySet<>(bottomCaptionInsetsBlackList);

        final String[] decorationImmersiveNoDelay = res.getStringArray(
                R.array.freeform_window_decor_immersive_no_delay);
        mDecorationImmersiveNoDelayList = new ArraySet<>(decorationImmersiveNoDelay);
    }

    /**
     * The immersive no-delay list is absent here; it only ever holds its resource values.
     */
    private void updateCloudData() {
        updateCloudDataSet(CLOUD_KEY_DOT_BLACK_LIST, mDotBlackList);
        updateCloudDataSet(CLOUD_KEY_ACTIVITY_DOT_BLACK_LIST, mActivityDotBlackList,
                ComponentName::unflattenFromString);
        updateCloudDataSet(CLOUD_KEY_TOP_CAPTION_INSETS_BLACK_LIST, mTopCaptionInsetsBlackList);
        updateCloudDataSet(CLOUD_KEY_BOTTOM_CAPTION_INSETS_BLACK_LIST,
                mBottomCaptionInsetsBlackList);
    }

    private void updateCloudDataSet(String cloudKey, Set targetSet) {
        updateCloudDataSet(cloudKey, targetSet, value -> value);
    }

    /**
     * Reads the cloud string for the key, parses it as a JSON array of strings, maps each through
     * addFilter, then replaces the set's contents; for example data ["a","b"] turns a set {x} into
     * {a,b}.
     */
    private void updateCloudDataSet(String cloudKey, Set targetSet, Function<String, ?> addFilter) {
        final String data = MiuiFreeformStub.getInstance().getCloudDataString(mContext,
                CLOUD_MODULE_NAME, cloudKey, "");
        Slog.d(TAG, "updateCloudDataSet cloudKey=" + cloudKey + ", data=" + data);
        // Empty or missing cloud data keeps the current contents rather than emptying the set.
        if (TextUtils.isEmpty(data)) {
            return;
        }
        try {
            final JSONArray jsonArray = new JSONArray(data);
            final List dataList = new ArrayList<>(jsonArray.length());
            for (int i = 0; i < jsonArray.length(); i++) {
                dataList.add(addFilter.apply(jsonArray.getString(i)));
            }
            // The list is fully built before the clear, so a JSON or conversion error leaves the
            // old contents intact instead of a half-filled set.
            targetSet.clear();
            targetSet.addAll(dataList);
        } catch (Exception e) {
            Slog.w(TAG, "updateCloudDataSet exception!", e);
        }
    }

    public Set getActivityDotBlackList() {
        return mActivityDotBlackList;
    }

    public Set getBottomCaptionInsetsBlackList() {
        return mBottomCaptionInsetsBlackList;
    }

    public Set<String> getDecorationImmersiveNoDelayList() {
        return mDecorationImmersiveNoDelayList;
    }

    public Set getDotBlackList() {
        return mDotBlackList;
    }

    public Set getTopCaptionInsetsBlackList() {
        return mTopCaptionInsetsBlackList;
    }
}
