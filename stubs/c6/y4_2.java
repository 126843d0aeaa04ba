// Stand-in for the analytics service's screen info: name (a), class (b) and id (c).
package c6;

public final class y4_2 {
    public String a;
    public String b;
    public long c;
}
