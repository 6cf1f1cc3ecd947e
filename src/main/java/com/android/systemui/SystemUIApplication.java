/*
 * Builds the program's whole object graph once, when the application starts, and hands it out
 * through static fields and getters. onCreate first fills the shared registries (Dependency,
 * InterfacesImplManager, MiuiStubRegistry, MiuiDependency) with helpers. It then builds the
 * window-manager shell and last the lock-screen clock. The order matters because later steps read
 * what earlier ones stored: the shell steps fetch Dependency.BG_HANDLER and FoldNotifController,
 * and the freeform step reads the window decoration view model set by the multi-window step. Shell
 * objects are built first and joined through ShellInit callbacks, which run only when startShell
 * calls sShellInit.init().
 */
package com.android.systemui;

import android.app.ActivityManager;
import android.view.Choreographer;
import android.view.SurfaceControl;
import android.view.WindowManagerGlobal;
import com.android.wm.shell.fullscreen.FullscreenTaskListener;
import com.android.wm.shell.miuimultiwinswitch.MiuiMultiWinCallbacks;
import com.android.wm.shell.miuimultiwinswitch.MiuiTipsController;
import com.android.wm.shell.miuimultiwinswitch.miuidraganddrop.MiuiDragAndDropController;
import com.android.wm.shell.miuimultiwinswitch.miuidraganddrop.MiuiDropTransitionHandler;
import com.android.wm.shell.miuimultiwinswitch.miuiwindowdecor.MiuiFullScreenTaskRepository;
import com.android.wm.shell.miuimultiwinswitch.miuiwindowdecor.MiuiMultiWinSwitchUtils;
import com.android.wm.shell.miuimultiwinswitch.miuiwindowdecor.MiuiWindowDecorViewModel;
import com.android.wm.shell.miuimultiwinswitch.miuiwindowdecor.TransientObserver;
import com.android.wm.shell.miuimultiwinswitch.miuiwindowdecor.WindowDecorRectController;
import android.app.Application;
import android.app.WindowConfiguration;
import android.content.Context;
import android.hardware.display.DisplayManager;
import android.content.Intent;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.UserManager;
import android.util.Log;
import android.view.Display;

import com.android.internal.protolog.common.ProtoLog;
import com.android.launcher3.icons.IconProvider;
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
import com.android.wm.shell.RootTaskDisplayAreaOrganizer;
import com.android.wm.shell.ShellTaskOrganizer;
import com.android.wm.shell.common.DisplayController;
import com.android.wm.shell.common.DisplayImeController;
import com.android.wm.shell.common.DisplayInsetsController;
import com.android.systemui.statusbar.policy.HeadsUpManager;
import com.android.systemui.statusbar.policy.KeyguardStateController;
import com.android.systemui.statusbar.policy.KeyguardStateControllerImpl;
import com.android.systemui.util.CallStateControllerImpl;
import com.android.systemui.util.settings.SecureSettings;
import com.android.wm.shell.common.HandlerExecutor;
import com.miui.analytics.MiuiAppPairsTrackImpl$Provider;
import com.miui.analytics.MiuiAppPairsTrackStub;
import com.miui.analytics.MiuiMultiWinTrackImpl$Provider;
import com.miui.analytics.MiuiMultiWinTrackStub;
import com.miui.analytics.MiuiPIPTrackImpl$Provider;
import com.miui.analytics.MiuiPIPTrackStub;
import com.miui.analytics.MiuiSoScTrackImpl$Provider;
import com.miui.analytics.MiuiSoScTrackStub;
import com.android.wm.shell.common.ShellExecutor;
import com.android.wm.shell.common.SyncTransactionQueue;
import com.android.wm.shell.common.TaskStackListenerImpl;
import com.android.wm.shell.common.TransactionPool;
import com.android.wm.shell.common.splitmode.SplitTransitionImpl$Provider;
import com.android.wm.shell.common.splitmode.SplitTransitionStub;
import com.android.wm.shell.common.transition.DefaultTransitionImpl$Provider;
import com.android.wm.shell.common.transition.DefaultTransitionStub;
import com.android.wm.shell.freeform.FreeformTaskListener;
import com.android.wm.shell.keyguard.KeyguardTransitionHandler;
import com.android.wm.shell.miuidesktopmode.MiuiDesktopModeAnimation;
import com.android.wm.shell.miuidesktopmode.MiuiDesktopModeController;
import com.android.wm.shell.miuifreeform.MiuiFreeformModeController;
import com.android.wm.shell.miuifreeform.MiuiFreeformModePinHandler;
import com.android.wm.shell.miuifreeform.MiuiFreeformModeServices;
import com.android.wm.shell.miuifreeform.MiuiFreeformModeTaskRepository;
import com.android.wm.shell.miuifreeform.MiuiFreeformPoolManager;
import com.android.wm.shell.miuifreeform.MiuiInfinityModeController;
import com.android.wm.shell.miuifreeform.MiuiInfinityModeTaskRepository;
import com.android.wm.shell.pip.PipTaskOrganizer;
import com.android.wm.shell.pip.PipTransition;
import com.android.wm.shell.pip.phone.PipTouchHandler;
import com.android.wm.shell.recents.RecentTasksController;
import com.android.wm.shell.recents.RecentsTransitionHandler;
import com.android.wm.shell.sosc.SoScSplitScreenController;
import com.android.wm.shell.sosc.SoScStageCoordinator;
import com.android.wm.shell.sosc.SoScUtils;
import com.android.wm.shell.sosc.SoScUtilsImpl$Provider;
import com.android.wm.shell.sysui.ShellCommandHandler;
import com.android.wm.shell.sysui.ShellController;
import com.android.wm.shell.sysui.ShellInit;
import com.android.wm.shell.transition.DefaultMixedHandler;
import com.android.wm.shell.transition.SoScMixedHandler;
import com.android.wm.shell.transition.Transitions;
import com.android.wm.shell.unfold.UnfoldTransitionHandler;
import com.android.wm.shell.windowdecor.WindowDecorViewModel;
import com.miui.analytics.MiuiFreeFormTackImpl$Provider;
import com.miui.keyguard.biometrics.fod.MiuiFingerPrintFactory;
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
import com.miui.sysuiinterfaces.IWakefulnessLifecycle$IObserver;

