/*
 * Tests how the process-wide MiuiWallpaperManager binds to MiuiWallpaperManagerService and relays
 * the service's callbacks to the keyguard wallpaper manager from SystemUIApplication.
 * connectService registers a service binder for the bind intent and broadcasts package-added for
 * the manager's package. The tests expect that broadcast to make the manager bind and register the
 * keyguard's change listener. Each test then acts on the service, the manager's death recipient or
 * a keyguard callback binder, and reads the fields each side keeps.
 */
package com.miui.miwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.WallpaperColors;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import com.android.keyguard.wallpaper.MiuiKeyguardWallPaperManager;
import com.android.systemui.SystemUIApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Jobs 25 and 26: the wallpaper binder the start binds, and the callbacks the service makes. The
 * manager is a process singleton, so this test runs in a class loader of its own, where no other
 * test's start has made one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.miui.miwallpaper"})
public class MiuiWallpaperManagerTest {
    private final Application mApp = RuntimeEnvironment.getApplication();

    /** The manager lives as long as the process; each test's start is a new process. */
    @After
    public void forgetTheProcessSingleton() {
        MiuiWallpaperManager.sInstance = null;
    }

    private MiuiWallpaperManagerService connectService() {
        // setupService creates the service and runs its onCreate, so its binder and listener map
        // exist before anything binds.
        MiuiWallpaperManagerService service = Robolectric.setupService(MiuiWallpaperManagerService.class);
        Intent intent = new Intent(MiuiWallpaperManager.SERVICE_ACTION).setPackage(MiuiWallpaperManager.PACKAGE);
        // Any bindService call with an equal intent now connects to this component and binder; the
        // intent has to match the one the manager builds from SERVICE_ACTION and PACKAGE.
        shadowOf(mApp).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(MiuiWallpaperManager.PACKAGE, MiuiWallpaperManagerService.class.getName()),
                service.onBind(intent));
        // The package-added broadcast for the manager's package is what the tests expect to cause
        // the bind; idling delivers it and the resulting connection.
        mApp.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + MiuiWallpaperManager.PACKAGE)));
        shadowOf(Looper.getMainLooper()).idle();
        return service;
    }

    @Test
    public void appUpdateRebindsAndRegistersTheLockListener() {
        MiuiKeyguardWallPaperManager keyguard = SystemUIApplication.getKeyguardWallPaperManager();
        MiuiWallpaperManagerService service = connectService();
        MiuiWallpaperManager manager = MiuiWallpaperManager.sInstance;
        assertSame(service.mBinder, manager.mService);
        // The test expects no init callbacks left waiting once the service is bound.
        assertTrue(manager.mInitCallbacks.isEmpty());
        // The keyguard's listener is keyed by its callback binder, with FLAG_LOCK as its value.
        assertEquals(Integer.valueOf(WallpaperManager.FLAG_LOCK),
                service.mListeners.get(keyguard.mWallpaperChangeCallback.asBinder()));
    }

    @Test
    public void wallpaperChangeReachesTheKeyguard() throws Exception {
        MiuiKeyguardWallPaperManager keyguard = SystemUIApplication.getKeyguardWallPaperManager();
        MiuiWallpaperManagerService service = connectService();
        WallpaperColors colors = new WallpaperColors(Color.valueOf(Color.RED), null, null);
        // The service calls its listeners directly, so the keyguard's fields are set by the time
        // the call returns, with no looper idle.
        service.notifyWallpaperChanged(colors, "/data/lock.png", WallpaperManager.FLAG_LOCK);
        assertEquals("/data/lock.png", keyguard.mWallpaperPath);
        assertEquals(WallpaperManager.FLAG_LOCK, keyguard.mWallpaperWhich);
        assertEquals(Color.RED, keyguard.mWallpaperColors.getPrimaryColor().toArgb());
        // A FLAG_SYSTEM change does not reach the listener registered for FLAG_LOCK, so the lock
        // path stays.
        service.notifyWallpaperChanged(null, "/data/home.png", WallpaperManager.FLAG_SYSTEM);
        assertEquals("/data/lock.png", keyguard.mWallpaperPath);
    }

    @Test
    public void serviceDeathRebindsAndRegistersAgain() {
        MiuiKeyguardWallPaperManager keyguard = SystemUIApplication.getKeyguardWallPaperManager();
        connectService();
        MiuiWallpaperManager manager = MiuiWallpaperManager.sInstance;
        // A second service is registered for the same intent, so the rebind after the death
        // connects to it and not to the first.
        MiuiWallpaperManagerService restarted = Robolectric.setupService(MiuiWallpaperManagerService.class);
        Intent intent = new Intent(MiuiWallpaperManager.SERVICE_ACTION).setPackage(MiuiWallpaperManager.PACKAGE);
        shadowOf(mApp).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(MiuiWallpaperManager.PACKAGE, MiuiWallpaperManagerService.class.getName()),
                restarted.onBind(intent));
        // Calling the death recipient directly plays out the binder dying; after idling, the
        // manager holds the new binder, the keyguard's listener is registered with it, and the
        // init callback's count is 1.
        manager.mDeathRecipient.binderDied();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(restarted.mBinder, manager.mService);
        assertEquals(Integer.valueOf(WallpaperManager.FLAG_LOCK),
                restarted.mListeners.get(keyguard.mWallpaperChangeCallback.asBinder()));
        assertEquals(1, keyguard.mInitCallback.mInitializedCount);
    }

    @Test
    public void otherPackagesDoNotRebind() {
        connectService();
        MiuiWallpaperManager manager = MiuiWallpaperManager.sInstance;
        IMiuiWallpaperManagerService bound = manager.mService;
        // A package-added broadcast for another package leaves the bound service untouched.
        mApp.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.other")));
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(bound, manager.mService);
    }

    @Test
    public void partColorsAndKeyguardViewsArrive() throws Exception {
        MiuiKeyguardWallPaperManager keyguard = SystemUIApplication.getKeyguardWallPaperManager();
        MiuiWallpaperManagerService service = connectService();
        java.util.HashMap<String, Integer> colors = new java.util.HashMap<>();
        colors.put("clock", Color.BLUE);
        // Part colors reach the keyguard's map at once, keyed by part name.
        service.notifyPartColorComputeComplete(colors, new java.util.HashMap<>());
        assertEquals(Color.BLUE, keyguard.mPartColors.get("clock"));

        android.widget.RemoteViews views = new android.widget.RemoteViews(mApp.getPackageName(), android.R.layout.simple_list_item_1);
        android.os.Parcel data = android.os.Parcel.obtain();
        android.os.Parcel reply = android.os.Parcel.obtain();
        // The parcel is built by hand for transaction code 1 of the keyguard wallpaper callback:
        // the interface token, then 1 followed by the first RemoteViews, then 0 for the second,
        // which the final assertions expect to arrive present and null.
        data.writeInterfaceToken("com.miui.miwallpaper.IMiuiKeyguardWallpaperCallback");
        data.writeInt(1);
        views.writeToParcel(data, 0);
        data.writeInt(0);
        // Rewinds so the callback reads from the interface token onward.
        data.setDataPosition(0);
        // Cleared so the next null check shows that the transaction alone did not set the views.
        MiuiKeyguardWallPaperManager.sKeyguardRemoteViews = null;
        keyguard.mKeyguardWallpaperCallback.transact(1, data, reply, 0);
        // The callback only posts its work, so the static views stay null until the main looper
        // runs it.
        assertNull(MiuiKeyguardWallPaperManager.sKeyguardRemoteViews);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(android.R.layout.simple_list_item_1, MiuiKeyguardWallPaperManager.sKeyguardRemoteViews[0].getLayoutId());
        assertNull(MiuiKeyguardWallPaperManager.sKeyguardRemoteViews[1]);
    }
}
