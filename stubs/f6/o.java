// Stand-in for the services library's completion listener entry: its lock (u) and the listener
// (v, null once removed).
package f6;

public final class o {
    public final Object u = new Object();
    public d_2 v;
}
