// Stand-in for the session library's immutable set of bound values.
package app.session;

import java.util.Collections;
import java.util.Set;

public final class ValueSet {
    public static final int MARKER = 0;

    public final Set values;

    public ValueSet(Set values) {
        this.values = Collections.unmodifiableSet(values);
    }
}
