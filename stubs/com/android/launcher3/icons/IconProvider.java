// Stand-in for the launcher icon library's IconProvider.
package com.android.launcher3.icons;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;

/** Loads the icons of activities from the package manager. */
public class IconProvider {
    private final Context mContext;

    public IconProvider(Context context) {
        mContext = context;
    }

    public Drawable getIcon(ActivityInfo info) {
        return info.loadIcon(mContext.getPackageManager());
    }
}
