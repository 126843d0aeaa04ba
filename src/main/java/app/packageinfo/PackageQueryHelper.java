/*
 * Forwards application and package lookups to the PackageManager of a stored Context, and tells
 * whether the current binder caller is an instant app.
 */
package app.packageinfo;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;

public final class PackageQueryHelper {
    public final Context context;

    public PackageQueryHelper(Context context) {
        this.context = context;
    }

    public final ApplicationInfo getApplicationInfo2(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    public final PackageInfo getPackageInfo2(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(packageName, flags);
    }

    /**
     * A caller with this process's uid is checked through the no-argument isInstantApp; any other
     * uid is mapped to a package name first, and an unknown uid gives false.
     */
    public final boolean isCallerInstantApp() {
        if (Binder.getCallingUid() == android.os.Process.myUid()) {
            return context.getPackageManager().isInstantApp();
        }
        String callerPackageName = context.getPackageManager().getNameForUid(Binder.getCallingUid());
        if (callerPackageName != null) {
            return context.getPackageManager().isInstantApp(callerPackageName);
        }
        return false;
    }
}
