// Stand-in for the player's analytics collector: H() makes the event time, E(..) sends an event;
// the stand-in keeps the last event sent for each event id.
package app.session;

import j2.g1_2;

import java.util.HashMap;

public final class vl2 {
    public final HashMap<Integer, g1_2> sentEvents = new HashMap<>();

    public kl2 H() {
        return new kl2();
    }

    public void E(kl2 eventTime, int eventId, g1_2 event) {
        sentEvents.put(eventId, event);
    }
}
