package net.talrolor;

import android.content.Context;
import android.content.Intent;

import com.LoadingActivity;

/**
 * The loading session that the speed bubble's tap opens.
 */
public class SessionManager {

    /** Readies the session: gets the ad service up before the screen loads its ad. */
    public static void prepare(Context context) {
        AdLoader.getInstance(context);
    }

    /** Opens the loading screen in a new task (the caller may be a plain context). */
    public static void start(Context context) {
        Intent intent = new Intent(context, LoadingActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
