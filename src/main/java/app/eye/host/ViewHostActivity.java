/*
 * Hosts one view built by a ViewController, stretched to fill the layout's container, and passes
 * resume and destroy lifecycle events on to that controller.
 */
package app.eye.host;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import net.talrolor.BaseActivity;
import net.talrolor.R;
import net.talrolor.ViewController;

public class ViewHostActivity extends BaseActivity {

    private RelativeLayout container;
    private ViewController controller;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_host_layout);
        // Runs after setContentView because findViewById needs the inflated layout to locate the
        // container.
        setUpViews();
    }

    private void setUpViews() {
        container = (RelativeLayout) findViewById(R.id.container);
        controller = new ViewController(this);
        View v = controller.createView();
        // A null view leaves the container empty, yet the controller still gets resume and destroy
        // calls.
        if (v != null) {
            container.addView(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        controller.resume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (controller != null) {
            controller.destroy();
        }
    }
}
