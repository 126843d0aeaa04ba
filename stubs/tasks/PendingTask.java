// Stand-in for the app store library's task, already complete with its result: flushListeners hands
// the result to each queued listener on that listener's executor, once.
package tasks;

import java.util.ArrayDeque;
import java.util.Queue;

public final class PendingTask {
    public final Queue<ListenerEntry> listenerQueue = new ArrayDeque<>();
    public final Object result;

    public PendingTask(Object result) {
        this.result = result;
    }

    public final void flushListeners() {
        ListenerEntry entry;
        while ((entry = listenerQueue.poll()) != null) {
            final ListenerEntry queued = entry;
            queued.executor.execute(() -> queued.listener.c(result));
        }
    }
}
