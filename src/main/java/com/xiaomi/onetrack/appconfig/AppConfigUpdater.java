/*
 * Decides for one app id whether its cached config must be fetched again and, if so, asks
 * ConfigManager to update it. The cached model comes from the shared ConfigStore singleton. A
 * request is made only when the network is connected and the model is missing, past its timestamp,
 * more than two days ahead, or flagged for update.
 */
package com.xiaomi.onetrack.appconfig;

import android.text.TextUtils;

import com.xiaomi.onetrack.net.NetworkUtil;
import com.xiaomi.onetrack.util.Logger;

import java.util.ArrayList;

/**
 * 更新某个appId的配置信息
 */
public final class AppConfigUpdater implements Runnable {
    public final String appId;
    public final ConfigManager manager;

    public AppConfigUpdater(ConfigManager manager, String appId) {
        this.manager = manager;
        this.appId = appId;
    }

    @Override
    public final void run() {
        // A null or empty app id ends the run with no request and no log.
        if (TextUtils.isEmpty(this.appId)) {
            return;
        }
        String appId2 = this.appId;
        boolean shouldRequest;
        if (NetworkUtil.isConnected()) {
            ConfigModel model = ConfigStoreHolder.instance.getConfig(appId2);
            if (model != null) {
                // With now at 1000 and timeStamp at 500, the config is stale, so a request is
                // made. With timeStamp three days ahead, the gap exceeds 172800000 ms, so a
                // request is made too.
                long timeStamp = model.timeStamp;
                // 配置未过期、距今不超过两天且没有待处理的更新时，无需请求
                if (timeStamp >= System.currentTimeMillis() && timeStamp - System.currentTimeMillis() <= 172800000L && !ConfigManager.isUpdateRequested(appId2)) {
                    shouldRequest = false;
                } else {
                    shouldRequest = true;
                }
            } else {
                shouldRequest = true;
            }
        } else {
            Logger.log("AppConfigUpdater", "net is not connected!");
            shouldRequest = false;
        }
        if (shouldRequest) {
            // updateConfigs takes a list, so the single id is wrapped in one.
            ArrayList<String> arrayList = new ArrayList<>();
            arrayList.add(appId2);
            ConfigManager.updateConfigs(arrayList);
        } else {
            Logger.log("AppConfigUpdater", "AppConfigUpdater Does not meet prerequisites for request");
        }
    }
}
