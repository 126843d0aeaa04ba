// Stand-in for the analytics service's upload component base: making one counts it on the service
// (K), d() initialises it and counts it as initialised (J).
package c6;

public abstract class UploadComponent {
    private final o6_2 service;
    public boolean initialized;

    protected UploadComponent(o6_2 service) {
        this.service = service;
        service.K++;
    }

    public void d() {
        initialized = true;
        service.J++;
    }
}
