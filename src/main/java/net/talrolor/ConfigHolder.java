/*
 * Holds two booleans read from app resources: whether the call info path needs a context check and
 * whether it needs a permission. AppContext.onCreate stores the loaded instance in config.
 */
package net.talrolor;

import android.content.Context;
import android.content.res.Resources;

/**
 * The call info settings shipped with the app (res/values/callinfo.xml), loaded at start.
 */
public class ConfigHolder {
    /**
     * Null until AppContext.onCreate assigns it.
     */
    public static ConfigHolder config;

    private final boolean contextCheckRequired;
    private final boolean permissionRequired;

    private ConfigHolder(boolean contextCheck, boolean permission) {
        contextCheckRequired = contextCheck;
        permissionRequired = permission;
    }

    public static ConfigHolder load(Context context) {
        Resources res = context.getResources();
        // Both values come from R.bool resources, so they are fixed by the build, not changed at
        // runtime.
        return new ConfigHolder(res.getBoolean(R.bool.callinfo_context_check_required),
                res.getBoolean(R.bool.callinfo_permission_required));
    }

    public boolean isContextCheckRequired() {
        return contextCheckRequired;
    }

    public boolean isPermissionRequired() {
        return permissionRequired;
    }
}
