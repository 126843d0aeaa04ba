// Stand-in for the player's own listener that forwards audio sink events to its player (t).
package app.session;

public final class wj2 implements nm2 {
    public Player t;
}
