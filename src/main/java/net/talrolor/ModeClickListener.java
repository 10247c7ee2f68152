/*
 * Click listener that shows a dialog with one checkbox per mode flag, set from the stored flags.
 */
package net.talrolor;

import android.app.AlertDialog;
import android.view.View;

import com.iu.StatusActivity;

/**
 * Opens a dialog with the two mode flags (left and right corner) to toggle.
 */
public class ModeClickListener implements View.OnClickListener {
    final StatusActivity activity;

    public ModeClickListener(StatusActivity parent) {
        activity = parent;
    }

    @Override
    public void onClick(View v) {
        int flags = StatusSettings.getModeFlags();
        String[] names = { activity.getString(R.string.primaryMode), activity.getString(R.string.secondaryMode) };
        // Each box mirrors one mask bit, in the same order as names and ModeFlag.values(), which
        // ModeToggleListener indexes; e.g. flags 2 checks only the second box.
        boolean[] checked = {
                (flags & ModeFlag.PRIMARY.getMask()) != 0,
                (flags & ModeFlag.SECONDARY.getMask()) != 0 };
        // The OK button has no listener, so it only dismisses; each toggle is saved at once by
        // ModeToggleListener.
        new AlertDialog.Builder(activity)
                .setMultiChoiceItems(names, checked, new ModeToggleListener(activity))
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
