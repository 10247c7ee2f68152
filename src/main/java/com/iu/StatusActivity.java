package com.iu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.sp.swipe.view.SwipeCornerView;

import net.talrolor.BaseActivity;
import net.talrolor.HeaderClickListener;
import net.talrolor.LayoutIdGroup;
import net.talrolor.Logger;
import net.talrolor.LoggerFactory;
import net.talrolor.ModeClickListener;
import net.talrolor.ModeFlag;
import net.talrolor.OptionsClickListener;
import net.talrolor.ReasonType;
import net.talrolor.StateChoiceListener;
import net.talrolor.StatusSettings;
import net.talrolor.StringIdGroup;
import net.talrolor.ViewIds2;

public class StatusActivity extends BaseActivity {

	private static final Logger LOG = LoggerFactory.getLogger(StatusActivity.class.getSimpleName());

	/**
	 * Lets other classes trigger the private refresh.
	 */
	public static void refresh(StatusActivity activity) {
		activity.refreshStatus();
	}

	public SwipeCornerView swipeCornerLeft, swipeCornerRight;
	TextView stateText, modeText, reasonText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(LayoutIdGroup.statusLayout);

		findViewById(ViewIds2.headerButton).setOnClickListener(new HeaderClickListener(this));

		// On/off choice dialog
		LayoutInflater inflater = getLayoutInflater();
		final String[] choices = {
				getString(StringIdGroup.stateOn),
				getString(StringIdGroup.stateOff) };
		findViewById(ViewIds2.stateRow).setOnClickListener
		(
		    new StateChoiceListener(this, inflater, choices)
		);

		findViewById(ViewIds2.modeRow).setOnClickListener(new ModeClickListener(this));

		findViewById(ViewIds2.optionsRow).setOnClickListener(new OptionsClickListener(this, inflater));

		stateText = (TextView) findViewById(ViewIds2.stateText);
		modeText = (TextView) findViewById(ViewIds2.modeText);
		reasonText = (TextView) findViewById(ViewIds2.reasonText);

		// Must stay after the three TextView lookups, because refreshStatus writes to all of them.
		refreshStatus();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The swipe corners are public fields assigned from outside and may still be null. They
		// are hidden while paused and shown again in onResume.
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

	/**
	 * Refreshing on start, resume and stop keeps the texts in line with settings changed while
	 * this screen was away.
	 */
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
		stateText.setText(modeOn ? StringIdGroup.stateOn : StringIdGroup.stateOff);
		int type = StatusSettings.getModeFlags();
		boolean hasPrimary = (type & (ModeFlag.PRIMARY.getMask())) != 0;
		boolean hasSecondary = (type & (ModeFlag.SECONDARY.getMask())) != 0;
		// With both flags set, the two mode names are joined by a comma. With no flag set, the
		// text is cleared.
		if (hasPrimary && hasSecondary) {
			modeText.setText(getString(StringIdGroup.primaryMode) + "," + getString(StringIdGroup.secondaryMode));
		} else if (hasPrimary) {
			modeText.setText(StringIdGroup.primaryMode);
		} else if (hasSecondary) {
			modeText.setText(StringIdGroup.secondaryMode);
		} else {
			modeText.setText("");
		}

		int reason = StatusSettings.getReason();
		if (reason == ReasonType.PRIMARY.getValue()) {
			reasonText.setText(StringIdGroup.primaryReason);
		} else if (reason == ReasonType.SECONDARY.getValue()) {
			reasonText.setText(StringIdGroup.secondaryReason);
		} else if (reason == ReasonType.TERTIARY.getValue()) {
			reasonText.setText(StringIdGroup.tertiaryReason);
		}

		// The mode and reason rows only take input while the status is on. Their text is still
		// updated either way.
		findViewById(ViewIds2.modeRow).setEnabled(modeOn);
		findViewById(ViewIds2.reasonRow).setEnabled(modeOn);
		findViewById(ViewIds2.modeText).setEnabled(modeOn);
	}
}
