// Stand-in for the player's audio sink: only its listener (b) is read.
package app.session;

public final class mm2 {
    public nm2 b;
}
