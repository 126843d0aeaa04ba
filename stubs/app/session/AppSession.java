// Stand-in for the session library's running session: listenersFor(repository) gives the listeners
// the session adds for that repository (none).
package app.session;

import java.util.HashSet;
import java.util.Set;

public class AppSession extends AppSessionBase {

    public Set listenersFor(ContentRepository repository) {
        return new HashSet();
    }
}
