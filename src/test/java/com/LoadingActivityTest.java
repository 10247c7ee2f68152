/*
 * Checks LoadingActivity under Robolectric. On the first open its result title reads prefix, a
 * number from 300 to 499 and suffix, and later opens show a default text instead. A timed task
 * makes the result layout visible about six seconds after creation, both close buttons finish the
 * activity, and a tap on FloatingSpeedView starts the activity in a new task. open runs only the
 * create step and stops the Lottie animation before each test uses the activity.
 */
package com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import java.time.Duration;

import net.talrolor.FloatingSpeedView;
import net.talrolor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoadingActivityTest {

    // Lottie times its frames with the real System.nanoTime, so a running animation races
    // Robolectric's paused clock (and outlives the test): it is stopped here.
    private static LoadingActivity open() {
        // Only create() runs; the activity is never started or resumed.
        LoadingActivity activity = Robolectric.buildActivity(LoadingActivity.class).create().get();
        ((LottieAnimationView) activity.findViewById(R.id.animation)).cancelAnimation();
        return activity;
    }

    private static String title(LoadingActivity activity) {
        return ((TextView) activity.findViewById(R.id.result_title)).getText().toString();
    }

    @Test
    public void firstOpenShowsNumberAndSecondOpenShowsDefault() {
        LoadingActivity first = open();
        // The number lies between prefix-plus-space and the suffix; for a title of prefix + " 417"
        // + suffix, the substring parses to 417.
        String prefix = first.getString(R.string.result_prefix) + " ";
        String suffix = first.getString(R.string.result_suffix);
        String text = title(first);
        assertTrue(text, text.startsWith(prefix) && text.endsWith(suffix));
        int number = Integer.parseInt(text.substring(prefix.length(), text.length() - suffix.length()));
        assertTrue(text, number >= 300 && number <= 499);
        // The message view holds exactly the title text.
        assertEquals(text, ((TextView) first.findViewById(R.id.result_message)).getText().toString());

        // The second open in the same test sees the state the first one left, so it shows the
        // default title.
        LoadingActivity second = open();
        assertEquals(second.getString(R.string.result_default), title(second));
    }

    @Test
    public void timedTaskShowsResultLayoutAfterSixSeconds() {
        LoadingActivity activity = open();
        View result = activity.findViewById(R.id.result_layout);
        // The house ad has shown it; hide it again, as when no ad shows.
        assertEquals(View.VISIBLE, result.getVisibility());
        result.setVisibility(View.GONE);
        // At 5900 ms the layout is still hidden; 200 ms later, at 6100 ms, it is shown, so the
        // task fires between the two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5900));
        assertEquals(View.GONE, result.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(View.VISIBLE, result.getVisibility());
    }

    @Test
    public void closeButtonAndAdCloseFinish() {
        LoadingActivity activity = open();
        activity.findViewById(R.id.close).performClick();
        assertTrue(activity.isFinishing());

        LoadingActivity other = open();
        other.findViewById(R.id.ad_close).performClick();
        assertTrue(other.isFinishing());
    }

    @Test
    public void bubbleTapStartsLoadingActivity() {
        Application app = RuntimeEnvironment.getApplication();
        FloatingSpeedView bubble = new FloatingSpeedView(app);
        bubble.setParams(new WindowManager.LayoutParams());
        // A down at (20,20) and an up 10 ms later at (22,21), a 2 px and 1 px move, is handled as
        // a tap: onTouchEvent returns true for the up.
        bubble.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 20, 0));
        assertTrue(bubble.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 22, 21, 0)));

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(LoadingActivity.class.getName(), started.getComponent().getClassName());
        // The bubble starts the activity from the application context, and the intent carries
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
