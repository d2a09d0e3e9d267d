/*
 * Searches by keyword with a type switch between houses and office buildings. The first tap on
 * search adds a SearchResultListFrag into flSearchResult. Later taps pass the new keyword and type
 * to that same fragment. Changing the type after results are showing posts REFRESH_SEARCH_POP with
 * the new type instead of calling the fragment directly.
 */
package com.cyreto.compass.meike.ui.common;

import android.widget.EditText;
import android.widget.RadioGroup;

import com.cyreto.compass.meike.R;
import com.cyreto.compass.meike.base.BaseAppActivity;
import com.cyreto.compass.meike.event.EventRefresh;
import com.cyreto.compass.meike.event.EventTags;

import org.greenrobot.eventbus.EventBus;

/**
 * 搜索：输入关键字，切换房源 / 写字楼，结果列表由 SearchResultListFrag 显示
 */
public class SearchCommonAct extends BaseAppActivity {

    private EditText etSearch;
    /**
     * "0" 房源, "1" 写字楼, as SearchResultListFrag reads them.
     */
    private String searchType = "0";
    /**
     * Null until the first search, so it also shows whether results are on screen yet.
     */
    private SearchResultListFrag searchResultListFrag;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_search_common, 1};
    }

    @Override
    protected void initializeVariate() {
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("搜索");
    }

    @Override
    protected void initializeView() {
        etSearch = bindViewById(R.id.etSearch);
        RadioGroup rgType = bindViewById(R.id.rgType);
        rgType.setOnCheckedChangeListener((group, checkedId) -> {
            // Only rbBuilding gives "1"; every other checked button, including a cleared
            // selection, gives "0".
            searchType = checkedId == R.id.rbBuilding ? "1" : "0";
            // Once results show, the fragment switches its list on REFRESH_SEARCH_POP and searches again.
            if (searchResultListFrag != null) {
                EventBus.getDefault().post(new EventRefresh(EventTags.REFRESH_SEARCH_POP, searchType));
            }
        });
        bindViewById(R.id.tvSearch).setOnClickListener(v -> {
            // The keyword is read as typed on each tap; this method does not check it for being
            // empty.
            String keyWords = mDataManager.getValueFromView(etSearch);
            // The first tap adds the fragment, and later taps reuse it through setSearchData, so
            // one search tap never adds a second result list.
            if (searchResultListFrag == null) {
                searchResultListFrag = SearchResultListFrag.newInstance(keyWords, searchType);
                getSupportFragmentManager().beginTransaction().add(R.id.flSearchResult, searchResultListFrag).commit();
            } else {
                searchResultListFrag.setSearchData(keyWords, searchType);
            }
        });
    }

    @Override
    protected void loadDataFromServer() {
    }
}
