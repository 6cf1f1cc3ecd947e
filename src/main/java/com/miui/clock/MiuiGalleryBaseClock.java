/*
 * Adapts the MiuiBaseClock2 contract for gallery clocks. It stubs most data getters with null,
 * empty or fixed values and leaves several setters as no-ops. Its only live state is the magazine
 * container and its visibility flag. onFinishInflate looks up the container, getIClockView hands
 * it out for the MAGAZINE_INFO type, and setMagazineInfoVisible shows or hides it and then
 * refreshes the time. Subclasses must supply the notification clock bottom and store the style
 * info.
 */
package com.miui.clock;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.miui.clock.module.ClockStyleInfo;
import com.miui.clock.module.ClockViewType;

import java.util.Map;

public abstract class MiuiGalleryBaseClock extends MiuiBaseClock2 {
    public ViewGroup mMagazineGroup;
    public boolean mMagazineInfoVisible;

    @Override
    public ClockStyleInfo getClockStyleInfo() {
        return null;
    }

    @Override
    public int getGalleryGravity() {
        return 8388611;
    }

    @Override
    public String getHealthJson() {
        return "";
    }

    @Override
    public View getIClockView(ClockViewType clockViewType) {
        // Only MAGAZINE_INFO is answered here; every other type falls through to the superclass
        // lookup.
        if (clockViewType == ClockViewType.MAGAZINE_INFO) {
            return this.mMagazineGroup;
        }
        return super.getIClockView(clockViewType);
    }

    @Override
    public String getLocalCity() {
        return null;
    }

    @Override
    public int getMagazineColor() {
        return 0;
    }

    @Override
    public abstract int getNotificationClockBottom();

    @Override
    public int getNotificationRelativePosition() {
        return 1;
    }

    @Override
    public String getWeatherJson() {
        return "";
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // getIClockView and setMagazineInfoVisible both read this field, so they depend on
        // inflation having finished first.
        this.mMagazineGroup = (ViewGroup) findViewById(R.id.magazine_container);
    }

    /**
     * This and the setters below ignore their arguments, so palette, user, text colour, city,
     * minute colour and depth changes have no effect at this level.
     */
    @Override
    public void setClockPalette(int i, boolean z, Map map, boolean z2) {
    }

    @Override
    public abstract void setClockStyleInfo(ClockStyleInfo clockStyleInfo);

    @Override
    public void setCurrentUserId(int i) {
    }

    @Override
    public void setInfoTextColorDark(boolean z) {
    }

    @Override
    public void setLocalCity(String str) {
    }

    @Override
    public void setMagazineInfoVisible(boolean z) {
        this.mMagazineInfoVisible = z;
        // Hiding uses gone rather than invisible, so the container also stops taking up layout
        // space.
        this.mMagazineGroup.setVisibility(z ? 0 : 8);
        // The flag is stored before updateTime runs, so that call already sees the new value.
        updateTime();
    }

    @Override
    public void setMinuteColor(int i, int i2) {
    }

    @Override
    public void setWallpaperSupportDepth(boolean z) {
    }

    public MiuiGalleryBaseClock(Context context) {
        super(context);
    }

    public MiuiGalleryBaseClock(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public MiuiGalleryBaseClock(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }
}
