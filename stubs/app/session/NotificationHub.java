// Stand-in for the session library's notification hub: a plain value of the session graph; it
// carries no data.
package app.session;

public final class NotificationHub {
}
