// Stand-in for one of the analytics service's helpers that is made for the service and needs no
// initialising step.
package c6;

public final class f3_2 {

    public f3_2(o6_2 service) {
    }
}
