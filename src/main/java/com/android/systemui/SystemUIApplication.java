package com.android.systemui;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.hardware.display.DisplayManager;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.UserManager;
import android.util.Log;
import android.view.Display;

import com.android.keyguard.KeyguardCommonSettingObserver;
import com.android.keyguard.KeyguardUpdateMonitor;
import com.android.systemui.broadcast.BroadcastSender;
import com.android.systemui.controlcenter.phone.ControlPanelWindowManager;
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
import com.android.systemui.statusbar.notification.collection.coordinator.SensitiveContentCoordinatorImpl;
import com.android.systemui.statusbar.notification.unimportant.FoldNotifController;
import com.android.systemui.statusbar.notification.unimportant.FoldNotifManager;
import com.android.systemui.statusbar.policy.HeadsUpManager;
import com.android.systemui.statusbar.policy.KeyguardStateController;
import com.android.systemui.statusbar.policy.KeyguardStateControllerImpl;
import com.android.systemui.util.CallStateControllerImpl;
import com.android.systemui.util.settings.SecureSettings;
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
import com.miui.interfaces.SettingsObserver;
import com.miui.systemui.MiuiDependency;
import com.miui.systemui.MultiUserController;
import com.miui.systemui.PackageInstalledObserver;
import com.miui.systemui.SettingsManager;
import com.miui.systemui.analytics.SystemUIStat;
import com.miui.systemui.controller.ForceBlackObserver;
import com.miui.systemui.controller.GestureObserver;
import com.miui.systemui.events.EventTracker_Factory;
import com.miui.systemui.functions.HapticFeedBackImpl;
import com.miui.systemui.functions.MiuiTopActivityObserver;
import com.miui.systemui.functions.PanelExpansionObserver;
import com.miui.systemui.functions.SettingsObserverImpl;
import com.miui.systemui.interfacesmanager.InterfacesImplManager;
import com.miui.systemui.statusbar.phone.AppLockHelper;

import miui.stub.MiuiStub$1;
import miui.stub.MiuiStub$3;
import miui.stub.MiuiStub$4;
import miui.stub.MiuiStub$5;
import miui.stub.MiuiStub;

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
        KeyguardStateControllerImpl keyguardStateController = new KeyguardStateControllerImpl();
        Dependency.set(KeyguardStateController.class, keyguardStateController);
        HeadsUpManager headsUpManager = new HeadsUpManager();
        Dependency.set(HeadsUpManager.class, headsUpManager);
        ControlPanelWindowManager controlPanelWindowManager = new ControlPanelWindowManager();
        Dependency.set(ControlPanelWindowManager.class, controlPanelWindowManager);
        KeyguardUpdateMonitor keyguardUpdateMonitor = new KeyguardUpdateMonitor();
        Dependency.set(KeyguardUpdateMonitor.class, keyguardUpdateMonitor);
        KeyguardCommonSettingObserver keyguardCommonSettingObserver = new KeyguardCommonSettingObserver();
        Dependency.set(KeyguardCommonSettingObserver.class, keyguardCommonSettingObserver);
        Dependency.set(CallStateControllerImpl.class, new CallStateControllerImpl());
        SensitiveContentCoordinatorImpl sensitiveContentCoordinator = new SensitiveContentCoordinatorImpl();
        Dependency.set(SensitiveContentCoordinatorImpl.class, sensitiveContentCoordinator);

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
        dependency.put(GestureObserver.class, new GestureObserver(this, mainHandler, bgHandler,
                new BroadcastSender(this), keyguardStateController, headsUpManager, controlPanelWindowManager));
        dependency.put(MultiUserController.class, new MultiUserController(this, ActivityManager.getService(),
                keyguardUpdateMonitor, keyguardCommonSettingObserver, getSystemService(UserManager.class),
                bgHandler, new SecureSettings(getContentResolver())));
        AppLockHelper appLockHelper = new AppLockHelper(this, mainHandler, bgHandler);
        appLockHelper.mListener = sensitiveContentCoordinator;
        dependency.put(AppLockHelper.class, appLockHelper);
        dependency.put(SettingsObserver.class, new SettingsObserverImpl(this, mainHandler));
        Log.i(TAG, "system UI helpers started: registries filled, event tracker, settings, force-black,"
                + " gesture, package, top-activity and settings observers, multi-user and app-lock helpers");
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
