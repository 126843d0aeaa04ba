// Stand-in for the ads SDK's ad listener of the native ad loader: c() is told when a load fails (the
// offline blank ads never fail).
package m4;

public abstract class c_2 {
    public abstract void c(j_2 error);
}
