// Stand-in for the ads SDK's flag reader: a(flag) gives the flag's current value.
package t4;

import c6.Flag;

public final class FlagReader {

    public Object a(Object flag) {
        return ((Flag) flag).value;
    }
}
