/*
 * Mutable holder for one app's fetched config: its id, JSON data, common sample, timestamp and
 * events hash, with no checks on any field.
 */
package com.xiaomi.onetrack.appconfig;

import org.json.JSONObject;

/**
 * 配置实体类
 */
public final class ConfigModel {

    // id
    public String appId;
    // appid信息
    public JSONObject appData;
    // 公共采样
    public long commonSample;
    // 时间戳
    public long timeStamp;
    // 事件哈希
    public String eventsHash;

    @Override
    public final String toString() {
        // A null field prints as the text null.
        return "ConfigModel{appId='" + this.appId + "', commonSample=" + this.commonSample + ", timeStamp=" + this.timeStamp + ", eventsHash='" + this.eventsHash + "', appData='" + this.appData + "'}";
    }
}
