// Stand-in for the player analytics' event time: the collector makes one for each event it sends;
// the code only passes it on.
package app.session;

public final class kl2 {
}
