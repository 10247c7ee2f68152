/*
 * Feeds the panel's app list into a list view. Each row shows the app's icon, its title and a
 * check state taken from the panel's selection set. Rows are recycled, and each one keeps an
 * AppViewHolder in its tag.
 */
package net.talrolor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.p.FloatingPanel;

public class AppListAdapter extends BaseAdapter {
    final FloatingPanel panel;
    private LayoutInflater inflater;

    public AppListAdapter(FloatingPanel host, Context context) {
        panel = host;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null app list counts as an empty list instead of failing.
        return FloatingPanel.getApps(panel) != null ? FloatingPanel.getApps(panel).size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return FloatingPanel.getApps(panel) != null ? FloatingPanel.getApps(panel).get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        // The row position serves as the id.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AppViewHolder holder;
        View view;
        AppItem app = FloatingPanel.getApps(panel).get(position);
        // A row is inflated and given a holder only when no recycled view is offered. A recycled
        // view brings its holder back through the tag.
        if (convertView == null) {
            view = inflater.inflate(R.layout.app_item, parent, false);
            holder = new AppViewHolder(panel, view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (AppViewHolder) view.getTag();
        }
        app.loadIcon(panel.getContext(), holder.icon);
        // The app whose package equals NO_BADGE_KEY gets image level 0 and every other app gets 1.
        // The drawable decides what each level shows.
        holder.icon.setImageLevel(AppConstants.NO_BADGE_KEY.equals(app.getPackageName()) ? 0 : 1);
        holder.label.setText(app.getTitle());
        // Every bind resets the check state, so a recycled row never keeps the previous app's
        // state.
        holder.checkBox.setSelected(FloatingPanel.getSelected(panel).contains(app));
        return view;
    }
}
