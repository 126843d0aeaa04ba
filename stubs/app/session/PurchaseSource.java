// Stand-in for the session library's purchase source: a plain value of the session graph; it
// carries no data.
package app.session;

public final class PurchaseSource {
}
