// Stand-in for the session library's registry interface (a marker here).
package d8;

public interface a_2 {
}
