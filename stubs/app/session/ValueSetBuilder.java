// Stand-in for the session library's set builder: collects single values and whole collections,
// then build() gives the set.
package app.session;

import java.util.Collection;
import java.util.LinkedHashSet;

public final class ValueSetBuilder {
    private final LinkedHashSet values;

    public ValueSetBuilder(int expectedSize) {
        values = new LinkedHashSet(expectedSize);
    }

    public void add(Object value) {
        values.add(value);
    }

    public void addAll(Collection collection) {
        values.addAll(collection);
    }

    public ValueSet build() {
        return new ValueSet(values);
    }
}
