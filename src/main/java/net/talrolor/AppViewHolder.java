/*
 * Caches the icon, label and check-box views of one app row, so they are looked up once per
 * inflated row and not on every bind.
 */
package net.talrolor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.p.FloatingPanel;

public class AppViewHolder {
    final FloatingPanel panel;
    public final ImageView checkBox;
    public final ImageView icon;
    public final TextView label;

    public AppViewHolder(FloatingPanel host, View root) {
        panel = host;
        icon = (ImageView) root.findViewById(R.id.ICON);
        label = (TextView) root.findViewById(R.id.LABEL);
        checkBox = (ImageView) root.findViewById(R.id.CHECK_BOX);
    }
}
