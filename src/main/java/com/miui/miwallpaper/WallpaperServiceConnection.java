/*
 * Connects MiuiWallpaperManager to the bound wallpaper manager service. On connect it turns the
 * binder into the service interface and stores it in the manager's mService. Next it re-registers
 * the wallpaper-change listeners recorded in the manager, then calls and drains the pending init
 * callbacks. Last, it links a death recipient to the binder. Disconnect does nothing here, so only
 * the death recipient reacts when the service goes away.
 */
package com.miui.miwallpaper;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.util.Log;

import com.android.keyguard.wallpaper.MiuiKeyguardWallPaperManager$2;

import java.util.Iterator;
import java.util.Map;

public final class WallpaperServiceConnection implements ServiceConnection {
    public final MiuiWallpaperManager manager;

    public WallpaperServiceConnection(MiuiWallpaperManager manager) {
        this.manager = manager;
    }

    @Override
    // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        StringBuilder sb = new StringBuilder("onServiceConnected::componentName = ");
        sb.append(componentName);
        sb.append(", instance = ");
        sb.append(MiuiWallpaperManager.sInstance);
        sb.append(" size: ");
        sb.append(this.manager.mInitCallbacks.size());
        Log.i("MiuiWallpaperManager", sb.toString());
        MiuiWallpaperManager miuiWallpaperManager = this.manager;
        int i = IMiuiWallpaperManagerService$Stub.$r8$clinit;
        IMiuiWallpaperManagerService iMiuiWallpaperManagerService = null;
        // A null binder leaves mService null.
        if (iBinder != null) {
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.miui.miwallpaper.IMiuiWallpaperManagerService");
            // A same-process service's local object is used directly, and otherwise a proxy wraps
            // the binder.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IMiuiWallpaperManagerService)) {
                iMiuiWallpaperManagerService = new IMiuiWallpaperManagerService$Stub$Proxy(iBinder);
            } else {
                iMiuiWallpaperManagerService = (IMiuiWallpaperManagerService) queryLocalInterface;
            }
        }
        miuiWallpaperManager.mService = iMiuiWallpaperManagerService;
        MiuiWallpaperManager miuiWallpaperManager2 = this.manager;
        // Registration runs under the map's lock so the map cannot change mid-iteration through
        // code that holds the same lock.
        synchronized (miuiWallpaperManager2.mWallpaperChangeCallbacks) {
            if (!miuiWallpaperManager2.mWallpaperChangeCallbacks.isEmpty()) {
                Iterator it = miuiWallpaperManager2.mWallpaperChangeCallbacks.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    IMiuiWallpaperManagerCallback iMiuiWallpaperManagerCallback = (IMiuiWallpaperManagerCallback) entry.getKey();
                    Integer num = (Integer) entry.getValue();
                    // Entries whose value is null are skipped and not registered.
                    if (num != null) {
                        miuiWallpaperManager2.registerWallpaperChangeListener(iMiuiWallpaperManagerCallback, num);
                    }
                }
            }
        }
        // Each init callback fires at most once, because every entry is removed as it is visited.
        Iterator it2 = this.manager.mInitCallbacks.iterator();
        while (it2.hasNext()) {
            MiuiKeyguardWallPaperManager$2 initCallback = (MiuiKeyguardWallPaperManager$2) it2.next();
            // Null entries are still removed, just without a call.
            if (initCallback != null) {
                initCallback.onMiuiWallpaperInitialized(MiuiWallpaperManager.sInstance);
            }
            it2.remove();
        }
        try {
            MiuiWallpaperManager miuiWallpaperManager3 = this.manager;
            // The new recipient replaces any earlier one held in mDeathRecipient.
            miuiWallpaperManager3.mDeathRecipient = new MiuiWallpaperManager$MiuiWallpaperManagerDeathRecipient(iBinder, miuiWallpaperManager3);
            // linkToDeath throws if the binder is already dead, and a null binder fails here as
            // well. Both are caught and logged below.
            iBinder.linkToDeath(this.manager.mDeathRecipient, 0);
        } catch (Throwable th) {
            Log.e("MiuiWallpaperManager", "linkToDeath fail : ", th);
        }
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName componentName) {
    }
}
