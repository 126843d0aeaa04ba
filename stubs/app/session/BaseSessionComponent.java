// Stand-in for the session library's component interface: the entry points a session component
// answers.
package app.session;

public abstract class BaseSessionComponent {
    public abstract LocalStore getLocalStore();

    public abstract ProfileSource getProfileSource();

    public abstract Analytics getAnalytics();

    public abstract RemoteConfig getRemoteConfig();

    public abstract AppCore buildAppCore();

    public abstract NotificationHub getNotificationHub();
}
