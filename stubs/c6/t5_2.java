// Stand-in for the analytics service's session store, one of its upload components (see
// UploadComponent); z is its stored last-upload time.
package c6;

public final class t5_2 extends UploadComponent {
    public final a3_2 z = new a3_2();

    public t5_2(o6_2 service) {
        super(service);
    }
}
