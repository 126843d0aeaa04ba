// Stand-in for the player library's listener event that reports an audio sink error: it holds the
// event time, the exception and the event's kind, as passed by SessionCompleteTask.
package j2;

import app.session.kl2;

public final class g1_2 {
    public final kl2 eventTime;
    public final Exception exception;
    public final int kind;

    public g1_2(kl2 eventTime, Exception exception, int kind) {
        this.eventTime = eventTime;
        this.exception = exception;
        this.kind = kind;
    }
}
