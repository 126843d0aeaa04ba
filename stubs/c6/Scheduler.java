// Stand-in for the analytics service's worker: b() checks it runs on the worker thread; the
// stand-in runs everything on the caller's thread, so there is nothing to check.
package c6;

public final class Scheduler {

    public void b() {
    }
}
