// Stand-in for the session library's parent (application-wide) component: the shared sources a
// session component takes over. Only reportingSource is read (it builds a plain ReportingService);
// the others are passed on to factories that do not use them.
package app.session;

public class RootComponent {
    public Object accountStore;
    public Object settingsData;
    public Object executor;
    public Object httpClient;
    public Object scheduler;
    public Object clockSource;
    public Object approvalFactory;
    public Object rateLimiterFactory;
    public Object trackOutbox;
    public Object actionGate;
    public Object sessionMonitor;
    public Object storageSource;
    public Object cacheSource;
    public Object loggerSource;
    public Object configSource;
    public Object playerScope;
    public InstanceSource reportingSource = ReportingService::new;
}
