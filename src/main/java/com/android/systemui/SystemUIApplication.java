package com.android.systemui;

import android.app.Application;
import android.content.Context;
import android.hardware.display.DisplayManager;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;
import android.view.Display;

import com.android.keyguard.KeyguardEditorHelper;
import com.android.keyguard.clock.KeyguardClockContainer;
import com.android.keyguard.injector.KeyguardPanelViewInjector;
import com.android.keyguard.wallpaper.MiuiKeyguardWallPaperManager;
import com.android.systemui.shade.NotificationPanelView;
import com.android.systemui.shade.NotificationPanelViewController;
import com.android.systemui.controlcenter.policy.MiuiFlashlightControllerImpl;
import com.android.systemui.plugins.ActivityStarter;
import com.android.systemui.settings.UserTracker;
import com.android.systemui.settings.UserTrackerImpl;
import com.android.systemui.statusbar.notification.analytics.NotificationStat;
import com.android.systemui.statusbar.notification.collection.NotifPipeline;
import com.android.systemui.statusbar.notification.unimportant.FoldNotifController;
import com.android.systemui.statusbar.notification.unimportant.FoldNotifManager;
import com.android.wm.shell.common.HandlerExecutor;
import com.miui.keyguard.biometrics.fod.MiuiFingerPrintFactory;
import com.miui.analytics.MiuiAppPairsTrackImpl$Provider;
import com.miui.analytics.MiuiAppPairsTrackStub;
import com.miui.analytics.MiuiMultiWinTrackImpl$Provider;
import com.miui.analytics.MiuiMultiWinTrackStub;
import com.miui.analytics.MiuiPIPTrackImpl$Provider;
import com.miui.analytics.MiuiPIPTrackStub;
import com.miui.analytics.MiuiTrackManagerImpl$Provider;
import com.miui.analytics.MiuiTrackManagerStub;
import com.miui.base.MiuiStubRegistry;
import com.miui.interfaces.IEventTracker;
import com.miui.interfaces.IHapticFeedBack;
import com.miui.systemui.MiuiDependency;
import com.miui.systemui.PackageInstalledObserver;
import com.miui.systemui.SettingsManager;
import com.miui.systemui.analytics.SystemUIStat;
import com.miui.systemui.controller.ForceBlackObserver;
import com.miui.systemui.events.EventTracker_Factory;
import com.miui.systemui.functions.HapticFeedBackImpl;
import com.miui.systemui.functions.MiuiTopActivityObserver;
import com.miui.systemui.functions.PanelExpansionObserver;
import com.miui.systemui.interfacesmanager.InterfacesImplManager;

import miui.stub.MiuiStub;
import miui.stub.MiuiStub$1;
import miui.stub.MiuiStub$3;
import miui.stub.MiuiStub$4;
import miui.stub.MiuiStub$5;

/**
 * The program's start: the host creates this Application from the manifest, and its onCreate
 * creates the program's parts and sets them going.
 */
public class SystemUIApplication extends Application {
    private static final String TAG = "SystemUIApplication";

    public static Context sContext;
    private static KeyguardClockContainer sKeyguardClockContainer;
    private static MiuiKeyguardWallPaperManager sKeyguardWallPaperManager;
    private static KeyguardEditorHelper sKeyguardEditorHelper;

    public static KeyguardEditorHelper getKeyguardEditorHelper() {
        return sKeyguardEditorHelper;
    }

    public static MiuiKeyguardWallPaperManager getKeyguardWallPaperManager() {
        return sKeyguardWallPaperManager;
    }

    public static KeyguardClockContainer getKeyguardClockContainer() {
        return sKeyguardClockContainer;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = this;
        startSystemUIHelpers();
        startLockScreenClock();
        Log.i(TAG, "started");
    }

