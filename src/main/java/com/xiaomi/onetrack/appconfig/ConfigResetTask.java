/*
 * Requests a fresh config for one app id, then sets that id's entry in ConfigManager.updateStates
 * to false.
 */
package com.xiaomi.onetrack.appconfig;

import java.util.Arrays;

/**
 * 请求配置并重置更新标识
 */
public final class ConfigResetTask implements Runnable {
    public final String appId;

    public ConfigResetTask(String str) {
        this.appId = str;
    }

    @Override
    public final void run() {
        ConfigManager.updateConfigs(Arrays.asList(new String[]{this.appId}));
        // The flag is cleared only after updateConfigs returns.
        ConfigManager.updateStates.put(this.appId, Boolean.FALSE);
    }
}