import java.util.Optional;
import miui.stub.MiuiStub;
import miui.stub.MiuiStub$1;
import miui.stub.MiuiStub$3;
import miui.stub.MiuiStub$4;
import miui.stub.MiuiStub$5;
import miui.window.HostWindowOrganizer;
import src.com.miui.analytics.MiuiFreeFormTrackStub;

/**
 * The program's start: the host creates this Application from the manifest, and its onCreate
 * creates the program's parts and sets them going.
 */
public class SystemUIApplication extends Application {
    /**
     * Log tag for the line each start step writes when it finishes.
     */
    private static final String TAG = "SystemUIApplication";

    /**
     * Set to this application at the start of onCreate, before any helper is built, so startup
     * code that reads it sees the application; it is null before onCreate runs.
     */
    public static Context sContext;
    /**
     * These three lock-screen statics are set only by startLockScreenClock, the last start step,
     * so their getters return null to anything that calls them during the earlier steps.
     */
    private static KeyguardClockContainer sKeyguardClockContainer;
    private static MiuiKeyguardWallPaperManager sKeyguardWallPaperManager;
    private static KeyguardEditorHelper sKeyguardEditorHelper;

    /**
     * Plain static accessor; returns null until startLockScreenClock has built the helper.
     */
    public static KeyguardEditorHelper getKeyguardEditorHelper() {
        return sKeyguardEditorHelper;
    }

    public static MiuiKeyguardWallPaperManager getKeyguardWallPaperManager() {
        return sKeyguardWallPaperManager;
    }

    public static KeyguardClockContainer getKeyguardClockContainer() {
        return sKeyguardClockContainer;
    }

    /**
     * Runs once per process on the main thread; every step below builds objects and stores them in
     * static fields, so a second call would replace them all.
     */
    @Override
    public void onCreate() {
        // The framework's own onCreate runs first, before this class creates or registers
        // anything.
        super.onCreate();
        // The build that ships runs the ProtoLog tool over the log calls; here they log nothing.
        ProtoLog.REQUIRE_PROTOLOGTOOL = false;
        // Assigned before the helpers start, so code that reaches the application through this
        // static during startup gets a non-null context.
        sContext = this;
        // Must come before startShell: the shell steps call Dependency.get for BG_HANDLER and
        // FoldNotifController, and createMultiWinSwitch casts the impl registered here under
        // MiuiStub$4; none of these exist until this step has run.
        startSystemUIHelpers();
        // Builds and initialises the shell; when this returns, every ShellInit callback registered
        // by the create methods has run.
        startShell();
        // Runs last; it stores KeyguardPanelViewInjector in Dependency itself before building the
        // editor helper.
        startLockScreenClock();
        Log.i(TAG, "started");
    }

    // The window-manager shell, for the shell parts and the tests.
    private static Handler sShellMainHandler;
    /**
     * Wraps sShellMainHandler, so every shell callback posted through it, including the ShellInit
     * callbacks, runs on the main looper.
     */
    private static ShellExecutor sShellMainExecutor;
    private static ShellInit sShellInit;
    private static ShellCommandHandler sShellCommandHandler;
    private static ShellController sShellController;
    private static TransactionPool sTransactionPool;
    private static DisplayController sDisplayController;
    private static DisplayInsetsController sDisplayInsetsController;
    private static DisplayImeController sDisplayImeController;
    /**
     * The one task organizer every shell part is built with; the task listeners added in the init
     * callbacks below register on it by windowing mode.
     */
    private static ShellTaskOrganizer sShellTaskOrganizer;
    private static RootTaskDisplayAreaOrganizer sRootTaskDisplayAreaOrganizer;
    private static SyncTransactionQueue sSyncTransactionQueue;
    private static TaskStackListenerImpl sTaskStackListener;
    private static RecentTasksController sRecentTasksController;
    private static HostWindowOrganizer sWindowOrganizer;
    /**
     * Set in createShellCore; it gets its handlers only when sShellInit.init() runs the callbacks
     * that call addHandler.
     */
    private static Transitions sTransitions;
    private static KeyguardTransitionHandler sKeyguardTransitionHandler;
    private static RecentsTransitionHandler sRecentsTransitionHandler;
    private static UnfoldTransitionHandler sUnfoldTransitionHandler;
    private static PipTransition sPipTransition;
    private static PipTouchHandler sPipTouchHandler;
    private static DefaultMixedHandler sDefaultMixedHandler;
    private static SoScMixedHandler sSoScMixedHandler;
    private static MiuiDesktopModeAnimation sMiuiDesktopModeAnimation;
    /**
     * The desktop-mode animation and controller are built only when sMiuiFreeformModeController is
     * non-null; otherwise they, and their getters, stay null.
     */
    private static MiuiDesktopModeController sMiuiDesktopModeController;
    private static MiuiFreeformModeController sMiuiFreeformModeController;
    private static MiuiFreeformModeTaskRepository sMiuiFreeformModeTaskRepository;
    private static SoScSplitScreenController sSoScSplitScreenController;
    /**
     * Holds the same object as sMiuiWindowDecorViewModel, typed as the general view model; it
     * stays null until createMultiWinSwitch assigns it.
     */
    private static WindowDecorViewModel sWindowDecorViewModel;
    private static MiuiInfinityModeTaskRepository sMiuiInfinityModeTaskRepository;
    private static MiuiInfinityModeController sMiuiInfinityModeController;
    private static FreeformTaskListener sFreeformTaskListener;
    private static MiuiWindowDecorViewModel sMiuiWindowDecorViewModel;
    private static MiuiTipsController sMiuiTipsController;
    private static MiuiFullScreenTaskRepository sMiuiFullScreenTaskRepository;
    private static TransientObserver sTransientObserver;
    private static MiuiMultiWinCallbacks sMiuiMultiWinCallbacks;
    private static WindowDecorRectController sWindowDecorRectController;
    private static FullscreenTaskListener sFullscreenTaskListener;
    private static MiuiDropTransitionHandler sMiuiDropTransitionHandler;
    private static MiuiDragAndDropController sMiuiDragAndDropController;

