// Stand-in for the ads SDK's media player view: its event listener (w), the last video bitrate
// read (L) and its player listener (J); M is the map shared by all instances.
package app.session;

import java.util.HashMap;

public final class ma0 {
    public static final HashMap M = new HashMap();

    public MediaEventListener w;
    public Integer L;
    public na0 J;
}
