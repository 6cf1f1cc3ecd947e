/*
 * Tracks, per user, which apps the security service says should be masked, and caches per user
 * whether the access-control lock setting is on. The constructor queues a refresh runnable on the
 * background handler one second later. That runnable compares fresh data with the static sAppLocks
 * snapshot through getChangedAppLockInfoCore. When something changed, it replaces the snapshot and
 * posts an invalidation for mListener to the main handler. Both sAppLocks and sACLockEnabledAsUser
 * are static, so every instance shares them.
 */
package com.miui.systemui.statusbar.phone;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;
import android.util.SparseBooleanArray;

import com.android.systemui.statusbar.notification.collection.coordinator.SensitiveContentCoordinatorImpl;
import com.google.gson.Gson;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import miui.securityspace.XSpaceUserHandle;

public final class AppLockHelper {
    public static final Uri ACCESS_CONTROL_LOCK_ENABLED;
    /**
     * Last accepted mask sets, keyed by user id. The refresh runnable replaces this map as a whole
     * when it finds a difference.
     */
    public static Map sAppLocks = new HashMap();
    /**
     * Per-user cache of the access_control_lock_enabled flag. An entry is filled on its first
     * lookup and is not refreshed by the code here.
     */
    public static final SparseBooleanArray sACLockEnabledAsUser = new SparseBooleanArray();
    public static final Uri APP_LOCK_STATE_CHANGED = Settings.Secure.getUriFor("applock_mask_notify");

    static {
        Uri uriFor = Settings.Secure.getUriFor("access_control_lock_enabled");
        ACCESS_CONTROL_LOCK_ENABLED = uriFor;
    }

    public final AppLockHelperRunnable getMaskRunnable;
    public final Handler mBgHandler;
    /**
     * Receives list invalidations. While it is null, a refresh still updates sAppLocks but posts
     * nothing to the main handler.
     */
    public SensitiveContentCoordinatorImpl mListener;
    public final Handler mMainHandler;
    public final miui.security.SecurityManager mSecurityManager;

    public AppLockHelper(Context context, Handler handler, Handler handler2) {
        // Default Gson setup; the instance is not kept.
        new Gson();
        AppLockHelperRunnable appLockHelperRunnable = new AppLockHelperRunnable(this, 0);
        this.getMaskRunnable = appLockHelperRunnable;
        this.mMainHandler = handler;
        this.mBgHandler = handler2;
        miui.security.SecurityManager securityManager = (miui.security.SecurityManager) context.getSystemService("security");
        this.mSecurityManager = securityManager;
        // The guard skips queuing when this same runnable object is already pending on the
        // background handler.
        if (!handler2.hasCallbacks(appLockHelperRunnable)) {
            handler2.postDelayed(appLockHelperRunnable, 1000L);
        }
    }

    /**
     * Returns the symmetric difference of the two maps' sets for user i, treating a missing user
     * as an empty set. Example: new {a,b} and old {b,c} give {a,c}, while equal sets give an empty
     * result. Both sets are copied into new HashSets first, so the passed maps are left as they
     * are.
     */
    public static Set getChangedAppLockInfoCore(int i, Map map, Map map2) {
        HashSet hashSet = new HashSet((Collection) map.getOrDefault(Integer.valueOf(i), new HashSet()));
        HashSet hashSet2 = new HashSet((Collection) map2.getOrDefault(Integer.valueOf(i), new HashSet()));
        HashSet resultSet = new HashSet(hashSet);
        Iterator it = hashSet2.iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            if (resultSet.contains(str)) {
                resultSet.remove(str);
            } else {
                resultSet.add(str);
            }
        }
        return resultSet;
    }

    public static boolean isACLockEnabledAsUser(ContentResolver contentResolver, int i) {
        // XSpace user ids are looked up under user 0, so they share user 0's cached flag.
        int userId = XSpaceUserHandle.isXSpaceUserId(i) ? 0 : i;
        SparseBooleanArray sparseBooleanArray = sACLockEnabledAsUser;
        if (sparseBooleanArray.indexOfKey(userId) < 0) {
            // A missing setting reads as -1, so only a stored 1 counts as enabled. The result is
            // cached, and later calls for this user skip the settings read.
            sparseBooleanArray.append(userId, Settings.Secure.getIntForUser(contentResolver, "access_control_lock_enabled", -1, userId) == 1);
        }
        return sparseBooleanArray.get(userId);
    }
}
