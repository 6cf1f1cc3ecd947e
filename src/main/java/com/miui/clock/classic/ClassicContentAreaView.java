/*
 * Lays out and fills one content slot of the classic clock. An integer type picks what the slot
 * shows: time types, date types 200 to 212, weather types (cases in the 400s) or health types
 * (cases in the 500s). Child views live in ViewStubs captured in onFinishInflate and are inflated
 * only when a type first needs them. initData drives initViewVisible, initTextViewStyle,
 * onScreenSizeChange and updateColor in that order. Text is then pushed by updateTime,
 * updateWeather or updateHealth, which also set the accessibility content description, so
 * setCalendar must come before any path that reads the calendar. The last weather and health beans
 * are kept so a type switch can redraw them, and a null bean shows placeholders.
 */
package com.miui.clock.classic;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.miui.clock.MiuiTextGlassView;
import com.miui.clock.R;
import com.miui.clock.module.ClassicContentStyle;
import com.miui.clock.module.ClockStyleInfo;
import com.miui.clock.module.HealthBean;
import com.miui.clock.module.MiuiClassicClockInfo;
import com.miui.clock.module.WeatherBean;
import com.miui.clock.utils.ClassicClockTimeUtils;
import com.miui.clock.utils.DateFormatUtils;
import com.miui.clock.utils.DeviceConfig;
import com.miui.clock.utils.FontUtils;

import java.text.NumberFormat;
import java.util.Locale;

import miuix.pickerwidget.date.Calendar;

/**
 * Every child view field starts null and stays null until its stub is inflated, so each method
 * that touches a child either null-checks it or goes through the static null-safe setters further
 * down.
 */
public class ClassicContentAreaView extends RelativeLayout {
    /**
     * Shared calendar supplied through setCalendar and never created here. It must be set before
     * initViewVisible reaches types 209 or 211, before updateTime, and before updateWeather, which
     * resets it to the current time.
     */
    public Calendar mCalendar;
    public MiuiTextGlassView mTimeView;
    public MiuiClassicClockInfo mClockInfo;
    public TextView mBigMsgView;
    public TextView mRightTopMsg;
    public TextView mRightTopRainMsg;
    public TextView mRightTopMsgWeather;
    public TextView mRightBottomMsg;
    public ImageView mWeatherIcon;
    public ImageView mWindIcon;
    public ImageView mPressureIcon;
    public ImageView mRainIcon;
    public ImageView mTopHealthIcon;
    public ImageView mSomatosensoryIcon;
    public TextView mSomatosensoryMsg;
    public HumidityIconView mHumidityIconView;
    public SunMoveView mSunMoveView;
    public HealthMsgTextView mHealthMsgTextView;
    public HealthMsgChartView mHealthMsgChartView;
    public HealthMsgSleepChartView mHealthMsgSleepChartView;

    public Resources mResources;
    public Context mContext;
    public ViewStub time_view_stub;
    public ViewStub big_msg_view_stub;
    public ViewStub right_top_msg_view_stub;
    public ViewStub right_top_msg_weather_view_stub;
    public ViewStub right_top_rain_msg_view_stub;
    public ViewStub right_bottom_msg_view_stub;
    public ViewStub weather_icon_view_stub;
    public ViewStub wind_icon_view_stub;
    public ViewStub pressure_icon_view_stub;
    public ViewStub rain_icon_view_stub;
    public ViewStub somatosensory_icon_view_stub;
    public ViewStub somatosensory_msg_view_stub;
    public ViewStub humidity_icon_view_stub;
    public ViewStub sun_move_view_stub;
    public ViewStub top_health_icon_stub;
    public ViewStub health_msg_text_view_stub;
    public ViewStub health_msg_chart_view_stub;
    public ViewStub health_msg_sleep_chart_view_stub;
    /**
     * Last style applied to the text views. Only initTextViewStyle updates it, and initData
     * compares against it before that update to decide whether sizing must run again.
     */
    public int mStyle;
    /**
     * Content type now shown. It defaults to 0, which updateTime treats as nothing to draw, and
     * initData rebuilds the visible views only when an incoming type differs from this value.
     */
    public int mType;
    /**
     * Separator string loaded in init; setBigMsgText paints the character where it first occurs in
     * a dimmer color.
     */
    public String mTextSlash;
    /**
     * Text shown in place of numbers when the weather or health bean is missing or lacks the
     * needed data.
     */
    public String mPlaceholderText;
    /**
     * Cached screen width, so onConfigurationChanged resizes children only when the width really
     * changes.
     */
    public int mScreenWidth;
    /**
     * Passed with the type to needOpenTextSameWidth to decide whether digits use equal widths.
     */
    public boolean mHasNumberHourMin;
    /**
     * Forces one sizing pass on the first initData even when the incoming style equals mStyle's
     * default of 0, which would otherwise read as no style change.
     */
    public boolean mFirstInit = true;
    /**
     * Each has...Init flag records that its view has received a typeface. While a flag is false,
     * initTextViewStyle tries again on every call, so a view inflated later still gets a font;
     * once it is true, the typeface is reapplied only on a style change.
     */
    public boolean hasRightTopMsgInit = false;
    public boolean hasRightTopRainMsgInit = false;
    public boolean hasRightBottomMsgInit = false;
    public boolean hasSomatosensoryMsgInit = false;
    public boolean hasHealthMsgTextViewInit = false;
    public boolean hasHumidityIconViewInit = false;
    public boolean hasHealthMsgChartViewInit = false;
    public boolean hasHealthMsgSleepChartViewInit = false;
    public boolean hasSunMoveViewInit = false;
    public boolean hasRightTopMsgWeatherInit = false;
    /**
     * Last weather data received. Null means placeholders in updateWeather and dimmed colors in
     * updateColor.
     */
    public WeatherBean mWeatherBean;
    /**
     * Last health data received. Null makes noHealthData report missing data for every type.
     */
    public HealthBean mHealthBean;

    /**
     * All three constructors run init, which reads only resources and the screen width. The stubs
     * are looked up later, in onFinishInflate.
     */
    public ClassicContentAreaView(Context context) {
        super(context);
        init(context);
    }

