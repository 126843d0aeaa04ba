// Stand-in for the ads SDK's client settings: d is the shared instance, c its flag reader.
package t4;

public final class p_2 {
    public static final p_2 d = new p_2();

    public final FlagReader c = new FlagReader();
}
