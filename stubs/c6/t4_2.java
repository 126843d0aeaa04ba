// Stand-in for the analytics service's lookup task holder: t is the host it reads from.
package c6;

public final class t4_2 {
    public l3_2 t;
}
