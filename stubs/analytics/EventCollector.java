// Stand-in for the player library's analytics collector: made for a time source, which it keeps.
package analytics;

import util.TimeSource;

public final class EventCollector {
    public final TimeSource clock;

    public EventCollector(TimeSource clock) {
        this.clock = clock;
    }
}
