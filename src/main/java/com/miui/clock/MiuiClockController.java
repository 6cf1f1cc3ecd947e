/*
 * Loads the saved clock from a settings JSON string, maps its template to a style info, inflates
 * that style's layout as the clock view, and passes palette, zone, time and super-save state into
 * it. The constructor reads the user, the settings and the style info. registerListeners must then
 * run once to hook up the time, zone and user-switch broadcasts and seven settings observers,
 * because the zone, dual-clock and resident-zone paths do nothing until mHasRegisterTimeListener
 * is set. Receivers and observers are all given the main-looper handler. When the saved clock or
 * the user changes, the work goes through reloadClockInfo.
 */
package com.miui.clock;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.UserHandle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.keyguard.clock.KeyguardClockContainer$miuiClockInfoListener$1;
import com.android.keyguard.clock.animation.AnimationHelper;
import com.google.gson.Gson;
import com.miui.clock.graffiti.MiuiGraffitiAodClockInfo;
import com.miui.clock.magazine.MiuiMagazineBClockInfo;
import com.miui.clock.magazine.MiuiMagazineBNotificationClockInfo;
import com.miui.clock.magazine.MiuiMagazineCDateClockInfo;
import com.miui.clock.magazine.MiuiMagazineCNotificationClockInfo;
import com.miui.clock.module.ClockBean;
import com.miui.clock.module.ClockStyleInfo;
import com.miui.clock.module.MiuiClassicClockInfo;
import com.miui.clock.module.MiuiClassicClockSmallInfo;
import com.miui.clock.module.MiuiClassicPlusClockInfo;
import com.miui.clock.module.MiuiClassicPlusClockSmallInfo;
import com.miui.clock.rhombus.MiuiRhombusNotificationClockInfo;
import com.miui.clock.smartframe.MiuiSmartFrameClockInfo;
import com.miui.clock.smartframe.MiuiSmartFrameSingleClockInfo;
import com.miui.clock.utils.DateFormatUtils;
import com.miui.clock.utils.DeviceConfig;

import java.util.Map;
import java.util.TimeZone;

/**
 * Runs the lock-screen clock: builds the style info of the saved clock, inflates its view, and
 * keeps it current through the time, time-zone and user-switch broadcasts and the settings it
 * observes.
 */
public class MiuiClockController {
    public static final String TAG = "MiuiClockController";
    /** Settings.System: the saved clock as ClockBean JSON. */
    public static final String CLOCK_INFO = "lock_screen_clock_info";
    /**
     * Settings.System flag, read with default 0; any nonzero value means super save is on.
     */
    public static final String SUPER_SAVE = "power_supersave_mode_open";
    /** Settings.System: 1 when the lock wallpaper has depth, so the clock may sit behind it. */
    public static final String WALLPAPER_SUPPORT_DEPTH = "lock_wallpaper_support_depth";
    /**
     * Read per user with default 0; any nonzero value turns the dual clock on.
     */
    public static final String AUTO_DUAL_CLOCK = "auto_dual_clock";
    /**
     * A per-user zone id, compared with the current zone in updateDualClock.
     */
    public static final String RESIDENT_TIMEZONE = "resident_timezone";
    public static final String HIGH_TEXT_CONTRAST = "high_text_contrast_enabled";

    public final Context mContext;
    public final Handler mHandler;
    public ClockBean mClockBean;
    public ClockStyleInfo mClockStyleInfo;
    public MiuiClockController$IClockView mClockView;
    public ViewGroup mClockParent;
    public MiuiClockController$TimeUpdateListener mUpdateTimeListener;
    public MiuiClockController$MiuiClockInfoListener mMiuiClockInfoListener;
    public final ClockUpdateRunnable mUpdateTimeRunnable = new ClockUpdateRunnable(0, this);
    public final ClockBroadcastReceiver mTimeZoneReceiver = new ClockBroadcastReceiver(this, 0);
    public final ClockBroadcastReceiver mUserSwitchReceiver = new ClockBroadcastReceiver(this, 1);
    /**
     * Kind 2 takes the receiver's default branch, which posts mUpdateTimeRunnable, while the
     * time-zone receiver posts its own runnable that reads the default zone again.
     */
    public final ClockBroadcastReceiver mTimeReceiver = new ClockBroadcastReceiver(this, 2);
    /**
     * Indexed by observer kind 0 to 6, with 6 taking the default branch that reloads clock info,
     * so each index in registerListeners must stay paired with the URI of the setting that kind
     * reads.
     */
    public final ClockSettingsObserver[] mObservers;
    /**
     * Set only by registerListeners and never cleared in this class; it stops a second
     * registration and opens the zone and dual-clock updates.
     */
    public boolean mHasRegisterTimeListener;
    /**
     * Set at construction, then refreshed in registerListeners and by each zone-change runnable.
     */
    public String mCurrentTimezone = TimeZone.getDefault().getID();
    public int mCurrentUserId;
    public boolean isSurperSaveOpen;
    public int mBackgroundBlurEnabled;
    public int mChoosePaletteType;
    public boolean mTextDark;
    public Map mPalette;
    public boolean wallpaperSupportDepth;
    public boolean mDualClockOpen;
    public String mResidentTimezone;
    /** True while the dual clock shows: switched on and the resident zone differs from the current one. */
    public boolean mShowDualClock;
    public boolean mAccessibilityHighTextEnabled;

