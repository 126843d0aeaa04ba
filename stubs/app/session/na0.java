// Stand-in for the ads SDK's player listener, as the media player view holds it.
package app.session;

public interface na0 extends sa0 {
}
