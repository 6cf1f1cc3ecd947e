/*
 * Decides whether a switch or unlock to a given user may proceed, and returns a
 * MultiUserController$UserSwitchableResult that carries a tip string when it refuses. The
 * constructor starts two setting observers that keep secondUserId and kidSpaceUserId in step with
 * secure settings. allowUnlock reads keyguard state, device modes, call state and the caller's
 * profiles. Its checks run in a fixed order and the first refusal wins, so that refusal's tip is
 * the one shown.
 */
package com.miui.systemui;

import android.app.IActivityManager;
import android.content.Context;
import android.os.Handler;
import android.os.UserHandle;
import android.os.UserManager;
import android.provider.MiuiSettings;
import android.provider.Settings;

import com.android.keyguard.KeyguardCommonSettingObserver;
import com.android.keyguard.KeyguardUpdateMonitor;
import com.android.keyguard.KeyguardUpdateMonitorExtKt;
import com.android.systemui.Dependency;
import com.android.systemui.util.CallStateControllerImpl;
import com.android.systemui.util.PhoneUtils;
import com.android.systemui.util.settings.SecureSettings;

public final class MultiUserController {
    public final IActivityManager mActivityManager;
    public final Context mContext;
    public final KeyguardCommonSettingObserver mKeyguardCommonSettingObserver;
    public final KeyguardUpdateMonitor mKeyguardUpdateMonitor;
    public final KidSpaceUserIdObserver mKidSpaceUserIdObserver;
    public final SecondUserIdObserver mSecondUserIdObserver;
    public final UserManager mUserManager;
    /**
     * Volatile because the observers' handleValueChanged writes these fields, and a write made on
     * one thread must be seen by reads on another.
     */
    public volatile int kidSpaceUserId;
    public volatile int secondUserId;

    public MultiUserController(Context context, IActivityManager iActivityManager, KeyguardUpdateMonitor keyguardUpdateMonitor, KeyguardCommonSettingObserver keyguardCommonSettingObserver, UserManager userManager, Handler handler, SecureSettings secureSettings) {
        this.mContext = context;
        this.mActivityManager = iActivityManager;
        this.mKeyguardUpdateMonitor = keyguardUpdateMonitor;
        this.mKeyguardCommonSettingObserver = keyguardCommonSettingObserver;
        this.mUserManager = userManager;
        // Seeded with -10000 before the observers exist, so the fields hold a defined value until
        // getValue is read below.
        this.secondUserId = -10000;
        this.kidSpaceUserId = -10000;
        SecondUserIdObserver secondUserIdObserver = new SecondUserIdObserver(this, secureSettings, handler);
        this.mSecondUserIdObserver = secondUserIdObserver;
        KidSpaceUserIdObserver kidSpaceUserIdObserver = new KidSpaceUserIdObserver(this, secureSettings, handler);
        this.mKidSpaceUserIdObserver = kidSpaceUserIdObserver;
        // Each observer starts listening before its current value is copied in, and later changes
        // arrive through handleValueChanged.
        secondUserIdObserver.setListening(true);
        this.secondUserId = secondUserIdObserver.getValue();
        kidSpaceUserIdObserver.setListening(true);
        this.kidSpaceUserId = kidSpaceUserIdObserver.getValue();
    }

    /**
     * Takes the target user id i. Apart from the first check, every refusal applies only when i
     * differs from KeyguardUpdateMonitor.getCurrentUser(). Asking for the current user therefore
     * returns (0, true) unless the reboot check fires.
     */
    public final MultiUserController$UserSwitchableResult allowUnlock(int i) {
        CallStateControllerImpl callStateControllerImpl;
        int max;
        // Any user other than 0 is refused with the reboot tip while the strong-auth tracker
        // reports no authentication since boot for user 0. This check runs before the current-user
        // comparison.
        if (i != 0 && !KeyguardUpdateMonitorExtKt.hasUserAuthenticatedSinceBoot(this.mKeyguardUpdateMonitor.mStrongAuthTracker, 0)) {
            return new MultiUserController$UserSwitchableResult(R.string.miui_multi_user_desc_for_reboot, false);
        }
        int currentUser = KeyguardUpdateMonitor.getCurrentUser();
        if (i != currentUser && this.mKeyguardCommonSettingObserver.mExtremeBatteryZeroMode) {
            return new MultiUserController$UserSwitchableResult(R.string.miui_multi_user_desc_for_zero_mode, false);
        }
        if (i != currentUser && this.mKeyguardCommonSettingObserver.mExtremeMode) {
            return new MultiUserController$UserSwitchableResult(R.string.miui_multi_user_desc_for_extreme_mode, false);
        }
        if (i != currentUser) {
            Context context = this.mContext;
            // Reads the system setting "miui_dkt_mode" for user 0 with a default of 0, and any
            // non-zero value refuses.
            if (Settings.System.getIntForUser(context.getContentResolver(), "miui_dkt_mode", 0, 0) != 0) {
                return new MultiUserController$UserSwitchableResult(R.string.miui_multi_user_desc_for_dkt_mode, false);
            }
        }
        if (i != currentUser && MiuiSettings.System.isSuperSaveModeOpen(this.mContext, 0)) {
            return new MultiUserController$UserSwitchableResult(R.string.miui_multi_user_desc_for_super_save_mode, false);
        }
        if (i != currentUser && MiuiSettings.Secure.isGreenKidActive(this.mContext.getContentResolver())) {
            return new MultiUserController$UserSwitchableResult(R.string.miui_multi_user_desc_for_kids_mode, false);
        }
        if (i != currentUser) {
            boolean isLpa = PhoneUtils.MIUI_LPA;
            callStateControllerImpl = (CallStateControllerImpl) Dependency.get(CallStateControllerImpl.class);
            // Only the larger of the two slot states is tested: slot states 0 and 2 give 2 and
            // refuse with the call-state tip, while 0 and 0 pass.
            max = Math.max(callStateControllerImpl.slot1CallState, callStateControllerImpl.slot2CallState);
            if (max == 1 || max == 2) {
                return new MultiUserController$UserSwitchableResult(R.string.miui_multi_user_desc_for_call_state, false);
            }
        }
        if (i != currentUser && i != 0) {
            // Switching to the first profile of the current user is not allowed
            int myUserId = UserHandle.myUserId();
            int[] profileIdsWithDisabled = this.mUserManager.getProfileIdsWithDisabled(myUserId);
            int length = profileIdsWithDisabled.length;
            // Picks the first profile id that is not the process's own user id, and -10000 stays
            // when there is none. For example, profiles [0, 10] with own id 0 give 10, so a
            // request for user 10 is refused with tip 0.
            int i2 = -10000;
            if (length > 0) {
                int length2 = profileIdsWithDisabled.length;
                for (int i3 = 0; i3 < length2; i3++) {
                    if (profileIdsWithDisabled[i3] != myUserId) {
                        i2 = profileIdsWithDisabled[i3];
                        break;
                    }
                }
            }
            if (i == i2) {
                return new MultiUserController$UserSwitchableResult(0, false);
            }
        }
        // Every check passed, so the switch is allowed with no tip.
        return new MultiUserController$UserSwitchableResult(0, true);
    }
}
