// Stand-in for the ads SDK's ad load callback: k(ad) gets the loaded ad, i(error) a failed load.
package w4;

import m4.j_2;

public abstract class b_2 {
    public abstract void k(Object ad);

    public abstract void i(j_2 error);
}
