/*
 * Click listener that shows a dialog listing each reason as a single-choice row, with the stored
 * reason checked.
 */
package net.talrolor;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import com.iu.StatusActivity;

/**
 * Opens a dialog, built with the given inflater, that picks one of the three reasons.
 */
public class OptionsClickListener implements View.OnClickListener {
    /**
     * Indexed by position in ReasonType.values(), so it needs one entry per reason, in the same
     * order.
     */
    private static final int[] NAMES = { R.string.primaryReason, R.string.secondaryReason, R.string.tertiaryReason };

    final StatusActivity activity;
    final LayoutInflater inflater;

    public OptionsClickListener(StatusActivity parent, LayoutInflater inflater) {
        activity = parent;
        this.inflater = inflater;
    }

    @Override
    public void onClick(View v) {
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        // Created before the rows so each ReasonOptionListener can hold the dialog it belongs to.
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(list).create();
        ReasonType[] reasons = ReasonType.values();
        for (int i = 0; i < reasons.length; i++) {
            CheckedTextView row = (CheckedTextView) inflater.inflate(
                    android.R.layout.simple_list_item_single_choice, list, false);
            row.setText(NAMES[i]);
            // Checks the row whose value matches the stored reason; if none matches, no row is
            // checked.
            row.setChecked(StatusSettings.getReason() == reasons[i].getValue());
            row.setOnClickListener(new ReasonOptionListener(activity, dialog, reasons[i].getValue()));
            list.addView(row);
        }
        dialog.show();
    }
}
