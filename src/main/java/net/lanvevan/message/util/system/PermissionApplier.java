/*
 * Finds which of the given runtime permissions are not granted yet and asks for only those,
 * through either an activity or a fragment. Both entry points share missingPermissions, and each
 * returns true only when it actually asked.
 */
package net.lanvevan.message.util.system;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for the runtime permissions that are not granted yet.
 */
public class PermissionApplier {

    /**
     * @return true when a request was shown because some permission is missing, false when all
     * are granted
     */
    public static boolean requestMissingPermissions(Activity activity, int requestCode, String[] permissions) {
        String[] missing = missingPermissions(activity, permissions);
        if (missing.length == 0) {
            return false;
        }
        activity.requestPermissions(missing, requestCode);
        return true;
    }

    /**
     * The check runs against fragment.getActivity(), so the fragment must be attached before this
     * is called.
     */
    public static boolean requestMissingPermissions(Fragment fragment, int requestCode, String[] permissions) {
        String[] missing = missingPermissions(fragment.getActivity(), permissions);
        if (missing.length == 0) {
            return false;
        }
        fragment.requestPermissions(missing, requestCode);
        return true;
    }

    private static String[] missingPermissions(Context context, String[] permissions) {
        List<String> missing = new ArrayList<>();
        // Below API 23 the loop is skipped and nothing counts as missing, so both request methods
        // return false without asking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : permissions) {
                if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
        }
        // Missing permissions keep their input order, and duplicates are kept. For example,
        // {CAMERA, STORAGE} with only STORAGE granted gives {CAMERA}.
        return missing.toArray(new String[0]);
    }
}
