/*
 * Relays each data-set change of the adapter it is registered on to FloatingPanel.refreshList for
 * the panel given at construction.
 */
package net.talrolor;

import android.database.DataSetObserver;

import com.p.FloatingPanel;

public class AdapterChangeObserver extends DataSetObserver {
    final FloatingPanel panel;

    public AdapterChangeObserver(FloatingPanel host) {
        panel = host;
    }

    @Override
    public void onChanged() {
        FloatingPanel.refreshList(panel);
    }
}
