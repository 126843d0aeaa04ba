// Stand-in for the session library's app clock: a plain value of the session graph; it carries no
// data.
package app.session;

public final class AppClock {
}
