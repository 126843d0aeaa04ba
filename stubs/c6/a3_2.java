// Stand-in for the analytics service's stored long value (kept in memory): a() reads it, b(v)
// writes it; it starts at 0.
package c6;

public final class a3_2 {
    private long value;

    public long a() {
        return value;
    }

    public void b(long value) {
        this.value = value;
    }
}
