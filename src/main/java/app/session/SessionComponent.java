/*
 * Builds a per-session object graph: the constructor turns the parent component, session
 * dependencies, params and app session into many InstanceSource fields, each wrapped with
 * Singletons.memoize, and the public methods take instances out with get() and a cast. Factories
 * receive sources assigned on earlier lines, so the constructor's order follows the dependency
 * chain and a new source must come after everything it takes. Groups of hooks are first collected
 * into SetSource objects from a provider list and a collection list. buildAppCore and
 * createViewModelFactory assemble larger objects from these sources when they are called.
 */
package app.session;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public final class SessionComponent extends BaseSessionComponent {
    public final RootComponent parent;
    public final SessionDependencies deps;
    public final c6.Registry registry;
    public final SessionParams params;
    public final AppSession appSession;
    public final SourceCache sourceCache;
    /**
     * Wraps params so factories can take it like the other inputs; it is passed to many factories
     * below, while only the notification scope and dispatcher factories take params directly.
     */
    public final ParamsHolder holder;

    /**
     * Each of these fields is final and assigned once in the constructor to Singletons.memoize
     * over a factory; the getters, buildAppCore and createViewModelFactory read them through
     * get().
     */
    public final InstanceSource userRepository;
    public final InstanceSource pageLoader;
    public final InstanceSource settings;
    public final InstanceSource clock;
    public final InstanceSource authTokenStore;
    public final InstanceSource networkClient;
    public final InstanceSource profileLoader;
    public final InstanceSource feedRepository;
    public final InstanceSource feedPager;
    public final InstanceSource paymentGate;
    public final InstanceSource defaultSettings;
    public final InstanceSource settingsSource;
    public final InstanceSource notificationScheduler;
    public final InstanceSource sessionRepository;
    public final InstanceSource mediaRepository;
    public final InstanceSource searchSource;
    public final InstanceSource contentIndex;
    public final InstanceSource remoteFlags;
    public final InstanceSource remoteConfigSource;
    public final InstanceSource permissions;
    public final InstanceSource uiPrefs;
    public final InstanceSource loginFlow;
    public final InstanceSource profileSource;
    public final InstanceSource contentRepository;
    public final InstanceSource syncManager;
    public final InstanceSource searchIndex;
    public final InstanceSource sessionStore;
    public final InstanceSource settingsStore;
    public final InstanceSource localStore;
    public final InstanceSource sessionTimer;
    public final InstanceSource workerQueue;
    public final InstanceSource onboardingState;
    public final InstanceSource shortcutStore;
    public final InstanceSource uiSettings;
    public final InstanceSource prefetchQueue;
    public final InstanceSource searchState;
    public final InstanceSource analyticsHub;
    public final InstanceSource feedState;
    public final InstanceSource mediaQueue;
    public final InstanceSource ticketSource;
    public final InstanceSource paymentSource;
    public final InstanceSource billingState;
    public final InstanceSource adsConfig;
    public final InstanceSource appClock;
    public final InstanceSource analyticsEvents;
    public final InstanceSource purchaseSource;
    public final InstanceSource paymentHelper;
    public final InstanceSource loginState;
    public final InstanceSource remoteConfig;
    public final InstanceSource deviceInfo;
    public final InstanceSource analytics;
    public final InstanceSource sessionFlags;
    public final InstanceSource sessionRouter;
    public final InstanceSource connectionState;
    public final InstanceSource connectionMonitor;
    public final InstanceSource telemetry;
    public final InstanceSource notificationHub;
    public final InstanceSource uiState;

    public SessionComponent(RootComponent parent, SessionDependencies deps, SessionParams params, AppSession appSession) {
        this.parent = parent;
        this.deps = deps;
        // Passed to the page loader, UI settings and search-state binding factories.
        c6.Registry reg = new c6.Registry();
        this.registry = reg;
        // Held only in a local; the payment verifier factory is its sole user.
        ComponentCache cache = new ComponentCache();
        this.params = params;
        this.appSession = appSession;

        new SourceCache();
        this.sourceCache = new SourceCache();

        ParamsHolder holder = new ParamsHolder(params);
        this.holder = holder;

        // Handed to every binding, hook and state factory below that takes a lifecycle argument.
        LifecycleSource lifecycle = androidx.lifecycle.m0_2.C;

        // Built first because pageLoader and uiSettings take it.
        userRepository = Singletons.memoize(new UserRepositoryFactory(deps.contextSource, holder, parent.accountStore));
        pageLoader = Singletons.memoize(new PageLoaderFactory(reg, userRepository, 1));
        settings = Singletons.memoize(new SettingsFactory(parent.settingsData, 0));
        // Must come before authTokenStore, feedPager, uiPrefs, feedState and sessionFlags, which
        // all take it.
        clock = Singletons.memoize(new ClockFactory(1, holder));
        // Comes before networkClient and profileLoader, which both take it; those two in turn feed
        // feedRepository, so these four lines must stay in this order.
        authTokenStore = Singletons.memoize(new AuthTokenStoreFactory(holder, parent.executor, clock, deps.paymentConfig, 0));
        networkClient = Singletons.memoize(new NetworkClientFactory(parent.httpClient, authTokenStore, 0));
        profileLoader = Singletons.memoize(new ProfileLoaderFactory(authTokenStore, settings, StaticSources.profileLoaderSource, 0));
        feedRepository = Singletons.memoize(new FeedRepositoryFactory(settings, networkClient, parent.scheduler, profileLoader, parent.clockSource));
        feedPager = Singletons.memoize(new FeedPagerFactory(feedRepository, lifecycle, clock, 0));

        // Reused later by sessionRepository and loginFlow, so it is built once here instead of
        // inside the payment group.
        SessionInfoFactory paymentDeps = new SessionInfoFactory(appSession);
        RetryPolicyFactory paymentRetry = new RetryPolicyFactory(paymentDeps);
        PaymentVerifierFactory paymentVerifier = new PaymentVerifierFactory(cache, paymentRetry, 1);
        int setMarker = SetSource.MARKER;
        // Each set takes single providers first, then providers of whole collections
        List paymentProviders = new ArrayList<>(2);
        List paymentCollections = new ArrayList<>(3);
        paymentCollections.add(deps.paymentHandlers);
        paymentCollections.add(deps.paymentListeners);
        paymentProviders.add(pageLoader);
        paymentCollections.add(feedPager);
        paymentProviders.add(paymentVerifier);
        SetSource paymentSet = new SetSource(paymentProviders, paymentCollections);
        // Also read by paymentHelper further down and by buildAppCore and getPaymentGate.
        this.paymentGate = Singletons.memoize(new PaymentGateFactory(0, paymentSet));

        // Taken by settingsSource, remoteFlags, remoteConfigSource, settingsStore,
        // onboardingState, analyticsHub and adsConfig, and read in buildAppCore, so it must
        // precede all of them.
        this.defaultSettings = Singletons.memoize(DefaultSettingsFactory.INSTANCE);
        this.settingsSource = Singletons.memoize(new SettingsSourceFactory(defaultSettings, parent.scheduler, 0));

        // Both built straight from params; the scope goes to sessionRepository, mediaRepository
        // and searchSource, the dispatcher only to notificationScheduler.
        NotificationScopeFactory notifScopeProvider = new NotificationScopeFactory(params);
        DispatcherFactory dispatcherProvider = new DispatcherFactory(params);
        // Assigned before sessionRepository, whose factory takes it.
        this.notificationScheduler = Singletons.memoize(new NotificationSchedulerFactory(parent.approvalFactory, parent.rateLimiterFactory, holder, dispatcherProvider, deps.eventSource));

        SessionValidatorFactory coreValidDeps = new SessionValidatorFactory(1, appSession);
        // Many later hooks wrap this source: the repository binding, repository hook, index,
        // prefetch repository hook and purchase source binding.
        this.sessionRepository = Singletons.memoize(new SessionRepositoryFactory(parent.httpClient, parent.scheduler, parent.trackOutbox,
                notifScopeProvider, holder, deps.loginSource, notificationScheduler, coreValidDeps, paymentDeps, parent.actionGate,
                deps.localeSource, parent.sessionMonitor, deps.eventSource));
        // Local only; its single use is as a provider in the search set.
        RepositoryBindingFactory sessionRepositoryBinding = new RepositoryBindingFactory(sessionRepository, lifecycle, 0);

        // mediaRepository and searchSource are passed as a pair to contentIndex, sessionStore,
        // paymentSource and analyticsEvents.
        this.mediaRepository = Singletons.memoize(new MediaRepositoryFactory(parent.httpClient, parent.storageSource, parent.cacheSource,
                notifScopeProvider, holder, parent.approvalFactory));
        this.searchSource = Singletons.memoize(new SearchSourceFactory(parent.httpClient, parent.storageSource, notifScopeProvider, holder,
                parent.approvalFactory, parent.loggerSource, deps.metricsSource));
        // Same factory class as profileLoader, here given mediaRepository, lifecycle and
        // searchSource with a trailing 1.
        this.contentIndex = Singletons.memoize(new ProfileLoaderFactory(mediaRepository, lifecycle, searchSource, 1));
        this.remoteFlags = Singletons.memoize(new RemoteFlagsFactory(defaultSettings, parent.scheduler, 1));
        this.remoteConfigSource = Singletons.memoize(new NetworkClientFactory(defaultSettings, parent.scheduler, 2));

        // One provider (remoteConfigSource) and one collection (permission hooks), matching the
        // capacities of 1.
        List permissionProviders = new ArrayList<>(1);
        List permissionCollections = new ArrayList<>(1);
        permissionCollections.add(deps.permissionHooks);
        permissionProviders.add(remoteConfigSource);
        SetSource permissionSet = new SetSource(permissionProviders, permissionCollections);
        this.permissions = Singletons.memoize(new PermissionsFactory(permissionSet, holder, 0));
        // This binding, not permissions itself, joins the profile set.
        PermissionBindingFactory permissionBinding = new PermissionBindingFactory(permissions, lifecycle, 0);
        SessionRepositoryHookFactory sessionRepositoryHook = new SessionRepositoryHookFactory(sessionRepository, 0);
        this.uiPrefs = Singletons.memoize(new UiPrefsFactory(feedRepository, lifecycle, clock, 0));
        this.loginFlow = Singletons.memoize(new LoginFlowFactory(parent.httpClient, paymentDeps, holder, parent.executor, deps.logSource));
        LoginFlowHookFactory loginFlowHook = new LoginFlowHookFactory(appSession, loginFlow, 0);

        // Seven providers (profile handlers, profile listeners, contentIndex, remoteFlags,
        // permissionBinding, sessionRepositoryHook, loginFlowHook) and three collections (profile
        // observers, profile callbacks, uiPrefs), matching the capacities.
        List profileProviders = new ArrayList<>(7);
        List profileCollections = new ArrayList<>(3);
        profileProviders.add(deps.profileHandlers);
        profileProviders.add(deps.profileListeners);
        profileCollections.add(deps.profileObservers);
        profileCollections.add(deps.profileCallbacks);
        profileProviders.add(contentIndex);
        profileProviders.add(remoteFlags);
        profileProviders.add(permissionBinding);
        profileProviders.add(sessionRepositoryHook);
        profileCollections.add(uiPrefs);
        profileProviders.add(loginFlowHook);
        SetSource profileSet = new SetSource(profileProviders, profileCollections);
        // Feeds contentRepository and uiState, and is read by getProfileSource and
        // createViewModelFactory.
        this.profileSource = Singletons.memoize(new ProfileSourceFactory(profileSet, 0));

        // Needs profileSource, so it cannot move above the profile set.
        this.contentRepository = Singletons.memoize(new ContentRepositoryFactory(profileSource, holder, parent.trackOutbox, lifecycle, 1));
        SettingsSourceFactory contentRepositoryHook = new SettingsSourceFactory(appSession, contentRepository);
        // Schedule and account factories feed syncManager; syncHook then wraps it for the search
        // set, and buildAppCore reads syncManager as a core listener.
        SyncScheduleFactory syncSchedule = new SyncScheduleFactory(parent.httpClient, deps.environmentSource);
        SyncAccountFactory syncAccount = new SyncAccountFactory(appSession);
        this.syncManager = Singletons.memoize(new SyncManagerFactory(syncSchedule, parent.httpClient, parent.configSource, syncAccount, deps.logSource));
        SyncHookFactory syncHook = new SyncHookFactory(appSession, syncManager);

        // Five providers (search handlers, search callbacks, settingsSource,
        // sessionRepositoryBinding, syncHook) and three collections (search listeners, search
        // observers, contentRepositoryHook).
        List searchProviders = new ArrayList<>(5);
        List searchCollections = new ArrayList<>(3);
        searchProviders.add(this.deps.searchHandlers);
        searchCollections.add(this.deps.searchListeners);
        searchCollections.add(this.deps.searchObservers);
        searchProviders.add(this.deps.searchCallbacks);
        searchProviders.add(settingsSource);
        searchProviders.add(sessionRepositoryBinding);
        searchCollections.add(contentRepositoryHook);
        searchProviders.add(syncHook);
        SetSource searchSet = new SetSource(searchProviders, searchCollections);
        // Later read by searchState, deviceInfo, notificationHub and uiState.
        this.searchIndex = Singletons.memoize(new SettingsFactory(searchSet, 1));

        this.sessionStore = Singletons.memoize(new SessionStoreFactory(mediaRepository, searchSource, 0));
        this.settingsStore = Singletons.memoize(new SettingsStoreFactory(defaultSettings, parent.scheduler, 0));
        SessionRepositoryIndexFactory sessionIndex = new SessionRepositoryIndexFactory(sessionRepository);

        // Five providers (local handlers, local listeners, sessionStore, settingsStore,
        // sessionIndex) and two collections (local observers, local callbacks).
        List localProviders = new ArrayList<>(5);
        List localCollections = new ArrayList<>(2);
        localProviders.add(this.deps.localHandlers);
        localProviders.add(this.deps.localListeners);
        localCollections.add(this.deps.localObservers);
        localCollections.add(this.deps.localCallbacks);
        localProviders.add(sessionStore);
        localProviders.add(settingsStore);
        localProviders.add(sessionIndex);
        SetSource localSet = new SetSource(localProviders, localCollections);
        // Used by notificationHub, uiState, getLocalStore and createViewModelFactory.
        this.localStore = Singletons.memoize(new b5.LocalStoreFactory(1, localSet));

        this.sessionTimer = Singletons.memoize(new SessionTimerFactory(holder, parent.rateLimiterFactory, 0));
        // Only the hook, not sessionTimer, becomes the worker set's provider.
        SessionTimerHookFactory sessionTimerHook = new SessionTimerHookFactory(sessionTimer, lifecycle, 0);
        List workerProviders = new ArrayList<>(1);
        List workerCollections = new ArrayList<>(1);
        workerCollections.add(this.deps.workerHooks);
        workerProviders.add(sessionTimerHook);
        SetSource workerSet = new SetSource(workerProviders, workerCollections);
        this.workerQueue = Singletons.memoize(new WorkerQueueFactory(1, workerSet));

        this.onboardingState = Singletons.memoize(new OnboardingStateFactory(defaultSettings, parent.scheduler));
        List shortcutProviders = new ArrayList<>(1);
        List shortcutCollections = new ArrayList<>(1);
        shortcutCollections.add(this.deps.shortcutHooks);
        // onboardingState is the sole provider; the shortcut hooks from deps are the sole
        // collection.
        shortcutProviders.add(onboardingState);
        SetSource shortcutSet = new SetSource(shortcutProviders, shortcutCollections);
        // Shared by notificationHub, uiState and createViewModelFactory.
        this.shortcutStore = Singletons.memoize(new ShortcutStoreFactory(shortcutSet, 3));

        this.uiSettings = Singletons.memoize(new UiSettingsFactory(reg, userRepository));
        RepositoryHookFactory repositoryHook = new RepositoryHookFactory(sessionRepository, lifecycle, 0);
        LoginFlowListenerFactory loginFlowListener = new LoginFlowListenerFactory(appSession, loginFlow, 0);
        PrefetchHookFactory prefetchHook = new PrefetchHookFactory(this.deps.contextSource, parent.executor, holder, this.deps.environmentSource);
        // Eight providers (prefetch handlers, listeners, observers, subscribers, uiSettings,
        // repositoryHook, loginFlowListener, prefetchHook) and three collections (prefetch
        // callbacks, watchers, monitors).
        List prefetchProviders = new ArrayList<>(8);
        List prefetchCollections = new ArrayList<>(3);
        prefetchProviders.add(this.deps.prefetchHandlers);
        prefetchProviders.add(this.deps.prefetchListeners);
        prefetchProviders.add(this.deps.prefetchObservers);
        prefetchCollections.add(this.deps.prefetchCallbacks);
        prefetchCollections.add(this.deps.prefetchWatchers);
        prefetchCollections.add(this.deps.prefetchMonitors);
        prefetchProviders.add(this.deps.prefetchSubscribers);
        prefetchProviders.add(uiSettings);
        prefetchProviders.add(repositoryHook);
        prefetchProviders.add(loginFlowListener);
        prefetchProviders.add(prefetchHook);
        SetSource prefetchSet = new SetSource(prefetchProviders, prefetchCollections);
        // Read by uiState, buildAppCore and createViewModelFactory.
        this.prefetchQueue = Singletons.memoize(new PrefetchQueueFactory(prefetchSet, 1));

        this.searchState = Singletons.memoize(new b5.SearchStateFactory(searchIndex, 1));
        // Pairs the registry with searchState; this binding is the media set's first provider.
        PermissionBindingFactory searchStateBinding = new PermissionBindingFactory(reg, searchState);
        this.analyticsHub = Singletons.memoize(new AnalyticsHubFactory(defaultSettings, parent.scheduler, 0));
        this.feedState = Singletons.memoize(new FeedStateFactory(feedRepository, clock));
        MediaHookFactory mediaHook = new MediaHookFactory(appSession, loginFlow);
        // Three providers (searchStateBinding, analyticsHub, mediaHook) and two collections (media
        // hooks, feedState).
        List mediaProviders = new ArrayList<>(3);
        List mediaCollections = new ArrayList<>(2);
        mediaCollections.add(this.deps.mediaHooks);
        mediaProviders.add(searchStateBinding);
        mediaProviders.add(this.analyticsHub);
        mediaCollections.add(this.feedState);
        mediaProviders.add(mediaHook);
        SetSource mediaSet = new SetSource(mediaProviders, mediaCollections);
        // Must precede remoteConfig, notificationHub and uiState, which all take it.
        this.mediaQueue = Singletons.memoize(new MediaQueueFactory(0, mediaSet));

        // No providers, so an immutable empty list is enough; the set holds only the ticket hooks
        // collection.
        List ticketProviders = Collections.emptyList();
        List ticketCollections = new ArrayList<>(1);
        ticketCollections.add(this.deps.ticketHooks);
        SetSource ticketSet = new SetSource(ticketProviders, ticketCollections);
        this.ticketSource = Singletons.memoize(new TicketSourceFactory(ticketSet));

        this.paymentSource = Singletons.memoize(new PaymentSourceFactory(mediaRepository, lifecycle, searchSource, 0));
        // Wraps contentRepository; it is the billing set's only collection, while paymentSource is
        // its only provider.
        PaymentVerifierFactory contentVerifier = new PaymentVerifierFactory(appSession, contentRepository, 0);
        List billingProviders = new ArrayList<>(1);
        List billingCollections = new ArrayList<>(1);
        billingProviders.add(paymentSource);
        billingCollections.add(contentVerifier);
        SetSource billingSet = new SetSource(billingProviders, billingCollections);
        this.billingState = Singletons.memoize(new ProfileSourceFactory(billingSet, 1));

        this.adsConfig = Singletons.memoize(new AdsConfigFactory(defaultSettings, parent.scheduler, 0));
        SourceBindingFactory sessionRepositorySource = new SourceBindingFactory(sessionRepository, lifecycle, 0);
        SessionRepositoryIndexFactory contentIndexHook = new SessionRepositoryIndexFactory(contentRepository, 0);
        // Created before both appClockBinding here and appClockSource later; buildAppCore also
        // reads it as a core listener.
        this.appClock = Singletons.memoize(new AppClockFactory(parent.httpClient, this.deps.eventSource, 3));
        RepositoryBindingFactory appClockBinding = new RepositoryBindingFactory(appSession, appClock);
        List purchaseProviders = new ArrayList<>(3);
        List purchaseCollections = new ArrayList<>(2);
        purchaseCollections.add(this.deps.purchaseHooks);
        purchaseProviders.add(adsConfig);
        purchaseProviders.add(sessionRepositorySource);
        purchaseCollections.add(contentIndexHook);
        purchaseProviders.add(appClockBinding);
        // Three providers (adsConfig, sessionRepositorySource, appClockBinding) and two
        // collections (purchase hooks, contentIndexHook), wrapped once more by PurchaseSetFactory.
        SetSource purchaseHookSet = new SetSource(purchaseProviders, purchaseCollections);
        PurchaseSetFactory purchaseSet = new PurchaseSetFactory(purchaseHookSet);
        this.analyticsEvents = Singletons.memoize(new b5.AnalyticsEventsFactory(mediaRepository, lifecycle, searchSource, 2));
        List eventProviders = new ArrayList<>(1);
        List eventCollections = Collections.emptyList();
        eventProviders.add(analyticsEvents);
        // A second set with analyticsEvents as its only provider and no collections;
        // purchaseSource receives both sets.
        SetSource eventSet = new SetSource(eventProviders, eventCollections);
        this.purchaseSource = Singletons.memoize(new PurchaseSourceFactory(purchaseSet, eventSet, lifecycle, parent.trackOutbox, 0));

        // Derived from paymentGate; its hook is the login set's only collection.
        this.paymentHelper = Singletons.memoize(new SettingsFactory(paymentGate, 3));
        PaymentHelperHookFactory paymentHelperHook = new PaymentHelperHookFactory(1, paymentHelper);
        SourceBindingFactory appClockSource = new SourceBindingFactory(appSession, appClock);
        List loginProviders = new ArrayList<>(1);
        List loginCollections = new ArrayList<>(1);
        loginCollections.add(paymentHelperHook);
        loginProviders.add(appClockSource);
        SetSource loginSet = new SetSource(loginProviders, loginCollections);
        this.loginState = Singletons.memoize(new SettingsFactory(loginSet, 2));
        // Takes mediaQueue and loginState, so it must follow both.
        this.remoteConfig = Singletons.memoize(new NetworkClientFactory(this.mediaQueue, loginState, 3));

        // Built from searchIndex; the hook wrapping it is the analytics set's only provider.
        this.deviceInfo = Singletons.memoize(new DeviceInfoFactory(searchIndex, holder, 1));
        SettingsStoreFactory deviceInfoHook = new SettingsStoreFactory(appSession, deviceInfo);
        List analyticsProviders = new ArrayList<>(1);
        List analyticsCollections = Collections.emptyList();
        analyticsProviders.add(deviceInfoHook);
        SetSource analyticsSet = new SetSource(analyticsProviders, analyticsCollections);
        this.analytics = Singletons.memoize(new AnalyticsFactory(1, analyticsSet));

        this.sessionFlags = Singletons.memoize(new SessionFlagsFactory(feedRepository, lifecycle, clock, 0));
        RouterHookFactory routerHook = new RouterHookFactory(appSession, contentRepository, 0);
        // No providers; the three collections are the router hooks, sessionFlags and routerHook.
        List routerProviders = Collections.emptyList();
        List routerCollections = new ArrayList<>(3);
        routerCollections.add(this.deps.routerHooks);
        routerCollections.add(sessionFlags);
        routerCollections.add(routerHook);
        SetSource routerSet = new SetSource(routerProviders, routerCollections);
        // Same factory class as sessionFlags, here given context, routerSet and holder with a
        // trailing 1.
        this.sessionRouter = Singletons.memoize(new SessionFlagsFactory(this.deps.contextSource, routerSet, holder, 1));

        // The only place the sourceCache field is used; connectionMonitor then takes this source.
        this.connectionState = Singletons.memoize(new ConnectionStateFactory(this.sourceCache, this.deps.contextSource, parent.executor, holder, parent.playerScope));
        this.connectionMonitor = Singletons.memoize(new ConnectionMonitorFactory(this.deps.contextSource, connectionState));

        DeviceInfoFactory telemetryHook = new DeviceInfoFactory(appSession, parent.scheduler);
        List telemetryProviders = new ArrayList<>(1);
        List telemetryCollections = new ArrayList<>(1);
        telemetryCollections.add(this.deps.telemetryHooks);
        telemetryProviders.add(telemetryHook);
        SetSource telemetrySet = new SetSource(telemetryProviders, telemetryCollections);
        this.telemetry = Singletons.memoize(new TelemetryFactory(0, telemetrySet));

        // Takes seventeen inputs, eight of them fields built above (localStore, searchIndex,
        // mediaQueue, sessionRouter, connectionMonitor, connectionState, telemetry,
        // shortcutStore), so it must stay after all of them.
        this.notificationHub = Singletons.memoize(new NotificationHubFactory(localStore, searchIndex, this.deps.pendingStateSource, mediaQueue,
                this.deps.sessionStateSource, parent.scheduler, sessionRouter, feedRepository, connectionMonitor, connectionState,
                parent.actionGate, telemetry, parent.approvalFactory, parent.rateLimiterFactory, parent.cacheSource,
                parent.loggerSource, shortcutStore));
        // Takes the same eleven sources, in the same order, whose instances createViewModelFactory
        // passes; keep the two lists in step when either changes.
        this.uiState = Singletons.memoize(new UiStateFactory(this.localStore, shortcutStore, profileSource, searchIndex, prefetchQueue,
                purchaseSource, this.deps.sessionStateSource, ticketSource, this.mediaQueue, analytics, billingState));
    }

    @Override
    public final LocalStore getLocalStore() {
        // Casts whatever the source yields; a source returning another type fails here with a
        // ClassCastException.
        return (LocalStore) localStore.get();
    }

    @Override
    public final ProfileSource getProfileSource() {
        return (ProfileSource) profileSource.get();
    }

    @Override
    public final Analytics getAnalytics() {
        return (Analytics) analytics.get();
    }

    @Override
    public final RemoteConfig getRemoteConfig() {
        return (RemoteConfig) remoteConfig.get();
    }

    @Override
    public final AppCore buildAppCore() {
        // Model and environment come from params and each is passed through a4.Checks.notNull
        // before use.
        SessionModel model = (SessionModel) this.params.model;
        a4.Checks.notNull(model);
        SessionEnvironment environment = (SessionEnvironment) this.params.environment;
        a4.Checks.notNull(environment);
        PaymentGate gate = (PaymentGate) paymentGate.get();
        PrefetchQueue queue = (PrefetchQueue) prefetchQueue.get();
        DataLayer dataLayer = deps.core.dataLayer;
        // params.environment is read and checked three times, once for each consumer:
        // MediaService, MediaConfig and AppCore.
        SessionEnvironment mediaEnvironment = (SessionEnvironment) this.params.environment;
        a4.Checks.notNull(mediaEnvironment);
        String sessionId = (String) this.params.sessionId;
        KeyCache keyCache = (KeyCache) deps.keySource.get();
        SessionMetadata metadata = this.params.metadata();
        String version = (String) deps.versionSource.get();
        // Combines the environment, session id, key cache, metadata and version string read just
        // above.
        MediaConfig mediaConfig = new MediaConfig(mediaEnvironment, sessionId, keyCache, metadata, version);
        DefaultSettings defaults = (DefaultSettings) defaultSettings.get();
        int marker = ValueSet.MARKER;
        // Collects the core listeners from deps plus one entry pairing the job runner with the
        // primary executor.
        ValueSetBuilder mediaListenersBuilder = new ValueSetBuilder(2);
        mediaListenersBuilder.addAll(deps.core.listeners);
        JobRunner jobRunner = (JobRunner) deps.jobSource.get();
        TaskExecutor primary = TaskExecutors.primary;
        a4.Checks.notNull(primary);
        mediaListenersBuilder.add(new ListenerEntry(jobRunner, primary));
        ValueSet mediaListenerSet = mediaListenersBuilder.build();
        MediaListeners mediaListeners = new MediaListeners(mediaListenerSet);
        // Gathers model, environment, gate, prefetch queue, data layer, config, defaults and
        // listeners; every source here is read fresh through get() on each call.
        MediaService mediaService = new MediaService(model, environment, gate, queue, dataLayer, mediaConfig, defaults, mediaListeners);

        Context context = (Context) deps.contextSource.get();
        AppSessionBase session = this.appSession;
        UsageDispatcher dispatcher = session.dispatcher;
        UsageTracker tracker = session.tracker;
        a4.Checks.notNull(tracker);
        // Holds the app session's listeners for the current content repository instance, then sync
        // and app clock entries, both on the secondary executor.
        ValueSetBuilder coreListenersBuilder = new ValueSetBuilder(3);
        // The set depends on the contentRepository instance passed in, and it is checked before
        // being copied into the builder.
        Set set = this.appSession.listenersFor((ContentRepository) contentRepository.get());
        a4.Checks.notNull(set);
        coreListenersBuilder.addAll(set);
        SyncManager sync = (SyncManager) syncManager.get();
        TaskExecutor secondary = TaskExecutors.secondary;
        coreListenersBuilder.add(new ListenerEntry(sync, secondary));
        AppClock appClockValue = (AppClock) appClock.get();
        coreListenersBuilder.add(new ListenerEntry(appClockValue, secondary));
        ValueSet coreListenerSet = coreListenersBuilder.build();
        CoreListeners coreListeners = new CoreListeners(coreListenerSet);
        PurchaseSource purchase = (PurchaseSource) purchaseSource.get();
        PendingState pending = (PendingState) deps.pendingStateSource.get();
        SearchState search = (SearchState) searchState.get();
        SessionEnvironment coreEnvironment = (SessionEnvironment) this.params.environment;
        a4.Checks.notNull(coreEnvironment);
        ReportingService reporting = (ReportingService) parent.reportingSource.get();
        OutputMonitor monitor = (OutputMonitor) deps.monitorSource.get();
        // The first argument is the media service built above; the rest come from deps, the app
        // session, params and the parent's reporting source.
        return new AppCore(mediaService, context, dispatcher, tracker, coreListeners, purchase, pending, search, coreEnvironment, reporting, monitor);
    }

    @Override
    public final NotificationHub getNotificationHub() {
        return (NotificationHub) notificationHub.get();
    }

    public final MediaQueue getMediaQueue() {
        return (MediaQueue) mediaQueue.get();
    }

    public final PaymentGate getPaymentGate() {
        return (PaymentGate) paymentGate.get();
    }

    public final SearchIndex getSearchIndex() {
        return (SearchIndex) searchIndex.get();
    }

    public final UiState getUiState() {
        return (UiState) uiState.get();
    }

    /**
     * Builds a new factory on every call from fresh get() results of the same eleven sources
     * uiState is given.
     */
    public final ViewModelFactory createViewModelFactory() {
        return new ViewModelFactory(
                (LocalStore) localStore.get(),
                (ShortcutStore) shortcutStore.get(),
                (ProfileSource) profileSource.get(),
                (SearchIndex) searchIndex.get(),
                (PrefetchQueue) prefetchQueue.get(),
                (PurchaseSource) purchaseSource.get(),
                (SessionState) deps.sessionStateSource.get(),
                (TicketSource) ticketSource.get(),
                (MediaQueue) mediaQueue.get(),
                (Analytics) analytics.get(),
                (BillingState) billingState.get());
    }
}
