// Stand-in for the player library's audio sink, made from a sink builder.
package app.session;

public final class jn2 {
    public final xg0 builder;

    public jn2(xg0 builder) {
        this.builder = builder;
    }
}
