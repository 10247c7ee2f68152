/*
 * Checks StatusActivity's rows against StatusSettings. The state row's dialog turns the feature on
 * and enables the dependent rows. The mode row's list dialog toggles bit flags and rewrites the
 * mode text. State lives in static StatusSettings calls, set before setupActivity when a test
 * needs the feature on.
 */
package com.iu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.TextView;

import net.talrolor.R;
import net.talrolor.StatusSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class StatusActivityTest {

    private static String text(StatusActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void stateDialogTurnsOnAndEnablesRows() {
        // With nothing set, the state reads off and the mode row is disabled.
        StatusActivity activity = Robolectric.setupActivity(StatusActivity.class);
        assertEquals(activity.getString(R.string.stateOff), text(activity, R.id.stateText));
        assertFalse(activity.findViewById(R.id.modeRow).isEnabled());

        activity.findViewById(R.id.stateRow).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The first row of the dialog is the "on" choice.
        dialog.findViewById(android.R.id.text1).performClick();

        // Picking the choice closes the dialog, stores the state, updates the text and enables the
        // mode and reason rows.
        assertFalse(dialog.isShowing());
        assertTrue(StatusSettings.isEnabled());
        assertEquals(activity.getString(R.string.stateOn), text(activity, R.id.stateText));
        assertTrue(activity.findViewById(R.id.modeRow).isEnabled());
        assertTrue(activity.findViewById(R.id.reasonRow).isEnabled());
        assertTrue(activity.findViewById(R.id.modeText).isEnabled());
    }

    @Test
    public void modeDialogTogglesFlagsAndText() {
        // Enabled before setup so the mode row is clickable; flags are cleared after the activity
        // is built and before its dialog opens.
        StatusSettings.setEnabled(true);
        StatusActivity activity = Robolectric.setupActivity(StatusActivity.class);
        String primary = activity.getString(R.string.primaryMode);
        String secondary = activity.getString(R.string.secondaryMode);
        StatusSettings.setModeFlags(0);
        activity.findViewById(R.id.modeRow).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();

        // Item 0 sets bit 1 and item 1 sets bit 2, so both together give 3, and the text joins
        // both names with a comma in item order; clicking both again clears the flags to 0 and
        // empties the text.
        shadowOf(dialog).clickOnItem(0);
        assertEquals(primary, text(activity, R.id.modeText));
        shadowOf(dialog).clickOnItem(1);
        assertEquals(3, StatusSettings.getModeFlags());
        assertEquals(primary + "," + secondary, text(activity, R.id.modeText));

        // With no flag set the mode text is cleared.
        shadowOf(dialog).clickOnItem(0);
        shadowOf(dialog).clickOnItem(1);
        assertEquals(0, StatusSettings.getModeFlags());
        assertEquals("", text(activity, R.id.modeText));
    }
}
