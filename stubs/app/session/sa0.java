// Stand-in for the ads SDK's player listener callbacks: f() is called when the player has run its
// prepared step.
package app.session;

public interface sa0 {
    void f();
}
