// Stand-in for the session library's provider of PaymentGate (a dependency-injection factory): get()
// builds a new plain PaymentGate; the dependencies it is given are not used.
package app.session;

public final class PaymentGateFactory implements InstanceSource {
    public PaymentGateFactory(Object a0, Object a1) {
    }

    @Override
    public Object get() {
        return new PaymentGate();
    }
}
