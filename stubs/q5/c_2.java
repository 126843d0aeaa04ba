// Stand-in for the services library's system clock; the code only checks it is there and reads
// System.currentTimeMillis() itself.
package q5;

public final class c_2 {
}
