/*
 * Supplies the given fragments as pager pages and titles page n with entry n of VideoTabs.TITLES,
 * so both lists must cover every page.
 */
package net.talrolor;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class VideoPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public VideoPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return VideoTabs.TITLES.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * The override does nothing, so pages leaving the pager keep their fragments attached instead
     * of the base class detaching them.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }

    @Override
    public void finishUpdate(ViewGroup container) {
        super.finishUpdate(container);
    }

}
