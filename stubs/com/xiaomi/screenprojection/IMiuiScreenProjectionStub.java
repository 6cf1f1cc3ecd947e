// Stand-in for the maker's screen-projection stub.
package com.xiaomi.screenprojection;

/**
 * Knows the layer flag that keeps a surface out of a screen projection. Without a projection
 * service, no flag is set.
 */
public class IMiuiScreenProjectionStub {
    private static final IMiuiScreenProjectionStub sInstance = new IMiuiScreenProjectionStub();

    public static IMiuiScreenProjectionStub getInstance() {
        return sInstance;
    }

    public int getExtraScreenProjectFlag() {
        return 0;
    }
}