    public MiuiClockController(Context context) {
        mContext = context;
        mHandler = new Handler(Looper.getMainLooper());
        // The foreground user at construction, which can differ from the user this process runs
        // as; isCrossUser tests exactly that.
        mCurrentUserId = ActivityManager.getCurrentUser();
        DateFormatUtils.setCurrentUserId(mCurrentUserId);
        // One observer for each kind handled in ClockSettingsObserver, all sharing the main
        // handler, so onChange runs on the main thread.
        mObservers = new ClockSettingsObserver[7];
        for (int i = 0; i < mObservers.length; i++) {
            mObservers[i] = new ClockSettingsObserver(this, mHandler, i);
        }
        // The bean and style info exist before any view, so inflateClockView can take the style's
        // layout id right away.
        mClockBean = loadClockBean(isCrossUser());
        mClockStyleInfo = createClockStyleInfo(mClockBean);
        isSurperSaveOpen = Settings.System.getInt(context.getContentResolver(), SUPER_SAVE, 0) != 0;
        mBackgroundBlurEnabled = DeviceConfig.isBackgroundBlurEnabled(context);
        // The static DeviceConfig copy starts here and is then kept in step by observer kind 1.
        DeviceConfig.mBackgroundBlurEnabled = mBackgroundBlurEnabled;
        // Cached so that observer kind 2 can notify the view only when the value actually changes.
        wallpaperSupportDepth = isWallpaperSupportDepth();
        mAccessibilityHighTextEnabled = DeviceConfig.isHighTextContrastEnabled(context);
    }

    public static void _access$1800(MiuiClockController controller, boolean crossUser, boolean userSwitched) {
        // Lets the receiver and the observers reach the reload path.
        controller.reloadClockInfo(crossUser, userSwitched);
    }

    public void setTimeUpdateListener(MiuiClockController$TimeUpdateListener listener) {
        mUpdateTimeListener = listener;
    }

    public void setMiuiClockInfoListener(MiuiClockController$MiuiClockInfoListener listener) {
        mMiuiClockInfoListener = listener;
    }

    /** The saved clock of the current user (crossUser) or of this process's user; classic by default. */
    public ClockBean loadClockBean(boolean crossUser) {
        // Read under an explicit user id, so a process of another user can follow the foreground
        // user's saved clock.
        String json = Settings.System.getStringForUser(mContext.getContentResolver(), CLOCK_INFO, userOf(crossUser));
        ClockBean bean = null;
        if (!TextUtils.isEmpty(json)) {
            // Malformed JSON makes Gson throw a runtime exception, which is logged so the default
            // below is used.
            try {
                bean = new Gson().fromJson(json, ClockBean.class);
            } catch (RuntimeException e) {
                Log.e(TAG, "bad clock info " + json, e);
            }
        }
        // Covers an empty setting, a parse failure and JSON that decodes to null, so the result is
        // never null.
        if (bean == null) {
            bean = new ClockBean();
            bean.template = "classic";
            bean.classicLine1 = 201;
            bean.classicLine2 = 300;
            bean.classicLine3 = 200;
            bean.classicLine4 = 300;
        }
        return bean;
    }

