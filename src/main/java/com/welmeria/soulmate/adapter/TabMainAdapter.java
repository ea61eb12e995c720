/*
 * Feeds a ViewPager from a list of title and fragment pairs: each pair's first value is the tab
 * title and its second is the page fragment. The public items list is read directly on every call.
 */
package com.welmeria.soulmate.adapter;

import android.util.Pair;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * @Description: MainTab适配器
 */
public class TabMainAdapter extends FragmentPagerAdapter {
    /**
     * Public and read on every call, but a change reaches the pager only after
     * notifyDataSetChanged.
     */
    public List<Pair<String, Fragment>> items;

    public TabMainAdapter(FragmentManager fm, List<Pair<String, Fragment>> items) {
        super(fm);
        this.items = items;
    }

    @Override
    public Fragment getItem(int pos) {
        // Pair order matters: second is the fragment, first is the title.
        return items.get(pos).second;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return items.get(position).first;
    }
}
