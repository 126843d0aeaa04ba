// Stand-in for the analytics service's logger: y is its warning level.
package c6;

public final class ServiceLog {
    public final LogWriter y = new LogWriter();
}
