// Stand-in for the analytics service's app id holder: g() gives the app id set on it.
package c6;

public final class AppIdSource {
    public String appId;

    public String g() {
        return appId;
    }
}
