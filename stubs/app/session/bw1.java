// Stand-in for a library splitter interface: e(proto, text) gives an iterator over the pieces.
package app.session;

import java.util.Iterator;

public interface bw1 {
    Iterator e(v0_2 proto, CharSequence text);
}
