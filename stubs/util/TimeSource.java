// Stand-in for the player library's clock: the code only passes it on, so it has no members.
package util;

public interface TimeSource {
}
