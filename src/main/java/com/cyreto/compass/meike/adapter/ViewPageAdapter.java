package com.cyreto.compass.meike.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cyreto.compass.meike.R;

import java.util.List;

/**
 * Pager of fragments with one title per page, for a TabLayout set up with the ViewPager.
 */
public class ViewPageAdapter extends FragmentPagerAdapter {
    private List<String> titles;
    private List<Fragment> fragments;

    public ViewPageAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    /**
     * Custom tab view: the title in tvTitle and a badge tvCount, hidden until a caller shows it.
     */
    public View getTabView(Context context, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_tab_view, null);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        tvTitle.setText(titles.get(position));
        return view;
    }
}
