/*
 * Shows whether the status feature is on, which modes are set and the current reason, all read
 * from StatusSettings, and wires the state, mode, options and header rows to their click
 * listeners. refreshStatus copies those settings into three text views and enables or disables the
 * mode and reason rows to match the on/off state. It runs at creation and again in onStart,
 * onResume and onStop, so the screen is rebuilt from the settings each time. The two optional
 * swipe corner views are hidden on pause, shown again on resume and hidden through their own
 * hide() on destroy.
 */
package com.iu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.sp.swipe.view.SwipeCornerView;

import net.talrolor.BaseActivity;
import net.talrolor.HeaderClickListener;
import net.talrolor.R;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import net.talrolor.ModeClickListener;
import net.talrolor.ModeFlag;
import net.talrolor.OptionsClickListener;
import net.talrolor.ReasonType;
import net.talrolor.StateChoiceListener;
import net.talrolor.StatusSettings;

public class StatusActivity extends BaseActivity {

	private static final Logger LOG = LoggerFactory.getLogger(StatusActivity.class.getSimpleName());

	/**
	 * Lets other classes trigger the private refresh; the activity must already be past onCreate,
	 * because refreshStatus dereferences the text views assigned there.
	 */
	public static void refresh(StatusActivity activity) {
		activity.refreshStatus();
	}

	/**
	 * These public fields are set from outside this class, so every use below checks them for null
	 * first.
	 */
	public SwipeCornerView swipeCornerLeft, swipeCornerRight;
	TextView stateText, modeText, reasonText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.status_layout);

		findViewById(R.id.headerButton).setOnClickListener(new HeaderClickListener(this));

		// On/off choice dialog
		LayoutInflater inflater = getLayoutInflater();
		// The order is on first, then off; this array is handed as is to the state dialog
		// listener.
		final String[] choices = {
				getString(R.string.stateOn),
				getString(R.string.stateOff) };
		findViewById(R.id.stateRow).setOnClickListener
		(
		    new StateChoiceListener(this, inflater, choices)
		);

		findViewById(R.id.modeRow).setOnClickListener(new ModeClickListener(this));

		findViewById(R.id.optionsRow).setOnClickListener(new OptionsClickListener(this, inflater));

		// The views must be looked up before the refreshStatus call below, which writes to all
		// three.
		stateText = (TextView) findViewById(R.id.stateText);
		modeText = (TextView) findViewById(R.id.modeText);
		reasonText = (TextView) findViewById(R.id.reasonText);

		refreshStatus();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Pause uses GONE and resume sets VISIBLE again, so the corners are shown only while the
		// activity is in the foreground.
		if (swipeCornerLeft != null) {
			swipeCornerLeft.setVisibility(View.GONE);
		}
		if (swipeCornerRight != null) {
			swipeCornerRight.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		refreshStatus();
		if (swipeCornerLeft != null) {
			swipeCornerLeft.setVisibility(View.VISIBLE);
		}
		if (swipeCornerRight != null) {
			swipeCornerRight.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		refreshStatus();
	}

	@Override
	protected void onStop() {
		super.onStop();
		refreshStatus();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (swipeCornerLeft != null) {
			swipeCornerLeft.hide();
		}
		if (swipeCornerRight != null) {
			swipeCornerRight.hide();
		}
	}

	private void refreshStatus() {
		final boolean modeOn = StatusSettings.isEnabled();
		stateText.setText(modeOn ? R.string.stateOn : R.string.stateOff);
		int type = StatusSettings.getModeFlags();
		// Mode flags form a bitmask, so both modes can be set at once; with both masks present,
		// the text reads the primary and secondary strings joined by a comma.
		boolean hasPrimary = (type & (ModeFlag.PRIMARY.getMask())) != 0;
		boolean hasSecondary = (type & (ModeFlag.SECONDARY.getMask())) != 0;
		if (hasPrimary && hasSecondary) {
			modeText.setText(getString(R.string.primaryMode) + "," + getString(R.string.secondaryMode));
		} else if (hasPrimary) {
			modeText.setText(R.string.primaryMode);
		} else if (hasSecondary) {
			modeText.setText(R.string.secondaryMode);
		} else {
			// With neither flag set, the mode text is cleared instead of keeping an old value.
			modeText.setText("");
		}

		// A reason that matches none of the three types leaves the reason text as it was.
		int reason = StatusSettings.getReason();
		if (reason == ReasonType.PRIMARY.getValue()) {
			reasonText.setText(R.string.primaryReason);
		} else if (reason == ReasonType.SECONDARY.getValue()) {
			reasonText.setText(R.string.secondaryReason);
		} else if (reason == ReasonType.TERTIARY.getValue()) {
			reasonText.setText(R.string.tertiaryReason);
		}

		// When the feature is off, the mode and reason rows are disabled but still show the stored
		// values.
		findViewById(R.id.modeRow).setEnabled(modeOn);
		findViewById(R.id.reasonRow).setEnabled(modeOn);
		findViewById(R.id.modeText).setEnabled(modeOn);
	}
}
