// Stand-in for the ads SDK's full-screen content callback: the ad reports onAdShowedFullScreenContent()
// when it is shown and onAdDismissedFullScreenContent() when it is dismissed.
package ads;

public abstract class FullScreenContentCallback {
    public abstract void onAdShowedFullScreenContent();

    public abstract void onAdDismissedFullScreenContent();
}
