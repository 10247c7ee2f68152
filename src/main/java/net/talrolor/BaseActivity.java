/*
 * Declares no members, so it behaves exactly like Activity.
 */
package net.talrolor;

import android.app.Activity;

public class BaseActivity extends Activity {
}
