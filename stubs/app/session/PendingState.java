// Stand-in for the session library's pending state: a plain value of the session graph; it carries
// no data.
package app.session;

public final class PendingState {
}
