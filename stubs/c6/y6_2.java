// Stand-in for the analytics service's stored app info; the code only passes it on.
package c6;

public final class y6_2 {
}
