package net.talrolor;

import android.content.DialogInterface;

import com.iu.StatusActivity;

/**
 * Toggles one mode flag (item 0 PRIMARY, item 1 SECONDARY), then refreshes the screen and applies it.
 */
public class ModeToggleListener implements DialogInterface.OnMultiChoiceClickListener {
    final StatusActivity activity;

    public ModeToggleListener(StatusActivity parent) {
        activity = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
        int mask = ModeFlag.values()[which].getMask();
        int flags = StatusSettings.getModeFlags();
        StatusSettings.setModeFlags(isChecked ? flags | mask : flags & ~mask);
        StatusActivity.refresh(activity);
        SwipeManager.getInstance(activity).onResume();
    }
}
