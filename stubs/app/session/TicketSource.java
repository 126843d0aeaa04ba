// Stand-in for the session library's ticket source: a plain value of the session graph; it carries
// no data.
package app.session;

public final class TicketSource {
}
