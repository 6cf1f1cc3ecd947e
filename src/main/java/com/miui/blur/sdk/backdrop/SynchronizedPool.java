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

  /** The most recently released object, or null when the pool is empty. */
  public Object acquire() {
    synchronized (mLock) {
      if (mPoolSize == 0) {
        return null;
      }
      mPoolSize--;
      Object instance = mPool[mPoolSize];
      mPool[mPoolSize] = null;
      return instance;
    }
  }

  /** Keeps the object for reuse; false when the pool is full or already holds it. */
  public boolean release(Object instance) {
    synchronized (mLock) {
      for (int i = 0; i < mPoolSize; i++) {
        if (mPool[i] == instance) {
          return false;
        }
      }
      if (mPoolSize == mPool.length) {
        return false;
      }
      mPool[mPoolSize++] = instance;
      return true;
    }
  }
}
