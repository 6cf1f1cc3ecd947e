package com.miui.systemui.drawable;

import android.graphics.drawable.BitmapDrawable;

/**
 * A {@link BitmapDrawable} subclass without caching of its own.
 */
public final class NoCacheBitmapDrawable extends BitmapDrawable {
}
