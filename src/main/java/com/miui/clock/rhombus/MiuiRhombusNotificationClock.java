/*
 * Lays out a compact clock made of four digit views, a colon image, a date text and a magazine
 * group, all sized and colored from the shared style and the current style info. updateTime is the
 * hub. onFinishInflate, setClockStyleInfo and setMagazineInfoVisible each end by calling it, and
 * setClockPalette does too unless it returns early. updateTime rebuilds layout params, date text,
 * spoken description, digit views and colon drawable from mCurrentTimeArray. Blur and blend colors
 * are applied by setClockPalette and removed by clearPassBlur under exactly opposite conditions.
 * On J18 devices outside large screens, every scaled size uses a 0.8 factor.
 */
package com.miui.clock.rhombus;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miui.clock.MiuiClockNumberView;
import com.miui.clock.module.BaseFontStyle;
import com.miui.clock.module.ClockStyleInfo;
import com.miui.clock.module.ClockViewType;
import com.miui.clock.utils.ColorUtils;
import com.miui.clock.utils.DeviceConfig;
import com.miui.clock.utils.MiuiBlurUtils;
import com.miui.clock.utils.SvgUtils;

import java.util.Map;

import miuix.pickerwidget.date.DateUtils;

public class MiuiRhombusNotificationClock extends MiuiRhombusBase {
  /**
   * These five views are bound in onFinishInflate, and updateTime dereferences all of them, so it
   * must not run with style info set before inflation.
   */
  public ImageView mColonView;
  public ViewGroup mDateContainer;
  public TextView mDateText;
  public ViewGroup mMagazineGroup;
  public ViewGroup mTimeContainer;

  public MiuiRhombusNotificationClock(Context context) {
    super(context);
  }

  public MiuiRhombusNotificationClock(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
  }

  /**
   * Does nothing without style info. It clears container blur and the six member blend colors
   * whenever setClockPalette would not apply them: no auto primary color, no background blur
   * support, or high text contrast on.
   */
  @Override
  public final void clearPassBlur() {
    ClockStyleInfo clockStyleInfo = this.mInfo;
    if (clockStyleInfo == null) {
      return;
    }
    if (!clockStyleInfo.isAutoPrimaryColor()
        || !DeviceConfig.supportBackgroundBlur(this.mContext)
        || DeviceConfig.isHighTextContrastEnabled(this.mContext)) {
      MiuiBlurUtils.clearContainerPassBlur(this);
      MiuiBlurUtils.clearMemberBlendColor(this.mHour1View);
      MiuiBlurUtils.clearMemberBlendColor(this.mHour2View);
      MiuiBlurUtils.clearMemberBlendColor(this.mMinute1View);
      MiuiBlurUtils.clearMemberBlendColor(this.mMinute2View);
      MiuiBlurUtils.clearMemberBlendColor(this.mColonView);
      MiuiBlurUtils.clearMemberBlendColor(this.mDateText);
    }
  }

  @Override
  public int getGalleryGravity() {
    return 8388611;
  }

  @Override
  public String getHealthJson() {
    return "";
  }

  /**
   * Maps three ClockViewType ordinals to this clock's own views (9 to the date, 12 to the colon,
   * 13 to the magazine group) and defers the rest to the base class, so reordering that enum
   * changes the result.
   */
  @Override
  public final View getIClockView(ClockViewType clockViewType) {
    int ordinal = clockViewType.ordinal();
    if (ordinal != 9) {
      if (ordinal != 12) {
        return ordinal != 13 ? super.getIClockView(clockViewType) : this.mMagazineGroup;
      }
      return this.mColonView;
    }
    return this.mDateText;
  }

  @Override
  public String getLocalCity() {
    return null;
  }

  @Override
  public int getMagazineColor() {
    // Blended primary color, or 0 when no style info has been set yet.
    ClockStyleInfo clockStyleInfo = this.mInfo;
    if (clockStyleInfo != null) {
      return ColorUtils.blendColor(clockStyleInfo.getPrimaryColor());
    }
    return 0;
  }