    /**
     * Creates the shell: its core (executors, ShellInit, the organizers that the window manager
     * talks to, displays, Transitions with its handlers), then the shell parts, then the mixed and
     * desktop-mode handlers that join them, and runs ShellInit's init callbacks.
     */
    private void startShell() {
        // Runs first because every later create method passes the statics it fills: organizers,
        // executors, the transaction queue and Transitions.
        createShellCore();
        // The freeform task list: one per start (the decoration view model and the freeform
        // controllers share it).
        sMiuiFreeformModeTaskRepository = new MiuiFreeformModeTaskRepository(this);
        // Before the multi-window and freeform steps, since both pass sSoScSplitScreenController
        // to their constructors; run later, Optional.ofNullable would give them an empty Optional
        // and the direct arguments would be null.
        createSoScSplitScreen();
        // Before createFreeform, since it sets sWindowDecorViewModel, which the infinity and
        // freeform controllers and the FreeformTaskListener are built with; swapping the two calls
        // would hand them null.
        createMultiWinSwitch();
        // After the multi-window step; the freeform controller it builds is what
        // createShellMixedAndDesktop checks for null.
        createFreeform();
        // Last of the builders, as the mixed handler wraps the split, recents, unfold, pip and
        // freeform parts built above.
        createShellMixedAndDesktop();
        // Runs every init callback registered during the create steps above; each addHandler and
        // addListenerForType call in this class takes effect only here, never at construction.
        sShellInit.init();
        // For example, the count includes the five handlers added in createShellCore's callback
        // and the drop handler, plus the SoSc coordinator when its callback found one.
        Log.i(TAG, "shell started: Transitions with " + sTransitions.mHandlers.size()
                + " handlers, player registered " + sTransitions.mIsRegistered);
    }

