// Stand-in for the ads SDK's ad load callback: onAdLoaded(ad) gets the loaded ad, onAdFailedToLoad(error)
// a failed load.
package ads;

public abstract class AdLoadCallback {
    public abstract void onAdLoaded(Object ad);

    public abstract void onAdFailedToLoad(LoadAdError error);
}
