/*
 * Blurs sampled frames of the screen content behind a view root and exposes the result to attached
 * views through mPaint's bitmap shader. start() registers a pooled sampling listener whose
 * callback receives each sampled GraphicBuffer. The callback keeps a BlurBufferHolder sized to
 * that buffer and feeds the buffer into a RenderScript input allocation. It runs the intrinsic
 * blur into the output, copies the result into the bitmap behind the shader, and then invalidates
 * every attached draw info. destroy() flags the holder, unregisters and releases the listener, and
 * posts the freeing of RenderScript resources to mHandler.
 */
package com.miui.blur.sdk.backdrop;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.GraphicBuffer;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Trace;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.renderscript.Type;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MiuiCompositionSamplingListener;
import android.view.ViewRootImpl;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import miui.util.SurfaceUtils;

public final class BlurLayerHolder {

  /**
   * Follows BlurStyle.DEFAULT_LIGHT, so this is 10 when backdrop sampling is enabled and 0 from
   * the DUMMY style otherwise.
   */
  public static final int DEFAULT_BLUR_RADIUS = BlurStyle.DEFAULT_LIGHT.mBlurRadius;

  public static final SynchronizedPool MATRIX_SIMPLE_POOL = new SynchronizedPool();

  public final Context mContext;

  public final ViewRootImpl mViewRoot;
  public final Handler mHandler;

  public final RenderScript mRenderScript;
  public final ScriptIntrinsicBlur mScriptIntrinsicBlur;

  public final Paint mPaint = new Paint();
  public final Paint mBlendPaint = new Paint();
  public final Outline mOutline = new Outline();

  /**
   * Guards mAttachedDrawInfos while the frame callback takes its snapshot of the set.
   */
  public final Object mLock = new Object();
  public final int[] mTmpLoc = new int[2];
  public final Rect mTmpRect = new Rect();
  public final Point mTmpSize = new Point();

  /**
   * Ratio of sampled buffer width to display width, recomputed whenever a new buffer holder is
   * built; for example, a 540-pixel-wide buffer on a 1080-pixel display gives 0.5.
   */
  public float mScale;
  public float mBlurRadius = DEFAULT_BLUR_RADIUS;

  public final Set<BlurDrawInfo> mAttachedDrawInfos = new HashSet<>();

  /**
   * Checked at the top of each frame callback so that samples arriving after destroy() do no work.
   */
  public boolean mDestroyed;
  /**
   * Sized to the last sampled buffer; it is replaced whenever a frame arrives with a different
   * width or height.
   */
  public BlurBufferHolder mBlurBuffer;
  public CompositionSamplingListenerWrapper mSamplingListener;

  public BlurLayerHolder(
      Context context, ViewRootImpl viewRoot, RenderScript renderScript, Handler handler) {
    mContext = context;
    mViewRoot = viewRoot;
    mHandler = handler;

    mRenderScript = renderScript;

    mPaint.setAntiAlias(true);
    mBlendPaint.setAntiAlias(true);

    // U8_4 matches the RGBA_8888 element used by the buffer allocations that this script blurs.
    mScriptIntrinsicBlur = ScriptIntrinsicBlur.create(mRenderScript, Element.U8_4(mRenderScript));
    mScriptIntrinsicBlur.setRadius(mBlurRadius);
  }

  public final void destroy() {
    // Set before unregistering so that any callback still in flight returns early instead of using
    // buffers that are about to be freed.
    mDestroyed = true;

    Log.d("BlurLayerHolder", "unregister " + mViewRoot);
    final CompositionSamplingListenerWrapper samplingListener = mSamplingListener;
    if (samplingListener != null) {
      MiuiCompositionSamplingListener.unregister(samplingListener);
      // Clears the wrapper's callback and either pools the wrapper or destroys it.
      CompositionSamplingListenerWrapper.release(mSamplingListener);
      mSamplingListener = null;
    }

    // Buffers are freed before the shared blur script, and all of this runs on mHandler rather
    // than on the caller's thread.
    mHandler.post(
        () -> {
          if (mBlurBuffer != null) {
            mBlurBuffer.mInput.destroy();
            mBlurBuffer.mOutput.destroy();
            mBlurBuffer.mBlurred.recycle();
            mBlurBuffer = null;
          }
          mScriptIntrinsicBlur.destroy();
        });
  }

  /**
   * Uses the smallest radius among attached styles, capped at 24, or DEFAULT_BLUR_RADIUS when none
   * are attached; styles of radius 10 and 12 give 10. The script is updated only when the value
   * changes.
   */
  public final void evaluateBlurRadius() {
    float radius =
        Math.min(
            24,
            mAttachedDrawInfos.stream().mapToInt(info -> info.getBlurStyle().mBlurRadius).min()
                .orElse(DEFAULT_BLUR_RADIUS));
    if (radius != mBlurRadius) {
      mBlurRadius = radius;
      mScriptIntrinsicBlur.setRadius(radius);
    }
  }

