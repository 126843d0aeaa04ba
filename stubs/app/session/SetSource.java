// Stand-in for the session library's multibinding set provider: the single providers and the
// providers of whole collections that make up one set.
package app.session;

import java.util.List;

public final class SetSource {
    public static final int MARKER = 0;

    public final List providers;
    public final List collections;

    public SetSource(List providers, List collections) {
        this.providers = providers;
        this.collections = collections;
    }
}
