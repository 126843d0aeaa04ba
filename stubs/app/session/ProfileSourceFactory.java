// Stand-in for the session library's provider that serves several bindings, told apart by kind (kind
// 0: ProfileSource, kind 1: BillingState; the other kinds give a plain object): get() builds a new
// plain value of that type.
package app.session;

public final class ProfileSourceFactory implements InstanceSource {
    public final int kind;

    public ProfileSourceFactory(Object set, int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return new ProfileSource();
            case 1:
                return new BillingState();
            default:
                return new Object();
        }
    }
}
