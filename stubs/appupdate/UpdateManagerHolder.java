// Stand-in for the app store library's holder of the process-wide update component.
package appupdate;

public final class UpdateManagerHolder {
    public static UpdateComponent instance;
}
