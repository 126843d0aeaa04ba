// Stand-in for the player library's audio processor chain: the processors it runs.
package app.session;

public final class nq0 {
    public final hm2[] processors;

    public nq0(hm2[] processors) {
        this.processors = processors;
    }
}
