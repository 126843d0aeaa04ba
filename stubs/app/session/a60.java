// Stand-in for a library event value that the adapter's kind 2 hands to a qx handler.
package app.session;

public final class a60 {
}
