// Stand-in for the ads SDK's full-screen content callback: the ad reports onAdShowedFullScreenContent()
// when it is shown and onAdDismissedFullScreenContent() when it is dismissed.
package ads;

public abstract class FullScreenContentCallback {
    // The ad is shown full screen.
    public abstract void onAdShowedFullScreenContent();

    // The ad is dismissed.
    public abstract void onAdDismissedFullScreenContent();
}
