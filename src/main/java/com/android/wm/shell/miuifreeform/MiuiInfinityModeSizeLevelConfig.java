/*
 * Keeps per-app size-level settings in one static map that is built whole and then swapped in. The
 * constructor registers a cloud-data observer and queues the first update on the background
 * executor. Each change notice queues another update there. The static and instance lookups all
 * read whichever map was last published. Until the first update finishes, the map is empty, so
 * every lookup returns false or 0.
 */
package com.android.wm.shell.miuifreeform;

import android.content.ComponentName;
import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Slog;

import com.android.wm.shell.common.ShellExecutor;
import com.xiaomi.freeform.MiuiFreeformStub;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Per-app size-level settings from the cloud data (module "MiuiFreeform", key
 * "infinity_size_level"): a JSON object whose keys are package names, or flattened component
 * names for one activity, and whose values hold "level" (1 full, 2 vertical, 3 horizontal; apps
 * with a level use the new level policy), "support" and "not_support" (lists of ratio ids: 1 all
 * orientations, 2 extra-large general, 3 extra-large wide). It is read on the background executor
 * at start and whenever the cloud data changes.
 */
public class MiuiInfinityModeSizeLevelConfig {
    private static final String TAG = "MiuiInfinityModeSizeLevelConfig";
    static final String CLOUD_MODULE_NAME = "MiuiFreeform";
    static final String CLOUD_KEY = "infinity_size_level";

    private static class AppConfig {
        int level;
        final Set<Integer> support = new HashSet<>();
        final Set<Integer> notSupport = new HashSet<>();
    }

    /**
     * Static and volatile, so every instance shares the one map and the last update to finish
     * wins. Readers see either the old map or the new one, because parse fills a fresh map before
     * it is assigned.
     */
    private static volatile Map<String, AppConfig> sConfigs = new ArrayMap<>();

    private final Context mContext;
    private final ShellExecutor mBgExecutor;

    public MiuiInfinityModeSizeLevelConfig(Context context, Handler mainHandler, ShellExecutor bgExecutor) {
        mContext = context;
        mBgExecutor = bgExecutor;
        context.getContentResolver().registerContentObserver(MiuiFreeformStub.getInstance().getCloudDataNotifyUri(),
                true, new ContentObserver(mainHandler) {
                    @Override
                    public void onChange(boolean selfChange) {
                        // onChange runs on the main handler's thread, so the read and the JSON
                        // parse are moved to the background executor.
                        mBgExecutor.execute(MiuiInfinityModeSizeLevelConfig.this::update);
                    }
                });
        bgExecutor.execute(this::update);
    }

    void update() {
        String data = MiuiFreeformStub.getInstance().getCloudDataString(mContext, CLOUD_MODULE_NAME, CLOUD_KEY, "");
        sConfigs = parse(data);
    }

    static Map<String, AppConfig> parse(String data) {
        Map<String, AppConfig> configs = new ArrayMap<>();
        if (TextUtils.isEmpty(data)) {
            return configs;
        }
        // A JSONException ends the whole loop, but the map is still returned. Keys put before the
        // bad entry are kept and later keys are dropped. For example, if the second value is not
        // an object, only the first app is configured.
        try {
            JSONObject root = new JSONObject(data);
            Iterator<String> keys = root.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                JSONObject entry = root.getJSONObject(key);
                AppConfig config = new AppConfig();
                // A missing level gives 0, and inNewLevelPolicy treats 0 as outside the new
                // policy.
                config.level = entry.optInt("level", 0);
                addAll(config.support, entry.optJSONArray("support"));
                addAll(config.notSupport, entry.optJSONArray("not_support"));
                configs.put(key, config);
            }
        } catch (JSONException e) {
            Slog.w(TAG, "bad size level config", e);
        }
        return configs;
    }

    private static void addAll(Set<Integer> set, JSONArray array) throws JSONException {
        if (array == null) {
            return;
        }
        for (int i = 0; i < array.length(); i++) {
            // A non-integer element throws here and aborts the parse of every remaining key.
            // Duplicate ids collapse in the set.
            set.add(array.getInt(i));
        }
    }

    public static boolean existAppInConfig(String packageName) {
        // True for any key present, even one with level 0 and empty lists. Matching is exact, so a
        // component entry matches only its flattened name.
        return packageName != null && sConfigs.containsKey(packageName);
    }

    public static boolean supportGivenRatioInConfig(String packageName, int ratio) {
        AppConfig config = packageName != null ? sConfigs.get(packageName) : null;
        return config != null && config.support.contains(ratio);
    }

    public static boolean notSupportGivenRatioInConfig(String packageName, int ratio) {
        AppConfig config = packageName != null ? sConfigs.get(packageName) : null;
        return config != null && config.notSupport.contains(ratio);
    }

    public boolean inNewLevelPolicy(String packageName) {
        AppConfig config = packageName != null ? sConfigs.get(packageName) : null;
        return config != null && config.level > 0;
    }

    /** The activity's own level if it has one, else its package's; 0 when neither is set. */
    public int getLevelType(ComponentName activity) {
        // The volatile field is read once, so both lookups use the same map even if an update
        // lands in between.
        Map<String, AppConfig> configs = sConfigs;
        // The activity must not be null. An activity entry wins even when its level is 0. For
        // example, activity level 0 with package level 2 returns 0, and with no activity entry it
        // returns 2.
        AppConfig config = configs.get(activity.flattenToString());
        if (config == null) {
            config = configs.get(activity.getPackageName());
        }
        return config != null ? config.level : 0;
    }
}
