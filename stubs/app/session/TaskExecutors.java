// Stand-in for the session library's shared executors.
package app.session;

public final class TaskExecutors {
    public static final TaskExecutor primary = new TaskExecutor();
    public static final TaskExecutor secondary = new TaskExecutor();
}
