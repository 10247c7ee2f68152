package net.talrolor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.telephony.TelephonyManager;

import com.eltaria.PhoneCallService;

/**
 * Feeds the service: an outgoing call sets the pending number, a ringing call its number and
 * state, off-hook the state; back to idle posts the service's check on its handler.
 */
public class CallStateReceiver extends BroadcastReceiver {
    /** A phone state repeated within this time of the last event is the same event delivered again. */
    static final long REPEAT_WINDOW_MS = 1000;

    final PhoneCallService service;
    private String lastState;

    public CallStateReceiver(PhoneCallService owner) {
        service = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_NEW_OUTGOING_CALL.equals(intent.getAction())) {
            String number = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
            PhoneCallService.setPendingNumber(service, number == null ? "" : number);
            return;
        }
        String extraState = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
        if (extraState == null) {
            return;
        }
        // A ringing call's number may come only with the repeated event, so it is taken first.
        String incoming = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
        if (TelephonyManager.EXTRA_STATE_RINGING.equals(extraState) && incoming != null && incoming.length() > 0) {
            PhoneCallService.setPendingNumber(service, incoming);
        }
        long now = SystemClock.elapsedRealtime();
        if (extraState.equals(lastState) && now - PhoneCallService.getLastEventTime(service) < REPEAT_WINDOW_MS) {
            return;
        }
        lastState = extraState;
        PhoneCallService.setLastEventTime(service, now);
        if (TelephonyManager.EXTRA_STATE_RINGING.equals(extraState)) {
            // A new ringing call without a number must not keep the last call's number.
            PhoneCallService.setPendingNumber(service, incoming == null ? "" : incoming);
            PhoneCallService.setState(service, TelephonyManager.CALL_STATE_RINGING);
        } else if (TelephonyManager.EXTRA_STATE_OFFHOOK.equals(extraState)) {
            PhoneCallService.setState(service, TelephonyManager.CALL_STATE_OFFHOOK);
        } else if (TelephonyManager.EXTRA_STATE_IDLE.equals(extraState)) {
            PhoneCallService.getHandler(service).post(new CallCheckTask(service));
        }
    }
}
