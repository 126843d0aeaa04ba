// Stand-in for the ads SDK's ad request and its builder: a request with no targeting.
package adrequest;

public final class AdRequestData {
    public AdRequestData(Builder builder) {
    }

    public static final class Builder {
    }
}
