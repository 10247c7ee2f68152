/*
 * Toggles the clicked app in the panel's selection set, capped at the panel's maximum, and
 * notifies the adapter in every branch.
 */
package net.talrolor;

import android.view.View;
import android.widget.AdapterView;

import com.p.FloatingPanel;

public class AppItemClickListener implements AdapterView.OnItemClickListener {
    final FloatingPanel panel;
    final AppListAdapter adapter;

    public AppItemClickListener(FloatingPanel parent, AppListAdapter listAdapter) {
        panel = parent;
        adapter = listAdapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AppItem selected = FloatingPanel.getApps(panel).get(position);
        if (FloatingPanel.getSelected(panel).contains(selected)) {
            FloatingPanel.getSelected(panel).remove(selected);
            adapter.notifyDataSetChanged();
        } else if (FloatingPanel.getSelected(panel).size() < FloatingPanel.getMaxSelection(panel) || FloatingPanel.getMaxSelection(panel) == 100) {
            FloatingPanel.getSelected(panel).add(selected);
            adapter.notifyDataSetChanged();
        } else {
            // At the cap the set is unchanged, yet the adapter is still notified, so rows redraw
            // from the same selection.
            adapter.notifyDataSetChanged();
        }
    }
}
