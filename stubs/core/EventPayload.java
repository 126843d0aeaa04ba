// Stand-in for the player library's event payload, which an event constructor only takes.
package core;

public final class EventPayload {
}
