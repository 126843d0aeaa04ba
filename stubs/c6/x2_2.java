// Stand-in for one of the analytics service's helpers that is made for the service and needs no
// initialising step.
package c6;

public final class x2_2 {

    public x2_2(o6_2 service) {
    }
}
