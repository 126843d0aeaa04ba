// Stand-in for the ads SDK's load error, handed to the failure callbacks.
package m4;

public class j_2 {
}
