// Stand-in for the analytics service's settings: v is the host they belong to.
package c6;

public final class f_2 {
    public l3_2 v;
}
