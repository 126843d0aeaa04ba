// Stand-in for the player library's analytics listener: only the type and its event time
// (EventInfo) are named by the code.
package analytics;

public interface AnalyticsObserver {

    final class EventInfo {
    }
}
