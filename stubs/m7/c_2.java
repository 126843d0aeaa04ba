// Stand-in for the app store library's update options: c() is the immediate update, the only kind the
// app asks for.
package m7;

public final class c_2 {
    public static c_2 c() {
        return new c_2();
    }
}
