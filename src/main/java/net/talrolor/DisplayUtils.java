package net.talrolor;

import android.content.res.Resources;

/**
 * Screen size and unit conversion from the system display metrics.
 */
public class DisplayUtils {
    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
