package selrolia.com.gnsshelper;

import android.content.Context;

public class PermissionChecker {

    /**
     * PackageManager.PERMISSION_GRANTED when this app holds the permission, else
     * PackageManager.PERMISSION_DENIED.
     */
    public static int checkPermission(Context context, String permission) {
        // Context.checkSelfPermission exists only from API 23 on.
        return context.checkSelfPermission(permission);
    }
}
