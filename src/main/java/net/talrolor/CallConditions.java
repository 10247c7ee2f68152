package net.talrolor;

import android.app.KeyguardManager;
import android.content.Context;
import android.media.AudioManager;
import android.os.PowerManager;
import android.telephony.TelephonyManager;

/**
 * Device conditions under which the call info screen may open.
 */
public class CallConditions {
    /** The device is not locked, so the screen does not open over the lock screen. */
    public static boolean isAllowed(Context context) {
        return !((KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE)).isKeyguardLocked();
    }

    /** The device has a phone radio. */
    public static boolean isEnabled() {
        return ((TelephonyManager) AppContext.get().getSystemService(Context.TELEPHONY_SERVICE))
                .getPhoneType() != TelephonyManager.PHONE_TYPE_NONE;
    }

    /** The screen is on. */
    public static boolean isReady() {
        return ((PowerManager) AppContext.get().getSystemService(Context.POWER_SERVICE)).isScreenOn();
    }

    /** The ringer is silenced, so the user asked not to be disturbed. */
    public static boolean isBlocked() {
        return ((AudioManager) AppContext.get().getSystemService(Context.AUDIO_SERVICE))
                .getRingerMode() == AudioManager.RINGER_MODE_SILENT;
    }
}
