// Stand-in for the ads SDK's native ad options; the blank ad has no assets for them to shape.
package app.session;

public final class mt {
    public mt(int i, boolean z, int i2, boolean z2, int i3, Object videoOptions, boolean z3, int i4) {
    }
}
