/*
 * Header-decode listener that marks every ImageDecoder decode using it as mutable, so the bitmap
 * it returns can be changed afterwards.
 */
package com.miui.miwallpaper;

import android.graphics.ImageDecoder;

public final class MutableBitmapDecodeListener implements ImageDecoder.OnHeaderDecodedListener {
    @Override // android.graphics.ImageDecoder.OnHeaderDecodedListener
    public final void onHeaderDecoded(ImageDecoder imageDecoder, ImageDecoder.ImageInfo imageInfo, ImageDecoder.Source source) {
        imageDecoder.setMutableRequired(true);
    }
}
