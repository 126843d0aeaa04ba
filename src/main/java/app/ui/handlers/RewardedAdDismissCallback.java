package app.ui.handlers;

/**
 * Clears the activity's rewarded ad when j() fires, so later starts no longer go through the
 * ad dialog; h() does nothing.
 */
public final class RewardedAdDismissCallback extends androidx.activity.result.c_2 {
    public final RewardedAdLoadCallback owner;

    public RewardedAdDismissCallback(RewardedAdLoadCallback callback) {
        this.owner = callback;
    }

    @Override // androidx.activity.result.c_2
    public final void j() {
        this.owner.activity.rewardedAd = null;
    }

    @Override // androidx.activity.result.c_2
    public final void h() {
    }
}