    /**
     * Fills the shell's shared core; all of it runs on the main looper through one handler and one
     * executor.
     */
    private void createShellCore() {
        sShellMainHandler = new Handler(Looper.getMainLooper());
        sShellMainExecutor = new HandlerExecutor(sShellMainHandler);
        // ShellInit runs its callbacks on the main executor; nothing here calls it until
        // startShell reaches init().
        sShellInit = new ShellInit(sShellMainExecutor);
        sShellCommandHandler = new ShellCommandHandler();
        // The controller and the command handler are passed on to almost every shell part built
        // later, so each part reaches the same instances.
        sShellController = new ShellController(sShellInit, sShellCommandHandler, sShellMainExecutor);
        sTransactionPool = new TransactionPool();
        sDisplayController = new DisplayController(this, sShellMainExecutor);
        // initialize runs now, outside ShellInit, so it has already run when the constructors
        // below receive the controller.
        sDisplayController.initialize();
        sDisplayInsetsController = new DisplayInsetsController();
        sDisplayImeController = new DisplayImeController();
        sShellTaskOrganizer = new ShellTaskOrganizer(sShellMainExecutor);
        sRootTaskDisplayAreaOrganizer = new RootTaskDisplayAreaOrganizer(sShellMainExecutor);
        // The queue uses the shared transaction pool and main executor, and receives its task
        // organizer on the next line, before any shell part is given the queue.
        sSyncTransactionQueue = new SyncTransactionQueue(sTransactionPool, sShellMainExecutor);
        sSyncTransactionQueue.setTaskOrganizer(sShellTaskOrganizer);
        sTaskStackListener = new TaskStackListenerImpl(sShellMainHandler);
        // Recent tasks are passed on later wrapped with Optional.of, so every part that takes them
        // gets a present value.
        sRecentTasksController = new RecentTasksController(this, sShellTaskOrganizer, sShellMainExecutor);
        sWindowOrganizer = new HostWindowOrganizer();
        // Both transition stub providers are registered before Transitions and the split-screen
        // parts are built, so a stub lookup made from them finds its provider.
        MiuiStubRegistry.registerSingleton(DefaultTransitionStub.class, new DefaultTransitionImpl$Provider());
        MiuiStubRegistry.registerSingleton(SplitTransitionStub.class, new SplitTransitionImpl$Provider());
        // Animations run on the main thread, as every frame goes through the main looper here.
        sTransitions = new Transitions(this, sShellInit, sShellController, sWindowOrganizer, sTransactionPool,
                sDisplayController, sShellMainExecutor, sShellMainHandler, sShellMainExecutor,
                sShellCommandHandler, sRootTaskDisplayAreaOrganizer);
        // The transition handlers are built here but joined to Transitions only in the init
        // callback below.
        sKeyguardTransitionHandler = new KeyguardTransitionHandler();
        sRecentsTransitionHandler = new RecentsTransitionHandler(sTransitions);
        sUnfoldTransitionHandler = new UnfoldTransitionHandler();
        sPipTransition = new PipTransition(this, sTransitions);
        // The PipTaskOrganizer is built around the pip transition and kept in no field; it is
        // reachable only through the touch handler.
        sPipTouchHandler = new PipTouchHandler(new PipTaskOrganizer(sPipTransition));
        sDefaultMixedHandler = new DefaultMixedHandler();
        // Callback keyed by sTransitions; it adds the five handlers in this order when
        // sShellInit.init() runs.
        sShellInit.addInitCallback(sTransitions, () -> {
            sTransitions.addHandler(sPipTransition);
            sTransitions.addHandler(sRecentsTransitionHandler);
            sTransitions.addHandler(sUnfoldTransitionHandler);
            sTransitions.addHandler(sKeyguardTransitionHandler);
            sTransitions.addHandler(sDefaultMixedHandler);
            // Besides being a Transitions handler, the default mixed handler is added to the
            // recents handler's mMixers list.
            sRecentsTransitionHandler.mMixers.add(sDefaultMixedHandler);
        });
    }

    /**
     * The freeform windows: the infinity (corner-drag) controller first, as the freeform
     * controller's desktop binder reaches its drag handler while being built; the freeform task
     * feed for the freeform task repository; and the services freeform code reaches by type.
     * Fullscreen tasks go to the infinity repository too, for dragging a fullscreen task's corner.
     */
    private void createFreeform() {
        // Starts the freeform pool with this application before any freeform controller is built.
        MiuiFreeformPoolManager.getInstance().init(this);
        // Registered before the controllers below are built, so a lookup of
        // ShellTaskOrganizer.class through the freeform services finds the shared organizer.
        MiuiFreeformModeServices.getInstance().registerService(ShellTaskOrganizer.class, sShellTaskOrganizer);
        MiuiStubRegistry.registerSingleton(MiuiFreeFormTrackStub.class, new MiuiFreeFormTackImpl$Provider());
        // One infinity repository per start; the infinity controller and both task listeners
        // registered at the end of this method share it.
        sMiuiInfinityModeTaskRepository = new MiuiInfinityModeTaskRepository();
        // The freeform windows live on the default display; their controllers use its context.
        Context displayContext = createDisplayContext(
                getSystemService(DisplayManager.class).getDisplay(Display.DEFAULT_DISPLAY));
        // Takes sWindowDecorViewModel, set earlier by createMultiWinSwitch; the split controller
        // is wrapped in Optional.ofNullable, so it is empty only when that controller is null.
        sMiuiInfinityModeController = new MiuiInfinityModeController(displayContext, new IconProvider(displayContext), sShellInit,
                sShellController, sShellTaskOrganizer, sDisplayController, sMiuiFreeformModeTaskRepository,
                sMiuiInfinityModeTaskRepository, sRootTaskDisplayAreaOrganizer, sTransitions,
                Optional.ofNullable(sSoScSplitScreenController), sShellMainHandler, sShellMainExecutor,
                sShellMainExecutor, sWindowDecorViewModel, sShellCommandHandler);
        // Gets the infinity controller built above as a direct argument, so that controller must
        // be built first.
        sMiuiFreeformModeController = new MiuiFreeformModeController(displayContext, sSyncTransactionQueue, sShellInit,
                sShellController, sShellTaskOrganizer, sRootTaskDisplayAreaOrganizer, sTransitions,
                Optional.ofNullable(sSoScSplitScreenController), sMiuiFreeformModeTaskRepository,
                sMiuiInfinityModeController, sShellMainHandler, sShellMainExecutor, sShellMainExecutor,
                sDisplayController, sWindowDecorViewModel, sDisplayInsetsController,
                Optional.of(sRecentTasksController), sShellCommandHandler);
        // The pin handler comes from the freeform controller's gesture handler, so it can be
        // registered only after that controller exists.
        MiuiFreeformModeServices.getInstance().registerService(MiuiFreeformModePinHandler.class,
                sMiuiFreeformModeController.getMiuiFreeformModeGestureHandler().getMiuiFreeformModePinHandler());
        // The notification side tells the bubbles of pinned windows of each posted notification.
        Dependency.get(FoldNotifController.class).foldNotifManager.pipeline
                .setMiuiBubbleNotification(sMiuiFreeformModeController.asMiuiBubbleNotification());
        // Freeform tasks go to the freeform repository shared with the multi-window step and to
        // the window decoration view model.
        sFreeformTaskListener = new FreeformTaskListener(sShellInit, sShellTaskOrganizer,
                sMiuiFreeformModeTaskRepository, sWindowDecorViewModel);
        // Fullscreen tasks are reported to the infinity repository itself, used directly as the
        // task listener.
        sShellInit.addInitCallback(sMiuiInfinityModeTaskRepository, () -> sShellTaskOrganizer.addListenerForType(
                sMiuiInfinityModeTaskRepository, WindowConfiguration.WINDOWING_MODE_FULLSCREEN));
        // Freeform tasks reach it through the freeform repository, their changes (a new top activity) from here.
        sShellInit.addInitCallback(sMiuiInfinityModeTaskRepository, () -> sShellTaskOrganizer.addListenerForType(
                new ShellTaskOrganizer.TaskListener() {
                    @Override
                    public void onTaskInfoChanged(ActivityManager.RunningTaskInfo taskInfo) {
                        // Only task-info changes are forwarded; the other listener callbacks keep
                        // the interface's own behaviour.
                        sMiuiInfinityModeTaskRepository.onTaskInfoChanged(taskInfo);
                    }
                }, WindowConfiguration.WINDOWING_MODE_FREEFORM));
    }

