// Stand-in for the player library's audio sink builder: its capabilities (t) and processor chain (v).
package app.session;

public final class xg0 {
    public em2 t;
    public nq0 v;
}
