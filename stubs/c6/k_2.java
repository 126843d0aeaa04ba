// Stand-in for the analytics service's local store, one of its upload components (see
// UploadComponent); P() prepares it for use after start-up.
package c6;

public final class k_2 extends UploadComponent {

    public k_2(o6_2 service) {
        super(service);
    }

    /** Nothing to do: the stand-in store keeps nothing. */
    public void P() {
    }
}
