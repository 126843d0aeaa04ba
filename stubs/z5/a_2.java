// Stand-in for a library internal value that SessionArguments holds in its mode 1: a name, a
// number and an optional extra; clone gives an independent copy.
package z5;

public final class a_2 implements Cloneable {
    public String a;
    public long b;
    public Object c;

    public a_2(String a, long b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public a_2 clone() {
        try {
            return (a_2) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
