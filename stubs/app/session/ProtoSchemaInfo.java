// Stand-in for the protocol-buffers runtime's raw schema description of a message: its default
// instance, the encoded field info and the objects it names.
package app.session;

public final class ProtoSchemaInfo {
    public final ProtoMessage defaultInstance;
    public final String info;
    public final Object[] objects;

    public ProtoSchemaInfo(ProtoMessage defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
