// Stand-in for the session library's per-session dependencies. The context and the version come
// from the caller; the other sources build plain values. The hook collections are passed on to set
// providers that do not read them.
package app.session;

public class SessionDependencies {
    public final InstanceSource contextSource;
    public final InstanceSource versionSource;
    public InstanceSource pendingStateSource = PendingState::new;
    public InstanceSource sessionStateSource = SessionState::new;
    public InstanceSource keySource = KeyCache::new;
    public InstanceSource jobSource = JobRunner::new;
    public InstanceSource monitorSource = OutputMonitor::new;
    public SessionCore core = new SessionCore();

    public Object paymentConfig, eventSource, loginSource, localeSource, metricsSource, logSource, environmentSource;
    public Object paymentHandlers, paymentListeners, permissionHooks;
    public Object profileHandlers, profileListeners, profileObservers, profileCallbacks;
    public Object searchHandlers, searchListeners, searchObservers, searchCallbacks;
    public Object localHandlers, localListeners, localObservers, localCallbacks;
    public Object workerHooks, shortcutHooks;
    public Object prefetchHandlers, prefetchListeners, prefetchObservers, prefetchCallbacks, prefetchWatchers,
            prefetchMonitors, prefetchSubscribers;
    public Object mediaHooks, ticketHooks, purchaseHooks, routerHooks, telemetryHooks;

    public SessionDependencies(InstanceSource contextSource, InstanceSource versionSource) {
        this.contextSource = contextSource;
        this.versionSource = versionSource;
    }
}
