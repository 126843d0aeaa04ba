// Stand-in for a library splitting iterator bound to its adapter, setting and text. The stand-in
// splits nothing, so it has no elements.
package app.session;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class yv1 implements Iterator {
    public final Object owner;
    public final v0_2 proto;
    public final CharSequence text;

    public yv1(Object owner, v0_2 proto, CharSequence text) {
        this.owner = owner;
        this.proto = proto;
        this.text = text;
    }

    @Override
    public boolean hasNext() {
        return false;
    }

    @Override
    public Object next() {
        throw new NoSuchElementException();
    }
}
