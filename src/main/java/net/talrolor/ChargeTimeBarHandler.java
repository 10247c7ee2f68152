package net.talrolor;

import android.os.Handler;
import android.os.Looper;

import com.ChargeTimeBarView;

/**
 * The charge bar's handler, bound to the main thread.
 */
public class ChargeTimeBarHandler extends Handler {
    final ChargeTimeBarView view;

    public ChargeTimeBarHandler(ChargeTimeBarView owner) {
        super(Looper.getMainLooper());
        view = owner;
    }
}
