// Stand-in for the ads SDK's load error, handed to the failure callbacks.
package ads;

public class LoadAdError {
}
