/*
 * Shows the cities stored in the local database as a sorted list with a header row, floating
 * letter headers and a side letter bar, and reports the picked city through EventBus.
 * initializeVariate loads and sorts the cities and fills mHeaderList, which maps an adapter
 * position to the letter whose group begins there. initializeView then hands that map to the
 * floating-bar decoration and copies its letters into the index bar, so the map must be filled
 * first. Picking the header's local city or a list item posts REFRESH_CITY, plus
 * REFRESH_USER_WORK_CITY when opened from "工作城市", and closes the page.
 */
package com.cyreto.compass.meike.ui.common;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyreto.compass.meike.R;
import com.cyreto.compass.meike.adapter.CityAdapter;
import com.cyreto.compass.meike.base.BaseAppActivity;
import com.cyreto.compass.meike.bean.CityBean;
import com.cyreto.compass.meike.common.Constants;
import com.cyreto.compass.meike.db.DbManagerCity;
import com.cyreto.compass.meike.event.EventRefresh;
import com.cyreto.compass.meike.event.EventTags;
import com.cyreto.compass.meike.view.CityComparator;
import com.cyreto.compass.meike.view.FloatingBarItemDecoration;
import com.cyreto.compass.meike.view.IndexBar;
import com.cyreto.compass.znzlibray.utils.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 显示城市列表，通过 LinkedHashMap 标记需要显示的悬停部分
 */
public class CityListAct extends BaseAppActivity {

    @Bind(R.id.rvCityList)
    RecyclerView rvCityList;
    @Bind(R.id.share_add_contact_sidebar)
    IndexBar indexBar;

    /**
     * Value of the optional "from" extra; it stays null when the extra is absent, which skips the
     * extra work-city event.
     */
    private String from;

    private List<CityBean> dataList = new ArrayList<>();
    private CityAdapter adapter;
    private DbManagerCity manager;
    /**
     * Adapter position mapped to first letter, kept in insertion order, which is ascending
     * position because the loop walks the sorted list forward; the index bar's letter order and
     * the touch search both rely on that order.
     */
    private LinkedHashMap<Integer, String> mHeaderList = new LinkedHashMap<>();

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_lv_city, 1};
    }

    @Override
    protected void initializeVariate() {
        if (getIntent().hasExtra("from")) {
            from = getIntent().getStringExtra("from");
        }
        manager = DbManagerCity.getInstance(context);

        dataList = manager.queryListFromDB();

        // 数据库中有城市时，排序并标记字母索引位置
        if (!dataList.isEmpty()) {

            // 首先按照字母排序
            Collections.sort(dataList, new CityComparator());

            // 标记第一个需要显示字母索引的城市（位置 0 为头部视图）
            addHeaderToList(1, dataList.get(0).getAcronym());

            // 首字母变化处标记新的索引
            for (int i = 1; i < dataList.size(); i++) {
                // Letters are compared ignoring case, so "a" after "A" opens no new group.
                // Example: sorted acronyms A, A, B give entries 1→A and 3→B, since each position
                // is shifted by one for the header view.
                if (!dataList.get(i - 1).getAcronym().equalsIgnoreCase(dataList.get(i).getAcronym())) {
                    addHeaderToList(i + 1, dataList.get(i).getAcronym());
                }
            }
        }
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("城市选择");
    }

    @Override
    protected void initializeView() {
        View localCity = LayoutInflater.from(context).inflate(R.layout.header_city, null);
        adapter = new CityAdapter(dataList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        rvCityList.setLayoutManager(linearLayoutManager);
        rvCityList.addItemDecoration(new FloatingBarItemDecoration(activity, mHeaderList));
        rvCityList.setAdapter(adapter);
        adapter.addHeaderView(localCity);
        final TextView tvLocalCity = bindViewById(localCity, R.id.tvLocalCity);
        mDataManager.setValueToView(tvLocalCity, mDataManager.readTempData(Constants.User.CITY_NAME), "深圳");
        bindViewById(localCity, R.id.llLocalCity).setOnClickListener(view -> {
            // Posts the same events as picking a city from the list: REFRESH_CITY, and
            // REFRESH_USER_WORK_CITY for "工作城市".
            EventBus.getDefault().post(new EventRefresh(EventTags.REFRESH_CITY, mDataManager.getValueFromView(tvLocalCity)));
            if (!StringUtil.isBlank(from) && from.equals("工作城市")) {
                EventBus.getDefault().post(new EventRefresh(EventTags.REFRESH_USER_WORK_CITY, mDataManager.getValueFromView(tvLocalCity)));
            }
            finish();
        });
        // 设置右边触摸监听
        indexBar.setNavigators(new ArrayList<>(mHeaderList.values()));
        indexBar.setOnTouchingLetterChangedListener(new IndexBar.OnTouchingLetterChangeListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                for (Integer position : mHeaderList.keySet()) {
                    // Keys are scanned in insertion order and the first entry whose letter equals
                    // s exactly wins; a letter with no entry leaves the list where it is. The
                    // offset of 0 puts that group's first row at the top.
                    if (mHeaderList.get(position).equals(s)) {
                        linearLayoutManager.scrollToPositionWithOffset(position, 0);
                        return;
                    }
                }
            }

            @Override
            public void onTouchingStart(String s) {
            }

            @Override
            public void onTouchingEnd(String s) {
            }
        });
        // Item点击
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Stores the choice under CITY_NAME, the same key the header row reads its city from,
            // so the next opening shows it there.
            mDataManager.saveTempData(Constants.User.CITY_NAME, dataList.get(position).getCityName());
            EventBus.getDefault().post(new EventRefresh(EventTags.REFRESH_CITY, dataList.get(position).getCityName()));
            // Code REFRESH_USER_WORK_CITY is posted in addition only when the page was opened from "工作城市".
            // EditValueActivity sends REFRESH_USER_WORK_CITY for "城市".
            if (!StringUtil.isBlank(from) && from.equals("工作城市")) {
                EventBus.getDefault().post(new EventRefresh(EventTags.REFRESH_USER_WORK_CITY, dataList.get(position).getCityName()));
            }
            finish();
        });
    }

    @Override
    protected void loadDataFromServer() {

    }


    /**
     * 添加悬停头部到列表
     *
     * @param position 位置
     * @param tag      字母
     */
    private void addHeaderToList(int position, String tag) {
        // A repeated position would replace its earlier letter, because LinkedHashMap keeps the
        // first insertion slot and only swaps the value.
        mHeaderList.put(position, tag);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
