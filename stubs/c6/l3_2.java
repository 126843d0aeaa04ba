// Stand-in for the analytics service's host: its context (t), config (z), logger (t()) and app id
// holder (j()).
package c6;

import android.content.Context;

public final class l3_2 {
    public Context t;
    public final Config z = new Config();
    private final ServiceLog log = new ServiceLog();
    private final AppIdSource appIds = new AppIdSource();

    public ServiceLog t() {
        return log;
    }

    public AppIdSource j() {
        return appIds;
    }
}
