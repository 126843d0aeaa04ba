// Stand-in for the session library's provider that serves several bindings, told apart by kind (kind
// 3: RemoteConfig; the other kinds give a plain object): get() builds a new plain value of that type.
package app.session;

public final class NetworkClientFactory implements InstanceSource {
    public final int kind;

    public NetworkClientFactory(Object a0, Object a1, int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 3:
                return new RemoteConfig();
            default:
                return new Object();
        }
    }
}
