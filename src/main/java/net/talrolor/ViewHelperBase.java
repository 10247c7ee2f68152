/*
 * Static view helpers: a search for an ancestor up the parent chain, and a lookup of the status
 * bar height.
 */
package net.talrolor;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;

public class ViewHelperBase {
    /**
     * The nearest ancestor of the given class, or null.
     */
    public static <T> T findAncestor(View view, Class<T> type) {
        ViewParent parent = view.getParent();
        while (parent != null && !type.isInstance(parent)) {
            parent = parent.getParent();
        }
        // Class.cast passes null through, so a search that reaches the root returns null.
        return type.cast(parent);
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier gives 0 when the platform has no such dimension, and the height then falls
        // back to 0.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
