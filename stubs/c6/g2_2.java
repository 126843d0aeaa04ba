// Stand-in for the analytics service's remote interface: s2 sends the current screen (id, name,
// class) for a package.
package c6;

import android.os.RemoteException;

public interface g2_2 {
    void s2(long screenId, String screenName, String screenClass, String packageName) throws RemoteException;
}
