// Stand-in for the ads SDK's adapter that hands load events to an ad listener (m4.c_2).
package t4;

import m4.c_2;

public final class p3_2 {
    public final c_2 listener;

    public p3_2(c_2 listener) {
        this.listener = listener;
    }
}