    /**
     * The multi-window switch: the window decoration view model (captions on freeform, split and,
     * on large screens, fullscreen tasks; it builds the switch transition handler), the drag tips,
     * the caption rectangles, the fullscreen task feed, and the app drag-and-drop with its drop
     * transitions.
     */
    private void createMultiWinSwitch() {
        // Default-display context, as in the other create steps; the drag-and-drop, caption and
        // tips parts are built with it.
        Context displayContext = createDisplayContext(
                getSystemService(DisplayManager.class).getDisplay(Display.DEFAULT_DISPLAY));
        // Background executor over the handler stored in Dependency by startSystemUIHelpers; it is
        // passed to the view model.
        ShellExecutor bgExecutor = new HandlerExecutor(Dependency.get(Dependency.BG_HANDLER));
        sMiuiTipsController = new MiuiTipsController(sDisplayController, sShellInit, sShellMainExecutor);
        sMiuiFullScreenTaskRepository = new MiuiFullScreenTaskRepository();
        sTransientObserver = new TransientObserver();
        // One callback hub per start, shared by the wakefulness observer below and the view model.
        sMiuiMultiWinCallbacks = new MiuiMultiWinCallbacks();
        // The host's wakefulness: going to sleep cancels a caption drag.
        ((MiuiStub$4) InterfacesImplManager.getImpl(MiuiStub$4.class)).addObserver(new IWakefulnessLifecycle$IObserver() {
            @Override
            public void onStartedGoingToSleep() {
                sMiuiMultiWinCallbacks.notifyStartedGoingToSleep();
            }

            @Override
            public void onStartedWakingUp() {
            }
        });
        // The split controller is wrapped with Optional.ofNullable and the last argument is empty.
        sWindowDecorRectController = new WindowDecorRectController(displayContext, sShellMainExecutor,
                Optional.ofNullable(sSoScSplitScreenController), Optional.empty());
        // Takes the split controller directly (not wrapped), so it receives null if the split step
        // did not set it.
        sMiuiWindowDecorViewModel = new MiuiWindowDecorViewModel(displayContext, sShellInit, sShellMainHandler,
                Choreographer.getInstance(), sShellTaskOrganizer, sDisplayController, sSyncTransactionQueue,
                sRootTaskDisplayAreaOrganizer, sSoScSplitScreenController, sShellMainExecutor, sTransitions,
                new IconProvider(displayContext), sTransactionPool, getPackageManager(), sMiuiTipsController,
                new MiuiMultiWinSwitchUtils(getSystemService(ActivityManager.class)),
                WindowManagerGlobal.getWindowManagerService(), sWindowDecorRectController,
                sMiuiFreeformModeTaskRepository, sDisplayImeController, sMiuiFullScreenTaskRepository,
                Optional.of(sRecentTasksController), sShellCommandHandler, sTransientObserver,
                sMiuiMultiWinCallbacks, bgExecutor, sShellController, sTaskStackListener);
        // Published under the general type for createFreeform, which runs after this method and
        // passes it to its controllers.
        sWindowDecorViewModel = sMiuiWindowDecorViewModel;
        // Fullscreen tasks: the view model decides whether they get a caption, and the repository
        // keeps them for the caption hit tests.
        sFullscreenTaskListener = new FullscreenTaskListener(sShellInit, sShellTaskOrganizer,
                sMiuiWindowDecorViewModel);
        // Gives the view model the same listener built above, so the view model and the listener
        // refer to each other.
        sMiuiWindowDecorViewModel.setFullscreenTaskListener(sFullscreenTaskListener);
        // Registered only when ShellInit runs; until then the repository receives no tasks.
        sShellInit.addInitCallback(sMiuiFullScreenTaskRepository, () -> sShellTaskOrganizer.addListenerForType(
                new ShellTaskOrganizer.TaskListener() {
                    @Override
                    public void onTaskAppeared(ActivityManager.RunningTaskInfo taskInfo, SurfaceControl leash) {
                        // A new task is stored before its caption rectangle is sent out, so
                        // rectangle handlers that look it up in the repository find it.
                        sMiuiFullScreenTaskRepository.addOrUpdateFullScreenTaskInfo(taskInfo);
                        sWindowDecorRectController.dispatchFullScreenWindowDecorRect(taskInfo);
                    }

                    @Override
                    public void onTaskInfoChanged(ActivityManager.RunningTaskInfo taskInfo) {
                        // The rectangle is sent before the mode check, so a task leaving
                        // fullscreen still sends one last rectangle. For example, a task that
                        // turns from WINDOWING_MODE_FULLSCREEN to WINDOWING_MODE_FREEFORM sends
                        // its rectangle, then is removed from the repository.
                        sWindowDecorRectController.dispatchFullScreenWindowDecorRect(taskInfo);
                        if (taskInfo.getWindowingMode() == WindowConfiguration.WINDOWING_MODE_FULLSCREEN) {
                            sMiuiFullScreenTaskRepository.addOrUpdateFullScreenTaskInfo(taskInfo);
                        } else {
                            sMiuiFullScreenTaskRepository.removeFullScreenTask(taskInfo);
                        }
                    }

                    @Override
                    public void onTaskVanished(ActivityManager.RunningTaskInfo taskInfo) {
                        // A vanished task is removed without a final rectangle being sent.
                        sMiuiFullScreenTaskRepository.removeFullScreenTask(taskInfo);
                    }
                }, WindowConfiguration.WINDOWING_MODE_FULLSCREEN));
        // Built with the shared freeform repository and the split controller, passed directly
        // rather than wrapped.
        sMiuiDropTransitionHandler = new MiuiDropTransitionHandler(displayContext, sTransitions,
                sSoScSplitScreenController, sTransactionPool, sMiuiFreeformModeTaskRepository);
        // Joined to Transitions in an init callback, like the other handlers, so it plays no
        // transitions before sShellInit.init().
        sShellInit.addInitCallback(sMiuiDropTransitionHandler,
                () -> sTransitions.addHandler(sMiuiDropTransitionHandler));
        // Receives the drop handler built above, so the drop handler has to be built first.
        sMiuiDragAndDropController = new MiuiDragAndDropController(displayContext, sShellInit,
                sDisplayController, sMiuiDropTransitionHandler, sShellMainExecutor);
    }

