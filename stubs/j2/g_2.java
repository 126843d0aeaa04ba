// Stand-in for the player library's bundleable marker: an object that can be rebuilt from a Bundle
// by a creator (a_2).
package j2;

import android.os.Bundle;

public interface g_2 {

    interface a_2 {
        g_2 d(Bundle bundle);
    }
}
