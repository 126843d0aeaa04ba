// Stand-in for the ads SDK's initialization-complete listener.
package r4;

public interface b_2 {
    void a();
}
