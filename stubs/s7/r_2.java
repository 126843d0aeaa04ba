// Stand-in for a library source interface: zza_4() builds the object the source supplies.
package s7;

public interface r_2 {
    Object zza_4();
}
