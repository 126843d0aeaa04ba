// Stand-in for the ads SDK's ad listener of the native ad loader: onAdFailedToLoad() is told when a
// load fails (the offline blank ads never fail).
package ads;

public abstract class AdListener {
    public abstract void onAdFailedToLoad(LoadAdError error);
}
