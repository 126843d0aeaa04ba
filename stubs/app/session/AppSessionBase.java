// Stand-in for the session library's base session: its usage dispatcher and tracker.
package app.session;

public class AppSessionBase {
    public UsageDispatcher dispatcher = new UsageDispatcher();
    public UsageTracker tracker = new UsageTracker();
}
