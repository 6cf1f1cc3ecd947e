/*
 * Hosts a graffiti clock view and passes style info, a palette-derived primary color, the depth
 * flag and time updates to it. Many base-class queries return fixed values. The clock view is
 * looked up in onFinishInflate, and the methods that use it assume that has already run. Palette
 * arguments are stored even when no style info is set yet, so setWallpaperSupportDepth can replay
 * them later. The palette only takes effect once setClockStyleInfo has supplied the info.
 */
package com.miui.clock.graffiti;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.miui.clock.MiuiGalleryBaseClock;
import com.miui.clock.module.ClockStyleInfo;
import com.miui.clock.module.ClockViewType;
import com.miui.clock.utils.GlobalColorUtils;

import java.util.Calendar;
import java.util.Map;
import java.util.TimeZone;

public class MiuiGraffitiAodClock extends MiuiGalleryBaseClock {
    /**
     * Set in onFinishInflate; null until then.
     */
    public MiuiGraffitiAodClockView clockView;
    public int mChoosePaletteType;
    public MiuiGraffitiClockInfoBase mClockInfo;
    /**
     * Last palette passed to setClockPalette, kept so it can be applied again later.
     */
    public Map mPalette;
    public boolean mTextDark;

    public MiuiGraffitiAodClock(Context context) {
        super(context);
    }

    public MiuiGraffitiAodClock(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public MiuiGraffitiAodClock(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    public ClockStyleInfo getClockStyleInfo() {
        return this.mClockInfo;
    }

    public int getGalleryGravity() {
        return Gravity.START;
    }

    public String getHealthJson() {
        return "";
    }

    public final View getIClockView(ClockViewType clockViewType) {
        // The ALL_VIEW and CLOCK_CONTAINER requests both return the same view; other types go to
        // the base class.
        return clockViewType == ClockViewType.ALL_VIEW ? this.clockView : clockViewType == ClockViewType.CLOCK_CONTAINER ? this.clockView : super.getIClockView(clockViewType);
    }

    public String getLocalCity() {
        return null;
    }

    public int getMagazineColor() {
        return 0;
    }

    public int getNotificationClockBottom() {
        // Picks between two dimension resources depending on whether magazine info is visible.
        return super.mMagazineInfoVisible ? getDimen(2131168628) : getDimen(2131168627);
    }

    public int getNotificationRelativePosition() {
        return 1;
    }

    public String getWeatherJson() {
        return "";
    }

    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        invalidate();
    }

    public final void onFinishInflate() {
        super.onFinishInflate();
        MiuiGraffitiAodClockView miuiGraffitiAodClockView = (MiuiGraffitiAodClockView) findViewById(2131362350);
        this.clockView = miuiGraffitiAodClockView;
        ((Guideline) miuiGraffitiAodClockView.findViewById(2131362777)).setGuidelinePercent(0.5f);
        // A width of -1 is match_parent and a height of -2 is wrap_content.
        this.clockView.setLayoutParams(new ConstraintLayout.LayoutParams(-1, -2));
    }

    public void setClockPalette(int choosePaletteType, boolean textDark, Map palette, boolean supportDepth) {
        this.mChoosePaletteType = choosePaletteType;
        this.mTextDark = textDark;
        this.mPalette = palette;
        // Builds a log summary of the three palette entries; a null palette is logged as "null".
        StringBuilder sb = new StringBuilder();
        if (palette != null) {
            StringBuilder paletteBuilder = new StringBuilder("primary7=");
            paletteBuilder.append(palette.get("primary7"));
            paletteBuilder.append(",primary18=");
            paletteBuilder.append(palette.get("primary18"));
            paletteBuilder.append(",secondary60=");
            paletteBuilder.append(palette.get("secondary60"));
            sb.append(paletteBuilder.toString());
        } else {
            sb.append("null");
        }
        StringBuilder message = new StringBuilder("setClockPalette: type = ");
        message.append(choosePaletteType);
        message.append(", textDark = ");
        message.append(textDark);
        message.append(", palette = ");
        message.append(sb.toString());
        Log.d("MiuiGraffitiAodClock ClockPalette", message.toString());
        MiuiGraffitiClockInfoBase miuiGraffitiClockInfoBase = this.mClockInfo;
        // Without style info nothing reaches the view, but the arguments stored above stay for a
        // later replay.
        if (miuiGraffitiClockInfoBase != null) {
            int primaryColor = miuiGraffitiClockInfoBase.getPrimaryColor();
            // Only an automatic primary color is overridden. Type 1 reads primary7, type 2 reads
            // primary18, and any other type reads secondary60. A missing palette or key keeps the
            // current primary color. Present values must be Integer. For example, type 2 with a
            // primary18 entry uses that entry.
            if (this.mClockInfo.isAutoPrimaryColor()) {
                if (choosePaletteType == 1) {
                    primaryColor = (palette == null || palette.get("primary7") == null) ? this.mClockInfo.getPrimaryColor() : ((Integer) palette.get("primary7")).intValue();
                } else if (choosePaletteType == 2) {
                    primaryColor = (palette == null || palette.get("primary18") == null) ? this.mClockInfo.getPrimaryColor() : ((Integer) palette.get("primary18")).intValue();
                } else {
                    primaryColor = (palette == null || palette.get("secondary60") == null) ? this.mClockInfo.getPrimaryColor() : ((Integer) palette.get("secondary60")).intValue();
                }
            }
            // Whether or not it was chosen above, the color goes through transformAodColor before
            // being stored and pushed to the view.
            this.mClockInfo.setPrimaryColor(GlobalColorUtils.transformAodColor(primaryColor));
            this.clockView.setWallpaperSupportDepth(supportDepth);
            this.clockView.setClockStyleInfo(this.mClockInfo);
        }
    }

    public void setClockStyleInfo(ClockStyleInfo clockStyleInfo) {
        // The cast throws ClassCastException for info that is not a graffiti info.
        MiuiGraffitiClockInfoBase miuiGraffitiClockInfoBase = (MiuiGraffitiClockInfoBase) clockStyleInfo;
        this.mClockInfo = miuiGraffitiClockInfoBase;
        this.clockView.setClockStyleInfo(miuiGraffitiClockInfoBase);
    }

    /**
     * These setters have no effect on this clock.
     */
    public void setCurrentUserId(int userId) {
    }

    public void setInfoTextColorDark(boolean textDark) {
    }

    public void setLocalCity(String city) {
    }

    public void setMinuteColor(int color, int secondColor) {
    }

    public void setWallpaperSupportDepth(boolean supportDepth) {
        super.setWallpaperSupportDepth(supportDepth);
        // Replays the stored palette so the new depth flag reaches the view.
        setClockPalette(this.mChoosePaletteType, this.mTextDark, this.mPalette, supportDepth);
    }

    public final void updateTime() {
        this.clockView.updateTime();
    }

    public final void updateTimeZone(String timeZone) {
        MiuiGraffitiAodClockView miuiGraffitiAodClockView = this.clockView;
        // Throws NullPointerException if the clock view has not been inflated yet.
        miuiGraffitiAodClockView.getClass();
        // A null or empty zone leaves the current calendar unchanged.
        if (!TextUtils.isEmpty(timeZone)) {
            miuiGraffitiAodClockView.mCalendar = Calendar.getInstance(TimeZone.getTimeZone(timeZone));
            miuiGraffitiAodClockView.updateTime();
        }
    }
}
