/*
 * Fills a result screen from the launching intent's extras: a boolean picks one of two title
 * strings, and two string extras fill the number fields. The more and close buttons hand control
 * to listener objects that receive this activity.
 */
package com.callinfo;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import net.talrolor.CallConstants;
import net.talrolor.CallInfoCloseListener;
import net.talrolor.CallInfoMoreListener;
import net.talrolor.R;

/**
 * Shown after a call: the callee's location (or number) and the number dialled; a button opens
 * InfoDialog, close finishes.
 */
public class CallInfoActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.call_info);
        // A missing flag reads as false, so the number title is shown.
        boolean registered = getIntent().getBooleanExtra(CallConstants.EXTRA_IS_REGISTERED, false);
        ((TextView) findViewById(R.id.callInfoTitle)).setText(
                registered ? R.string.callinfo_location_title : R.string.callinfo_number_title);
        ((TextView) findViewById(R.id.callInfoNumber)).setText(getIntent().getStringExtra(CallConstants.EXTRA_NUMBER));
        ((TextView) findViewById(R.id.callInfoOriginal)).setText(
                getIntent().getStringExtra(CallConstants.EXTRA_ORIGINAL_NUMBER));
        // The listeners receive the activity itself, so they can open the dialog or finish this
        // screen.
        findViewById(R.id.callInfoMore).setOnClickListener(new CallInfoMoreListener(this));
        findViewById(R.id.callInfoClose).setOnClickListener(new CallInfoCloseListener(this));
    }
}
