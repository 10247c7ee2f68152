/*
 * Checks that KeyDispatchLinearLayout and CustomRelativeLayout each pass a key to their custom key
 * listener before the focused child gets it, and stop dispatch when that listener returns true.
 * press puts one focused child with its own Recorder into a layout and sends key A, then key B,
 * through the layout. Every Recorder appends the view's simple class name plus the key code to the
 * shared calls list, so the final string shows the order in which layout and child saw each key.
 */
package com.ui.keyevent;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.up.update.ui.CustomRelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class KeyListenerLayoutsTest {
    /**
     * Shared by every Recorder in the test, so the assertion sees both layouts' calls in one
     * sequence.
     */
    private final List<String> calls = new ArrayList<>();

    class Recorder implements View.OnKeyListener {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            calls.add(v.getClass().getSimpleName() + keyCode);
            // Consumes only when the listener sits on a layout and the key is B, so A continues to
            // the child while B stops at the layout.
            return v instanceof ViewGroup && keyCode == KeyEvent.KEYCODE_B;
        }
    }

    private void press(ViewGroup layout) {
        View child = new View(RuntimeEnvironment.getApplication());
        // A child has to be focusable before requestFocus can give it focus, and a layout routes
        // key events to its focused child.
        child.setFocusableInTouchMode(true);
        child.setOnKeyListener(new Recorder());
        layout.addView(child);
        layout.layout(0, 0, 100, 100);
        child.layout(0, 0, 100, 100);
        child.requestFocus();
        layout.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
        layout.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_B));
    }

    @Test
    public void listenerSeesKeysFirstAndMayConsumeThem() {
        KeyDispatchLinearLayout linear = new KeyDispatchLinearLayout(RuntimeEnvironment.getApplication());
        linear.setCustomOnKeyListener(new Recorder());
        press(linear);
        CustomRelativeLayout relative = new CustomRelativeLayout(RuntimeEnvironment.getApplication());
        relative.setCustomOnKeyListener(new Recorder());
        press(relative);
        // KEYCODE_A is 29 and KEYCODE_B is 30: each layout sees A, then the child sees A, then the
        // layout sees and consumes B, so the child never records 30.
        assertEquals("[KeyDispatchLinearLayout29, View29, KeyDispatchLinearLayout30, "
                + "CustomRelativeLayout29, View29, CustomRelativeLayout30]", calls.toString());
    }
}
