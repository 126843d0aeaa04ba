// Stand-in for the player library's default audio capabilities; b is the shared default.
package app.session;

public final class em2 {
    public static final em2 b = new em2();
}
