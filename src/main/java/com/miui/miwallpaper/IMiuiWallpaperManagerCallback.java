/*
 * Binder interface with no methods, implemented by IMiuiWallpaperManagerCallback$Stub.
 */
package com.miui.miwallpaper;

import android.os.IInterface;

public interface IMiuiWallpaperManagerCallback extends IInterface {
}
