// Stand-in for a library value holding a proxy.
package n7;

import s7.o;

public final class g0 {
    public final o proxy;

    public g0(o proxy) {
        this.proxy = proxy;
    }
}
