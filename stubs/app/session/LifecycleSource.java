// Stand-in for the session library's process lifecycle handle: a plain value of the session graph;
// it carries no data.
package app.session;

public final class LifecycleSource {
}
