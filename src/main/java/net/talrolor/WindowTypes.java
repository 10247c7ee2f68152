package net.talrolor;

import android.os.Build;
import android.view.WindowManager;

public class WindowTypes {
    /**
     * The overlay window type for the running SDK: TYPE_PHONE is refused from Android 8 on.
     */
    @SuppressWarnings("deprecation")
    public static int overlayType() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
    }
}
