/*
 * Checks, under Robolectric, that ScaledImageView takes its width from the measure bound and
 * derives its height from the drawable's aspect ratio, rounding any fraction up.
 */
package com.ui.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View.MeasureSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ScaledImageViewTest {
    @Test
    public void heightFollowsTheDrawableRatioRoundedUp() {
        Context app = RuntimeEnvironment.getApplication();
        ScaledImageView view = new ScaledImageView(app);
        view.setImageDrawable(new BitmapDrawable(app.getResources(), Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)));
        view.measure(MeasureSpec.makeMeasureSpec(301, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        // With an AT_MOST bound of 301, the view is expected to fill the whole bound rather than
        // stay at the bitmap's own 200 pixels.
        assertEquals(301, view.getMeasuredWidth());
        // The bitmap is 200 by 100, so height is half the width: 301 times 0.5 is 150.5, which is
        // expected rounded up to 151 rather than truncated to 150.
        assertEquals(151, view.getMeasuredHeight());
    }
}
