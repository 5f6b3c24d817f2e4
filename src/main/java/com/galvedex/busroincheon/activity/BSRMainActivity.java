/*
 * Main screen activity that builds the tab pager from five fragments and links the tab strip to
 * it. It forwards recent-search actions to the search tab, whose fragment it captures as the
 * fragment attaches. Only the settings button uses this activity as its click listener.
 */
package com.galvedex.busroincheon.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.adapter.TabPagerAdapter;

import binding.MainBindingImpl;

import com.galvedex.busroincheon.R;
import com.galvedex.busroincheon.fragment.AroundFragment;
import com.galvedex.busroincheon.fragment.FavoriteFragment;
import com.galvedex.busroincheon.fragment.SearchFragment;
import com.galvedex.busroincheon.fragment.SubwayFragment;
import com.galvedex.busroincheon.fragment.WeatherFragment;

import java.util.ArrayList;

/**
 * Main screen: five tabs (즐겨찾기, 검색, 내 주변, 지하철, 날씨) in a ViewPager and a settings button.
 */
public class BSRMainActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * This must match the position of SearchFragment in the list built in onCreate, which is index
     * 1.
     */
    private static final int TAB_SEARCH = 1;

    private MainBindingImpl binding;
    // Set when the search tab is attached, also when the pager restores it after recreation.
    private SearchFragment searchFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bsr_main);

        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new FavoriteFragment());
        fragments.add(new SearchFragment());
        fragments.add(new AroundFragment());
        fragments.add(new SubwayFragment());
        fragments.add(new WeatherFragment());

        binding.viewPager.setAdapter(new TabPagerAdapter(this, getSupportFragmentManager(), fragments));
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.settingsButton.setOnClickListener(this);
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof SearchFragment) {
            searchFragment = (SearchFragment) fragment;
        }
    }

    // 최근 검색어를 누르면 검색 탭에서 다시 검색
    public void searchKeyword(String keyword) {
        // Switches to the search tab before searching. searchFragment is set only once that tab
        // has attached, so this must not run before then.
        binding.viewPager.setCurrentItem(TAB_SEARCH);
        searchFragment.search(keyword);
    }

    // 최근 검색 기록에서 삭제
    public void deleteRecentSearch(String keyword) {
        // Same precondition as above: the search tab must already be attached.
        searchFragment.deleteRecentSearch(keyword);
    }

    @Override
    public void onClick(View v) {
        // Only the settings button is handled; clicks from any other view do nothing.
        switch (v.getId()) {
            case R.id.btn_settings:
                startActivity(new Intent(this, BSRSettingsActivity.class));
                break;
        }
    }
}
