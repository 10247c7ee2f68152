/*
 * Registers a receiver for outgoing-call and phone-state broadcasts for the life of the service.
 * When a check runs, the service may launch CallInfoActivity with a number. The receiver is built
 * with this service and can reach its call state, pending number, last event time and handler only
 * through the static accessors at the end. handleCallState runs a chain of config and condition
 * checks, each of which reports a statistic and returns on failure. If all pass, it resolves the
 * number through NumberLookup and starts the activity.
 */
package com.eltaria;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;
import android.telephony.TelephonyManager;

import com.callinfo.CallInfoActivity;

import net.talrolor.PermissionHelper;
import net.talrolor.CallConstants;
import net.talrolor.ConfigHolder;
import net.talrolor.NumberLookup;
import net.talrolor.CallSettings;
import net.talrolor.CallStateReceiver;
import net.talrolor.StatReporter;
import net.talrolor.AppContext;
import net.talrolor.CallConditions;

public class PhoneCallService extends Service
{	
	/**
	 * This sentinel is not one of the TelephonyManager call states and differs from
	 * CALL_STATE_IDLE, so a check that runs before any state is set still goes through the checks.
	 */
	private static final int UNKNOWN_STATE = -111;
	
	private int state = UNKNOWN_STATE;
	
	private Handler handler = new Handler();
	
	/**
	 * Starts empty, and is set back to empty after every check that gets past all the conditions.
	 */
	private String pendingNumber = "";
	
	/**
	 * Only the static accessors read or write this value; nothing else in this class uses it.
	 */
	private long lastEventTime;
	
    @Override
    public IBinder onBind(Intent intent)
    {
        // Returning null means clients cannot bind; the service runs only as a started service.
        return null;
    }
    
    @Override
    public void onCreate()
    {
    	super.onCreate();

    	IntentFilter filter = new IntentFilter();
    	filter.addAction(Intent.ACTION_NEW_OUTGOING_CALL);
    	filter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
    	// callReceiver is an instance field initialiser, so it already exists when onCreate runs
    	// even though it is declared further down.
    	registerReceiver(callReceiver, filter);
    }
    
    
    @Override
    public void onDestroy()
    {
    	super.onDestroy();
    	try {
    		// unregisterReceiver throws if the receiver is not registered; the exception is
    		// swallowed so onDestroy still completes.
    		unregisterReceiver(callReceiver);
    	}
    	catch(Exception e) { }
    }
    
    private BroadcastReceiver callReceiver = new CallStateReceiver(this);

	// Shows the call info screen for the pending number once all checks pass, then resets the state to idle.
	private void handleCallState() {
		// Any non-idle value, including UNKNOWN_STATE, runs the checks. An idle state skips
		// straight to the reset below.
		if (state != TelephonyManager.CALL_STATE_IDLE) {
			StatReporter.report(CallConstants.STAT_CHECK_START);

			if (ConfigHolder.config == null) {
				StatReporter.report(CallConstants.STAT_NO_CONFIG);
				// Every early return leaves both state and pendingNumber as they were, so the next
				// check sees them unchanged.
				return;
			}
			if (ConfigHolder.config.isContextCheckRequired()) {
				if (!CallConditions.isAllowed(AppContext.get())) {
					StatReporter.report(CallConstants.STAT_CONTEXT_CHECK_FAILED);
					return;
				}
			}

			if (!CallConditions.isEnabled()) {
				StatReporter.report(CallConstants.STAT_NOT_AVAILABLE);
				return;
			}

			if (!CallSettings.getInstance().isEnabled()) {
				StatReporter.report(CallConstants.STAT_NOT_AVAILABLE);
				return;
			}

			if (!CallConditions.isReady()) {
				StatReporter.report(CallConstants.STAT_CHECK_FAILED);
				return;
			}

			if (CallConditions.isBlocked()) {
				StatReporter.report(CallConstants.STAT_BLOCKED);
				return;
			}

			// For a registered number, the lookup result becomes the displayed number. The
			// untouched pendingNumber is still sent as the original-number extra.
			boolean isNumberRegistered = NumberLookup.getInstance().contains(pendingNumber);
			String number = pendingNumber;
			if (isNumberRegistered) {
				number = NumberLookup.getInstance().lookup(pendingNumber);
			}

			if (ConfigHolder.config.isPermissionRequired()) {
				if (PermissionHelper.getInstance(this).hasPermission(CallConstants.REQUIRED_PERMISSION)) {
					launchCallActivity(number, isNumberRegistered, pendingNumber);
				} else {
					// A missing permission reports a statistic only, but pendingNumber is still
					// cleared below.
					StatReporter.report(CallConstants.STAT_PERMISSION_DENIED);
				}
			} else {
				launchCallActivity(number, isNumberRegistered, pendingNumber);
			}

			pendingNumber = "";
		}
		state = TelephonyManager.CALL_STATE_IDLE;
	}
	
	private void launchCallActivity(String number, boolean isCalleeLocation, String original) {
		Intent intent = new Intent(AppContext.get(), CallInfoActivity.class);
		intent.putExtra(CallConstants.EXTRA_NUMBER, number);
		intent.putExtra(CallConstants.EXTRA_IS_REGISTERED, isCalleeLocation);
		intent.putExtra(CallConstants.EXTRA_ORIGINAL_NUMBER, original);
		// An activity started from a Service context needs NEW_TASK. Together with CLEAR_TASK, any
		// existing task for the activity is cleared before it starts.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(intent);
	}

	/**
	 * A static entry point so code holding only a service reference, such as the receiver, can
	 * trigger the check.
	 */
	public static void runCallCheck(PhoneCallService service) {
		service.handleCallState();
	}

	public static long getLastEventTime(PhoneCallService service) {
		return service.lastEventTime;
	}

	public static Handler getHandler(PhoneCallService service) {
		return service.handler;
	}

	public static String getPendingNumber(PhoneCallService service) {
		return service.pendingNumber;
	}

	public static int getState(PhoneCallService service) {
		return service.state;
	}

	/**
	 * Each static setter returns the value it just assigned.
	 */
	public static int setState(PhoneCallService service, int value) {
		return service.state = value;
	}

	public static long setLastEventTime(PhoneCallService service, long value) {
		return service.lastEventTime = value;
	}

	public static String setPendingNumber(PhoneCallService service, String value) {
		return service.pendingNumber = value;
	}
}
