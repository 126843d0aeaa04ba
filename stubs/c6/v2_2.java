// Stand-in for one of the analytics service's upload components (see UploadComponent); the int
// picks the component's variant, which the stand-in does not distinguish.
package c6;

public final class v2_2 extends UploadComponent {

    public v2_2(o6_2 service, int variant) {
        super(service);
    }
}
