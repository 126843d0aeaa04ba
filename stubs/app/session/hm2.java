// Stand-in for the player library's audio processor type.
package app.session;

public final class hm2 {
}
