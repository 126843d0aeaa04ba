// Stand-in for the session library's local store: a plain value of the session graph; it carries
// no data.
package app.session;

public final class LocalStore {
}
