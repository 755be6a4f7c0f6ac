/*
 * Serves a fixed array of fragments to a ViewPager while letting individual tabs be hidden.
 * getCount counts only the enabled flags, and getItem skips disabled slots so that visible
 * positions map to array indexes.
 */
package com.common.tab.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class TabViewPagerAdapter extends FragmentPagerAdapter {

    public Fragment[] fragments;
    /**
     * One flag per fragment, all true at first.
     */
    public boolean itemEnabled[];

    public TabViewPagerAdapter(FragmentManager fm,  Fragment[] fragments) {
        super(fm);
        this.fragments = fragments;
        itemEnabled = new boolean[fragments.length];
        for(int i=0;i<itemEnabled.length;i++) {
            itemEnabled[i]=true;
        }
    }

    public void setItemEnabled(int position,boolean enabled){

        // This does not notify the pager; the ViewPager sees the new count only after
        // notifyDataSetChanged.
        itemEnabled[position]=enabled;
    }
    @Override
    public int getCount() {
        // Only enabled flags are counted. For example, 4 fragments with one disabled gives 3, and
        // getItem then serves the three enabled fragments in order.
        int count=0;
        for(int i=0;i<itemEnabled.length;i++) {
           if(itemEnabled[i])
               count++;
        }
        return count;
    }

    @Override
    public Fragment getItem(int position) {
        // Each disabled slot up to the target pushes position one further: with flags
        // true,false,true,true, position 1 becomes index 2.
        for(int i=0;i<=position;i++) {
            if(!itemEnabled[i])
                position++;
        }
        return fragments[position];
    }
}
