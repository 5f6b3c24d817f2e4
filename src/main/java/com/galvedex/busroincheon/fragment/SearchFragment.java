/*
 * Runs the search tab. One text box drives two SearchListFragment pages in a ViewPager. Recent
 * terms are kept in preferences as a JSON array and shown while the box is empty. search trims the
 * term, moves it to the front of the recent list and caps the list at 10. It then sends the term
 * to every result page registered so far. Pages attached later, such as ones created by the pager
 * or restored, register in onAttachFragment and get the last term at once.
 */
package com.galvedex.busroincheon.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.adapter.RecentSearchAdapter;
import app.binding.BaseSearchTabBinding;

import com.galvedex.busroincheon.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import common.PrefManager;

import java.util.ArrayList;

/**
 * 검색 tab: one search box for stops and routes, the results in two sub-tabs (정류소, 노선), and
 * the recent search terms, shown while the box is empty.
 */
public class SearchFragment extends Fragment implements View.OnClickListener {

    /**
     * Preference key under which the recent terms are stored as a Gson JSON array of strings,
     * newest first.
     */
    private static final String PREF_RECENT_SEARCH = "recent_search";
    /**
     * The recent list is trimmed to this many terms after each search.
     */
    private static final int MAX_RECENT_SEARCH = 10;

    private BaseSearchTabBinding binding;
    private EditText searchEdit;
    private View recentLayout;
    private ArrayList<String> recentSearches;
    private RecentSearchAdapter recentAdapter;
    private PrefManager prefs;
    /**
     * The last term searched, or null before any search; replayed to result pages that attach
     * later.
     */
    private String keyword;
    // Indexed by SearchListFragment type, which is also the sub-tab position.
    private SearchListFragment[] resultFragments = new SearchListFragment[2];

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_station_bus, container, false);
        prefs = new PrefManager(getActivity());
        View root = binding.getRoot();

        searchEdit = root.findViewById(R.id.et_search);
        recentLayout = root.findViewById(R.id.ll_recent);
        // With nothing stored, the "[]" default parses to an empty list, so recentSearches is
        // ready for add and remove.
        recentSearches = new Gson().fromJson(prefs.getString(PREF_RECENT_SEARCH, "[]"), new TypeToken<ArrayList<String>>(){}.getType());
        recentAdapter = new RecentSearchAdapter(getActivity(), recentSearches);
        ((ListView) root.findViewById(R.id.lv_recent)).setAdapter(recentAdapter);

        // The page count follows the two slots of resultFragments. getItem is called only when the
        // pager has no fragment for a position, and every page is registered through
        // onAttachFragment.
        binding.searchPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return resultFragments.length;
            }

            @Override
            public Fragment getItem(int position) {
                return SearchListFragment.newInstance(position);
            }
        });
        binding.searchPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        binding.stationTabLayout.setOnClickListener(this);
        binding.busTabLayout.setOnClickListener(this);
        root.findViewById(R.id.btn_search).setOnClickListener(this);

        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(searchEdit.getText().toString());
                    return true;
                }
                return false;
            }
        });
        // 검색어를 지우면 최근 검색어 목록이 보임
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The recent list shows only when the box is blank after trimming and there are
                // saved terms; spaces alone count as blank.
                showRecentSearches(s.toString().trim().isEmpty() && !recentSearches.isEmpty());
            }
        });

        // The tab colours and the recent list are set once for the first display, before any page
        // or text change fires.
        selectTab(binding.searchPager.getCurrentItem());
        showRecentSearches(searchEdit.getText().toString().trim().isEmpty() && !recentSearches.isEmpty());
        return root;
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
        if (childFragment instanceof SearchListFragment) {
            SearchListFragment fragment = (SearchListFragment) childFragment;
            // The page's type is its array slot: 0 for stops and 1 for routes.
            resultFragments[fragment.getType()] = fragment;
            // A page created after a search, for example when first scrolled to, runs that search
            // right away.
            if (keyword != null) {
                fragment.search(keyword);
            }
        }
    }

    /**
     * Searches stops and routes for the term and keeps it as the newest recent term. An empty
     * term is not sent.
     */
    public void search(String term) {
        String word = term.trim();
        if (word.isEmpty()) {
            Toast.makeText(getActivity(), "검색어를 입력해 주세요.", Toast.LENGTH_SHORT).show();
            return;
        }
        keyword = word;

        // Removing before inserting at 0 moves a repeated term to the front and keeps it from
        // appearing twice. For example, with [a, b], searching b gives [b, a].
        recentSearches.remove(word);
        recentSearches.add(0, word);
        // With 11 terms after the insert, the oldest one at the end is dropped, which leaves 10.
        while (recentSearches.size() > MAX_RECENT_SEARCH) {
            recentSearches.remove(recentSearches.size() - 1);
        }
        prefs.putString(PREF_RECENT_SEARCH, new Gson().toJson(recentSearches));
        recentAdapter.notifyDataSetChanged();

        // The trimmed term is written back and the cursor moved to its end. The text watcher then
        // hides the recent list, because the box is no longer blank.
        searchEdit.setText(word);
        searchEdit.setSelection(word.length());
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);

        // Slots for pages not yet created are still null; those pages get the term later through
        // onAttachFragment.
        for (SearchListFragment fragment : resultFragments) {
            if (fragment != null) {
                fragment.search(word);
            }
        }
    }

    /**
     * Stores the recent terms without the given one. RecentSearchAdapter removes the row from the
     * shown list itself, right after this call.
     */
    public void deleteRecentSearch(String term) {
        // A copy is changed and stored, so recentSearches itself is left for the adapter's own
        // removal.
        ArrayList<String> remaining = new ArrayList<>(recentSearches);
        remaining.remove(term);
        prefs.putString(PREF_RECENT_SEARCH, new Gson().toJson(remaining));
        // With no terms left, the recent list is hidden, because the text watcher does not fire on
        // a delete.
        if (remaining.isEmpty()) {
            showRecentSearches(false);
        }
    }

    private void showRecentSearches(boolean show) {
        recentLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void selectTab(int position) {
        int selected = ContextCompat.getColor(getActivity(), R.color.colorPrimary);
        // Sub-tab positions equal the SearchListFragment types, so the pager position selects the
        // label and underline directly.
        binding.stationTabText.setTextColor(position == SearchListFragment.TYPE_STATION ? selected : Color.GRAY);
        binding.busTabText.setTextColor(position == SearchListFragment.TYPE_BUS ? selected : Color.GRAY);
        binding.stationTabLineIcon.setVisibility(position == SearchListFragment.TYPE_STATION ? View.VISIBLE : View.INVISIBLE);
        binding.busTabLineIcon.setVisibility(position == SearchListFragment.TYPE_BUS ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onClick(View v) {
        // The tab clicks only move the pager; the colours then change through onPageSelected.
        switch (v.getId()) {
            case R.id.ll_tab_station:
                binding.searchPager.setCurrentItem(SearchListFragment.TYPE_STATION);
                break;

            case R.id.ll_tab_bus:
                binding.searchPager.setCurrentItem(SearchListFragment.TYPE_BUS);
                break;

            case R.id.btn_search:
                search(searchEdit.getText().toString());
                break;
        }
    }
}
