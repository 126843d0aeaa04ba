// Stand-in for the analytics service's per-app config: j(appId, flag) gives the flag's value; the
// stand-in has no per-app values, so every app gets the flag's current value.
package c6;

public final class Config {

    public Object j(Object appId, Object flag) {
        return ((Flag) flag).value;
    }
}
