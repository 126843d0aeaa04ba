// Stand-in for the player library's stream key: the track type (u) and the index of the stream
// within that type (v).
package k3;

public final class c_2 {
    public final int u;
    public final int v;

    public c_2(int u, int v) {
        this.u = u;
        this.v = v;
    }
}
