/*
 * Wraps a context and answers whether this process holds a given permission; getInstance builds a
 * new helper on every call, so helpers share no state.
 */
package net.talrolor;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

/**
 * Checks whether the app holds a permission.
 */
public class PermissionHelper {
    private final Context context;

    private PermissionHelper(Context ctx) {
        context = ctx;
    }

    public static PermissionHelper getInstance(Context ctx) {
        return new PermissionHelper(ctx);
    }

    public boolean hasPermission(String permission) {
        // Checks against this process's own pid and uid; any result other than granted gives
        // false.
        return context.checkPermission(permission, Process.myPid(), Process.myUid())
                == PackageManager.PERMISSION_GRANTED;
    }
}
