// Stand-in for the analytics service's user property value: w() gives the value, null when unset.
package c6;

public final class PropertyValue {
    public Object value;

    public Object w() {
        return value;
    }
}
