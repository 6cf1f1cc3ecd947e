/*
 * Defines blur presets, each a radius plus an ordered pair of blend configs, where a config is a
 * color and an optional blend mode. Presets are built only when
 * BlurManager.BACKDROP_SAMPLING_ENABLED is true; otherwise every public preset is DUMMY, with
 * radius 0 and no configs.
 */
package com.miui.blur.sdk.backdrop;

import android.graphics.BlendMode;

import java.util.ArrayList;

public final class BlurStyle {

  /**
   * Radius 0 and null configs; it stands in for each public preset when backdrop sampling is
   * disabled.
   */
  public static final BlurStyle DUMMY = new BlurStyle();

  public static final BlurStyle DEFAULT_LIGHT;
  public static final BlurStyle DEFAULT_DARK;
  public static final BlurStyle HEAVY_LIGHT;

  static {
    if (BlurManager.BACKDROP_SAMPLING_ENABLED) {
      new ArrayList<BlendConfig>() {
        {
          add(
              new BlendConfig(-2074585000, BlendMode.COLOR_DODGE));
          add(new BlendConfig(1088676835, null));
        }
      }.toArray(new BlendConfig[0]);
    }
  }

  static {
    if (BlurManager.BACKDROP_SAMPLING_ENABLED) {
      // Radius 10; the first color blends with COLOR_DODGE, and the second carries no blend mode.
      DEFAULT_LIGHT =
          new BlurStyle(
              10,
              new ArrayList<BlendConfig>() {
                {
                  add(
                      new BlendConfig(-1889509280, BlendMode.COLOR_DODGE));
                  add(new BlendConfig(-1544359182, null));
                }
              }.toArray(new BlendConfig[0]));
    } else {
      DEFAULT_LIGHT = DUMMY;
    }
  }

  static {
    if (BlurManager.BACKDROP_SAMPLING_ENABLED) {
      // Same radius as the light preset, but the first color blends with COLOR_BURN.
      DEFAULT_DARK =
          new BlurStyle(
              10,
              new ArrayList<BlendConfig>() {
                {
                  add(
                      new BlendConfig(1970500467, BlendMode.COLOR_BURN));
                  add(new BlendConfig(-1977211354, null));
                }
              }.toArray(new BlendConfig[0]));
    } else {
      DEFAULT_DARK = DUMMY;
    }
  }

  static {
    if (BlurManager.BACKDROP_SAMPLING_ENABLED) {
      // Radius 12, the largest of the presets, with a COLOR_DODGE first layer.
      HEAVY_LIGHT =
          new BlurStyle(
              12,
              new ArrayList<BlendConfig>() {
                {
                  add(
                      new BlendConfig(1970500467, BlendMode.COLOR_DODGE));
                  add(new BlendConfig(-856295947, null));
                }
              }.toArray(new BlendConfig[0]));
    } else {
      HEAVY_LIGHT = DUMMY;
    }
  }

  static {
    if (BlurManager.BACKDROP_SAMPLING_ENABLED) {
      new ArrayList<BlendConfig>() {
        {
          add(
              new BlendConfig(1636469386, BlendMode.COLOR_BURN));
          add(new BlendConfig(1296187970, null));
        }
      }.toArray(new BlendConfig[0]);
    }
  }

  static {
    if (BlurManager.BACKDROP_SAMPLING_ENABLED) {
      new ArrayList<BlendConfig>() {
        {
          add(
              new BlendConfig(2136759388, BlendMode.COLOR_BURN));
          add(new BlendConfig(-1088479457, null));
        }
      }.toArray(new BlendConfig[0]);
    }
  }

  public final int mBlurRadius;

  /**
   * Null for DUMMY, so readers must handle a missing array.
   */
  public final BlendConfig[] mBlendConfigs;

  public BlurStyle() {
    mBlurRadius = 0;
    mBlendConfigs = null;
  }

  /**
   * Stores the varargs array itself, so an array passed in by a caller is shared rather than
   * copied.
   */
  public BlurStyle(int blurRadius, BlendConfig... blendConfigs) {
    mBlurRadius = blurRadius;
    mBlendConfigs = blendConfigs;
  }

  public static final class BlendConfig {

    public final int mColor;
    public final BlendMode mBlendMode;

    /**
     * blendMode may be null, as every preset's second config passes.
     */
    public BlendConfig(int color, BlendMode blendMode) {
      mColor = color;
      mBlendMode = blendMode;
    }
  }
}