  /**
   * The argument is unused. The result sums the same dimension resources that updateTime uses as
   * top margins for the date container, time container and magazine group, plus the scaled digit
   * height, so it follows that layout. For example, an inner height of 40 at density 3 adds 120,
   * or 96 with the 0.8 factor.
   */
  @Override
  public final int getMagazinePositionY(boolean z) {
    float f;
    if (DeviceConfig.isJ18() && !DeviceConfig.inLargeScreen(this.mContext)) {
      f = 0.8f;
    } else {
      f = 1.0f;
    }
    int dateTopMargin = getDimen(2131167625);
    int dimen = getDimen(2131167616);
    int timeTopMargin = getDimen(2131167626);
    int smallClockInnerHeight = (int) (this.style.getSmallClockInnerHeight() * this.mDensity * f);
    return getDimen(2131167618) + (timeTopMargin + (dimen + dateTopMargin) + smallClockInnerHeight);
  }

  @Override
  public int getNotificationRelativePosition() {
    return 1;
  }

  /**
   * The time is drawn by number views, not a TextView, so callers get null.
   */
  @Override
  public TextView getTimeView() {
    return null;
  }

  @Override
  public String getWeatherJson() {
    return "";
  }

  @Override
  public final void ignoreAccessibilityScale() {
  }

  /**
   * updateTime here returns at once if no style info has been set yet.
   */
  @Override
  public final void onFinishInflate() {
    super.onFinishInflate();
    this.mDateText = (TextView) findViewById(2131362403);
    this.mDateContainer = (ViewGroup) findViewById(2131362446);
    this.mTimeContainer = (ViewGroup) findViewById(2131364238);
    this.mColonView = (ImageView) findViewById(2131362317);
    this.mMagazineGroup = (ViewGroup) findViewById(2131363137);
    updateTime();
  }

  @Override
  public final void onHighTextContrastEnabledChanged(boolean z) {
    // Turning contrast on strips blur. Turning it off re-applies the last stored palette
    // arguments, so blur returns without the caller passing them again.
    if (z) {
      clearPassBlur();
      return;
    }
    setClockPalette(
        this.mChoosePaletteType, this.mTextDark, this.mPalette, this.mWallpaperSupportDepth);
  }

  /**
   * The base palette is applied first. Blur and blend colors follow only with style info present,
   * contrast off, auto primary color on and background blur supported.
   */
  @Override
  public void setClockPalette(
      int choosePaletteType, boolean textDark, Map palette, boolean wallpaperSupportDepth) {
    int blendColor;
    super.setClockPalette(choosePaletteType, textDark, palette, wallpaperSupportDepth);
    if (this.mInfo == null || DeviceConfig.isHighTextContrastEnabled(this.mContext)) {
      return;
    }
    if (this.mInfo.isAutoPrimaryColor() && DeviceConfig.supportBackgroundBlur(this.mContext)) {
      ClockStyleInfo clockStyleInfo = this.mInfo;
      // A stored blendColor of 0 is passed on as -1; any other value is used unchanged.
      if (clockStyleInfo.blendColor == 0) {
        blendColor = -1;
      } else {
        blendColor = clockStyleInfo.blendColor;
      }
      // With container blur disabled, the member blend colors below are still set.
      if (!clockStyleInfo.disableContainerPassBlur) {
        MiuiBlurUtils.setContainerPassBlur(getDimen(2131167610), this);
      }
      MiuiBlurUtils.setMemberBlendColors(
          blendColor,
          this.mInfo.getPrimaryColor(),
          this.mHour1View,
          textDark);
      MiuiBlurUtils.setMemberBlendColors(
          blendColor,
          this.mInfo.getPrimaryColor(),
          this.mHour2View,
          textDark);
      MiuiBlurUtils.setMemberBlendColors(
          blendColor,
          this.mInfo.getPrimaryColor(),
          this.mMinute1View,
          textDark);
      MiuiBlurUtils.setMemberBlendColors(
          blendColor,
          this.mInfo.getPrimaryColor(),
          this.mMinute2View,
          textDark);
      MiuiBlurUtils.setMemberBlendColors(
          blendColor,
          this.mInfo.getPrimaryColor(),
          this.mColonView,
          textDark);
      MiuiBlurUtils.setMemberBlendColors(
          blendColor, this.mInfo.getPrimaryColor(), this.mDateText, textDark);
    }
    // Reached only when no early return happened, so digits and date pick up the new state.
    updateTime();
  }

