package net.talrolor;

import android.app.Activity;
import android.view.View;

import ui.video.home.page.VideoHomePage;

/**
 * Gives the host activity its video page and passes the activity's life on to it.
 */
public class ViewController {

    private final Activity activity;
    private VideoHomePage page;

    public ViewController(Activity activity) {
        this.activity = activity;
    }

    public View createView() {
        page = new VideoHomePage(activity);
        return page;
    }

    public void resume() {
        if (page != null) {
            page.load();
        }
    }

    public void destroy() {
        if (page != null) {
            page.release();
            page = null;
        }
    }
}
