/*
 * Clock view for the B magazine style that keeps most hooks inert and only adjusts where its
 * container sits. Its color, depth, user and city setters ignore their input, and the health and
 * weather JSON getters return empty strings. updateViewsLayoutParams picks one of two margin sets
 * from resources, based on the isJ18 check and screen size, and then applies a fixed height.
 */
package com.miui.clock.magazine;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.miui.clock.R;
import com.miui.clock.utils.DeviceConfig;

public class MiuiMagazineBClock extends MiuiMagazineBBase {

    public MiuiMagazineBClock(Context context) {
        super(context);
    }

    public MiuiMagazineBClock(Context context, AttributeSet attrs) {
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
        // Reports the default top margin even when updateViewsLayoutParams applied the fullscreen
        // one.
        return getDimen(R.dimen.miui_magazine_b_clock_top_margin);
    }

    @Override
    public final void updateViewsLayoutParams() {
        // Returns early while the container is unset, so an early call leaves the layout
        // untouched.
        if (mClockContainer == null) {
            return;
        }
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mClockContainer.getLayoutParams();
        // The fullscreen margin set applies only when isJ18 holds and the context is not in
        // large-screen mode; every other case, large screens included, uses the default set.
        if (DeviceConfig.isJ18() && !DeviceConfig.inLargeScreen(mContext)) {
            params.topMargin = getDimen(R.dimen.miui_magazine_b_clock_fullscreen_top_margin);
            params.setMarginStart(getDimen(R.dimen.miui_magazine_b_fullscreen_clock_margin_start));
            params.setMarginEnd(getDimen(R.dimen.miui_magazine_b_fullscreen_clock_margin_end));
        } else {
            params.topMargin = getDimen(R.dimen.miui_magazine_b_clock_top_margin);
            params.setMarginStart(getDimen(R.dimen.miui_magazine_b_clock_margin_start));
            params.setMarginEnd(getDimen(R.dimen.miui_magazine_b_clock_margin_end));
        }
        params.height = getDimen(R.dimen.miui_magazine_b_clock_height);
        // Setting the params back on the container is what makes the edited margins and height
        // take effect.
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
        // Unlike the JSON getters, which return empty strings, this getter returns null.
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
