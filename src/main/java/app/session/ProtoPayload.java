/*
 * A message type that builds one shared default instance in its static initializer and registers
 * it with ProtoMessage before any other use; dispatch then answers numbered requests from the base
 * class with a flag, schema info, new instances, a builder or that default.
 */
package app.session;

public final class ProtoPayload extends ProtoMessage implements ProtoMessageView {
    private static final ProtoPayload DEFAULT_INSTANCE;

    static {
        ProtoPayload defaultInstance = new ProtoPayload();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessage.registerDefault(ProtoPayload.class, defaultInstance);
    }

    private int bitField;

    private ByteData unknownFields = ByteData.EMPTY;

    public static ProtoPayload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatch(int method, ProtoMessage args) {
        // Subtracting one maps request 1 to case 0 (byte 1), 3 to case 2 (falls through to build
        // schema info), 4 to a fresh message, 5 to a new builder and 6 to the shared default;
        // request 2 and any other value give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                break;
            case 3:
                return new ProtoPayload();
            case 4:
                return new ProtoBuilder(0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
        // Schema descriptor for this message
        Object[] objArr = {"", ""};
        ProtoPayload protoPayload = DEFAULT_INSTANCE;
        return new ProtoSchemaInfo(protoPayload, "", objArr);
    }
}
