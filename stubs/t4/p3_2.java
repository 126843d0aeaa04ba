// Stand-in for the ads SDK's adapter that hands load events to an ad listener (ads.AdListener).
package t4;

import ads.AdListener;

public final class p3_2 {
    public final AdListener listener;

    public p3_2(AdListener listener) {
        this.listener = listener;
    }
}
