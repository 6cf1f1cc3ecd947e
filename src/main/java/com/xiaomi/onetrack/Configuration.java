package com.xiaomi.onetrack;

/** The settings of one OneTrack instance, taken from its builder. */
public class Configuration {
    public final String appId;
    public final String pluginId;
    public final String channel;
    public final OneTrack.Mode mode;
    public final boolean j;
    public final boolean k;

    public Configuration(Builder builder) {
        appId = builder.a;
        pluginId = builder.b;
        channel = builder.c;
        mode = builder.f != null ? builder.f : OneTrack.Mode.APP;
        j = builder.j;
        k = builder.k;
    }

    /** a: app id, b: plugin id, c: channel, f: mode; j and k are flags kept as given. */
    public static class Builder {
        public String a;
        public String b;
        public String c;
        public OneTrack.Mode f;
        public boolean j;
        public boolean k;
    }
}
