// Stand-in for the session library's app core, the object buildAppCore() assembles; the parts it is
// built from are not used.
package app.session;

import android.content.Context;

public final class AppCore {
    public AppCore(MediaService mediaService, Context context, UsageDispatcher dispatcher, UsageTracker tracker,
            CoreListeners coreListeners, PurchaseSource purchase, PendingState pending, SearchState search,
            SessionEnvironment environment, ReportingService reporting, OutputMonitor monitor) {
    }
}
