// Stand-in for the maker's screen-projection stub.
package com.xiaomi.screenprojection;

/**
 * Knows the layer flag that keeps a surface out of a screen projection. Without a projection
 * service, no flag is set.
 */
public class IMiuiScreenProjectionStub {
    private static final IMiuiScreenProjectionStub sInstance = new IMiuiScreenProjectionStub();
    private volatile int mExtraScreenProjectFlag;

    public static IMiuiScreenProjectionStub getInstance() {
        return sInstance;
    }

    public int getExtraScreenProjectFlag() {
        return mExtraScreenProjectFlag;
    }

    /** The projection service's side: the flag its projections honour. */
    public void setExtraScreenProjectFlag(int flag) {
        mExtraScreenProjectFlag = flag;
    }
}
