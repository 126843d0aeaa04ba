// Stand-in for the ads SDK's native-ad-loaded listener: receives the ad the native ad loader loaded.
package ads;

public interface NativeAdLoadedListener {
    void onNativeAdLoaded(NativeAd nativeAd);
}