  @Override
  public void setClockStyleInfo(ClockStyleInfo clockStyleInfo) {
    // Super must leave mInfo non-null, since its mClockStyle is read next.
    super.setClockStyleInfo(clockStyleInfo);
    setClockStyle(this.mInfo.mClockStyle);
    // Clearing before updateTime removes blur left over from earlier info when the new info does
    // not qualify for it.
    clearPassBlur();
    updateTime();
  }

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
    super.setMagazineInfoVisible(z);
    this.mMagazineInfoVisible = z;
    // Hidden means removed from layout rather than only invisible.
    this.mMagazineGroup.setVisibility(z ? 0 : 8);
    updateTime();
  }

  @Override
  public void setWallpaperSupportDepth(boolean z) {
  }

  @Override
  public final void updateTime() {
    float f;
    int i;
    super.updateTime();
    // Without style info there is no primary color to draw with, so nothing is laid out.
    if (this.mInfo == null) {
      return;
    }
    // Same scale factor as getMagazinePositionY; the two must stay in step.
    if (DeviceConfig.isJ18() && !DeviceConfig.inLargeScreen(this.mContext)) {
      f = 0.8f;
    } else {
      f = 1.0f;
    }
    LinearLayout.LayoutParams layoutParams =
        (LinearLayout.LayoutParams) this.mHour1View.getLayoutParams();
    LinearLayout.LayoutParams layoutParams2 =
        (LinearLayout.LayoutParams) this.mHour2View.getLayoutParams();
    LinearLayout.LayoutParams layoutParams3 =
        (LinearLayout.LayoutParams) this.mMinute1View.getLayoutParams();
    LinearLayout.LayoutParams layoutParams4 =
        (LinearLayout.LayoutParams) this.mMinute2View.getLayoutParams();
    LinearLayout.LayoutParams layoutParams5 =
        (LinearLayout.LayoutParams) this.mColonView.getLayoutParams();
    // With this font each digit's height comes from the style's per-digit height table, indexed by
    // the digit shown, and is scaled by 0.41. For example, a table value of 100 at density 3 with
    // factor 1 gives 123 px.
    if (this.style.getFontStyle() == BaseFontStyle.Style.SKPupok) {
      layoutParams.height =
          (int)
              (this.style.getLargeClockHeights()[this.mCurrentTimeArray[0]] * this.mDensity * f
                  * 0.41f);
      layoutParams2.height =
          (int)
              (this.style.getLargeClockHeights()[this.mCurrentTimeArray[1]] * this.mDensity * f
                  * 0.41f);
      layoutParams3.height =
          (int)
              (this.style.getLargeClockHeights()[this.mCurrentTimeArray[2]] * this.mDensity * f
                  * 0.41f);
      layoutParams4.height =
          (int)
              (this.style.getLargeClockHeights()[this.mCurrentTimeArray[3]] * this.mDensity * f
                  * 0.41f);
      layoutParams5.height =
          (int) (this.style.getSmallColonResourceHeight() * this.mDensity * f * 0.41f);
    } else {
      // Other fonts give all four digits and the colon one shared height.
      int smallClockInnerHeight = (int) (this.style.getSmallClockInnerHeight() * this.mDensity * f);
      layoutParams.height = smallClockInnerHeight;
      layoutParams2.height = smallClockInnerHeight;
      layoutParams3.height = smallClockInnerHeight;
      layoutParams4.height = smallClockInnerHeight;
      layoutParams5.height = smallClockInnerHeight;
    }
    // Only the second hour digit and the first minute digit get end margins, each looked up by the
    // digit it shows.
    layoutParams2.setMarginEnd(
        (int)
            (this.style.getNotificationCenterXOffset()[this.mCurrentTimeArray[1]]
                * this.mDensity
                * f));
    layoutParams3.setMarginEnd(
        (int)
            (this.style.getNotificationCenterXOffset()[this.mCurrentTimeArray[2]]
                * this.mDensity
                * f));
    // Every view except the first hour digit gets the same start offset.
    layoutParams2.setMarginStart(
        (int) (this.style.getSmallClockInnerMarginOffset() * this.mDensity * f));
    layoutParams3.setMarginStart(
        (int) (this.style.getSmallClockInnerMarginOffset() * this.mDensity * f));
    layoutParams4.setMarginStart(
        (int) (this.style.getSmallClockInnerMarginOffset() * this.mDensity * f));
    layoutParams5.setMarginStart(
        (int) (this.style.getSmallClockInnerMarginOffset() * this.mDensity * f));
    // Re-setting the params makes each view request a new layout with the changed sizes.
    this.mHour1View.setLayoutParams(layoutParams);
    this.mHour2View.setLayoutParams(layoutParams2);
    this.mMinute1View.setLayoutParams(layoutParams3);
    this.mMinute2View.setLayoutParams(layoutParams4);
    this.mColonView.setLayoutParams(layoutParams5);
    // The date is formatted by the calendar from a pattern string resource, then drawn in the
    // primary color at a pixel size taken from a dimension.
    this.mDateText.setText(
        this.mCalendar.format(this.mContext, this.mContext.getString(2131953474)));
    this.mDateText.setTextColor(this.mInfo.getPrimaryColor());
    this.mDateText.setTextSize(0, getDimen(2131167627));
    long currentTimeMillis = System.currentTimeMillis();
    // Only this flag changes between hour modes, so the spoken time follows the 12- or 24-hour
    // setting.
    if (this.m24HourFormat) {
      i = 32;
    } else {
      i = 16;
    }
    this.mTimeContainer.setContentDescription(
        DateUtils.formatDateTime(this.mContext, currentTimeMillis, 0xc | 0x40 | i));
    // In 12-hour mode a leading zero hour digit is hidden
    this.mHour1View.setVisibility(
        !this.m24HourFormat && this.mCurrentTimeArray[0] <= 0 ? 8 : 0);
    ((RelativeLayout.LayoutParams) this.mDateContainer.getLayoutParams()).topMargin =
        getDimen(2131167625);
    ((RelativeLayout.LayoutParams) this.mTimeContainer.getLayoutParams()).topMargin =
        getDimen(2131167626);
    // Each digit view is reset to no rotation and zero center offsets, then given the style,
    // primary color and its digit from mCurrentTimeArray before build().
    MiuiClockNumberView miuiClockNumberView = this.mHour1View;
    miuiClockNumberView.mFontStyle = this.style;
    miuiClockNumberView.mOriginAngel = 0.0f;
    miuiClockNumberView.mTargetCenterX = 0;
    miuiClockNumberView.mTargetCenterY = 0;
    miuiClockNumberView.mCenterOffsetX = 0;
    miuiClockNumberView.mCenterOffsetY = 0;
    miuiClockNumberView.mTextColor = this.mInfo.getPrimaryColor();
    miuiClockNumberView.mIndex = this.mCurrentTimeArray[0];
    miuiClockNumberView.build();
    MiuiClockNumberView miuiClockNumberView2 = this.mHour2View;
    miuiClockNumberView2.mFontStyle = this.style;
    miuiClockNumberView2.mOriginAngel = 0.0f;
    miuiClockNumberView2.mTargetCenterX = 0;
    miuiClockNumberView2.mTargetCenterY = 0;
    miuiClockNumberView2.mCenterOffsetX = 0;
    miuiClockNumberView2.mCenterOffsetY = 0;
    miuiClockNumberView2.mTextColor = this.mInfo.getPrimaryColor();
    miuiClockNumberView2.mIndex = this.mCurrentTimeArray[1];
    miuiClockNumberView2.build();
    MiuiClockNumberView miuiClockNumberView3 = this.mMinute1View;
    miuiClockNumberView3.mFontStyle = this.style;
    miuiClockNumberView3.mOriginAngel = 0.0f;
    miuiClockNumberView3.mTargetCenterX = 0;
    miuiClockNumberView3.mTargetCenterY = 0;
    miuiClockNumberView3.mCenterOffsetX = 0;
    miuiClockNumberView3.mCenterOffsetY = 0;
    miuiClockNumberView3.mTextColor = this.mInfo.getPrimaryColor();
    miuiClockNumberView3.mIndex = this.mCurrentTimeArray[2];
    miuiClockNumberView3.build();
    MiuiClockNumberView miuiClockNumberView4 = this.mMinute2View;
    miuiClockNumberView4.mFontStyle = this.style;
    miuiClockNumberView4.mOriginAngel = 0.0f;
    miuiClockNumberView4.mTargetCenterX = 0;
    miuiClockNumberView4.mTargetCenterY = 0;
    miuiClockNumberView4.mCenterOffsetX = 0;
    miuiClockNumberView4.mCenterOffsetY = 0;
    miuiClockNumberView4.mTextColor = this.mInfo.getPrimaryColor();
    miuiClockNumberView4.mIndex = this.mCurrentTimeArray[3];
    miuiClockNumberView4.build();
    // The colon drawable is reloaded and tinted on every call, so palette and style changes reach
    // it too.
    this.mColonView.setImageDrawable(
        SvgUtils.initSvgColor(
            getContext().getDrawable(this.style.getSmallColonResource()),
            this.mInfo.getPrimaryColor()));
    ((RelativeLayout.LayoutParams) this.mMagazineGroup.getLayoutParams()).topMargin =
        getDimen(2131167618);
  }
}
