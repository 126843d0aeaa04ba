// Stand-in for the session library's provider that serves several bindings, told apart by kind (kind
// 1: SearchIndex; the other kinds give a plain object): get() builds a new plain value of that type.
package app.session;

public final class SettingsFactory implements InstanceSource {
    public final int kind;

    public SettingsFactory(Object source, int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 1:
                return new SearchIndex();
            default:
                return new Object();
        }
    }
}
