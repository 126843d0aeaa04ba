package app.ui.handlers;

/**
 * Clears the activity's processing state when j() fires, so later starts no longer go through the
 * ad dialog; h() does nothing.
 */
public final class FrameCallbackHost extends androidx.activity.result.c_2 {
    public final ActivityResultCallback owner;

    public FrameCallbackHost(ActivityResultCallback callback) {
        this.owner = callback;
    }

    @Override // androidx.activity.result.c_2
    public final void j() {
        this.owner.activity.processingState = null;
    }

    @Override // androidx.activity.result.c_2
    public final void h() {
    }
}
