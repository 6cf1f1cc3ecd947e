/*
 * Runnable whose kind field picks between a refresh and a list invalidation. The refresh asks the
 * security service for a JSON array of per-user mask lists and parses it into AppLockBean entries.
 * It then builds a user-to-set map and diffs it against AppLockHelper.sAppLocks for the current
 * user, and also for user 999 when the current user is 0. On a difference it stores the new map
 * and, if a listener is set, posts a kind-1 runnable that calls invalidateList on that listener.
 */
package com.miui.systemui.statusbar.phone;

import android.util.Log;

import com.android.systemui.Dependency;
import com.android.systemui.settings.UserTracker;
import com.android.systemui.settings.UserTrackerImpl;
import com.android.systemui.statusbar.notification.collection.listbuilder.pluggable.Pluggable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * kind selects the job. 0 refreshes the mask list on the background handler. Any other value
 * invalidates the notification list and is posted to the main handler.
 */
public final class AppLockHelperRunnable implements Runnable {
    public final int kind;
    public final AppLockHelper helper;

    public AppLockHelperRunnable(AppLockHelper appLockHelper, int kind) {
        this.kind = kind;
        this.helper = appLockHelper;
    }

    public final void run() {
        switch (this.kind) {
            case 0:
                AppLockHelper appLockHelper = this.helper;
                miui.security.SecurityManager securityManager = appLockHelper.mSecurityManager;
                // If the service is missing, or later returns null, the run logs and exits and
                // sAppLocks keeps its old value.
                if (securityManager == null) {
                    Log.e("AppLockHelper", "getApplicationAcessControlInfos: sm is null!");
                    return;
                }
                String shouldMaskApps = securityManager.getShouldMaskApps();
                if (shouldMaskApps == null) {
                    Log.e("AppLockHelper", "getApplicationAcessControlInfos: getShouldMaskApps returns null.");
                    return;
                }
                List arrayList = new ArrayList();
                HashSet hashSet = new HashSet();
                try {
                    // Expected shape: an array of objects, each with an int userId and a string
                    // array shouldMaskApps.
                    JSONArray jSONArray = new JSONArray(shouldMaskApps);
                    for (int i = 0; i < jSONArray.length(); i++) {
                        JSONObject jSONObject = jSONArray.getJSONObject(i);
                        AppLockBean appLockBean = new AppLockBean();
                        appLockBean.userId = jSONObject.getInt("userId");
                        JSONArray jSONArray2 = jSONObject.getJSONArray("shouldMaskApps");
                        for (int i2 = 0; i2 < jSONArray2.length(); i2++) {
                            hashSet.add(jSONArray2.getString(i2));
                        }
                        // The shared set is copied into the bean and then cleared, so the entries
                        // of one user do not carry over into the next.
                        appLockBean.shouldMaskApps = new HashSet(hashSet);
                        hashSet.clear();
                        arrayList.add(appLockBean);
                    }
                } catch (JSONException e) {
                    Log.d("AppLockHelper", "AppLockBean list parse failed, json: ".concat(shouldMaskApps));
                    e.printStackTrace();
                }
                HashMap hashMap = new HashMap();
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    AppLockBean appLockBean2 = (AppLockBean) it.next();
                    int i3 = appLockBean2.userId;
                    Set set = appLockBean2.shouldMaskApps;
                    // A repeated userId overwrites the earlier entry, so the later set wins.
                    hashMap.put(Integer.valueOf(i3), set);
                }
                Map map = AppLockHelper.sAppLocks;
                int userId = ((UserTrackerImpl) ((UserTracker) Dependency.get(UserTracker.class))).getUserId();
                Set changedAppLockInfoCore = AppLockHelper.getChangedAppLockInfoCore(userId, hashMap, map);
                // For user 0, the diff also covers user 999, so changes under that id trigger a
                // refresh too.
                if (userId == 0) {
                    changedAppLockInfoCore.addAll(AppLockHelper.getChangedAppLockInfoCore(999, hashMap, map));
                }
                // Only changes for the checked users replace the snapshot. If only other users
                // changed, sAppLocks stays as it was, including those other users' stale sets.
                if (!changedAppLockInfoCore.isEmpty()) {
                    AppLockHelper.sAppLocks = hashMap;
                    if (appLockHelper.mListener != null) {
                        // The kind-1 runnable is posted to the main handler, so the listener is
                        // called there and not on the background thread running this branch.
                        this.helper.mMainHandler.post(new AppLockHelperRunnable(this.helper, 1));
                        return;
                    }
                    return;
                }
                return;
            default:
                ((Pluggable) this.helper.mListener).invalidateList("AppLockChanged");
                return;
        }
    }
}