    /**
     * The shell getters below are plain static accessors; each returns null until the start step
     * that sets its field has run.
     */
    public static MiuiWindowDecorViewModel getMiuiWindowDecorViewModel() {
        return sMiuiWindowDecorViewModel;
    }

    public static MiuiTipsController getMiuiTipsController() {
        return sMiuiTipsController;
    }

    public static MiuiFullScreenTaskRepository getMiuiFullScreenTaskRepository() {
        return sMiuiFullScreenTaskRepository;
    }

    public static TransientObserver getTransientObserver() {
        return sTransientObserver;
    }

    public static MiuiMultiWinCallbacks getMiuiMultiWinCallbacks() {
        return sMiuiMultiWinCallbacks;
    }

    public static WindowDecorRectController getWindowDecorRectController() {
        return sWindowDecorRectController;
    }

    public static MiuiDropTransitionHandler getMiuiDropTransitionHandler() {
        return sMiuiDropTransitionHandler;
    }

    public static MiuiDragAndDropController getMiuiDragAndDropController() {
        return sMiuiDragAndDropController;
    }

    public static MiuiFreeformModeController getMiuiFreeformModeController() {
        return sMiuiFreeformModeController;
    }

    public static MiuiFreeformModeTaskRepository getMiuiFreeformModeTaskRepository() {
        return sMiuiFreeformModeTaskRepository;
    }

    public static MiuiInfinityModeController getMiuiInfinityModeController() {
        return sMiuiInfinityModeController;
    }

    public static MiuiInfinityModeTaskRepository getMiuiInfinityModeTaskRepository() {
        return sMiuiInfinityModeTaskRepository;
    }

    /**
     * The SoSc split screen: its utilities come from the stub registry, its controller's init
     * creates the stage coordinator, which then plays its transitions, gets SoScUtils' dependencies
     * and the task-stack events.
     */
    private void createSoScSplitScreen() {
        // Registered before the controller and the init callback, which call
        // SoScUtils.getInstance() and therefore need the provider in place.
        MiuiStubRegistry.registerSingleton(SoScUtils.class, new SoScUtilsImpl$Provider());
        MiuiStubRegistry.registerSingleton(MiuiSoScTrackStub.class, new MiuiSoScTrackImpl$Provider());
        // The shell works on the default display, so its context is that display's.
        Context displayContext = createDisplayContext(
                getSystemService(DisplayManager.class).getDisplay(Display.DEFAULT_DISPLAY));
        // The unnamed Optional argument is empty; the background executor wraps the handler stored
        // in Dependency by startSystemUIHelpers.
        sSoScSplitScreenController = new SoScSplitScreenController(displayContext, sShellInit, sShellCommandHandler,
                sShellController, sShellTaskOrganizer, sSyncTransactionQueue, sRootTaskDisplayAreaOrganizer,
                sDisplayController, sDisplayImeController, sDisplayInsetsController, Optional.empty(), sTransitions,
                sTransactionPool, new IconProvider(displayContext), Optional.of(sRecentTasksController),
                sShellMainExecutor, new HandlerExecutor(Dependency.get(Dependency.BG_HANDLER)));
        // Keyed by the SoScUtils instance; its body runs only when sShellInit.init() runs the init
        // callbacks.
        sShellInit.addInitCallback(SoScUtils.getInstance(), () -> {
            // The coordinator is read here, at init time, not when the controller is built.
            SoScStageCoordinator coordinator = sSoScSplitScreenController.getTransitionHandler();
            if (coordinator == null) {
                // If there is still no coordinator, nothing is joined: no Transitions handler, no
                // injected dependencies and no task-stack listener.
                return;
            }
            sTransitions.addHandler(coordinator);
            // The same organizer and recent-tasks controller as the rest of the shell, the latter
            // wrapped in Optional.of.
            SoScUtils.getInstance().injectDependencies(coordinator, sShellTaskOrganizer,
                    Optional.of(sRecentTasksController));
            SoScUtils.getInstance().setTaskStackListener(sTaskStackListener);
        });
    }

