// Stand-in for the ads SDK's loaded native ad: a blank ad with no assets.
package ads;

public final class NativeAd {
}
