// Stand-in for the maker's second-space (XSpace) manager stub.
package com.miui.xspace;

/** Knows the user id of the second space; this device has none. */
public class XSpaceManagerStub {
    /** No second space: no user id matches it. */
    public static final int NO_XSPACE_USER = -10000;
    private static final XSpaceManagerStub sInstance = new XSpaceManagerStub();

    public static XSpaceManagerStub getInstance() {
        return sInstance;
    }

    public int getXSpaceUserId() {
        return NO_XSPACE_USER;
    }
}