    public static SoScSplitScreenController getSoScSplitScreenController() {
        return sSoScSplitScreenController;
    }

    /** The handlers that join the split screen, freeform and desktop mode to Transitions. */
    private void createShellMixedAndDesktop() {
        // Every optional part is wrapped: the split and freeform controllers with
        // Optional.ofNullable, so they are empty when null, and the others with Optional.of.
        sSoScMixedHandler = new SoScMixedHandler(sKeyguardTransitionHandler, sShellInit, sDefaultMixedHandler,
                sTransitions, Optional.of(sPipTouchHandler), Optional.ofNullable(sSoScSplitScreenController),
                Optional.of(sRecentsTransitionHandler), Optional.of(sUnfoldTransitionHandler),
                Optional.ofNullable(sMiuiFreeformModeController));
        // Without a freeform controller no desktop mode is built, and the two desktop getters
        // return null.
        if (sMiuiFreeformModeController != null) {
            // The animation is built before the controller, which takes it as its last argument.
            sMiuiDesktopModeAnimation = new MiuiDesktopModeAnimation(sShellInit, sRootTaskDisplayAreaOrganizer,
                    sTransitions, sMiuiFreeformModeController, sMiuiFreeformModeTaskRepository);
            sMiuiDesktopModeController = new MiuiDesktopModeController(this, sShellInit, sShellController,
                    sShellTaskOrganizer, sRootTaskDisplayAreaOrganizer, sTaskStackListener, sTransitions,
                    sSoScSplitScreenController, sMiuiFreeformModeController, sMiuiFreeformModeTaskRepository,
                    sMiuiDesktopModeAnimation);
        }
    }

    public static ShellCommandHandler getShellCommandHandler() {
        return sShellCommandHandler;
    }

    public static ShellController getShellController() {
        return sShellController;
    }

    public static DisplayController getDisplayController() {
        return sDisplayController;
    }

    public static ShellTaskOrganizer getShellTaskOrganizer() {
        return sShellTaskOrganizer;
    }

    public static RootTaskDisplayAreaOrganizer getRootTaskDisplayAreaOrganizer() {
        return sRootTaskDisplayAreaOrganizer;
    }

    public static TaskStackListenerImpl getTaskStackListener() {
        return sTaskStackListener;
    }

    public static HostWindowOrganizer getWindowOrganizer() {
        return sWindowOrganizer;
    }

    public static Transitions getTransitions() {
        return sTransitions;
    }

    public static RecentsTransitionHandler getRecentsTransitionHandler() {
        return sRecentsTransitionHandler;
    }

    public static PipTransition getPipTransition() {
        return sPipTransition;
    }

    public static SoScMixedHandler getSoScMixedHandler() {
        return sSoScMixedHandler;
    }

    public static MiuiDesktopModeAnimation getMiuiDesktopModeAnimation() {
        return sMiuiDesktopModeAnimation;
    }

    public static MiuiDesktopModeController getMiuiDesktopModeController() {
        return sMiuiDesktopModeController;
    }

