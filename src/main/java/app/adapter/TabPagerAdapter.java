/*
 * Supplies the main screen's tab pages from a fixed fragment list, with tab titles taken by
 * position from a five-entry array.
 */
package app.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class TabPagerAdapter extends FragmentPagerAdapter {

    private Context context;
    private ArrayList<Fragment> fragments;
    private String[] titles = {"즐겨찾기", "검색", "내 주변", "지하철", "날씨"};

    public TabPagerAdapter(Context context, FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);

        this.context = context;
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are indexed by the same position as the fragments, so a list longer than five
        // throws ArrayIndexOutOfBoundsException.
        return titles[position];
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