    /**
     * The registries the program reads (Dependency, InterfacesImplManager, the stub providers,
     * MiuiDependency), filled with the system UI helpers, which start watching their settings.
     */
    private void startSystemUIHelpers() {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        HandlerThread bgThread = new HandlerThread("SysUiBg");
        bgThread.start();
        Handler bgHandler = new Handler(bgThread.getLooper());
        Dependency.set(Dependency.MAIN_HANDLER, mainHandler);
        Dependency.set(Dependency.BG_HANDLER, bgHandler);

        MiuiStub stub = new MiuiStub();
        stub.mBaseProvider.mMainHandler = mainHandler;
        stub.mBaseProvider.mBgHandler = bgHandler;
        MiuiFlashlightControllerImpl flashlight = new MiuiFlashlightControllerImpl();
        stub.mSysUIProvider.mFlashlightController = () -> flashlight;
        // System UI's own context belongs to the default display (views such as the fingerprint
        // guide read its display).
        Context systemUIContext = createDisplayContext(
                getSystemService(DisplayManager.class).getDisplay(Display.DEFAULT_DISPLAY));
        InterfacesImplManager.registerImpl(MiuiStub$1.class, new MiuiStub$1(stub, systemUIContext));
        InterfacesImplManager.registerImpl(MiuiStub$5.class, new MiuiStub$5(stub));
        InterfacesImplManager.registerImpl(MiuiStub$3.class, new MiuiStub$3(stub));
        InterfacesImplManager.registerImpl(MiuiStub$4.class, new MiuiStub$4(stub));
        InterfacesImplManager.registerImpl(ActivityStarter.class, (ActivityStarter)
                (intent, dismissShade) -> startActivity(new Intent(intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)));

        MiuiStubRegistry.registerSingleton(MiuiTrackManagerStub.class, new MiuiTrackManagerImpl$Provider());
        MiuiStubRegistry.registerSingleton(MiuiMultiWinTrackStub.class, new MiuiMultiWinTrackImpl$Provider());
        MiuiStubRegistry.registerSingleton(MiuiPIPTrackStub.class, new MiuiPIPTrackImpl$Provider());
        MiuiStubRegistry.registerSingleton(MiuiAppPairsTrackStub.class, new MiuiAppPairsTrackImpl$Provider());
        HandlerExecutor bgExecutor = new HandlerExecutor(bgHandler);
        MiuiTrackManagerStub.getInstance().init(this, bgExecutor);
        MiuiMultiWinTrackStub.getInstance().init(bgExecutor, this);

        UserTracker userTracker = new UserTrackerImpl(this, mainHandler);
        Dependency.set(UserTracker.class, userTracker);
        Dependency.set(FoldNotifController.class,
                new FoldNotifController(userTracker, new FoldNotifManager(new NotifPipeline())));
        Dependency.set(NotificationStat.class, new NotificationStat(bgHandler));

        MiuiDependency dependency = new MiuiDependency();
        MiuiDependency.setInstance(dependency);
        dependency.put(IEventTracker.class, EventTracker_Factory.newInstance());
        dependency.put(SystemUIStat.class, new SystemUIStat(this));
        dependency.put(IHapticFeedBack.class, new HapticFeedBackImpl());
        dependency.put(PanelExpansionObserver.class, new PanelExpansionObserver());
        dependency.put(MiuiTopActivityObserver.class, new MiuiTopActivityObserver(this, mainHandler));
        dependency.put(SettingsManager.class, new SettingsManager(this, userTracker));
        dependency.put(ForceBlackObserver.class, new ForceBlackObserver(this, mainHandler, bgHandler));
        dependency.put(PackageInstalledObserver.class, new PackageInstalledObserver(this, mainHandler, bgHandler));
        Log.i(TAG, "system UI helpers started: registries filled, settings, force-black, package and"
                + " top-activity observers, event tracker");
    }

    /**
     * The lock-screen clock: its container creates the clock controller for the saved clock style,
     * shows its view and registers its time, time-zone, user-switch and settings listeners. The
     * fingerprint manager of the device (under-display sensor or side guide) is picked, the
     * lock-screen wallpaper manager binds to the wallpaper app's service, and the lock-screen
     * editor's helper waits for the editor's calls on its callback binder.
     */
    private void startLockScreenClock() {
        sKeyguardClockContainer = new KeyguardClockContainer(this);
        MiuiFingerPrintFactory.getFingerPrintManager();
        sKeyguardWallPaperManager = new MiuiKeyguardWallPaperManager(this);
        Dependency.set(KeyguardPanelViewInjector.class, new KeyguardPanelViewInjector());
        sKeyguardEditorHelper = new KeyguardEditorHelper(this,
                new NotificationPanelViewController(new NotificationPanelView(this)));
        Log.i(TAG, "lock-screen clock started: " + sKeyguardClockContainer.mMiuiClockController.mClockBean.getTemplate());
    }
}
