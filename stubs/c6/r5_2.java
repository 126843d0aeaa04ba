// Stand-in for the analytics service's remote client: the bound remote service (w, null while not
// bound) and the host (t); m() follows each call that reached the service.
package c6;

public final class r5_2 {
    public g2_2 w;
    public l3_2 t;

    /** Nothing to do: the stand-in keeps no connection timer. */
    public void m() {
    }
}
