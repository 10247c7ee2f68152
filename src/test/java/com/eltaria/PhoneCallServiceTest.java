/*
 * Drives PhoneCallService through real broadcasts: an outgoing-call intent followed by phone-state
 * changes, each delivered by idling the main looper. After a call ends, the service starts
 * CallInfoActivity with the number and a registered flag. When CallSettings has call info turned
 * off, it instead logs STAT_NOT_AVAILABLE under the StatReporter tag, which reports() reads back
 * from ShadowLog. setUp grants READ_PHONE_STATE and creates the service, so it is listening before
 * any broadcast is sent.
 */
package com.eltaria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.callinfo.CallInfoActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.talrolor.CallConstants;
import net.talrolor.CallSettings;
import net.talrolor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PhoneCallServiceTest {
    /**
     * A London number; the info screen shows its place as "London, United Kingdom".
     */
    private static final String NUMBER = "+44 20 7946 0000";
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Robolectric.buildService(PhoneCallService.class).create();
    }

    private static List<String> reports() {
        List<String> keys = new ArrayList<>();
        // Each message logged under the tag is one reported stat key, kept in log order.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("StatReporter")) {
            keys.add(item.msg);
        }
        return keys;
    }

    /**
     * sendBroadcast only queues delivery, and idling the looper runs the receivers.
     */
    private void send(Intent intent) {
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void state(String state) {
        send(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, state));
    }

    /**
     * One outgoing call: the number first, then off-hook, then idle, which ends the call.
     */
    private void call() {
        send(new Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, NUMBER));
        state(TelephonyManager.EXTRA_STATE_OFFHOOK);
        state(TelephonyManager.EXTRA_STATE_IDLE);
    }

    @Test
    public void endedCallOpensCallInfoWithLocationAndNumber() {
        call();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(CallInfoActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra(CallConstants.EXTRA_IS_REGISTERED, false));
        CallInfoActivity screen = Robolectric.buildActivity(CallInfoActivity.class, started).setup().get();
        assertEquals("London, United Kingdom", ((TextView) screen.findViewById(R.id.callInfoNumber)).getText().toString());
        assertEquals(NUMBER, ((TextView) screen.findViewById(R.id.callInfoOriginal)).getText().toString());
        screen.findViewById(R.id.callInfoClose).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void infoDialogConfirmTurnsCallInfoOff() {
        // Opened without a call intent: the dialog's close button dismisses it and leaves call
        // info on, while confirm turns it off, so the next call starts nothing and reports
        // STAT_NOT_AVAILABLE.
        CallInfoActivity screen = Robolectric.buildActivity(CallInfoActivity.class).setup().get();
        screen.findViewById(R.id.callInfoMore).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.closeButton).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(CallSettings.getInstance().isEnabled());

        screen.findViewById(R.id.callInfoMore).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton).performClick();
        call();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(reports().contains(CallConstants.STAT_NOT_AVAILABLE));
    }

    @Test
    public void withheldCallAfterAFailedCheckDoesNotShowTheEarlierNumber() {
        // The first call runs with call info off; the following incoming call broadcasts no
        // number, so its screen must get an empty original number and registered false rather than
        // the first call's number.
        CallSettings.getInstance().setEnabled(false);
        call();
        CallSettings.getInstance().setEnabled(true);
        state(TelephonyManager.EXTRA_STATE_RINGING);
        state(TelephonyManager.EXTRA_STATE_OFFHOOK);
        state(TelephonyManager.EXTRA_STATE_IDLE);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("", started.getStringExtra(CallConstants.EXTRA_ORIGINAL_NUMBER));
        assertFalse(started.getBooleanExtra(CallConstants.EXTRA_IS_REGISTERED, true));
    }

    @Test
    public void repeatedIdleCloseBehindIsDropped() {
        CallSettings.getInstance().setEnabled(false);
        call();
        state(TelephonyManager.EXTRA_STATE_IDLE);
        assertEquals(1, Collections.frequency(reports(), CallConstants.STAT_NOT_AVAILABLE));
        // A second idle straight after the call is not reported again; after two seconds a further
        // idle is reported, so repeats are dropped only within a window that has passed by then.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        state(TelephonyManager.EXTRA_STATE_IDLE);
        assertEquals(2, Collections.frequency(reports(), CallConstants.STAT_NOT_AVAILABLE));
    }
}
