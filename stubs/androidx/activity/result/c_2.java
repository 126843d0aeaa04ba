// Stand-in for the ads SDK's full-screen content callback: the ad reports h() when it is shown and
// j() when it is dismissed.
package androidx.activity.result;

public abstract class c_2 {
    // The ad is shown full screen.
    public abstract void h();

    // The ad is dismissed.
    public abstract void j();
}
