/*
 * Shared singleton listener whose callback only dereferences its argument, so passing null throws.
 */
package app.session2;

public final class NoopListener implements h8.b_2 {
    
    public static final NoopListener INSTANCE = new NoopListener();

    @Override 
    public final void a(h8.a_2 result) {
        result.getClass();
    }
}
