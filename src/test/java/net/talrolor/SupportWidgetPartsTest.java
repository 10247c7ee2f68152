/*
 * Tests two support-library helpers. VideoPagerAdapter runs in a ViewPager inside a
 * FragmentActivity, which shows that it adds its fragment pages and takes its tab titles from
 * VideoTabs.TITLES. ScrimAlphaListener, driven by a ValueAnimator, is expected to leave a
 * CollapsingToolbarLayout's content scrim at the animator's end value.
 */
package net.talrolor;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.ContextThemeWrapper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SupportWidgetPartsTest {
    @Test
    public void pagerShowsOnePagePerFragmentWithTabTitles() {
        // setup moves the activity through creation to the resumed state so that its fragment
        // manager can add pages.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<Fragment> pages = Arrays.asList(new Fragment(), new Fragment());
        VideoPagerAdapter adapter = new VideoPagerAdapter(activity.getSupportFragmentManager(), pages);
        ViewPager pager = new ViewPager(activity);
        // Fragment transactions add the pages into the pager by its view id, so the pager needs a
        // real one.
        pager.setId(View.generateViewId());
        activity.setContentView(pager);
        pager.setAdapter(adapter);
        // Runs work posted to the main looper so that the page fragments get added before the
        // checks.
        ShadowLooper.idleMainLooper();

        assertEquals(2, adapter.getCount());
        // Both pages are added: the current one and its neighbour, because ViewPager keeps one
        // page on each side by default.
        assertTrue(pages.get(0).isAdded() && pages.get(1).isAdded());
        assertEquals(VideoTabs.TITLES.get(1), adapter.getPageTitle(1));
    }

    @Test
    public void scrimAlphaFollowsTheAnimator() {
        CollapsingToolbarLayout layout = new CollapsingToolbarLayout(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_AppCompat_Light));
        layout.setContentScrim(new ColorDrawable(Color.BLACK));
        ValueAnimator animator = ValueAnimator.ofInt(0, 128);
        animator.addUpdateListener(new ScrimAlphaListener(layout));
        animator.start();
        // 500 ms is longer than the ValueAnimator default duration of 300 ms, so the animator has
        // reached 128.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);

        layout.layout(0, 0, 100, 100);
        layout.draw(new TextCanvas());
        // After layout and a draw, the scrim alpha is expected to equal the animator's final
        // value.
        assertEquals(128, layout.getContentScrim().getAlpha());
    }
}
