// Stand-in for the player's audio sink listener, as the audio sink holds it.
package app.session;

public interface nm2 {
}
