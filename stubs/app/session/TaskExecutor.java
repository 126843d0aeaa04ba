// Stand-in for the session library's task executor: a plain value of the session graph; it carries
// no data.
package app.session;

public final class TaskExecutor {
}
