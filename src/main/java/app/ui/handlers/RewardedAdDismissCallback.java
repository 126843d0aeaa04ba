package app.ui.handlers;

import ads.FullScreenContentCallback;

/**
 * Clears the activity's rewarded ad once it is dismissed, so later starts no longer go through the
 * ad dialog; being shown does nothing.
 */
public final class RewardedAdDismissCallback extends FullScreenContentCallback {
    public final RewardedAdLoadCallback owner;

    public RewardedAdDismissCallback(RewardedAdLoadCallback callback) {
        this.owner = callback;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Only dismissal clears the ad. Nothing here loads a replacement, so the field stays null
        // until another load succeeds.
        this.owner.activity.rewardedAd = null;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
    }
}
