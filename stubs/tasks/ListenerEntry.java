// Stand-in for the app store library's queued task listener: the listener and the executor it runs on.
package tasks;

import java.util.concurrent.Executor;

import v7.b_2;

public final class ListenerEntry {
    public final Executor executor;
    public final b_2 listener;

    public ListenerEntry(Executor executor, b_2 listener) {
        this.executor = executor;
        this.listener = listener;
    }
}