    public ClassicContentAreaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ClassicContentAreaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        time_view_stub = findViewById(R.id.time_view);
        big_msg_view_stub = findViewById(R.id.big_msg_view);
        right_top_msg_view_stub = findViewById(R.id.right_top_msg);
        right_top_rain_msg_view_stub = findViewById(R.id.right_top_rain_msg);
        right_top_msg_weather_view_stub = findViewById(R.id.right_top_msg_weather);
        right_bottom_msg_view_stub = findViewById(R.id.right_bottom_msg);
        weather_icon_view_stub = findViewById(R.id.weather_icon_view);
        wind_icon_view_stub = findViewById(R.id.wind_icon_view);
        pressure_icon_view_stub = findViewById(R.id.pressure_icon_view);
        rain_icon_view_stub = findViewById(R.id.rain_icon_view);
        somatosensory_icon_view_stub = findViewById(R.id.somatosensory_icon);
        somatosensory_msg_view_stub = findViewById(R.id.somatosensory_msg);
        humidity_icon_view_stub = findViewById(R.id.humidity_icon_view);
        sun_move_view_stub = findViewById(R.id.sun_move_view);
        top_health_icon_stub = findViewById(R.id.top_health_icon);
        health_msg_text_view_stub = findViewById(R.id.health_msg_text_view);
        health_msg_chart_view_stub = findViewById(R.id.health_msg_chart_view);
        health_msg_sleep_chart_view_stub = findViewById(R.id.health_msg_sleep_chart_view);
    }

    /**
     * Loads the placeholder and separator strings and the screen width once. mContext is the
     * constructor's context and serves DeviceConfig calls and calendar formatting.
     */
    public final void init(Context context) {
        mContext = context;
        mResources = getResources();
        mPlaceholderText = mResources.getString(R.string.classic_clock_content_area_placeholder_text);
        mTextSlash = mResources.getString(R.string.classic_clock_content_area_text_slash);
        mScreenWidth = DeviceConfig.getScreenRect(mContext).width();
    }

    /**
     * Scales a pixel dimension by DeviceConfig.calculateScale and truncates toward zero. For
     * example, a 44px dimension with a scale of 0.85 gives 37.4, which is returned as 37.
     */
    public final int getDimen(int id) {
        float size = getResources().getDimensionPixelSize(id);
        return (int) (size * DeviceConfig.calculateScale(getContext()));
    }

    /**
     * Binds clock info and type, and the order of steps matters. A type change runs
     * initViewVisible first, so newly inflated views exist before styling. styleChange is read
     * before initTextViewStyle overwrites mStyle; computed afterwards it would always be false.
     * Sizing reruns on the first call or a style change. updateColor runs last so it tints every
     * view that is now inflated.
     */
    public final void initData(MiuiClassicClockInfo clockInfo, int type, boolean hasNumberHourMin) {
        mHasNumberHourMin = hasNumberHourMin;
        mClockInfo = clockInfo;
        // Only a different type rebuilds visibility and inflates views. Passing the same type
        // again keeps the current views and their text.
        if (mType != type) {
            mType = type;
            initViewVisible();
        }
        int style = mClockInfo.getStyle();
        boolean styleChange = mStyle != style;
        // Time types style only the glass time view. Every other type restyles the text views
        // through initTextViewStyle, which is also the only place mStyle gets the new style.
        if (ClassicContentStyle.Time.isTimeType(type) && mTimeView != null) {
            ClassicClockTimeUtils.setClassicTimeStyle(mTimeView, mClockInfo.getClassicPlusSecondaryColor(), mClockInfo.getStyle(), type, mClockInfo.enableDiffusion, false);
        } else {
            initTextViewStyle(false);
        }
        if (styleChange || mFirstInit) {
            mFirstInit = false;
            onScreenSizeChange();
        }
        updateColor(clockInfo.getClassicPlusSecondaryColor());
    }

    /**
     * Resets the slot for mType: hides every inflated child and clears the three shared text
     * views, then inflates and shows only what the type uses. The weather and health branches at
     * once replay the stored bean, so new views are filled or show placeholders without waiting
     * for the next update. The stubs must be captured, and for some date types the calendar set,
     * before this runs.
     */
    public final void initViewVisible() {
        // 先全部隐藏，后面根据type再打开
        setViewVisibility(View.GONE, mTimeView);
        setViewVisibility(View.GONE, mBigMsgView);
        setViewVisibility(View.GONE, mRightTopMsg);
        setViewVisibility(View.GONE, mRightTopRainMsg);
        setViewVisibility(View.GONE, mRightTopMsgWeather);
        setViewVisibility(View.GONE, mRightBottomMsg);
        setViewVisibility(View.GONE, mWeatherIcon);
        setViewVisibility(View.GONE, mWindIcon);
        setViewVisibility(View.GONE, mPressureIcon);
        setViewVisibility(View.GONE, mRainIcon);
        setViewVisibility(View.GONE, mSomatosensoryIcon);
        setViewVisibility(View.GONE, mSomatosensoryMsg);
        setViewVisibility(View.GONE, mHumidityIconView);
        setViewVisibility(View.GONE, mSunMoveView);
        setViewVisibility(View.GONE, mTopHealthIcon);
        setViewVisibility(View.GONE, mHealthMsgTextView);
        setViewVisibility(View.GONE, mHealthMsgChartView);
        setViewVisibility(View.GONE, mHealthMsgSleepChartView);
        // 先全部文字置空，后面根据type去处理
        setText(mBigMsgView, "");
        setText(mRightTopMsg, "");
        setText(mRightBottomMsg, "");

        // The local copy lets locales that are neither Chinese nor English map several date types
        // onto layout 202 without changing mType. The mapped value also decides tabular figures at
        // the end of this method.
        int type = mType;
        if (ClassicContentStyle.Time.isTimeType(mType)) {
            if (mTimeView == null) {
                mTimeView = (MiuiTextGlassView) time_view_stub.inflate();
            }
            setViewVisibility(View.VISIBLE, mTimeView);
        } else if (mType >= 200 && mType <= 212) {
            checkBigMsgView();
            setViewVisibility(View.VISIBLE, mBigMsgView);

            // For example, type 206 under a French locale becomes 202, so a weekday line appears
            // above big time text instead of a big weekday alone.
            if (needSwitchTypeLanguage()) {
                switch (mType) {
                    case 201:
                    case 203:
                    case 204:
                    case 206:
                    case 207:
                    case 208:
                        type = 202;
                        break;
                }
            }

            // Types 200, 201, 204, 206, 207 and 212 match no case here, so only the big text shown
            // above stays visible for them.
            switch (type) {
                case 202:
                case 203:
                case 205:
                    // 第一行小字
                    checkRightTopMsg();
                    setViewVisibility(View.VISIBLE, mRightTopMsg);
                    break;
                case 210:
                    // 第一行小字
                    checkRightTopMsg();
                    setViewVisibility(View.VISIBLE, mRightTopMsg);

                    // 第二行小字
                    checkRightBottomMsg();
                    setViewVisibility(View.VISIBLE, mRightBottomMsg);
                    break;
                case 211:
                    // 第一行小字
                    boolean hasSolarTerms = !TextUtils.isEmpty(ClassicClockTimeUtils.getSolarTerms(mContext, mCalendar));
                    // Type 211 shows its small top line only on days with a solar term. updateTime
                    // shows or hides it again as the date changes.
                    if (hasSolarTerms) {
                        checkRightTopMsg();
                        setViewVisibility(View.VISIBLE, mRightTopMsg);
                    }
                    break;
                case 208:
                    // Type 208 uses the top line only when the language is not Chinese; updateTime
                    // puts the ordinal suffix there. The Chinese form puts the whole day into the
                    // big text.
                    if (!Locale.CHINESE.getLanguage().equals(Locale.getDefault().getLanguage())) {
                        // 第一行小字
                        checkRightTopMsg();
                        setViewVisibility(View.VISIBLE, mRightTopMsg);
                    }
                    break;
                case 209:
                    checkRightTopMsg();
                    setViewVisibility(View.VISIBLE, mRightTopMsg);

                    // 第二行小字
                    boolean hasSolarTermsRightBottomMsg = !TextUtils.isEmpty(ClassicClockTimeUtils.getSolarTerms(mContext, mCalendar));
                    if (hasSolarTermsRightBottomMsg) {
                        checkRightBottomMsg();
                        setViewVisibility(View.VISIBLE, mRightBottomMsg);
                    }
                    break;
            }
        } else if (ClassicContentStyle.Time.isWeatherType(mType)) {
            // Each weather case inflates its own mix of big text, small lines and icons. Any
            // weather type not listed falls to the default case, which shows the big value, its
            // own top-line view and the weather icon.
            switch (mType) {
                case 401: // AQI
                    checkBigMsgView();
                    setViewVisibility(View.VISIBLE, mBigMsgView);

                    // 第一行小字
                    checkRightTopMsg();
                    setViewVisibility(View.VISIBLE, mRightTopMsg);
                    setText(mRightTopMsg, mResources.getString(R.string.widgets_weather_uvi));

                    // 只有数字和第一行文本，不需要图片和第二行小字
                    break;
                case 402: // Rain
                    // The rain layout uses a separate top-line view rather than the shared
                    // mRightTopMsg. Its margins and typeface are therefore handled by their own
                    // branches in onScreenSizeChange and initTextViewStyle.
                    checkBigMsgView();
                    setViewVisibility(View.VISIBLE, mBigMsgView);

                    // 第一行小字
                    if (mRightTopRainMsg == null) {
                        mRightTopRainMsg = (TextView) right_top_rain_msg_view_stub.inflate();
                    }
                    setViewVisibility(View.VISIBLE, mRightTopRainMsg);
                    setText(mRightTopRainMsg, mResources.getString(R.string.widget_weather_precipitation_probability));

                    // 图片
                    if (mRainIcon == null) {
                        mRainIcon = (ImageView) rain_icon_view_stub.inflate();
                    }
                    setViewVisibility(View.VISIBLE, mRainIcon);
                    break;
                case 403: //sunrise
                case 404: //sunset
                    // Sunrise and sunset share one sun view, and it is given the current style
                    // before it becomes visible.
                    if (mSunMoveView == null) {
                        mSunMoveView = (SunMoveView) sun_move_view_stub.inflate();
                    }
                    mSunMoveView.setStyle(mClockInfo.getStyle());
                    setViewVisibility(View.VISIBLE, mSunMoveView);
                    break;
                case 405: //Uvi
                    checkBigMsgView();
                    setViewVisibility(View.VISIBLE, mBigMsgView);

                    // 第一行小字
                    checkRightTopMsg();
                    setViewVisibility(View.VISIBLE, mRightTopMsg);
                    setText(mRightTopMsg, mResources.getString(R.string.weather_uv_description));

                    // 第二行小字
                    checkRightBottomMsg();
                    setViewVisibility(View.VISIBLE, mRightBottomMsg);
                    break;
                case 406: //Somatosensory
                    if (mSomatosensoryIcon == null) {
                        mSomatosensoryIcon = (ImageView) somatosensory_icon_view_stub.inflate();
                    }
                    setViewVisibility(View.VISIBLE, mSomatosensoryIcon);

                    if(mSomatosensoryMsg == null) {
                        mSomatosensoryMsg = (TextView) somatosensory_msg_view_stub.inflate();
                    }
                    setViewVisibility(View.VISIBLE, mSomatosensoryMsg);

                    break;
                case 407: // Wind
                    checkBigMsgView();
                    setViewVisibility(View.VISIBLE, mBigMsgView);

                    // 第一行小字
                    checkRightTopMsg();
                    setViewVisibility(View.VISIBLE, mRightTopMsg);

                    // 图片
                    if (mWindIcon == null) {
                        mWindIcon = (ImageView) wind_icon_view_stub.inflate();
                    }
                    setViewVisibility(View.VISIBLE, mWindIcon);
                    break;
                case 408: // humidity
                    if (mHumidityIconView == null) {
                        mHumidityIconView = (HumidityIconView) humidity_icon_view_stub.inflate();
                    }
                    setViewVisibility(View.VISIBLE, mHumidityIconView);
                    break;
                case 409: // Pressure
                    checkBigMsgView();
                    setViewVisibility(View.VISIBLE, mBigMsgView);

                    // 第一行小字
                    checkRightTopMsg();
                    setViewVisibility(View.VISIBLE, mRightTopMsg);
                    setText(mRightTopMsg, mResources.getString(R.string.widget_weather_pressure));

                    // 图片
                    if (mPressureIcon == null) {
                        mPressureIcon = (ImageView) pressure_icon_view_stub.inflate();
                    }
                    setViewVisibility(View.VISIBLE, mPressureIcon);

                    break;
                default:
                    checkBigMsgView();
                    setViewVisibility(View.VISIBLE, mBigMsgView);

                    // 第一行小字
                    if (mRightTopMsgWeather == null) {
                        mRightTopMsgWeather = (TextView) right_top_msg_weather_view_stub.inflate();
                    }
                    setViewVisibility(View.VISIBLE, mRightTopMsgWeather);

                    //图片
                    if (mWeatherIcon == null) {
                        mWeatherIcon = (ImageView) weather_icon_view_stub.inflate();
                    }
                    setViewVisibility(View.VISIBLE, mWeatherIcon);
                    break;
            }
            Log.i("ClassicContentAreaView", "initViewVisible updateWeather data null ? " + (mWeatherBean == null) + ", parent = " + getParent());
            // Replays the last weather bean, which may be null, so the newly shown views get
            // values or placeholders and the content description is refreshed.
            updateWeather(mWeatherBean);
        } else if (ClassicContentStyle.Time.isHealthType(mType)){
            switch (mType) {
                case 500: // step count
                case 502: // Calories
                case 504: // stand count
                case 508: // Sports Time
                    checkBigMsgView();
                    setViewVisibility(View.VISIBLE, mBigMsgView);

                    if (mTopHealthIcon == null) {
                        mTopHealthIcon = (ImageView) top_health_icon_stub.inflate();
                    }
                    setViewVisibility(View.VISIBLE, mTopHealthIcon);
                    // The icon resource is chosen from the type, so switching among these four
                    // types reuses one inflated ImageView with a different image.
                    setImageResource(mTopHealthIcon, HealthBean.getHealthIconByType(mType));

                    // 第二行小字
                    checkRightBottomMsg();
                    setViewVisibility(View.VISIBLE, mRightBottomMsg);
                    break;
                case 506: // Sleeping Duration
                    if (mHealthMsgSleepChartView == null) {
                        mHealthMsgSleepChartView = (HealthMsgSleepChartView) health_msg_sleep_chart_view_stub.inflate();
                    }
                    setViewVisibility(View.VISIBLE, mHealthMsgSleepChartView);
                    break;
                case 507: // Multi data
                    if (mHealthMsgTextView == null) {
                        mHealthMsgTextView = (HealthMsgTextView) health_msg_text_view_stub.inflate();
                    }
                    setViewVisibility(View.VISIBLE, mHealthMsgTextView);
                    break;
                case 501: // step count chart
                case 503: // Calories chart
                case 505: // Sports Time chart
                    if (mHealthMsgChartView == null) {
                        mHealthMsgChartView = (HealthMsgChartView) health_msg_chart_view_stub.inflate();
                    }
                    setViewVisibility(View.VISIBLE, mHealthMsgChartView);
                    break;
            }

            Log.i("ClassicContentAreaView", "initViewVisible updateHealth data = null ? " + (mHealthBean == null) + ", parent = " + getParent());
            // Replays the stored health bean in the same way, filling charts and text or placing
            // placeholders for the newly shown views.
            updateHealth(mHealthBean);
        }
        // "tnum" is the OpenType tabular-figures feature: every digit gets the same advance width,
        // so changing numbers do not make the text shift. An empty string turns the features off
        // again.
        boolean openTextSameWidth = ClassicContentStyle.needOpenTextSameWidth(type, mHasNumberHourMin);
        if (mTimeView != null) {
            mTimeView.setFontFeatureSettings(openTextSameWidth ? "tnum" : "");
        }
        if (mBigMsgView != null) {
            mBigMsgView.setFontFeatureSettings(openTextSameWidth ? "tnum" : "");
        }
    }

    /**
     * These inflate-once helpers matter because a ViewStub can be inflated only once and a second
     * inflate throws. The null check on the stored view ensures each stub is inflated at most one
     * time.
     */
    public final void checkRightTopMsg() {
        if (mRightTopMsg == null) {
            mRightTopMsg = (TextView) right_top_msg_view_stub.inflate();
        }
    }

    public final void checkBigMsgView() {
        if (mBigMsgView == null) {
            mBigMsgView = (TextView) big_msg_view_stub.inflate();
        }
    }

    public final void checkRightBottomMsg() {
        if (mRightBottomMsg == null) {
            mRightBottomMsg = (TextView) right_bottom_msg_view_stub.inflate();
        }
    }

    /**
     * Applies the big-text style on every call, then sets typefaces on the small text and custom
     * views. The flag expression reduces to mStyle != style || styleChange. With mStyle 22 and
     * style 25 it is true and mStyle becomes 25; with both 25 and false passed in it is false, so
     * only views still lacking a typeface get one.
     */
    public final void initTextViewStyle(boolean styleChange) {
        int style = mClockInfo.getStyle();
        if (mBigMsgView != null) {
            ClassicClockTimeUtils.setBigMsgTextStyle(mBigMsgView, style, mType);
        }

        // 仅样式变化时 改才需要改变字体风格
        styleChange = !(mStyle == style && !styleChange);
        if (styleChange) {
            mStyle = style;
        }
        // 样式变化 或 第一次初始化 或 显示第一行小字
        Typeface typeface = FontUtils.getMiSans(style == 22 ? 330 : 380);
        if (!hasRightTopMsgInit || styleChange) {
            if (mRightTopMsg != null) {
                // Each flag is set only once its view exists, so a view inflated after an earlier
                // call is picked up on the next call.
                hasRightTopMsgInit = true;
                mRightTopMsg.setTypeface(typeface);
            }
        }

        if (!hasRightTopRainMsgInit || styleChange){
            if (mRightTopRainMsg != null) {
                hasRightTopRainMsgInit = true;
                mRightTopRainMsg.setTypeface(typeface);
            }
        }

        if (!hasRightBottomMsgInit || styleChange) {
            if (mRightBottomMsg != null) {
                hasRightBottomMsgInit = true;
                mRightBottomMsg.setTypeface(typeface);
            }
        }

        if(!hasSomatosensoryMsgInit || styleChange) {
            if(mSomatosensoryMsg != null) {
                hasSomatosensoryMsgInit = true;
                mSomatosensoryMsg.setTypeface(typeface);
            }
        }

        if (!hasHealthMsgTextViewInit || styleChange) {
            if (mHealthMsgTextView != null) {
                hasHealthMsgTextViewInit = true;
                mHealthMsgTextView.setTypeface(typeface);
            }
        }

        if (!hasHumidityIconViewInit || styleChange) {
            if (mHumidityIconView != null) {
                hasHumidityIconViewInit = true;
                mHumidityIconView.setTypeface(typeface);
            }
        }

        if(!hasHealthMsgChartViewInit || styleChange) {
            if (mHealthMsgChartView != null) {
                hasHealthMsgChartViewInit = true;
                mHealthMsgChartView.setTypeface(typeface);
            }
        }

        if (!hasHealthMsgSleepChartViewInit || styleChange) {
            if (mHealthMsgSleepChartView != null) {
                hasHealthMsgSleepChartViewInit = true;
                mHealthMsgSleepChartView.setTypeface(typeface);
            }
        }

        if (!hasSunMoveViewInit || styleChange) {
            if (mSunMoveView != null) {
                hasSunMoveViewInit = true;
                mSunMoveView.setTypeface(typeface);
            }
        }

        if (!hasRightTopMsgWeatherInit || styleChange) {
            if (mRightTopMsgWeather != null) {
                hasRightTopMsgWeatherInit = true;
                mRightTopMsgWeather.setTypeface(style == 22 ? FontUtils.getMiSans(330) : FontUtils.getMiSans(520));
            }
        }
    }

    /**
     * These static setters are null-safe because, for a given type, most children have never been
     * inflated.
     */
    public static void setTextColor(TextView view, int color) {
        if (view != null) {
            view.setTextColor(color);
        }
    }

    public static void setImageResource(ImageView view, int id) {
        if (view != null) {
            view.setImageResource(id);
        }
    }

    public static void setText(TextView view, String string) {
        if (view != null) {
            view.setText(string);
        }
    }

    public static void setViewVisibility(int visibility, View view) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /**
     * Recomputes text sizes, margins and view sizes from scaled dimensions. An inflated child gets
     * its layout params directly. An uninflated one gets margins on its stub, and since a ViewStub
     * hands its own layout params to the view it inflates, those margins already apply at
     * inflation time. Needs mClockInfo, and also mCalendar whenever the sun view exists.
     */
    public final void onScreenSizeChange() {
        // This also runs from onConfigurationChanged, which can happen before any initData.
        // Without clock info there is no style to size against, so it only logs and returns.
        if (mClockInfo == null) {
            Log.d("ClassicContentAreaView", "onSizeChanged mClockStyleInfo is null");
            return;
        }
        // TimeView
        if (mTimeView != null) {
            ClassicClockTimeUtils.setClassicTimeStyle(mTimeView, mClockInfo.getClassicPlusSecondaryColor(), mClockInfo.getStyle(), mType, mClockInfo.enableDiffusion, false);
        }

        // BigMsgView
        if (mBigMsgView != null) {
            ClassicClockTimeUtils.setBigMsgTextStyle(mBigMsgView, mStyle, mType);
        }

        // RightTopMsgView
        if (mRightTopMsg != null) {
            mRightTopMsg.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimen(R.dimen.classic_content_area_font));
            // Style 25 takes its own top-margin dimension for the top line. Every other style
            // reuses the bottom-line top-margin dimension.
            setMargins(mRightTopMsg, getDimen(R.dimen.classic_content_area_right_top_margin_end), getDimen(mStyle == 25 ? R.dimen.classic_content_area_right_top_margin_top : R.dimen.classic_content_area_right_bottom_margin_top), 0);
        } else {
            setMargins(right_top_msg_view_stub, getDimen(R.dimen.classic_content_area_right_top_margin_end), getDimen(mStyle == 25 ? R.dimen.classic_content_area_right_top_margin_top : R.dimen.classic_content_area_right_bottom_margin_top), 0);
        }

        if (mRightTopRainMsg != null) {
            mRightTopRainMsg.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimen(R.dimen.classic_content_area_font));
            setMargins(mRightTopRainMsg, getDimen(R.dimen.classic_content_area_right_top_rain_margin_end), getDimen(mStyle == 25? R.dimen.classic_content_area_right_top_margin_top : R.dimen.classic_content_area_right_bottom_margin_top), 0);

        } else {
            setMargins(right_top_rain_msg_view_stub, getDimen(R.dimen.classic_content_area_right_top_rain_margin_end), getDimen(mStyle == 25? R.dimen.classic_content_area_right_top_margin_top : R.dimen.classic_content_area_right_bottom_margin_top), 0);
        }

        // RightTopMsgWeather
        if (mRightTopMsgWeather != null) {
            mRightTopMsgWeather.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimen(R.dimen.classic_content_area_weather_font));
            setMargins(mRightTopMsgWeather, getDimen(R.dimen.classic_content_area_weather_right_top_margin_end), getDimen(mStyle == 25? R.dimen.classic_content_area_weather_right_top_margin_top_25 : R.dimen.classic_content_area_weather_right_top_margin_top_other), 0);
        } else {
            setMargins(right_top_msg_weather_view_stub, getDimen(R.dimen.classic_content_area_weather_right_top_margin_end), getDimen(mStyle == 25? R.dimen.classic_content_area_weather_right_top_margin_top_25 : R.dimen.classic_content_area_weather_right_top_margin_top_other), 0);
        }

        // RightBottomMsgView
        if (mRightBottomMsg != null) {
            mRightBottomMsg.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimen(R.dimen.classic_content_area_weather_hour_font));
            setMargins(mRightBottomMsg, getDimen(R.dimen.classic_content_area_weather_hour_margin_end), 0, getDimen(R.dimen.classic_content_area_weather_hour_margin_bottom));
        } else {
            setMargins(right_bottom_msg_view_stub, getDimen(R.dimen.classic_content_area_weather_hour_margin_end), 0, getDimen(R.dimen.classic_content_area_weather_hour_margin_bottom));
        }

        // WeatherIcon
        if (mWeatherIcon != null) {
            // Weather and wind icons are square, with the width dimension used for both sides. The
            // rain icon below has separate width and height dimensions.
            int size = getDimen(R.dimen.classic_content_area_weather_icon_width);
            setMarginsAndSize(mWeatherIcon, getDimen(R.dimen.classic_content_area_weather_icon_margin_end),0, getDimen(R.dimen.classic_content_area_weather_icon_margin_bottom), size, size);
        } else {
            setMargins(weather_icon_view_stub, getDimen(R.dimen.classic_content_area_weather_icon_margin_end), 0, getDimen(R.dimen.classic_content_area_weather_icon_margin_bottom));
        }

        // WindIcon
        if (mWindIcon != null) {
            int size = getDimen(R.dimen.classic_content_area_weather_icon_width);
            setMarginsAndSize(mWindIcon, getDimen(R.dimen.classic_content_area_wind_icon_margin_end),0, getDimen(R.dimen.classic_content_area_weather_icon_margin_bottom), size, size);
        } else {
            setMargins(wind_icon_view_stub, getDimen(R.dimen.classic_content_area_wind_icon_margin_end), 0, getDimen(R.dimen.classic_content_area_weather_icon_margin_bottom));
        }

        // PressureIcon
        if (mPressureIcon != null) {
            int size = getDimen(R.dimen.classic_content_area_pressure_icon_size);
            setMarginsAndSize(mPressureIcon, getDimen(R.dimen.classic_content_area_pressure_icon_margin_start), 0, getDimen(R.dimen.classic_content_area_pressure_icon_margin_bottom), size, size);
        } else {
            setMargins(pressure_icon_view_stub, getDimen(R.dimen.classic_content_area_pressure_icon_margin_start), 0, getDimen(R.dimen.classic_content_area_pressure_icon_margin_bottom));
        }

        // RainIcon
        if (mRainIcon != null) {
            setMarginsAndSize(mRainIcon, getDimen(R.dimen.classic_content_area_rain_icon_margin_end),0, getDimen(R.dimen.classic_content_area_weather_icon_margin_bottom), getDimen(R.dimen.classic_content_area_rain_icon_width), getDimen(R.dimen.classic_content_area_rain_icon_height));
        } else {
            setMargins(rain_icon_view_stub, getDimen(R.dimen.classic_content_area_rain_icon_margin_end), 0, getDimen(R.dimen.classic_content_area_weather_icon_margin_bottom));
        }

        // SomatosensoryIcon & SomatosensoryMsg
        if(mSomatosensoryIcon != null) {
            // The somatosensory icon gets vertical padding and a distinct height but no top or
            // bottom margin. Its text sits beside it with its own end and top margins.
            mSomatosensoryIcon.setPadding(0, getDimen(R.dimen.pad_action_margin_top), 0, getDimen(R.dimen.pad_action_margin_bottom));
            int size = getDimen(R.dimen.classic_content_area_somatosensory_icon_width);
            setMarginsAndSize(mSomatosensoryIcon, getDimen(R.dimen.classic_content_area_somatosensory_icon_margin_end),0, 0, size, getDimen(R.dimen.classic_content_area_somatosensory_icon_height));
        } else {
            setMargins(somatosensory_icon_view_stub, getDimen(R.dimen.classic_content_area_somatosensory_icon_margin_end), 0, 0);
        }

        if(mSomatosensoryMsg != null) {
            mSomatosensoryMsg.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimen(R.dimen.classic_content_area_font));
            setMargins(mSomatosensoryMsg, getDimen(R.dimen.classic_content_area_somatosensory_msg_margin_end), getDimen(R.dimen.classic_content_area_somatosensory_msg_margin_top), 0);
        } else {
            setMargins(somatosensory_msg_view_stub, getDimen(R.dimen.classic_content_area_somatosensory_msg_margin_end), getDimen(R.dimen.classic_content_area_somatosensory_msg_margin_top), 0);
        }

        // The humidity and sun views re-read their own dimensions before new params are set.
        // Humidity keeps a wrap-content width with only the height fixed.
        if (mHumidityIconView != null) {
            mHumidityIconView.readSize();
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mHumidityIconView.getLayoutParams();
            int size = getDimen(R.dimen.classic_content_humidity_view_height);
            params.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
            params.height = size;
            mHumidityIconView.setLayoutParams(params);
            mHumidityIconView.requestLayout();
            mHumidityIconView.invalidate();
        }

        if (mSunMoveView != null) {
            mSunMoveView.readSize();
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mSunMoveView.getLayoutParams();
            int size = getDimen(R.dimen.classic_content_sun_view_width);
            int size2 = getDimen(R.dimen.classic_content_sun_view_height);
            params.width = size;
            params.height = size2;
            mSunMoveView.setLayoutParams(params);
            // After resizing, the sun view is re-fed its stored sunrise, tomorrow-sunrise and
            // sunset values plus the calendar's minute of day. For example, 14:05 gives 845; the
            // calendar holds whatever time it was last set to.
            mSunMoveView.setStyle(mClockInfo.getStyle());
            // field 18: hour of day, field 20: minute
            mSunMoveView.initData(mSunMoveView.sunriseTime, mSunMoveView.sunriseTomorrowTime, mSunMoveView.sunsetTime, mCalendar.get(18) * 60 + mCalendar.get(20));
        }

        if (mTopHealthIcon != null) {
            int size = getDimen(R.dimen.classic_content_sports_type_icon_size);
            setMarginsAndSize(mTopHealthIcon, getDimen(R.dimen.classic_content_sports_type_icon_margin), getDimen(R.dimen.classic_content_sports_type_icon_margin_top), 0, size, size);
        } else {
            setMargins(top_health_icon_stub, getDimen(R.dimen.classic_content_sports_type_icon_margin), getDimen(R.dimen.classic_content_sports_type_icon_margin_top), 0);
        }

        // The health text and chart views re-read their sizes and re-measure their text, then
        // request layout and a redraw, so new font sizes affect their measured width.
        if (mHealthMsgTextView != null) {
            mHealthMsgTextView.readSize();
            mHealthMsgTextView.measureTextWidth();
            mHealthMsgTextView.requestLayout();
            mHealthMsgTextView.invalidate();
        }

        if (mHealthMsgChartView != null) {
            mHealthMsgChartView.readSize();
            mHealthMsgChartView.measureTextWidth();
            mHealthMsgChartView.requestLayout();
            mHealthMsgChartView.invalidate();
        }

        if (mHealthMsgSleepChartView != null) {
            mHealthMsgSleepChartView.readSize();
            // noHealthData is checked first, so mHealthBean is read only when it is non-null. The
            // -1 is the same no-data value that updateHealth passes.
            mHealthMsgSleepChartView.initData(noHealthData(mType) ? -1 : mHealthBean.getSleepDurationMinute());
        }
    }

    /**
     * The start argument becomes the left margin, and the right margin is always set to 0. The
     * view must carry RelativeLayout params, or the cast throws ClassCastException.
     */
    public static void setMarginsAndSize(View view, int start, int top, int bottom, int width, int height) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        params.setMargins(start, top, 0, bottom);
        params.width = width;
        params.height = height;
        view.setLayoutParams(params);
    }

    /**
     * Same margin rule without changing size. It is used on ViewStubs too, because their params
     * pass to the view they later inflate.
     */
    public static void setMargins(View view, int start, int top, int bottom) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        params.setMargins(start, top, 0, bottom);
        view.setLayoutParams(params);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int width = DeviceConfig.getScreenRect(mContext).width();
        if (mScreenWidth != width) {
            mScreenWidth = width;
            onScreenSizeChange();
        }
    }

    /**
     * Maps each health type to the data it needs, and a null bean means no data for every type.
     * The default branch covers 507 and any unlisted type: it reports missing data only when sport
     * time, calories and step count are all absent, so calories with no steps still counts as
     * having data.
     */
    public final boolean noHealthData(int type) {
        if (mHealthBean == null) {
            return true;
        }
        switch (type) {
            case 500:
            case 501:
                return !mHealthBean.hasStepCountData();
            case 502:
            case 503:
                return !mHealthBean.hasCaloriesData();
            case 504:
                return !mHealthBean.hasStandCountData();
            case 505:
            case 508:
                return !mHealthBean.hasSportTimeData();
            case 506:
                return !mHealthBean.hasSleepDurationData();
            default:
                return !(mHealthBean.hasSportTimeData() || mHealthBean.hasCaloriesData()
                        || mHealthBean.hasStepCountData());
        }
    }

    /**
     * Derives two dimmed colors from the given one. solidColor has alpha 153 (about 60%) and is
     * used for secondary text and missing values; enterSolidColor has alpha 77 (about 30%). With
     * blur support, both colors automatic and a non-AOD display, fixed greys are used instead.
     * Main content takes the full color, and a color of 0 returns early so views keep their
     * current colors.
     */
    public final void updateColor(int color) {
        if (color == 0) {
            return;
        }

        boolean isGaussianBlurStyle = DeviceConfig.supportBackgroundBlur(mContext) && mClockInfo.isAutoSecondaryColor() && mClockInfo.isAutoPrimaryColor() && !ClockStyleInfo.isAODType(mClockInfo.displayType);
        int solidColor;
        int enterSolidColor;
        if (isGaussianBlurStyle) {
            if (ClockStyleInfo.isAODType(mClockInfo.displayType)) {
                solidColor = ColorUtils.setAlphaComponent(color, 153);
                enterSolidColor = ColorUtils.setAlphaComponent(color, 77);
            } else {
                solidColor = Color.parseColor("#FF999999");
                enterSolidColor = Color.parseColor("#4D4D4D");
            }
        } else {
            solidColor = ColorUtils.setAlphaComponent(color, 153);
            enterSolidColor = ColorUtils.setAlphaComponent(color, 77);
        }

        // time view
        setTextColor(mTimeView, color);

        // weather & health view
        if (ClassicContentStyle.Time.isWeatherType(mType)) {
            // With no weather bean, the big text and icons use the 60% variant. Type 400's big
            // text drops further to the 30% variant.
            int weatherColor = mWeatherBean == null ? solidColor : color;
            // big msg View
            if (mType == 400) {
                setTextColor(mBigMsgView, mWeatherBean == null ? enterSolidColor : color);
            } else {
                setTextColor(mBigMsgView, weatherColor);
            }

            // rain icon
            updateDrawableColor(mRainIcon, weatherColor);

            // weather icon
            if (isGaussianBlurStyle) {
                if ( mWeatherIcon != null) {
                    Drawable drawable = mWeatherIcon.getDrawable();
                    if (drawable != null) {
                        drawable.clearColorFilter();
                    }
                }
            } else {
                updateDrawableColor(mWeatherIcon, weatherColor);
            }
            // wind & somatosensory & pressure icon
            updateDrawableColor(mWindIcon, weatherColor);
            updateDrawableColor(mSomatosensoryIcon, weatherColor);
            updateDrawableColor(mPressureIcon, weatherColor);

        } else if (ClassicContentStyle.Time.isHealthType(mType)) {

            // Health types dim the top icon and big value only when the type's data is missing.
            // The wind, somatosensory and pressure icons still take the full color.
            int healthIconColor = noHealthData(mType) ? solidColor : color;

            // top health icon
            updateDrawableColor(mTopHealthIcon, healthIconColor);

            // big msg View
            setTextColor(mBigMsgView, healthIconColor);

            // wind & somatosensory & pressure icon
            updateDrawableColor(mWindIcon, color);
            updateDrawableColor(mSomatosensoryIcon, color);
            updateDrawableColor(mPressureIcon, color);

        } else {
            // big msg View
            setTextColor(mBigMsgView, color);

            // wind & somatosensory & pressure icon
            updateDrawableColor(mWindIcon, color);
            updateDrawableColor(mSomatosensoryIcon, color);
            updateDrawableColor(mPressureIcon, color);
        }

        // right top msg View
        setTextColor(mRightTopMsg, solidColor);
        // right top rain msg View
        setTextColor(mRightTopRainMsg, solidColor);
        // right top msg weather View
        setTextColor(mRightTopMsgWeather, mWeatherBean == null ? enterSolidColor : solidColor);
        // right bottom msg View
        setTextColor(mRightBottomMsg, solidColor);

        // Like the small lines just above, the somatosensory text always uses the 60% variant.
        // Only the weather top line switches to the 30% variant while no weather bean is held.
        setTextColor(mSomatosensoryMsg, solidColor);

        // The custom views draw with their own mainColor and minorColor fields, so the colors are
        // stored on them and invalidate asks for a redraw. Their icons are tinted with the full
        // color.
        if (mHealthMsgTextView != null) {
            if (color != 0) {
                mHealthMsgTextView.mainColor = color;
            }
            if (solidColor != 0) {
                mHealthMsgTextView.minorColor = solidColor;
            }
            if (mHealthMsgTextView.caloriesIcon != null) {
                mHealthMsgTextView.caloriesIcon.setTint(color);
            }
            if (mHealthMsgTextView.stepCountIcon != null) {
                mHealthMsgTextView.stepCountIcon.setTint(color);
            }
            if (mHealthMsgTextView.sportTimeIcon != null) {
                mHealthMsgTextView.sportTimeIcon.setTint(color);
            }
            mHealthMsgTextView.invalidate();
        }

        if (mHumidityIconView != null) {
            if (color != 0) {
                mHumidityIconView.mainColor = color;
            }
            if (solidColor != 0) {
                mHumidityIconView.minorColor = solidColor;
            }
            mHumidityIconView.invalidate();
        }

        if (mHealthMsgChartView != null) {
            if (color != 0) {
                mHealthMsgChartView.mainColor = color;
            }
            if (solidColor != 0) {
                mHealthMsgChartView.minorColor = solidColor;
            }
            if (mHealthMsgChartView.mIcon != null) {
                mHealthMsgChartView.mIcon.setTint(color);
            }
            mHealthMsgChartView.invalidate();
        }

        if (mHealthMsgSleepChartView != null) {
            if (color != 0) {
                mHealthMsgSleepChartView.mainColor = color;
            }
            if (solidColor != 0) {
                mHealthMsgSleepChartView.minorColor = solidColor;
            }
            if (mHealthMsgSleepChartView.mIcon != null) {
                mHealthMsgSleepChartView.mIcon.setTint(color);
            }
            if (mHealthMsgSleepChartView.mTextPlaceHolder != null) {
                mHealthMsgSleepChartView.mTextPlaceHolder.setTint(color);
            }
            mHealthMsgSleepChartView.invalidate();
        }

        // The sun view's arrows take the dimmed color, unlike the icons of the health views, which
        // take the full color.
        if (mSunMoveView != null) {
            if (color != 0) {
                mSunMoveView.mainColor = color;
            }
            if (solidColor != 0) {
                mSunMoveView.minorColor = solidColor;
            }
            if (mSunMoveView.mArrowDown != null) {
                mSunMoveView.mArrowDown.setTint(solidColor);
            }
            if (mSunMoveView.mArrowUp != null) {
                mSunMoveView.mArrowUp.setTint(solidColor);
            }
            mSunMoveView.invalidate();
        }
    }

    /**
     * Tints only the drawable currently set. An ImageView without a drawable, or a color of 0, is
     * left alone, so the image must be set before tinting, as updateWeather does.
     */
    public static void updateDrawableColor(ImageView imageView, int color) {
        if (imageView == null) {
            return;
        }
        Drawable drawable = imageView.getDrawable();
        if (drawable != null) {
            if (color != 0) {
                drawable.setTint(color);
            }
        }
    }

    /**
     * Writes the time or date text for mType and sets the accessibility description on this
     * layout. Weather and health types get their text from the beans instead, and type 0 means
     * nothing has been bound yet.
     */
    public final void updateTime(boolean is24HourFormat) {
        if(mType == 0){
            return;
        }
        // Only the language code is compared, so any Chinese locale counts, whatever its region or
        // script.
        boolean isCN = Locale.CHINESE.getLanguage().equals(Locale.getDefault().getLanguage());
        if (ClassicContentStyle.Time.isTimeType(mType)) {
            String time = ClassicClockTimeUtils.getClassicTime(mContext, mCalendar, is24HourFormat, mType, false);
            setText(mTimeView, time);
            // 无障碍
            int tempType = ClassicContentStyle.Time.isTimeType(mType) ? mType : 300;
            // The spoken hour follows the 12 or 24-hour setting. The minute is read straight from
            // the calendar, and getTimeString's flag is true only for a non-zero minute.
            int firstPart = ClassicClockTimeUtils.getHourInt(mCalendar, is24HourFormat);
            String  firstPartStr = ClassicClockTimeUtils.getTimeString(firstPart, false);
            int secondPart = mCalendar.get(20);
            String  secondPartStr = ClassicClockTimeUtils.getTimeString(secondPart, secondPart != 0);
            String contentDesc;
            switch (tempType) {
                // Builds the description from Chinese numerals. A whole hour such as 3:00 uses the
                // on-the-hour form with no minute part.
                case 301:
                    if (secondPart == 0) {
                        contentDesc = ClassicClockTimeUtils.getChsNumber(firstPart, false) + "时整";
                    } else {
                        contentDesc = ClassicClockTimeUtils.getChsNumber(firstPart, false) + "时" + ClassicClockTimeUtils.getChsNumber(secondPart, true) + "分";
                    }
                    break;
                case 302:
                    contentDesc = mContext.getResources().getString(R.string.classic_clock_desc_chinese, firstPartStr);
                    break;
                case 303:
                    contentDesc = mContext.getResources().getString(R.string.classic_clock_desc_voice, secondPartStr);
                    break;
                case 304:
                    contentDesc = mContext.getResources().getString(R.string.classic_clock_desc_sampan, firstPartStr);
                    break;
                case 305:
                    contentDesc = mContext.getResources().getString(R.string.classic_clock_desc_second_sampan, secondPartStr);
                    break;
                default:
                    contentDesc = mContext.getResources().getString(R.string.classic_clock_desc, firstPartStr, secondPartStr);
            }
            setContentDescription(contentDesc);
        } else if (mType >= 200 && mType <= 212) {
            int type = mType;
            // The same locale remap as in initViewVisible, so the text written here matches the
            // views that were shown for the mapped type.
            if (needSwitchTypeLanguage()) {
                switch (mType) {
                    case 201:
                    case 203:
                    case 204:
                    case 206:
                    case 207:
                    case 208:
                        type = 202;
                        break;
                }
            }
            // Empty on days without a solar term. Types 209, 210 and 211 switch their lines and
            // descriptions on this value.
            String solarTerms = ClassicClockTimeUtils.getSolarTerms(mContext, mCalendar);
            boolean hasSolarTerms = !TextUtils.isEmpty(solarTerms);
            String contentDesc;
            switch (type) {
                case 201: // 灰 大字 DD/月周数
                    // Chinese locales build month and day from a format string. Other languages
                    // format the calendar with a pattern and uppercase the result.
                    String tempMsg = isCN ? mResources.getString(R.string.classic_clock_type_201_m_dd,
                                        mCalendar.get(5) + 1, ClassicClockTimeUtils.getDayOfMonthInt(mCalendar)) :
                            mCalendar.format(mContext, mResources.getString(R.string.classic_clock_type_202_m_dd)).toUpperCase();
                    setBigMsgText(tempMsg);
                    contentDesc = mResources.getString(R.string.classic_clock_desc_all, mCalendar.format(mContext, getResources().getString(R.string.classic_clock_week_desc)), String.valueOf(ClassicClockTimeUtils.getDayOfMonthInt(mCalendar)));
                    break;
                case 202:
                    // 第一行小字
                    setText(mRightTopMsg, ClassicClockTimeUtils.getDayOfWeekString(mContext, mCalendar));
                    // 大字
                    setBigMsgText(DateFormatUtils.formatTime(mResources.getString(R.string.classic_clock_type_202_min)).toUpperCase());
                    contentDesc = mResources.getString(R.string.classic_clock_desc_min, mCalendar.format(mContext, getResources().getString(R.string.classic_clock_week_desc)), String.valueOf(ClassicClockTimeUtils.getDayOfMonthInt(mCalendar)), mCalendar.format(mContext, getResources().getString(R.string.classic_clock_chinese_lunar_desc)));
                    break;
                case 203: // 灰 第一行小字 MM月切切/周数 大字 DD/月周数
                    setText(mRightTopMsg, ClassicClockTimeUtils.getDayOfWeekString(mContext, mCalendar));
                    String tempMsg2 = isCN ? mResources.getString(R.string.classic_clock_type_201_m_dd,
                                                                    mCalendar.get(5) + 1, ClassicClockTimeUtils.getDayOfMonthInt(mCalendar)) :
                                            mCalendar.format(mContext, mResources.getString(R.string.classic_clock_type_202_m_dd)).toUpperCase();
                    setBigMsgText(tempMsg2);
                    contentDesc = mResources.getString(R.string.classic_clock_desc_min, mCalendar.format(mContext, getResources().getString(R.string.classic_clock_week_desc)), String.valueOf(ClassicClockTimeUtils.getDayOfMonthInt(mCalendar)), mCalendar.format(mContext, getResources().getString(R.string.classic_clock_chinese_lunar_desc)));
                    break;
                case 204: // 大字 英文月周数 +数字日期
                    setBigMsgText(mCalendar.format(mContext, mResources.getString(R.string.classic_clock_type_204_month)).toUpperCase());
                    // 无障碍
                    contentDesc = mResources.getString(R.string.classic_clock_desc_month, mCalendar.format(mContext, getResources().getString(R.string.classic_clock_chinese_lunar_desc)), String.valueOf(ClassicClockTimeUtils.getDayOfMonthInt(mCalendar)));
                    break;
                case 205: // 第一行小字 周数 大字 DD +月周数
                    setText(mRightTopMsg, ClassicClockTimeUtils.getDayOfWeekString(mContext, mCalendar));
                    String day = String.valueOf(ClassicClockTimeUtils.getDayOfMonthInt(mCalendar));
                    setText(mBigMsgView, day);
                    // 无障碍
                    contentDesc = mResources.getString(R.string.classic_clock_desc_day, day, mCalendar.format(mContext, getResources().getString(R.string.classic_clock_chinese_lunar_desc)));
                    break;
                case 206: // 大字 周数
                    setText(mBigMsgView, ClassicClockTimeUtils.getDayOfWeekString(mContext, mCalendar));
                    // 无障碍
                    contentDesc = mCalendar.format(mContext, mResources.getString(R.string.classic_clock_type_206_week_desc));
                    break;
                case 207: // 灰 完整星期数 + 大字 mm月切切的汉字/英文月缩写
                    String mm = isCN ? mCalendar.format(mContext, mResources.getString(R.string.classic_clock_week_desc)) :
                                mCalendar.format(mContext, mResources.getString(R.string.classic_clock_type_207_en_char)).toUpperCase();
                    setText(mBigMsgView, mm);
                    // 无障碍
                    contentDesc = mCalendar.format(mContext, getResources().getString(R.string.classic_clock_week_desc));
                    break;
                case 208: // 大字 DD  + (英文的第一行小字 th / st / rd)
                    int first = ClassicClockTimeUtils.getDayOfMonthInt(mCalendar);
                    if (isCN) {
                        String ff = ClassicClockTimeUtils.getChsNumber(first, false);
                        String dd = mResources.getString(R.string.classic_clock_type_208_dd, ff);
                        setText(mBigMsgView, dd);
                    } else {
                        // 11、12、13 用 TH
                        int suffixDigit = (first % 100 >= 11 && first % 100 <= 13) ? 0 : first % 10;
                        switch (suffixDigit) {
                            case 1:
                                setText(mRightTopMsg, "ST");
                                break;
                            case 2:
                                setText(mRightTopMsg, "ND");
                                break;
                            case 3:
                                setText(mRightTopMsg, "RD");
                                break;
                            default:
                                setText(mRightTopMsg, "TH");
                        }
                        setText(mBigMsgView, String.valueOf(first));
                    }
                    contentDesc = mResources.getString(R.string.classic_clock_desc_date, String.valueOf(first));
                    break;
                case 209: // 第一行小字 农历
                    // 第一行小字
                    String lunaryMonth = mCalendar.format(mContext, "N月e");
                    setText(mRightTopMsg, lunaryMonth);

                    // Inflates the bottom line even if initViewVisible skipped it for lack of a
                    // solar term then. Visibility is toggled on each update, so a term that
                    // appears on a later date is shown.
                    checkRightBottomMsg();
                    if (hasSolarTerms) {
                        setViewVisibility(View.VISIBLE, mRightBottomMsg);
                        setText(mRightBottomMsg, solarTerms);
                    } else {
                        setViewVisibility(View.GONE, mRightBottomMsg);
                        setText(mRightBottomMsg, "");
                    }

                    // 大字  时分
                    String minStr = DateFormatUtils.formatTime(mResources.getString(R.string.classic_clock_type_202_min));
                    setBigMsgText(minStr.toUpperCase());

                    // week + DD + 农历 第二行小字 + 节气
                    contentDesc = mResources.getString(R.string.classic_clock_desc_week_dd_solarp, mCalendar.format(mContext, getResources().getString(R.string.classic_clock_week_desc)), String.valueOf(ClassicClockTimeUtils.getDayOfMonthInt(mCalendar)), lunaryMonth, solarTerms);
                    break;
                case 210: // 第一行小字 日期对应的完整星期数 第二行小字 日期对应的汉字农历日期 大字 时分
                    // 第一行小字
                    setText(mRightTopMsg, ClassicClockTimeUtils.getDayOfWeekString(mContext, mCalendar));

                    // Type 210's bottom line shows the solar term when one exists and the lunar
                    // month otherwise. Each case uses its own description template.
                    if (hasSolarTerms) {
                        // 第二行小字
                        setText(mRightBottomMsg, solarTerms);
                        // 无障碍
                        contentDesc = mResources.getString(R.string.classic_clock_desc_date_date_dd_solarp, mCalendar.format(mContext, getResources().getString(R.string.classic_clock_week_desc)), String.valueOf(ClassicClockTimeUtils.getDayOfMonthInt(mCalendar)), mCalendar.format(mContext, getResources().getString(R.string.classic_clock_chinese_lunar_desc)), solarTerms);
                    } else {
                        // 第二行小字
                        String lunarMonth1 = mCalendar.format(mContext, "N月e");
                        setText(mRightBottomMsg, lunarMonth1);
                        // 无障碍
                        contentDesc = mResources.getString(R.string.classic_clock_desc_dd_date, mCalendar.format(mContext, getResources().getString(R.string.classic_clock_week_desc)), String.valueOf(ClassicClockTimeUtils.getDayOfMonthInt(mCalendar)), mCalendar.format(mContext, getResources().getString(R.string.classic_clock_chinese_lunar_desc)), lunarMonth1);
                    }

                    // 大字 日期对应的当前时刻 时分
                    String minStr1 = DateFormatUtils.formatTime(mResources.getString(R.string.classic_clock_type_202_min));
                    setBigMsgText(minStr1.toUpperCase());
                    break;
                case 211: // 灰 大字 汉字农历 / 月数半
                    String chineseLunar = mCalendar.format(mContext, "N月e");
                    // Type 211 moves the lunar date to the small line and puts the solar term in
                    // the big text on term days. Otherwise it hides the small line and shows the
                    // lunar date big.
                    checkRightTopMsg();
                    if (hasSolarTerms) {
                        setViewVisibility(View.VISIBLE, mRightTopMsg);
                        setText(mRightTopMsg, chineseLunar);
                        setText(mBigMsgView, solarTerms);
                        contentDesc = mResources.getString(R.string.classic_clock_desc_white_solarp, solarTerms, chineseLunar);
                    } else {
                        setViewVisibility(View.GONE, mRightTopMsg);
                        setText(mRightTopMsg, "");
                        setText(mBigMsgView, chineseLunar);
                        contentDesc = mResources.getString(R.string.classic_clock_desc_lunar, chineseLunar);
                    }
                    break;
                case 212: // 大字 年份
                    // The formatted year serves both as the big text and as the spoken
                    // description.
                    contentDesc = mCalendar.format(mContext, "YY年");
                    setText(mBigMsgView, contentDesc);
                    break;
                // Type 200 lands here and shows the formatted time through setBigMsgText, without
                // the uppercasing the other time-text cases apply.
                default:
                    // 大字  时分
                    String minStr2 = DateFormatUtils.formatTime(mResources.getString(R.string.classic_clock_type_202_min));
                    setBigMsgText(minStr2);
                    contentDesc = mResources.getString(R.string.classic_clock_desc_all, mCalendar.format(mContext, getResources().getString(R.string.classic_clock_week_desc)), String.valueOf(ClassicClockTimeUtils.getDayOfMonthInt(mCalendar)));
                    break;
            }
            // The description is set on this whole layout rather than on an inner text view, so
            // accessibility reads the slot as one item.
            setContentDescription(contentDesc);
        }
    }

    /**
     * Paints only the first character at the first occurrence of mTextSlash; for "12/34" with "/",
     * the span covers index 2 to 3. Empty or null text, or text without the separator, is set
     * plain. The dim color mirrors updateColor's rule but without the non-AOD condition, so AOD
     * under blur gets the secondary color at alpha 153.
     */
    public final void setBigMsgText(String text) {
        if (mBigMsgView == null) {
            return;
        }
        if (TextUtils.isEmpty(text) || !text.contains(mTextSlash)) {
            mBigMsgView.setText(text);
            return;
        }
        int index = text.indexOf(mTextSlash);
        SpannableString spannableString = new SpannableString(text);
        int solidColor;
        if (DeviceConfig.supportBackgroundBlur(mContext) && mClockInfo.isAutoSecondaryColor() && mClockInfo.isAutoPrimaryColor()) {
            if (ClockStyleInfo.isAODType(mClockInfo.displayType)) {
                solidColor = ColorUtils.setAlphaComponent(mClockInfo.getClassicPlusSecondaryColor(), 153);
            } else {
                solidColor = Color.parseColor("#FF999999");
            }
        } else {
            solidColor = ColorUtils.setAlphaComponent(mClockInfo.getClassicPlusSecondaryColor(), 153);
        }
        ForegroundColorSpan colorAlphaSpan = new ForegroundColorSpan(solidColor);
        spannableString.setSpan(colorAlphaSpan, index, index + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mBigMsgView.setText(spannableString);
    }

    /**
     * Stores the bean, then fills the views of mType. A null bean shows placeholders and leaves
     * desc null, which at the end falls back to the generic update text. Views for other types are
     * untouched, so a stored bean is only drawn for the type in effect.
     */
    public final void updateWeather(WeatherBean weatherBean) {
        mWeatherBean = weatherBean;
        // The calendar is reset to now, so the minute of day is current. For example, 07:30 gives
        // 450, which drives the sun view and the day or night icon choice.
        mCalendar.setTimeInMillis(System.currentTimeMillis());
        // field 18: hour of day, field 20: minute
        int minute = mCalendar.get(18) * 60 + mCalendar.get(20);

        String desc;
        switch (mType) {
            case 401: //AQI
                if (weatherNeedPlaceMsg()) {
                    // big msg View
                    setText(mBigMsgView, mPlaceholderText);
                    desc = null;
                } else {
                    setText(mBigMsgView, mWeatherBean.getAQILevel());
                    // AQI reads its level straight from the bean for both the big text and the
                    // spoken form.
                    desc = mResources.getString(R.string.widgets_weather_uvi_a11y, weatherBean.getAQILevel());
                }
                break;
            case 402: //Rain
                if (weatherNeedPlaceMsg()) {
                    setText(mBigMsgView, mPlaceholderText);
                    desc = null;
                } else {
                    setText(mBigMsgView, mWeatherBean.getRainProbability());
                    // The rain probability is taken as a whole percent number and divided by 100
                    // for the locale percent formatter. For example, 35 becomes 0.35, which an
                    // English locale reads as 35%.
                    String description = NumberFormat.getPercentInstance().format(
                            mWeatherBean.getRainProbabilityInt() / 100.0F);
                    desc = mResources.getString(R.string.weather_accu_mid_precipitation_rate_a11y, description);
                }
                break;
            case 403: //Sunrise
            case 404: //Sunset
                if (weatherNeedPlaceMsg()) {
                    // -1 for all four values is the sun view's no-data input. Without data the
                    // description stays null and falls back to the update text.
                    if (mSunMoveView != null) {
                        mSunMoveView.initData(-1, -1, -1, -1);
                    }
                    desc = null;
                } else {
                    int sunriseMinute = weatherBean.getSunriseMinuteTime();
                    int sunriseTomorrowMinute = weatherBean.getSunriseTomorrowMinuteTime();
                    int sunsetMinute = weatherBean.getSunsetMinuteTime();
                    if (mSunMoveView != null) {
                        mSunMoveView.initData(sunriseMinute, sunriseTomorrowMinute,  sunsetMinute, minute);
                    }
                    // The spoken form comes from the sun view itself after it has been fed the
                    // times, so it stays null if that view was never inflated.
                    desc = mSunMoveView != null ? mSunMoveView.getDesc() : null;
                }
                break;
            case 405: //Uvi
                if (weatherNeedPlaceMsg()) {
                    // big msg View
                    setText(mBigMsgView, mPlaceholderText);
                    // 第二行小字
                    setText(mRightBottomMsg, "");
                    desc = null;
                } else {
                    setText(mBigMsgView, weatherBean.getUVILevel());
                    // 第二行小字
                    setText(mRightBottomMsg, mResources.getString(weatherBean.getUVILevelDescResID()));
                    desc = mResources.getString(R.string.text_readability_uv_level, weatherBean.getUVILevel(), getResources().getString(weatherBean.getUVILevelDescResID()));
                }
                break;
            case 406: //Somatosensory
                if (weatherNeedPlaceMsg()) {
                    // The empty somatosensory icon depends on mStyle, while the filled icon uses
                    // the clock info's style.
                    setImageResource(mSomatosensoryIcon, WeatherBean.getSomatosensoryEmptyResId(mStyle));
                    setText(mSomatosensoryMsg, ((RelativeLayout) this).getResources().getString(R.string.classic_clock_content_area_temperature_placeholder));
                    desc = null;
                } else {
                    setImageResource(mSomatosensoryIcon, weatherBean.getSomatosensoryResId(mClockInfo.getStyle()));
                    setText(mSomatosensoryMsg, weatherBean.getSomatosensoryTemperatureWithUnit());
                    desc = mResources.getString(R.string.weather_somatosensoryTemperature_a11y, Integer.toString(weatherBean.getSomatosensoryTemperature()));
                    // The icon is tinted right after setImageResource, because the tint was
                    // applied to the old drawable and a newly loaded one has none.
                    updateDrawableColor(mSomatosensoryIcon, mClockInfo.getClassicPlusSecondaryColor());
                }
                break;
            case 407: //Wind
                // With no wind data, the big text gets the placeholder, the wind line is cleared
                // and a placeholder icon is set. With data, all three come from the bean and the
                // icon is re-tinted.
                if (weatherNeedPlaceMsg()) {
                    // big msg View
                    setText(mBigMsgView, mPlaceholderText);
                    // 第一行小字
                    setText(mRightTopMsg, "");
                    // icon
                    setImageResource(mWindIcon, R.drawable.placeholder_icon);
                    desc = null;
                } else {
                    // big msg View
                    setText(mBigMsgView, weatherBean.getWindStrength());
                    // 第一行小字
                    setText(mRightTopMsg, mResources.getString(weatherBean.getWindDescResId()));
                    // icon
                    setImageResource(mWindIcon, weatherBean.getWindIconResId());
                    desc = mResources.getString(R.string.weather_accu_wind_a11y, getResources().getString(weatherBean.getWindDescResIdFull()), weatherBean.getWindStrength());
                    updateDrawableColor(mWindIcon, mClockInfo.getClassicPlusSecondaryColor());
                }
                break;
            case 408: //humidity
                if (weatherNeedPlaceMsg()) {
                    if (mHumidityIconView != null) {
                        // -1 is the humidity view's no-data input, used in place of a percentage.
                        mHumidityIconView.setHumidity(-1);
                    }
                    desc = null;
                } else {
                    int humidity = weatherBean.getHumidity();
                    if (mHumidityIconView != null) {
                        mHumidityIconView.setHumidity(humidity);
                    }
                    // Humidity is turned into a percent the same way as rain: 62 becomes 0.62
                    // before the locale formatter.
                    String description = NumberFormat.getPercentInstance().format(mWeatherBean.getHumidity() / 100.0F);
                    desc = mResources.getString(R.string.weather_humidity_a11y, description);
                }
                break;
            case 409: //Pressure
                if (weatherNeedPlaceMsg()) {
                    // big msg View
                    setText(mBigMsgView, mPlaceholderText);
                    // 默认icon
                    setImageResource(mPressureIcon, R.drawable.placeholder_icon);
                    desc = null;
                } else {
                    setText(mBigMsgView, weatherBean.getPressureString());
                    // pressure icon
                    setImageResource(mPressureIcon, weatherBean.getPressureIconResId());
                    updateDrawableColor(mPressureIcon, mClockInfo.getClassicPlusSecondaryColor());
                    // The plural form is picked from the numeric pressure, while the shown text
                    // uses the bean's formatted string.
                    desc = mResources.getQuantityString(R.plurals.acc_pressure, weatherBean.getPressure(), weatherBean.getPressureString());
                }
                break;
            default:
                // Same blur condition as in updateColor. It decides both the icon variant passed
                // to getIconResId and whether the icon is tinted after loading.
                boolean isGaussianBlurStyle = DeviceConfig.supportBackgroundBlur(mContext) && mClockInfo.isAutoSecondaryColor() && mClockInfo.isAutoPrimaryColor() && !ClockStyleInfo.isAODType(mClockInfo.displayType);
                if (weatherNeedPlaceMsg()) {
                    // big msg View
                    setText(mBigMsgView, this.getResources().getString(R.string.current_condition_default));
                    // icon
                    setImageResource(mWeatherIcon, R.drawable.placeholder_icon);
                    // Without data the weather icon is hidden rather than showing the placeholder.
                    // The data branch makes it visible again.
                    setViewVisibility(View.GONE, mWeatherIcon);
                    desc = null;
                } else {
                    mCalendar.setTimeInMillis(System.currentTimeMillis());
                    int sunriseMinute = weatherBean.getSunriseMinuteTime();
                    // For example, sunrise 360, sunset 1110 and a current minute of 1200 (20:00)
                    // give night. Exactly at sunrise or sunset counts as day, because both
                    // comparisons are strict.
                    boolean isNight = minute < sunriseMinute || minute > weatherBean.getSunsetMinuteTime();

                    // big msg View
                    setText(mBigMsgView, weatherBean.getTemperatureWithoutUnit());
                    // weather icon
                    setImageResource(mWeatherIcon, weatherBean.getIconResId(isNight, isGaussianBlurStyle));
                    setViewVisibility(View.VISIBLE, mWeatherIcon);
                    // 无障碍
                    desc = mResources.getQuantityString(R.plurals.current_weather_description, weatherBean.getTemperature(), weatherBean.getTemperatureWithoutUnit(), weatherBean.getDescription());
                }

                // 毛玻璃样式下保留图标原色
                if (isGaussianBlurStyle){
                    if (mWeatherIcon != null){
                        Drawable drawable = mWeatherIcon.getDrawable();
                        if (drawable != null){
                            drawable.clearColorFilter();
                        }
                    }
                } else {
                    updateDrawableColor(mWeatherIcon, mClockInfo.getClassicPlusSecondaryColor());
                }
        }

        // Every placeholder branch leaves desc null, and so does any weather type the switch does
        // not fill.
        if (desc == null) {
            desc = ((RelativeLayout) this).getResources().getString(R.string.widget_weather_update_text);
        }
        setContentDescription(desc);
    }

    /**
     * Stores the bean and fills the views for mType, with noHealthData deciding when placeholders
     * are used. Chart and text views receive -1 as their no-data marker. A desc left null falls
     * back to the default sports description.
     */
    public final void updateHealth(HealthBean healthBean) {
        mHealthBean = healthBean;

        String desc = null;
        switch (mType) {
            case 500: //step count
                if (noHealthData(mType)) {
                    // big msg View
                    setText(mBigMsgView, mPlaceholderText);
                    // The remaining line wraps the placeholder in the same format string that
                    // normally wraps the target.
                    setText(mRightBottomMsg, mResources.getString(R.string.classic_clock_content_area_desc_sports_remaining, mPlaceholderText));
                } else {
                    // big msg View
                    setText(mBigMsgView, healthBean.getStepCountNowString());
                    setText(mRightBottomMsg, mResources.getString(R.string.classic_clock_content_area_desc_sports_remaining, healthBean.getStepCountTargetString()));

                    // Each plural form is chosen by its numeric count, while the wording uses the
                    // bean's formatted strings, so counts and text are read separately.
                    desc = getResources().getString(R.string.classic_clock_content_area_desc_sports_step_count_details,
                            getResources().getQuantityString(R.plurals.classic_clock_content_area_desc_sports_step_count, healthBean.getStepCountNow(), healthBean.getStepCountNowString()),
                            getResources().getQuantityString(R.plurals.classic_clock_content_area_desc_sports_step_count_target, healthBean.getStepCountTarget(), healthBean.getStepCountTargetString())
                    );
                }
                break;
            case 501: //step count
                if (noHealthData(mType)) {
                    // The chart types hand the numbers to initHealthMsgChartData, which formats
                    // them and picks the icon from the type.
                    initHealthMsgChartData(mHealthMsgChartView, mType,
                            -1,
                            -1);
                } else {
                    initHealthMsgChartData(mHealthMsgChartView, mType,
                            healthBean.getStepCountNow(),
                            healthBean.getStepCountTarget());

                    desc = getResources().getString(R.string.classic_clock_content_area_desc_sports_step_count_details,
                            getResources().getQuantityString(R.plurals.classic_clock_content_area_desc_sports_step_count, healthBean.getStepCountNow(), healthBean.getStepCountNowString()),
                            getResources().getQuantityString(R.plurals.classic_clock_content_area_desc_sports_step_count_target, healthBean.getStepCountTarget(), healthBean.getStepCountTargetString())
                    );
                }
                break;
            case 502: // Calories
                if (noHealthData(mType)) {
                    // big msg View
                    setText(mBigMsgView, mPlaceholderText);
                    setText(mRightBottomMsg, mResources.getString(R.string.classic_clock_content_area_desc_sports_remaining, mPlaceholderText));
                } else {
                    // big msg View
                    setText(mBigMsgView, healthBean.getCaloriesNowString());
                    setText(mRightBottomMsg, mResources.getString(R.string.classic_clock_content_area_desc_sports_remaining, healthBean.getCaloriesTargetString()));

                    desc = getResources().getString(R.string.classic_clock_content_area_desc_sports_calories_details,
                            getResources().getQuantityString(R.plurals.classic_clock_content_area_desc_sports_calories, healthBean.getCaloriesNow(), healthBean.getCaloriesNowString()),
                            getResources().getQuantityString(R.plurals.classic_clock_content_area_desc_sports_calories_target, healthBean.getCaloriesTarget(), healthBean.getCaloriesTargetString())
                    );
                }
                break;
            case 503: // Calories
                if (noHealthData(mType)) {
                    initHealthMsgChartData(mHealthMsgChartView, mType,
                            -1,
                            -1);
                } else {
                    initHealthMsgChartData(mHealthMsgChartView, mType,
                            healthBean.getCaloriesNow(),
                            healthBean.getCaloriesTarget());

                    desc = getResources().getString(R.string.classic_clock_content_area_desc_sports_calories_details,
                            getResources().getQuantityString(R.plurals.classic_clock_content_area_desc_sports_calories, healthBean.getCaloriesNow(), healthBean.getCaloriesNowString()),
                            getResources().getQuantityString(R.plurals.classic_clock_content_area_desc_sports_calories_target, healthBean.getCaloriesTarget(), healthBean.getCaloriesTargetString())
                    );
                }
                break;
            case 504: // stand count
                if (noHealthData(mType)) {
                    // big msg View
                    setText(mBigMsgView, mPlaceholderText);
                    // 第二行小字
                    setText(mRightBottomMsg, mResources.getString(R.string.classic_clock_content_area_desc_sports_remaining, mPlaceholderText));
                } else {
                    // big msg View
                    setText(mBigMsgView, healthBean.getStandCountNowString());
                    // 第二行小字
                    setText(mRightBottomMsg, mResources.getString(R.string.classic_clock_content_area_desc_sports_remaining, healthBean.getStandCountTargetString()));

                    desc = getResources().getString(R.string.classic_clock_content_area_desc_sports_stand_count_details,
                            getResources().getQuantityString(R.plurals.classic_clock_content_area_desc_sports_stand_count, healthBean.getStandCountNow(), healthBean.getStandCountNowString()),
                            getResources().getQuantityString(R.plurals.classic_clock_content_area_desc_sports_stand_count_target, healthBean.getStandCountTarget(), healthBean.getStandCountTargetString())
                    );
                }
                break;
            case 505: // Sports Time
                if (noHealthData(mType)) {
                    initHealthMsgChartData(mHealthMsgChartView, mType,
                            -1,
                            -1);
                } else {
                    initHealthMsgChartData(mHealthMsgChartView, mType,
                            healthBean.getSportTimeNow(),
                            healthBean.getSportTimeTarget());

                    desc = getResources().getString(R.string.classic_clock_content_area_desc_sports_time_details,
                            getResources().getQuantityString(R.plurals.classic_clock_content_area_desc_sports_time, healthBean.getSportTimeNow(), healthBean.getSportTimeNowString()),
                            getResources().getQuantityString(R.plurals.classic_clock_content_area_desc_sports_time_target, healthBean.getSportTimeTarget(), healthBean.getSportTimeTargetString())
                    );
                }
                break;
            case 506: // Sleeping Duration
                if (noHealthData(mType)) {
                    if (mHealthMsgSleepChartView != null) {
                        mHealthMsgSleepChartView.initData(-1);
                    }
                } else {
                    if (mHealthMsgSleepChartView != null) {
                        mHealthMsgSleepChartView.initData(healthBean.getSleepDurationMinute());
                    }
                    // The sleep description reads minutes and wording back from the sleep chart
                    // view, so it is built only when that view exists.
                    if (mHealthMsgSleepChartView != null) {
                        desc = getResources().getString(R.string.classic_clock_content_area_desc_sports_sleep_duration_details,
                                mHealthMsgSleepChartView.getSleepMinute(),
                                mHealthMsgSleepChartView.getSleepDesc()
                        );
                    }
                }
                break;
            case 507: // Multi data
                if (noHealthData(mType)) {
                    initHealthMsgTextData(mHealthMsgTextView,
                            -1,
                            -1,
                            -1,
                            -1,
                            -1,
                            -1);
                } else {
                    // The sport-time arguments end up in the text view's standCount and
                    // standCountTarget fields.
                    initHealthMsgTextData(mHealthMsgTextView,
                            healthBean.getCaloriesNow(),
                            healthBean.getCaloriesTarget(),
                            healthBean.getStepCountNow(),
                            healthBean.getStepCountTarget(),
                            healthBean.getSportTimeNow(),
                            healthBean.getSportTimeTarget());

                    String stepCountDesc = getResources().getString(R.string.classic_clock_content_area_desc_sports_step_count_details,
                            getResources().getQuantityString(R.plurals.classic_clock_content_area_desc_sports_step_count, healthBean.getStepCountNow(), healthBean.getStepCountNowString()),
                            getResources().getQuantityString(R.plurals.classic_clock_content_area_desc_sports_step_count_target, healthBean.getStepCountTarget(), healthBean.getStepCountTargetString())
                    );
                    String caloriesDesc = getResources().getString(R.string.classic_clock_content_area_desc_sports_calories_details,
                            getResources().getQuantityString(R.plurals.classic_clock_content_area_desc_sports_calories, healthBean.getCaloriesNow(), healthBean.getCaloriesNowString()),
                            getResources().getQuantityString(R.plurals.classic_clock_content_area_desc_sports_calories_target, healthBean.getCaloriesTarget(), healthBean.getCaloriesTargetString())
                    );
                    String sportDesc = getResources().getString(R.string.classic_clock_content_area_desc_sports_time_details,
                            getResources().getQuantityString(R.plurals.classic_clock_content_area_desc_sports_time, healthBean.getSportTimeNow(), healthBean.getSportTimeNowString()),
                            getResources().getQuantityString(R.plurals.classic_clock_content_area_desc_sports_time_target, healthBean.getSportTimeTarget(), healthBean.getSportTimeTargetString())
                    );
                    // The combined description lists calories, steps and sport time in that order,
                    // joined by commas.
                    desc = caloriesDesc + "," + stepCountDesc + "," + sportDesc;
                }
                break;
            case 508: // Sports Time
                if (noHealthData(mType)) {
                    // big msg View
                    setText(mBigMsgView, mPlaceholderText);
                    setText(mRightBottomMsg, mResources.getString(R.string.classic_clock_content_area_desc_sports_remaining, mPlaceholderText));
                } else {
                    // big msg View
                    setText(mBigMsgView, healthBean.getSportTimeNowString());
                    setText(mRightBottomMsg, mResources.getString(R.string.classic_clock_content_area_desc_sports_remaining, healthBean.getSportTimeTargetString()));

                    desc = getResources().getString(R.string.classic_clock_content_area_desc_sports_time_details,
                            getResources().getQuantityString(R.plurals.classic_clock_content_area_desc_sports_time, healthBean.getSportTimeNow(), healthBean.getSportTimeNowString()),
                            getResources().getQuantityString(R.plurals.classic_clock_content_area_desc_sports_time_target, healthBean.getSportTimeTarget(), healthBean.getSportTimeTargetString())
                    );
                }
                break;
        }
        // Set when data is missing or for a health type with no case here.
        if (desc == null) {
            desc = getResources().getString(R.string.classic_clock_content_area_desc_sports_default);
        }
        setContentDescription(desc);
    }

    /**
     * The calendar is shared by reference, and updateWeather changes it by resetting it to the
     * current time.
     */
    public void setCalendar(Calendar calendar) {
        mCalendar = calendar;
    }

    /**
     * Placeholders depend only on whether a bean is held, not on which fields it contains.
     */
    public final boolean weatherNeedPlaceMsg() {
        return mWeatherBean == null;
    }

    /**
     * True only when the default language is neither Chinese nor English, for example Japanese or
     * German. Region variants such as British English still count as English.
     */
    public static boolean needSwitchTypeLanguage() {
        return !Locale.CHINESE.getLanguage().equals(Locale.getDefault().getLanguage()) &&
                !Locale.ENGLISH.getLanguage().equals(Locale.getDefault().getLanguage());
    }

    /**
     * Writes a chart view's fields directly. The first call, recognized by a null mResources,
     * loads resources, the placeholder, default colors where none are set yet, and sizes. Types
     * other than 501 and 503 get the sports-time icon with an empty icon description. A negative
     * value puts the placeholder in both the value and the denominator.
     */
    public static void initHealthMsgChartData(HealthMsgChartView view, int type, int value, int target) {
        if (view == null) {
            return;
        }
        if (view.mResources == null) {
            view.mResources = view.mContext.getResources();
            view.mPlaceholderText = view.mResources.getString(R.string.classic_clock_content_area_placeholder_text);
            if (view.mainColor == 0) {
                view.mainColor = view.mResources.getColor(R.color.classic_clock_a_010_text_primary);
            }
            if (view.minorColor == 0) {
                view.minorColor = view.mResources.getColor(R.color.classic_clock_a_010_text_secondary_title_default);
            }
            view.readSize();
        }
        switch (type) {
            case 501:
                view.mIconDesc = view.mResources.getString(R.string.classic_clock_content_area_desc_sports_step_count_icon);
                view.mIcon = view.mContext.getDrawable(R.drawable.imim_health_ic_step_count_small);
                break;
            case 503:
                view.mIconDesc = view.mResources.getString(R.string.classic_clock_content_area_desc_sports_calories_icon);
                view.mIcon = view.mContext.getDrawable(R.drawable.imim_health_ic_calories_small);
                break;
            default:
                view.mIconDesc = "";
                view.mIcon = view.mContext.getDrawable(R.drawable.imim_health_ic_sports_time_small);
                break;
        }
        if (value < 0) {
            view.now = view.mPlaceholderText;
            view.denominatorTarget = view.mResources.getString(R.string.classic_clock_content_area_health_calculation_denominator, view.mPlaceholderText);
        } else {
            view.now = Integer.toString(value);
            view.denominatorTarget = view.mResources.getString(R.string.classic_clock_content_area_health_calculation_denominator, Integer.toString(target));
        }
        // After clearing, the list is filled with zeros up to 24 entries and max is 0.
        view.dataList.clear();
        view.max = 0;
        for (Integer value1 : view.dataList) {
            if (value1.intValue() > view.max) {
                view.max = value1;
            }
        }
        while (view.dataList.size() < 24) {
            view.dataList.add(0, 0);
        }
        // Each call loads a new drawable, so bounds at its intrinsic size and a mainColor tint
        // must be set before the view draws it.
        view.mIcon.setBounds(0, 0, view.mIcon.getIntrinsicWidth(), view.mIcon.getIntrinsicHeight());
        view.mIcon.setTint(view.mainColor);
        view.measureTextWidth();
        view.requestLayout();
        view.invalidate();
    }

    /**
     * Unlike the chart helper, the first-call setup here always overwrites the colors with
     * resource defaults, and initData's final updateColor replaces them afterwards. Each negative
     * value or target turns into the placeholder independently, and targets are wrapped in the
     * denominator format string.
     */
    public static void initHealthMsgTextData(HealthMsgTextView view,
                                              int caloriesNow, int caloriesTarget,
                                              int stepCountNow, int stepCountTarget,
                                              int sportTimeNow, int sportTimeTarget) {
        if (view == null) {
            return;
        }
        if (view.mResources == null) {
            view.mResources = view.mContext.getResources();
            view.mainColor = view.mResources.getColor(R.color.classic_clock_a_010_text_primary);
            view.minorColor = view.mResources.getColor(R.color.classic_clock_a_010_text_secondary_title_default);
            view.mPlaceText = view.mResources.getString(R.string.classic_clock_content_area_placeholder_text);

            view.caloriesIcon = view.mContext.getDrawable(R.drawable.imim_health_ic_calories_small);
            view.stepCountIcon = view.mContext.getDrawable(R.drawable.imim_health_ic_step_count_small);
            view.sportTimeIcon = view.mContext.getDrawable(R.drawable.imim_health_ic_sports_time_small);
            view.caloriesIcon.setBounds(0, 0, view.caloriesIcon.getIntrinsicWidth(), view.caloriesIcon.getIntrinsicHeight());
            view.stepCountIcon.setBounds(0, 0, view.stepCountIcon.getIntrinsicWidth(), view.stepCountIcon.getIntrinsicHeight());
            view.sportTimeIcon.setBounds(0, 0, view.sportTimeIcon.getIntrinsicWidth(), view.sportTimeIcon.getIntrinsicHeight());
            view.readSize();
        }
        // The icons are re-tinted on every call with the current mainColor.
        view.caloriesIcon.setTint(view.mainColor);
        view.stepCountIcon.setTint(view.mainColor);
        view.sportTimeIcon.setTint(view.mainColor);
        if (caloriesNow < 0) {
            view.calories = view.mPlaceText;
        } else {
            view.calories = Integer.toString(caloriesNow);
        }
        if (caloriesTarget < 0) {
            view.caloriesTarget = view.mResources.getString(R.string.classic_clock_content_area_health_calculation_denominator, view.mPlaceText);
        } else {
            view.caloriesTarget = view.mResources.getString(R.string.classic_clock_content_area_health_calculation_denominator, Integer.toString(caloriesTarget));
        }
        if (stepCountNow < 0) {
            view.stepCount = view.mPlaceText;
        } else {
            view.stepCount = Integer.toString(stepCountNow);
        }
        if (stepCountTarget < 0) {
            view.stepCountTarget = view.mResources.getString(R.string.classic_clock_content_area_health_calculation_denominator, view.mPlaceText);
        } else {
            view.stepCountTarget = view.mResources.getString(R.string.classic_clock_content_area_health_calculation_denominator, Integer.toString(stepCountTarget));
        }
        if (sportTimeNow < 0) {
            view.standCount = view.mPlaceText;
        } else {
            view.standCount = Integer.toString(sportTimeNow);
        }
        if (sportTimeTarget < 0) {
            view.standCountTarget = view.mResources.getString(R.string.classic_clock_content_area_health_calculation_denominator, view.mPlaceText);
        } else {
            view.standCountTarget = view.mResources.getString(R.string.classic_clock_content_area_health_calculation_denominator, Integer.toString(sportTimeTarget));
        }
        view.measureTextWidth();
        view.requestLayout();
        view.invalidate();
    }
}
