// Stand-in for a library renderer-factory interface (a marker here).
package app.session;

public interface vv0 {
}
