/*
 * Holds one ConfigStore, created at class initialization and shared by all callers.
 */
package com.xiaomi.onetrack.appconfig;

/**
 * ConfigStore 单例持有者
 */
public abstract class ConfigStoreHolder {
    public static final ConfigStore instance = new ConfigStore();
}
