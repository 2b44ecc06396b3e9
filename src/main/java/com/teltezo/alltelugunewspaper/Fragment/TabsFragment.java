/*
 * Builds its tab strip in code rather than from a layout; setViewPager casts getView(), so it
 * works only after onCreateView has run.
 */
package com.teltezo.alltelugunewspaper.Fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The tab strip above a ViewPager: its view is a TabLayout.
 */
public class TabsFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TabLayout tabLayout = new TabLayout(getContext());
        // Scrollable mode lets sections that don't fit the width, such as eleven tabs, scroll
        // rather than shrink.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        return tabLayout;
    }

    /**
     * Shows one tab per page of the pager, titled by its adapter; tabs and pager follow each other.
     */
    public void setViewPager(ViewPager viewPager) {
        ((TabLayout) getView()).setupWithViewPager(viewPager);
    }
}