    /**
     * The registries the program reads (Dependency, InterfacesImplManager, the stub providers,
     * MiuiDependency), filled with the system UI helpers, which start watching their settings.
     */
    private void startSystemUIHelpers() {
        // Both helper handlers are made here and shared by every helper, the stub providers and,
        // through Dependency, the shell.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // The background thread must be started before getLooper is called, since an unstarted
        // HandlerThread has no looper to hand out.
        HandlerThread bgThread = new HandlerThread("SysUiBg");
        bgThread.start();
        Handler bgHandler = new Handler(bgThread.getLooper());
        // Stored under the handler keys that createSoScSplitScreen and createMultiWinSwitch read
        // back with Dependency.get.
        Dependency.set(Dependency.MAIN_HANDLER, mainHandler);
        Dependency.set(Dependency.BG_HANDLER, bgHandler);

        MiuiStub stub = new MiuiStub();
        // The stub's base provider gets the same two handlers that are stored in Dependency.
        stub.mBaseProvider.mMainHandler = mainHandler;
        stub.mBaseProvider.mBgHandler = bgHandler;
        MiuiFlashlightControllerImpl flashlight = new MiuiFlashlightControllerImpl();
        // The supplier always returns the one flashlight controller built above, never a new
        // instance.
        stub.mSysUIProvider.mFlashlightController = () -> flashlight;
        // System UI's own context belongs to the default display (views such as the fingerprint
        // guide read its display).
        Context systemUIContext = createDisplayContext(
                getSystemService(DisplayManager.class).getDisplay(Display.DEFAULT_DISPLAY));
        // Each odd-named stub class is registered with the stub built above; MiuiStub$1 also
        // receives the default-display context.
        InterfacesImplManager.registerImpl(MiuiStub$1.class, new MiuiStub$1(stub, systemUIContext));
        InterfacesImplManager.registerImpl(MiuiStub$5.class, new MiuiStub$5(stub));
        InterfacesImplManager.registerImpl(MiuiStub$3.class, new MiuiStub$3(stub));
        InterfacesImplManager.registerImpl(MiuiStub$4.class, new MiuiStub$4(stub));
        // The starter adds FLAG_ACTIVITY_NEW_TASK to a copy of the given intent, as the platform
        // requires that flag when an activity is started from an application context rather than
        // from an activity.
        InterfacesImplManager.registerImpl(ActivityStarter.class, (ActivityStarter)
                (intent, dismissShade) -> startActivity(new Intent(intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)));

        // The tracking stub providers are registered before any getInstance call on them; the next
        // such call, on the multi-window tracker, follows below.
        MiuiStubRegistry.registerSingleton(MiuiTrackManagerStub.class, new MiuiTrackManagerImpl$Provider());
        MiuiStubRegistry.registerSingleton(MiuiMultiWinTrackStub.class, new MiuiMultiWinTrackImpl$Provider());
        MiuiStubRegistry.registerSingleton(MiuiPIPTrackStub.class, new MiuiPIPTrackImpl$Provider());
        MiuiStubRegistry.registerSingleton(MiuiAppPairsTrackStub.class, new MiuiAppPairsTrackImpl$Provider());
        HandlerExecutor bgExecutor = new HandlerExecutor(bgHandler);
        // Uses the provider registered just above; its work goes to the background executor.
        MiuiMultiWinTrackStub.getInstance().init(bgExecutor, this);

        // One user tracker on the main handler, shared by the notification fold controller and
        // SettingsManager.
        UserTracker userTracker = new UserTrackerImpl(this, mainHandler);
        Dependency.set(UserTracker.class, userTracker);
        // This is the FoldNotifController that createFreeform reads back to set the bubble
        // notification on its pipeline.
        Dependency.set(FoldNotifController.class,
                new FoldNotifController(userTracker, new FoldNotifManager(new NotifPipeline())));
        Dependency.set(NotificationStat.class, new NotificationStat(bgHandler));
        // The keyguard, heads-up, control-panel, update-monitor and settings-observer instances
        // are kept in locals so the helpers below receive the same objects that Dependency hands
        // out.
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

        // The instance is set before the puts, so anything that reaches MiuiDependency through the
        // static during the puts already finds this instance.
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
        // Built with the same keyguard state, heads-up and control-panel instances that are stored
        // in Dependency above.
        dependency.put(GestureObserver.class, new GestureObserver(this, mainHandler, bgHandler,
                new BroadcastSender(this), keyguardStateController, headsUpManager, controlPanelWindowManager));
        // Receives the update monitor and settings observer stored in Dependency, and reads secure
        // settings through this application's content resolver.
        dependency.put(MultiUserController.class, new MultiUserController(this, ActivityManager.getService(),
                keyguardUpdateMonitor, keyguardCommonSettingObserver, getSystemService(UserManager.class),
                bgHandler, new SecureSettings(getContentResolver())));
        AppLockHelper appLockHelper = new AppLockHelper(this, mainHandler, bgHandler);
        // The sensitive-content coordinator stored in Dependency is set as the app-lock helper's
        // listener.
        appLockHelper.mListener = sensitiveContentCoordinator;
        // notifyForDescendants is false, so only the exact app-lock URI triggers; the user id -1
        // is the platform's all-users value, so a change made under any user reaches the observer.
        getContentResolver().registerContentObserver(AppLockHelper.APP_LOCK_STATE_CHANGED, false,
                new ContentObserver(bgHandler) {
                    @Override
                    public void onChange(boolean selfChange) {
                        // Each change posts the helper's mask runnable to the background handler,
                        // once per change notification.
                        bgHandler.post(appLockHelper.getMaskRunnable);
                    }
                }, -1);
        // Stored only after its listener and content observer are set, so readers of
        // MiuiDependency get the helper already wired.
        dependency.put(AppLockHelper.class, appLockHelper);
        dependency.put(SettingsObserver.class, new SettingsObserverImpl(this, mainHandler));
        // Logged after every put above has returned, so the line marks a fully filled
        // MiuiDependency.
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
        // The clock container is built with this application as its context.
        sKeyguardClockContainer = new KeyguardClockContainer(this);
        // Its return value is not kept here.
        MiuiFingerPrintFactory.getFingerPrintManager();
        sKeyguardWallPaperManager = new MiuiKeyguardWallPaperManager(this);
        // Stored in Dependency before the editor helper is built, so it is present when the helper
        // is constructed.
        Dependency.set(KeyguardPanelViewInjector.class, new KeyguardPanelViewInjector());
        // The editor helper gets a panel view and controller created for it alone, not shared with
        // any other part built here.
        sKeyguardEditorHelper = new KeyguardEditorHelper(this,
                new NotificationPanelViewController(new NotificationPanelView(this)));
        // Logs the template of the clock bean held by the container's clock controller.
        Log.i(TAG, "lock-screen clock started: " + sKeyguardClockContainer.mMiuiClockController.mClockBean.getTemplate());
    }
}
