// Stand-in for the media player library's player builder: the settings the app makes before building.
package player;

import android.content.Context;

public final class PlayerBuilder {
    public final Context context;
    public boolean buildCalled;
    public long seekForwardIncrementMs;
    public long seekBackIncrementMs;

    public PlayerBuilder(Context context) {
        this.context = context;
    }
}
