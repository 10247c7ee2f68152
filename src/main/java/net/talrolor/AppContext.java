package net.talrolor;

import android.app.Application;
import android.content.Intent;

import com.eltaria.PhoneCallService;

/**
 * The application: loads the call-info settings, starts the call service and shows the swipe
 * triggers.
 */
public class AppContext extends Application {
    private static AppContext instance;

    public static AppContext get() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ConfigHolder.config = ConfigHolder.load(this);
        startService(new Intent(this, PhoneCallService.class));
        SwipeManager.getInstance(this).onResume();
    }
}
