// Stand-in for the ads SDK's flag list: v1 switches the player's media metadata report (on by
// default).
package app.session;

import c6.Flag;

public final class br {
    public static final Flag v1 = new Flag(Boolean.TRUE);
}