    /** The style info of the bean's template (classic when unknown). */
    public static ClockStyleInfo createClockStyleInfo(ClockBean bean) {
        // A null template counts as classic, and any unknown string also reaches the default
        // branch; for example "foo" gives MiuiClassicClockInfo.
        String template = bean.getTemplate() == null ? "classic" : bean.getTemplate();
        switch (template) {
            case "classic_small":
                return new MiuiClassicClockSmallInfo(bean);
            case "classic_plus":
                return new MiuiClassicPlusClockInfo(bean, 0);
            case "classic_plus_small":
                return new MiuiClassicPlusClockSmallInfo(bean, 0);
            case "rhombus": {
                // Rhombus and graffiti infos start empty and are filled by copyColors and the
                // bean's style, while the other templates take the bean in their constructors.
                MiuiRhombusNotificationClockInfo info = new MiuiRhombusNotificationClockInfo();
                copyColors(bean, info);
                info.mClockStyle = bean.getStyle();
                return info;
            }
            case "magazine_b":
                return new MiuiMagazineBClockInfo(bean);
            case "magazine_b_notification":
                return new MiuiMagazineBNotificationClockInfo(bean);
            case "magazine_c":
                return new MiuiMagazineCDateClockInfo(bean, 0);
            case "magazine_c_notification":
                return new MiuiMagazineCNotificationClockInfo(bean, 0);
            case "smart_frame":
                return new MiuiSmartFrameClockInfo(bean);
            case "smart_frame_single":
                return new MiuiSmartFrameSingleClockInfo(bean);
            case "graffiti": {
                MiuiGraffitiAodClockInfo info = new MiuiGraffitiAodClockInfo();
                copyColors(bean, info);
                info.mClockStyle = bean.getStyle();
                return info;
            }
            default:
                return new MiuiClassicClockInfo(bean, 0);
        }
    }

    private static void copyColors(ClockBean bean, ClockStyleInfo info) {
        info.setPrimaryColor(bean.getPrimaryColor());
        info.setSecondaryColor(bean.getSecondaryColor());
        info.setInfoAreaColor(bean.getInfoAreaColor());
        info.isAutoPrimaryColor = bean.isAutoPrimaryColor();
        info.isAutoSecondaryColor = bean.isAutoSecondaryColor();
        info.disableContainerPassBlur = bean.isDisableContainerPassBlur();
    }

    /** Inflates the clock of the current style into the parent (replacing a clock shown there). */
    public View inflateClockView(ViewGroup parent) {
        // The earlier clock is removed from its old parent first, so inflating again does not
        // leave two clocks in that parent.
        if (mClockParent != null && mClockView != null) {
            mClockParent.removeView((View) mClockView);
        }
        mClockParent = parent;
        // With attachToRoot false the parent supplies layout params and the add happens below;
        // with a null parent the view is returned unattached.
        View view = LayoutInflater.from(mContext).inflate(mClockStyleInfo.getLayoutId(), parent, false);
        // The root of every style layout must implement IClockView, otherwise this cast throws
        // ClassCastException.
        mClockView = (MiuiClockController$IClockView) view;
        if (parent != null) {
            parent.addView(view);
        }
        // The user id reaches the view before applyClockStyleInfo draws the first time.
        mClockView.setCurrentUserId(mCurrentUserId);
        applyClockStyleInfo();
        return view;
    }

    private void applyClockStyleInfo() {
        // The style goes first and super save, palette and zone follow, so the closing updateTime
        // draws with all of them in place.
        mClockView.setClockStyleInfo(mClockStyleInfo);
        mClockView.setSuperSaveOpen(isSurperSaveOpen);
        mClockView.setClockPalette(mChoosePaletteType, mTextDark, mPalette, wallpaperSupportDepth);
        mClockView.updateTimeZone(mCurrentTimezone);
        mClockView.updateTime();
    }

    /** The host hands on the wallpaper's palette (keys primary7, primary18, secondary60). */
    public void setClockPalette(int choosePaletteType, boolean textDark, Map palette) {
        mChoosePaletteType = choosePaletteType;
        mTextDark = textDark;
        mPalette = palette;
        // Before inflation only the fields are stored, and applyClockStyleInfo hands them to the
        // view later.
        if (mClockView != null) {
            mClockView.setClockPalette(choosePaletteType, textDark, palette, wallpaperSupportDepth);
        }
    }

