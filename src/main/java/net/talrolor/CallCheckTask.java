package net.talrolor;

import com.eltaria.PhoneCallService;

/**
 * Runs the service's after-call check; posted on the service's handler when a call ends.
 */
public class CallCheckTask implements Runnable {
    final PhoneCallService service;

    public CallCheckTask(PhoneCallService owner) {
        service = owner;
    }

    @Override
    public void run() {
        PhoneCallService.runCallCheck(service);
    }
}
