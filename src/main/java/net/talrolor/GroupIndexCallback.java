/*
 * Callback that reports a new index together with the view group it belongs to.
 */
package net.talrolor;

import android.view.ViewGroup;

public interface GroupIndexCallback {
    void onIndexChanged(ViewGroup group, int index);
}
