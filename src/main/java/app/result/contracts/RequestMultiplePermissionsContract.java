/*
 * Builds the permission-request Intent from a String array, then turns the returned extras into a
 * map from each permission name to whether it was granted.
 */
package app.result.contracts;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class RequestMultiplePermissionsContract extends androidx.activity.result.contract.ActivityResultContract {

    @Override
    public final Intent createIntent(android.content.Context context, Object permissions) {
        return new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
                .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", (String[]) permissions);
    }

    @Override
    public final Object parseResult(int resultCode, Intent intent) {
        // Any result other than RESULT_OK, or a missing Intent, yields an empty map rather than
        // null.
        if (resultCode != Activity.RESULT_OK || intent == null) return MapsKt.emptyMap();
        String[] permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
        int[] grantResults = intent.getIntArrayExtra(
                "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
        // If either array extra is absent, the result is empty.
        if (grantResults == null || permissions == null) return MapsKt.emptyMap();
        ArrayList<Boolean> resultList = new ArrayList<>(grantResults.length);
        for (int grantResult : grantResults) {
            resultList.add(grantResult == PackageManager.PERMISSION_GRANTED);
        }

        ArrayList<String> permissionList = new ArrayList<>();
        for (String permission : permissions) {
            // Null names are dropped before pairing.
            if (permission != null) permissionList.add(permission);
        }

        Iterator<String> iterator1 = permissionList.iterator();
        Iterator<Boolean> iterator2 = resultList.iterator();

        // Pairing stops at the shorter list, so two names with three grant results give two
        // entries. If a name repeats, toMap keeps its last value.
        ArrayList<Pair<String, Boolean>> pairs = new ArrayList<>(Math.min(permissionList.size(), resultList.size()));
        while (iterator1.hasNext() && iterator2.hasNext()) {
            String permission = iterator1.next();
            Boolean granted = iterator2.next();
            pairs.add(new Pair<>(permission, granted));
        }
        return MapsKt.toMap(pairs);
    }
}
