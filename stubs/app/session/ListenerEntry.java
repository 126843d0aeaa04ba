// Stand-in for the session library's listener registration: a listener and the executor it is
// called on.
package app.session;

public final class ListenerEntry {
    public final Object listener;
    public final TaskExecutor executor;

    public ListenerEntry(Object listener, TaskExecutor executor) {
        this.listener = listener;
        this.executor = executor;
    }
}
