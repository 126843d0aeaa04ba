// Stand-in for the protocol-buffers runtime's generated-message base class: registerDefault keeps
// each message type's default instance; dispatch(method, args) is the generated method switch.
package app.session;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class ProtoMessage {
    private static final Map<Class<?>, ProtoMessage> DEFAULT_INSTANCES = new ConcurrentHashMap<>();

    public static <T extends ProtoMessage> void registerDefault(Class<T> type, T defaultInstance) {
        DEFAULT_INSTANCES.put(type, defaultInstance);
    }

    public abstract Object dispatch(int method, ProtoMessage args);
}
