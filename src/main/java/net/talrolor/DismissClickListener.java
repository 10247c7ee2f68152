/*
 * Closes the given ConfirmDialog when clicked; the VideoHomePage owner is kept, but the click only
 * dismisses the dialog.
 */
package net.talrolor;

import android.view.View;

import ui.video.home.page.VideoHomePage;

public class DismissClickListener implements View.OnClickListener {

    final VideoHomePage owner;
    final ConfirmDialog dialog;


    public DismissClickListener(VideoHomePage owner, ConfirmDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
