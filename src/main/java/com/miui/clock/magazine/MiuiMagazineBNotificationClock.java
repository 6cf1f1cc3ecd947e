/*
 * Clock view for the B magazine style shown alongside notifications; it ignores color, depth, user
 * and city input and returns empty health and weather JSON. Its layout work lies in
 * updateViewsLayoutParams, which chooses the fullscreen or regular notification margin resources
 * based on the isJ18 check and screen size. It then applies the height resource that the plain B
 * clock also uses.
 */
package com.miui.clock.magazine;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.miui.clock.R;
import com.miui.clock.utils.DeviceConfig;

public class MiuiMagazineBNotificationClock extends MiuiMagazineBBase {

    public MiuiMagazineBNotificationClock(Context context) {
        super(context);
    }

    public MiuiMagazineBNotificationClock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setMinuteColor(int minuteColor, int fontColor) {
    }

    @Override
    public void setInfoTextColorDark(boolean isDark) {
    }

    @Override
    public void setWallpaperSupportDepth(boolean supportDepth) {
    }

    @Override
    public void setCurrentUserId(int userId) {
    }

    @Override
    public float getTopMargin() {
        // Reports the regular notification top margin, even when the fullscreen margin was applied
        // to the container.
        return getDimen(R.dimen.miui_magazine_b_notification_magic_top_margin);
    }

    @Override
    public final void updateViewsLayoutParams() {
        // Skips layout while the container is not yet set.
        if (mClockContainer == null) {
            return;
        }
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mClockContainer.getLayoutParams();
        // Fullscreen margins are used only when isJ18 holds outside large-screen mode; large
        // screens and all other cases get the regular notification margins.
        if (DeviceConfig.isJ18() && !DeviceConfig.inLargeScreen(mContext)) {
            params.topMargin = getDimen(R.dimen.miui_magazine_b_notification_magic_fullscreen_top_margin);
            params.setMarginStart(getDimen(R.dimen.miui_magazine_b_notification_magic_fullscreen_margin_start));
            params.setMarginEnd(getDimen(R.dimen.miui_magazine_b_notification_magic_fullscreen_margin_end));
        } else {
            params.setMarginStart(getDimen(R.dimen.miui_magazine_b_notification_magic_margin_start));
            params.setMarginEnd(getDimen(R.dimen.miui_magazine_b_notification_magic_margin_end));
            params.topMargin = getDimen(R.dimen.miui_magazine_b_notification_magic_top_margin);
        }
        // Height comes from the plain B clock dimension, so both B clock views give their
        // container the same height.
        params.height = getDimen(R.dimen.miui_magazine_b_clock_height);
        // Setting the params back is what makes the new margins and height take effect.
        mClockContainer.setLayoutParams(params);
    }

    @Override
    public String getHealthJson() {
        return "";
    }

    @Override
    public String getWeatherJson() {
        return "";
    }

    @Override
    public void setLocalCity(String city) {
    }

    @Override
    public String getLocalCity() {
        // Returns null, not an empty string like the JSON getters.
        return null;
    }

    @Override
    public int getNotificationRelativePosition() {
        return 1;
    }

    @Override
    public int getGalleryGravity() {
        return Gravity.START;
    }
}
