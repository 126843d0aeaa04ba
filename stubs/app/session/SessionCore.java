// Stand-in for the session library's core module as the session dependencies hold it: its data
// layer and the listeners it brings.
package app.session;

import java.util.HashSet;
import java.util.Set;

public final class SessionCore {
    public DataLayer dataLayer = new DataLayer();
    public Set listeners = new HashSet();
}
