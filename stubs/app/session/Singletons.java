// Stand-in for the session library's scoping helper (a double-checked provider): memoize(source)
// asks the source once, on the first get(), and hands out that same instance from then on.
package app.session;

public final class Singletons {

    public static InstanceSource memoize(InstanceSource source) {
        return new InstanceSource() {
            private Object instance;

            @Override
            public synchronized Object get() {
                if (instance == null) {
                    instance = source.get();
                }
                return instance;
            }
        };
    }
}
