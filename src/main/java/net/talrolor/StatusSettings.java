package net.talrolor;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The swipe settings shown on the status screen, kept in SharedPreferences.
 */
public class StatusSettings {
    private static final String PREFS = "status_settings";
    private static final String KEY_ENABLED = "enabled";
    private static final String KEY_MODE_FLAGS = "mode_flags";
    private static final String KEY_REASON = "reason";

    private static SharedPreferences prefs() {
        return AppContext.get().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static boolean isEnabled() {
        return prefs().getBoolean(KEY_ENABLED, false);
    }

    public static void setEnabled(boolean enabled) {
        prefs().edit().putBoolean(KEY_ENABLED, enabled).apply();
    }

    /** Bit mask of {@link ModeFlag}s; both corners by default. */
    public static int getModeFlags() {
        return prefs().getInt(KEY_MODE_FLAGS, ModeFlag.PRIMARY.getMask() | ModeFlag.SECONDARY.getMask());
    }

    public static void setModeFlags(int flags) {
        prefs().edit().putInt(KEY_MODE_FLAGS, flags).apply();
    }

    /** One of the {@link ReasonType} values. */
    public static int getReason() {
        return prefs().getInt(KEY_REASON, ReasonType.PRIMARY.getValue());
    }

    public static void setReason(int reason) {
        prefs().edit().putInt(KEY_REASON, reason).apply();
    }
}
