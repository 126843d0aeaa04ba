// Stand-in for a library event value holding one payload (g) that the adapter hands to an s60.
package app.session;

public final class vk2 {
    public final Object g;

    public vk2(Object g) {
        this.g = g;
    }
}
