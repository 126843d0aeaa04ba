// Stand-in for the ads SDK's bundled player: only its analytics collector (p) is read.
package app.session;

public final class Player {
    public vl2 p;
}
