// Stand-in for a library proxy that wraps an r_2 source.
package s7;

public final class o {
    public final r_2 source;

    public o(r_2 source) {
        this.source = source;
    }
}