    public void registerListeners() {
        if (mHasRegisterTimeListener) {
            return;
        }
        IntentFilter timeFilter = new IntentFilter(Intent.ACTION_TIME_TICK);
        timeFilter.addAction(Intent.ACTION_TIME_CHANGED);
        // The receivers run on mHandler, so onReceive and everything it posts stay on the main
        // thread.
        mContext.registerReceiver(mTimeReceiver, timeFilter, null, mHandler, Context.RECEIVER_EXPORTED);
        mContext.registerReceiver(mTimeZoneReceiver, new IntentFilter(Intent.ACTION_TIMEZONE_CHANGED), null, mHandler,
                Context.RECEIVER_EXPORTED);
        mContext.registerReceiver(mUserSwitchReceiver, new IntentFilter(Intent.ACTION_USER_SWITCHED), null, mHandler,
                Context.RECEIVER_EXPORTED);
        android.content.ContentResolver resolver = mContext.getContentResolver();
        resolver.registerContentObserver(Settings.System.getUriFor(SUPER_SAVE), false, mObservers[0]);
        resolver.registerContentObserver(Settings.Secure.getUriFor(DeviceConfig.BACKGROUND_BLUR_ENABLE), false, mObservers[1]);
        resolver.registerContentObserver(Settings.System.getUriFor(WALLPAPER_SUPPORT_DEPTH), false, mObservers[2]);
        // The dual-clock, resident-zone and clock-info observers watch all users because those
        // values are read for the foreground user, while the other observers watch only this
        // process's user.
        resolver.registerContentObserver(Settings.System.getUriFor(AUTO_DUAL_CLOCK), false, mObservers[3], UserHandle.USER_ALL);
        resolver.registerContentObserver(Settings.System.getUriFor(RESIDENT_TIMEZONE), false, mObservers[4], UserHandle.USER_ALL);
        resolver.registerContentObserver(Settings.Secure.getUriFor(HIGH_TEXT_CONTRAST), false, mObservers[5]);
        resolver.registerContentObserver(Settings.System.getUriFor(CLOCK_INFO), false, mObservers[6], UserHandle.USER_ALL);
        mHasRegisterTimeListener = true;
        // Zone and dual-clock state are read again here, because no broadcast or observer could
        // update them before registration.
        mCurrentTimezone = TimeZone.getDefault().getID();
        mDualClockOpen = getAutoDualClock(isCrossUser()) != 0;
        mResidentTimezone = getResidentTimezone(isCrossUser());
        updateDualClock();
    }

    public boolean isCrossUser() {
        // True when the foreground user is not the user this process runs as, for example user 10
        // in front while running as user 0.
        return mCurrentUserId != UserHandle.myUserId();
    }

    private int userOf(boolean crossUser) {
        return crossUser ? mCurrentUserId : UserHandle.myUserId();
    }

    public void setCurrentUserId(int userId) {
        mCurrentUserId = userId;
        DateFormatUtils.setCurrentUserId(userId);
        if (mClockView != null) {
            mClockView.setCurrentUserId(userId);
        }
    }

    public boolean isWallpaperSupportDepth() {
        // Only the exact value 1 counts; a missing setting reads 0 and gives false.
        return Settings.System.getInt(mContext.getContentResolver(), WALLPAPER_SUPPORT_DEPTH, 0) == 1;
    }

    public int getAutoDualClock(boolean crossUser) {
        return Settings.System.getIntForUser(mContext.getContentResolver(), AUTO_DUAL_CLOCK, 0, userOf(crossUser));
    }

    public String getResidentTimezone(boolean crossUser) {
        return Settings.System.getStringForUser(mContext.getContentResolver(), RESIDENT_TIMEZONE, userOf(crossUser));
    }

    public void updateDualClock() {
        // hasSameRules compares offsets and daylight rules, not ids, so a zone with the same rules
        // shows no second clock; with the dual clock on, resident Europe/London and current
        // Asia/Shanghai give true, and Asia/Shanghai for both gives false.
        mShowDualClock = mDualClockOpen && !TextUtils.isEmpty(mResidentTimezone)
                && !TimeZone.getTimeZone(mResidentTimezone).hasSameRules(TimeZone.getTimeZone(mCurrentTimezone));
        Log.i(TAG, "updateDualClock open=" + mDualClockOpen + " resident=" + mResidentTimezone + " show=" + mShowDualClock);
    }

    /**
     * Reads the saved clock again: the same template keeps its view and takes the new style info,
     * another template inflates its own view in the same place.
     */
    public void reloadClockInfo(boolean crossUser, boolean userSwitched) {
        ClockBean bean = loadClockBean(crossUser);
        ClockStyleInfo info = createClockStyleInfo(bean);
        // Compared with the old style info before it is replaced; equal layout ids mean the
        // current view can be reused.
        boolean sameLayout = mClockStyleInfo != null && info.getLayoutId() == mClockStyleInfo.getLayoutId();
        mClockBean = bean;
        mClockStyleInfo = info;
        Log.i(TAG, "reloadClockInfo template=" + bean.getTemplate() + " userSwitched=" + userSwitched);
        if (mMiuiClockInfoListener != null) {
            // The container's animation helper replays by the template of the clock shown.
            AnimationHelper helper = ((KeyguardClockContainer$miuiClockInfoListener$1) mMiuiClockInfoListener).this$0.mAnimationHelper;
            if (helper != null) {
                // Set even when no clock view exists yet, so the next animation uses the new
                // template.
                helper.mClockType = bean.getTemplate();
            }
        }
        // Without a view only the fields change, and the next inflateClockView uses the new style.
        if (mClockView == null) {
            return;
        }
        if (sameLayout) {
            applyClockStyleInfo();
        } else {
            // mClockParent may be null here, in which case the new view is inflated but added to
            // no parent.
            inflateClockView(mClockParent);
        }
    }
}
