// Stand-in for the analytics service's conditional user property: the app id (t) and the value
// (v).
package c6;

public final class c_2 {
    public String t;
    public PropertyValue v;
}
