/*
 * Supplies a ViewPager with fragments from a replaceable list and, optionally, tab titles from a
 * second list in the same order. A null fragment list counts as zero pages. A null or empty title
 * list falls back to the pager's default title.
 */
package com.welmeria.soulmate.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentVpAdapter extends FragmentPagerAdapter {

    private List<Fragment> list;//数据源
    private List<CharSequence> listTitle;//tab标题源

    public FragmentVpAdapter(FragmentManager fragmentManager, List<Fragment> list) {
        // Without titles, getPageTitle uses the superclass result for every position.
        this(fragmentManager, list, null);
    }

    public FragmentVpAdapter(FragmentManager fragmentManager, List<Fragment> list, List<CharSequence> listTitle) {
        super(fragmentManager);
        this.list = list;
        this.listTitle = listTitle;
    }

    public List<CharSequence> getListTitle() {
        return listTitle;
    }

    /**
     * This does not call notifyDataSetChanged, so tab labels already shown are not refreshed by
     * this call alone.
     */
    public void setListTitle(List<CharSequence> listTitle) {
        this.listTitle = listTitle;
    }

    public void setList(List<Fragment> list) {
        this.list = list;
        // Notifying makes the pager read getCount and the pages again from the new list.
        this.notifyDataSetChanged();
    }

    /**
     * item的个数
     */
    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Fragment getItem(int position) {
        // The position comes from the pager and is below getCount, which is 0 when the list is
        // null.
        return list == null ? null : list.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (listTitle == null || listTitle.size() == 0)
            return super.getPageTitle(position);
        // Titles share the fragments' positions, so a non-empty title list must be at least as
        // long as the fragment list.
        return listTitle.get(position);
    }
}
