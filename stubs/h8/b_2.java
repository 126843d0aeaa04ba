// Stand-in for the session library's result listener interface: a(result) receives one result.
package h8;

public interface b_2 {
    void a(a_2 result);
}
