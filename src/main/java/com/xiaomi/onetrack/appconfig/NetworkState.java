package com.xiaomi.onetrack.appconfig;

/** The last known network state. */
public abstract class NetworkState {
    public static volatile boolean connected;
}
