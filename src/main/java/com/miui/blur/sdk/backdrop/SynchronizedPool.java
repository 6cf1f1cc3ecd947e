package com.miui.blur.sdk.backdrop;

/**
 * Ten fixed slots. mPoolSize starts at zero, so the pool begins empty.
 */
public final class SynchronizedPool {
  public int mPoolSize;
  public final Object[] mPool;

  public final Object mLock;

  public SynchronizedPool() {
    mPool = new Object[10];

    mLock = new Object();
  }
}
