// Stand-in for the protocol-buffers runtime's message builder, as a message's dispatch creates it.
package app.session;

public final class ProtoBuilder {
    public final int kind;

    public ProtoBuilder(int kind) {
        this.kind = kind;
    }
}
