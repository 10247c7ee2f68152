/*
 * Click handler that builds the on/off dialog in code: a vertical list of single-choice rows
 * inflated from the platform layout, each wired to a StateOptionListener. The first row stands for
 * on and every later row for off.
 */
package net.talrolor;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import com.iu.StatusActivity;

/**
 * Opens the on/off dialog; its rows are built with the given inflater, the first choice is on.
 */
public class StateChoiceListener implements View.OnClickListener {
    final StatusActivity activity;
    final LayoutInflater inflater;
    final String[] choices;

    public StateChoiceListener(StatusActivity parent, LayoutInflater inflater, String[] choices) {
        activity = parent;
        this.inflater = inflater;
        this.choices = choices;
    }

    @Override
    public void onClick(View v) {
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        // The dialog is created before the rows, so that each row's listener can hold it and
        // dismiss it.
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(list).create();
        for (int i = 0; i < choices.length; i++) {
            CheckedTextView row = (CheckedTextView) inflater.inflate(
                    android.R.layout.simple_list_item_single_choice, list, false);
            row.setText(choices[i]);
            // Checks the row that matches the stored state: with choices On and Off and the
            // setting off, row 0 compares false with true and stays unchecked, while row 1 is
            // checked.
            row.setChecked(StatusSettings.isEnabled() == (i == 0));
            row.setOnClickListener(new StateOptionListener(activity, dialog, i == 0));
            list.addView(row);
        }
        dialog.show();
    }
}
