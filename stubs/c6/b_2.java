// Stand-in for one of the analytics service's upload components (see UploadComponent).
package c6;

public final class b_2 extends UploadComponent {

    public b_2(o6_2 service) {
        super(service);
    }
}
