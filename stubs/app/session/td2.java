// Stand-in for the player library's renderer type.
package app.session;

public interface td2 {
}