  public final void start() {
    // The callback is set before register() below, so the first delivered sample already has a
    // handler.
    mSamplingListener = CompositionSamplingListenerWrapper.acquire();
    // Invoked for every sampled frame; blurs it and asks the attached views to redraw.
    mSamplingListener.mCallback =
        obj -> {
          GraphicBuffer buffer = (GraphicBuffer) obj;

          if (mDestroyed) {
            return;
          }

          final BlurBufferHolder oldBlurBuffer = mBlurBuffer;
          // On a size change, the old holder's allocations and bitmap are freed later via
          // mHandler, and the field is cleared so a new holder is built below.
          if (oldBlurBuffer == null
              || oldBlurBuffer.mBufferWidth != buffer.getWidth()
              || oldBlurBuffer.mBufferHeight != buffer.getHeight()) {
            if (oldBlurBuffer != null) {
              mHandler.post(
                  () -> {
                    oldBlurBuffer.mInput.destroy();
                    oldBlurBuffer.mOutput.destroy();
                    oldBlurBuffer.mBlurred.recycle();
                  });
              mBlurBuffer = null;
            }
          }

          if (mBlurBuffer == null) {
              mBlurBuffer =
                  new BlurBufferHolder(buffer.getWidth(), buffer.getHeight(), mRenderScript, mScriptIntrinsicBlur);
            mPaint.setShader(mBlurBuffer.mShader);

            // An Application context is not tied to a display, so its metrics width is used; other
            // contexts query the real display size.
            if (mContext instanceof Application) {
              final DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
              final float displayWidth = (float) dm.widthPixels;
              mScale = (float) mBlurBuffer.mBufferWidth / displayWidth;
            } else {
              final Display display = mContext.getDisplay();
              display.getRealSize(mTmpSize);
              final float displayWidth = mTmpSize.x;
              mScale = (float) mBlurBuffer.mBufferWidth / displayWidth;
            }
          }

          Trace.beginSection("attachAndProcessBuffer");
          // Makes the sampled buffer the current content of the input allocation before the blur
          // reads it.
          mBlurBuffer.attachAndQueueBuffer(buffer);
          final BlurBufferHolder blurBuffer = mBlurBuffer;
          Trace.beginSection("processBlur");
          blurBuffer.mScriptIntrinsicBlur.setInput(blurBuffer.mInput);

          final Allocation output = blurBuffer.mOutput;
          // The blur writes into mOutput, and the copy into mBlurred updates what mShader, and
          // therefore mPaint, draws.
          blurBuffer.mScriptIntrinsicBlur.forEach(output);

          output.copyTo(blurBuffer.mBlurred);
          Trace.endSection();
          Set<BlurDrawInfo> drawInfos;
          // Copies the set under the lock so that views attaching or detaching meanwhile don't
          // disturb the invalidation loop, which runs outside the lock.
          synchronized (mLock) {
            drawInfos = new HashSet<>(mAttachedDrawInfos);
          }
          drawInfos.forEach(BlurDrawInfo::postInvalidateOnAnimation);
          Trace.endSection();
        };

    // Uses the shortest period requested by any attached view, or 20 ms when none is attached.
    final int samplingPeriodNs =
        mAttachedDrawInfos.stream().mapToInt(BlurDrawInfo::getRequestedSamplingPeriodNs)
            .min()
            .orElse((int) TimeUnit.MILLISECONDS.toNanos(20)); // fallback to 20ms
    Log.d("BlurLayerHolder", "register " + mViewRoot);
    MiuiCompositionSamplingListener.register(
        mSamplingListener,
        Display.DEFAULT_DISPLAY,
        mViewRoot.getSurfaceControl(),
        16.0f,
        samplingPeriodNs);
  }

  /**
   * One set of allocations and a bitmap for a single buffer size; the blur script is shared with
   * the layer holder, not owned by this holder.
   */
  public static final class BlurBufferHolder {

    public final int mBufferWidth;
    public final int mBufferHeight;

    public final Allocation mInput;
    public final Allocation mOutput;
    public final Bitmap mBlurred;
    public final BitmapShader mShader;

    public final ScriptIntrinsicBlur mScriptIntrinsicBlur;

    public BlurBufferHolder(
        int bufferWidth,
        int bufferHeight,
        RenderScript renderScript,
        ScriptIntrinsicBlur scriptIntrinsicBlur) {
      mBufferWidth = bufferWidth;
      mBufferHeight = bufferHeight;
      mScriptIntrinsicBlur = scriptIntrinsicBlur;

      Element rgba8888 = Element.RGBA_8888(renderScript);
      Type type =
          new Type.Builder(renderScript, rgba8888)
              .setX(bufferWidth)
              .setY(bufferHeight)
              .create();
      // USAGE_IO_INPUT gives the allocation a Surface that can receive graphic buffers; the output
      // allocation is only used by the script.
      mInput =
          Allocation.createTyped(
              renderScript,
              type,
              Allocation.USAGE_IO_INPUT | Allocation.USAGE_GRAPHICS_TEXTURE | Allocation.USAGE_SCRIPT);
      mOutput = Allocation.createTyped(renderScript, type, Allocation.USAGE_SCRIPT);

      mBlurred = Bitmap.createBitmap(bufferWidth, bufferHeight, Bitmap.Config.ARGB_8888);
      // CLAMP repeats edge pixels when drawing falls outside the bitmap.
      mShader =
          new BitmapShader(mBlurred, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
    }

    /**
     * Must run before each blur so that the script reads the newest frame.
     */
    public final void attachAndQueueBuffer(GraphicBuffer buffer) {
      SurfaceUtils.attachAndQueueBuffer(mInput.getSurface(), buffer);
      mInput.ioReceive();
    }
  }
}
