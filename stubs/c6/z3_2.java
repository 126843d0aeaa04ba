// Stand-in for the analytics service's property task holder: t is the service it works on.
package c6;

public final class z3_2 {
    public o6_2 t;
}
