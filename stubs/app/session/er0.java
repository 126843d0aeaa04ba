// Stand-in for a player-library callback interface: A(flag) notifies the target.
package app.session;

public interface er0 {
    void A(boolean flag);
}
