// Stand-in for one of the analytics service's upload components (see UploadComponent).
package c6;

public final class h6_2 extends UploadComponent {

    public h6_2(o6_2 service) {
        super(service);
    }
}
