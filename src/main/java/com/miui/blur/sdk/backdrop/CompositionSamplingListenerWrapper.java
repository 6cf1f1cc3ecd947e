/*
 * Adapts the platform sampling listener into a Consumer callback whose samples arrive through an
 * executor on BlurManager.RS_HANDLER. Instances are reused through a pool that holds at most two.
 */
package com.miui.blur.sdk.backdrop;

import android.graphics.GraphicBuffer;
import android.os.HandlerExecutor;
import android.view.MiuiCompositionSamplingListener;

import java.util.function.Consumer;

class CompositionSamplingListenerWrapper extends MiuiCompositionSamplingListener {

  public static final android.util.Pools.SynchronizedPool<CompositionSamplingListenerWrapper> POOL =
      new android.util.Pools.SynchronizedPool<>(2);

  public Consumer<GraphicBuffer> mCallback;

  private CompositionSamplingListenerWrapper() {
    super(new HandlerExecutor(BlurManager.RS_HANDLER));
  }

  @Override
  public void onSampleCollected(GraphicBuffer obj) {
    if (mCallback != null) {
      mCallback.accept(obj);
    }
  }

  public static CompositionSamplingListenerWrapper acquire() {
    CompositionSamplingListenerWrapper instance =
        (CompositionSamplingListenerWrapper) POOL.acquire();
    return instance != null ? instance : new CompositionSamplingListenerWrapper();
  }

  public static void release(CompositionSamplingListenerWrapper instance) {
    // Clearing the callback stops a pooled instance from forwarding samples; when the pool refuses
    // the instance, it is destroyed instead.
    instance.mCallback = null;
    if (!POOL.release(instance)) {
      instance.destroy();
    }
  }
}
