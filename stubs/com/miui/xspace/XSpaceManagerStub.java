// Stand-in for the maker's second-space (XSpace) manager stub.
package com.miui.xspace;

/** Knows the user id of the second space, when the device has one. */
public class XSpaceManagerStub {
    /** No second space: no user id matches it. */
    public static final int NO_XSPACE_USER = -10000;
    private static final XSpaceManagerStub sInstance = new XSpaceManagerStub();
    private volatile int mXSpaceUserId = NO_XSPACE_USER;

    public static XSpaceManagerStub getInstance() {
        return sInstance;
    }

    public int getXSpaceUserId() {
        return mXSpaceUserId;
    }

    /** The system's side: the second space was created for this user id. */
    public void setXSpaceUserId(int userId) {
        mXSpaceUserId = userId;
    }
}
