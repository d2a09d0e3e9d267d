/*
 * Shows search results for a keyword, either as house listings (type "0", HouseBean rows) or as
 * buildings (type "1", BuildingBean rows), with area, filter and price-order controls. newInstance
 * stores the keyword and type, initializeVariate reads them back, and initializeView picks the
 * adapter. loadDataFromServer fills the popup option lists, and the popup callbacks and the order
 * toggle store filter values in fields and then call reLoad. requestCustomeRefreshObservable turns
 * those fields into request parameters, and onRefreshSuccess appends the parsed records to the
 * inherited dataList that both adapters wrap. EventRefresh messages can switch the type or reset
 * the header styling while the view exists.
 */
package com.cyreto.compass.meike.ui.common;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.meike.R;
import com.cyreto.compass.meike.adapter.OfficeAdapter;
import com.cyreto.compass.meike.adapter.OfficeBuildingAdapter;
import com.cyreto.compass.meike.base.BaseAppListFragment;
import com.cyreto.compass.meike.bean.BuildingBean;
import com.cyreto.compass.meike.bean.HouseBean;
import com.cyreto.compass.meike.bean.PopBean;
import com.cyreto.compass.meike.bean.PopSearchFilterBean;
import com.cyreto.compass.meike.common.Constants;
import com.cyreto.compass.meike.event.EventRefresh;
import com.cyreto.compass.meike.event.EventTags;
import com.cyreto.compass.meike.utils.PopupWindowManager;
import com.cyreto.compass.znzlibray.eventbus.EventManager;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

public class SearchResultListFrag extends BaseAppListFragment {
    @Bind(R.id.tvArea)
    TextView tvArea;
    @Bind(R.id.ivArea)
    ImageView ivArea;
    @Bind(R.id.llArea)
    LinearLayout llArea;
    @Bind(R.id.tvFilter)
    TextView tvFilter;
    @Bind(R.id.ivFilter)
    ImageView ivFilter;
    @Bind(R.id.llFilter)
    LinearLayout llFilter;
    @Bind(R.id.llType)
    LinearLayout llType;
    @Bind(R.id.llOrder)
    LinearLayout llOrder;
    @Bind(R.id.ivShang)
    ImageView ivShang;
    @Bind(R.id.ivXia)
    ImageView ivXia;

    /**
     * Keyword and result type. initializeView, the request builder, the parser and the event
     * handler each switch on searchType and act only for "0" or "1".
     */
    private String searchContent;
    private String searchType;

    /**
     * Options for the filter popup. loadDataFromServer refills each list with a 不限 entry first and
     * the server's items after it, and the popup marks the chosen item as checked.
     */
    private List<PopSearchFilterBean> popAreaList = new ArrayList<>();

    private List<PopSearchFilterBean> popPeopleList = new ArrayList<>();
    private List<PopSearchFilterBean> popDayPriceList = new ArrayList<>();
    private List<PopSearchFilterBean> popMonthPriceList = new ArrayList<>();
    /**
     * Rows for the area popup, built from regionNameList and metroNameList with type "0" for
     * regions and "1" for metro lines.
     */
    private List<PopBean> popMetroList = new ArrayList<>();
    private List<PopBean> popRegionList = new ArrayList<>();

    private List<String> regionNameList = new ArrayList<>();

    private List<String> metroNameList = new ArrayList<>();

    /**
     * Current filter values. A blank value leaves its key out of the house request.
     */
    private String minArea; //筛选面积最小值
    private String maxArea;//筛选面积最大值
    private String minDayPrice;//筛选每天最小值
    private String maxDayPrice;//筛选每天最大值
    private String minMonthPrice;//筛选每月最小值
    private String maxMonthPrice;//筛选每月最大值
    private String minCount;//最少人数
    private String maxCount;//最多人数
    private String metro;//地铁
    private String region;//地区
    private String orderByPriceAsc;//价格排序


    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.frag_list_house, 1};
    }


    /**
     * Packs the keyword and type into the arguments bundle under the keys that initializeVariate
     * reads, so they are there again when the fragment is recreated.
     */
    public static SearchResultListFrag newInstance(String searchContent, String searchType) {
        Bundle args = new Bundle();
        args.putString("searchContent", searchContent);
        args.putString("searchType", searchType);
        SearchResultListFrag fragment = new SearchResultListFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initializeVariate() {
        // Without arguments both fields stay null.
        if (getArguments() != null) {
            searchContent = getArguments().getString("searchContent");
            searchType = getArguments().getString("searchType");
        }
    }


    @Override
    protected void initializeNavigation() {
    }


    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(activity);
    }

    @Override
    protected void initializeView() {
        // Type "0" uses OfficeAdapter and shows llType; type "1" uses OfficeBuildingAdapter and
        // hides llType. Both adapters wrap the inherited dataList, so rows appended to that list
        // later reach whichever adapter is set.
        switch (searchType) {
            case "0":
                adapter = new OfficeAdapter(dataList);
                mDataManager.setViewVisibility(llType, true);
                break;
            case "1":
                adapter = new OfficeBuildingAdapter(dataList);
                ((OfficeBuildingAdapter) adapter).setFrom("写字楼");
                mDataManager.setViewVisibility(llType, false);
                break;
        }
        // Without an adapter on rvRefresh, the rows that onRefreshSuccess appends would not be
        // shown.
        rvRefresh.setAdapter(adapter);
    }


    @Override
    protected void loadDataFromServer() {
        // The option request sends no parameters. Its result only fills the popup lists and never
        // touches dataList.
        Map<String, String> params = new HashMap<>();
        mModel.requestInitSearchOption(params, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // Clearing first keeps a repeated load from duplicating options.
                popAreaList.clear();
                popDayPriceList.clear();
                popMonthPriceList.clear();
                popPeopleList.clear();
                regionNameList.clear();
                metroNameList.clear();
                popMetroList.clear();
                popRegionList.clear();
                // Each of these four lists gets a 不限 row at index 0 that sets only a name. That
                // row has no min value, so choosing it makes the filter callback blank that
                // filter.
                PopSearchFilterBean areaBean = new PopSearchFilterBean();
                PopSearchFilterBean monthBean = new PopSearchFilterBean();
                PopSearchFilterBean dayPriceBean = new PopSearchFilterBean();
                PopSearchFilterBean peopleBean = new PopSearchFilterBean();
                areaBean.setItem_name("不限");
                monthBean.setItem_name("不限");
                dayPriceBean.setItem_name("不限");
                peopleBean.setItem_name("不限");
                popAreaList.add(areaBean);
                popMonthPriceList.add(monthBean);
                popDayPriceList.add(dayPriceBean);
                popPeopleList.add(peopleBean);
                // All six option arrays come from the "data" object of the response, under the
                // keys read below.
                JSONObject json = JSON.parseObject(responseOriginal.getString("data"));
                popAreaList.addAll(JSON.parseArray(json.getString("area"), PopSearchFilterBean.class));
                popMonthPriceList.addAll(JSON.parseArray(json.getString("monthPrice"), PopSearchFilterBean.class));
                popPeopleList.addAll(JSON.parseArray(json.getString("people"), PopSearchFilterBean.class));
                popDayPriceList.addAll(JSON.parseArray(json.getString("dayPrice"), PopSearchFilterBean.class));

                // regionNameList ("business") becomes popRegionList with type "0". metroNameList
                // ("metro") becomes popMetroList with type "1". The area callback uses that type to
                // decide between region and metro.
                regionNameList.add("不限");
                metroNameList.add("不限");
                regionNameList.addAll(JSON.parseArray(json.getString("business"), String.class));
                metroNameList.addAll(JSON.parseArray(json.getString("metro"), String.class));
                for (String str : regionNameList) {
                    PopBean bean = new PopBean();
                    bean.setType("0");
                    bean.setBuilding_name(str);
                    popRegionList.add(bean);
                }
                for (String str : metroNameList) {
                    PopBean metroBean = new PopBean();
                    metroBean.setType("1");
                    metroBean.setBuilding_name(str);
                    popMetroList.add(metroBean);
                }
                // Day prices are tagged "0" and month prices "1". The filter callback receives
                // only the chosen price list, and this tag tells it which price pair to set. The
                // 不限 rows are tagged too, because they were added before these loops.
                for (PopSearchFilterBean bean : popDayPriceList) {
                    bean.setType("0");
                }
                for (PopSearchFilterBean bean : popMonthPriceList) {
                    bean.setType("1");
                }

            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        });
    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        Observable<ResponseBody> observable = null;
        // Example for type "0": with minArea "50", maxArea blank and orderByPriceAsc "true", the
        // map gets cityName, keyword, minArea and orderByPriceAsc, but no maxArea.
        switch (searchType) {
            case "0":
                params.put("cityName", mDataManager.readTempData(Constants.User.CITY_NAME));
                params.put("keyword", searchContent);
                if (!StringUtil.isBlank(minArea))
                    params.put("minArea", minArea);
                if (!StringUtil.isBlank(maxArea))
                    params.put("maxArea", maxArea);
                if (!StringUtil.isBlank(minDayPrice))
                    params.put("minDayPrice", minDayPrice);
                if (!StringUtil.isBlank(maxDayPrice))
                    params.put("maxDayPrice", maxDayPrice);
                if (!StringUtil.isBlank(minMonthPrice))
                    params.put("minMonthPrice", minMonthPrice);
                if (!StringUtil.isBlank(maxMonthPrice))
                    params.put("maxMonthPrice", maxMonthPrice);
                if (!StringUtil.isBlank(minCount))
                    params.put("minCount", minCount);
                if (!StringUtil.isBlank(maxCount))
                    params.put("maxCount", maxCount);
                if (!StringUtil.isBlank(metro))
                    params.put("metro", metro);
                if (!StringUtil.isBlank(region))
                    params.put("region", region);
                if (!StringUtil.isBlank(orderByPriceAsc))
                    params.put("orderByPriceAsc", orderByPriceAsc);
                observable = mModel.requestHouseList(params);
                break;
            case "1":
                // The building search uses the keys city and keyWord and sends none of the filter
                // fields.
                params.put("city", mDataManager.readTempData(Constants.User.CITY_NAME));
                params.put("keyWord", searchContent);
                observable = mModel.requestBuildList(params);
                break;
        }
        return observable;
    }

    @Override
    protected void onRefreshSuccess(String response) {
        JSONObject json = JSON.parseObject(response);
        switch (searchType) {
            case "0":
                // Rows are appended. dataList is emptied before a new search by setSearchData and
                // by event REFRESH_SEARCH_POP.
                dataList.addAll(JSON.parseArray(json.getString("records"), HouseBean.class));
                break;
            case "1":
                dataList.addAll(JSON.parseArray(json.getString("records"), BuildingBean.class));
                break;
        }
        // One notify serves either adapter, since both read dataList.
        adapter.notifyDataSetChanged();
        hidePd();

    }

    @Override
    protected void onRefreshFail(String error) {
        // Only the dialog is closed. dataList and the adapter keep what they already had.
        hidePd();
    }

    /**
     * Starts a new search: the old rows are dropped and the keyword is replaced. The type argument
     * only toggles llType, while the searchType field and the adapter stay as they were. A blank
     * type skips the refresh.
     */
    public void setSearchData(String keyWords, String searchType) {
        dataList.clear();
        this.searchContent = keyWords;
        if (!StringUtil.isBlank(searchType)) {
            switch (searchType) {
                case "0":
                    mDataManager.setViewVisibility(llType, true);
                    break;
                case "1":
                    mDataManager.setViewVisibility(llType, false);
                    break;
            }
            resetRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        // Flag REFRESH_SEARCH_POP switches the result type, and flag REFRESH_POP restores the filter and area headers.
        switch (event.getFlag()) {
            case EventTags.REFRESH_SEARCH_POP:
                if (!StringUtil.isBlank(event.getValue())) {
                    // The list is emptied before the new adapter is built, so the new adapter
                    // starts empty and rows of the old bean type never reach it.
                    adapter = null;
                    dataList.clear();
                    searchType = event.getValue();
                    switch (searchType) {
                        case "0":
                            adapter = new OfficeAdapter(dataList);
                            mDataManager.setViewVisibility(llType, true);
                            break;
                        case "1":
                            adapter = new OfficeBuildingAdapter(dataList);
                            ((OfficeBuildingAdapter) adapter).setFrom("写字楼");
                            mDataManager.setViewVisibility(llType, false);
                            break;
                    }
                    // Putting the new adapter on rvRefresh and then refreshing loads results of
                    // the new type for the same keyword.
                    rvRefresh.setAdapter(adapter);
                    resetRefresh();
                }
                break;
            case EventTags.REFRESH_POP:
                // Restores the normal text colour and the xialahui icon on both headers, undoing
                // the highlight set when a popup opened.
                tvFilter.setTextColor(getResources().getColor(R.color.text_color));
                ivFilter.setImageResource(R.mipmap.xialahui);
                tvArea.setTextColor(getResources().getColor(R.color.text_color));
                ivArea.setImageResource(R.mipmap.xialahui);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fields are bound to the view that the base class inflated. Registering here pairs
        // with unregistering in onDestroyView, so onMessageEvent runs only while the view and its
        // bound fields exist.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        EventManager.register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the view fields to null, and unregistering stops events that would
        // otherwise touch them.
        ButterKnife.unbind(this);
        EventManager.unregister(this);
    }

    @OnClick({R.id.llArea, R.id.llFilter})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.llFilter:
                // The header is highlighted while the popup is open. Event REFRESH_POP turns it back.
                tvFilter.setTextColor(getResources().getColor(R.color.bg_btn_blue));
                ivFilter.setImageResource(R.mipmap.shanglalan);
                PopupWindowManager.getInstance(context).showHouseFilter(llFilter, popAreaList, popDayPriceList, popMonthPriceList, popPeopleList,
                        new PopupWindowManager.OnPopupWindowClickListener() {
                            @Override
                            public void onPopupWindowClick(String clickType, String[] result) {
                                // The 重置 click clears only the area, price and people values.
                                // Region, metro and order stay as they are, and nothing reloads
                                // here, so the cleared values take effect on the next request.
                                if (clickType.equals("重置")) {
                                    minArea = "";
                                    maxArea = "";
                                    minDayPrice = "";
                                    maxDayPrice = "";
                                    minMonthPrice = "";
                                    maxMonthPrice = "";
                                    minCount = "";
                                    maxCount = "";
                                }
                            }

                            @Override
                            public void onPopupWindowClick(List<PopBean> dataList) {

                            }

                            @Override
                            public void onPopupWindowClick(String clickType, String[] result, List<PopSearchFilterBean> dataList) {
                                // Each block takes the last checked item of its list. With nothing
                                // checked, the new bean has no min value, so the else branch
                                // blanks that filter. Example: an area item with min "50" and max
                                // "100" sets minArea to "50" and maxArea to "100".
                                PopSearchFilterBean areaBean = new PopSearchFilterBean();
                                for (PopSearchFilterBean item : popAreaList) {
                                    if (item.isChecked()) {
                                        areaBean = item;
                                    }
                                }
                                if (!StringUtil.isBlank(areaBean.getItem_value_min())) {
                                    minArea = areaBean.getItem_value_min();
                                    maxArea = areaBean.getItem_value_max();
                                } else {
                                    minArea = "";
                                    maxArea = "";
                                }
                                PopSearchFilterBean priceBean = new PopSearchFilterBean();

                                // dataList here is the price list the popup hands back, day or
                                // month. Its type tag from loadDataFromServer picks which pair to
                                // fill, and the other pair is blanked, so at most one price range
                                // is sent.
                                for (PopSearchFilterBean item : dataList) {
                                    if (item.isChecked()) {
                                        priceBean = item;
                                    }
                                }
                                if (!StringUtil.isBlank(priceBean.getItem_value_min())) {
                                    if (priceBean.getType().equals("0")) {
                                        minDayPrice = priceBean.getItem_value_min();
                                        maxDayPrice = priceBean.getItem_value_max();
                                        minMonthPrice = "";
                                        maxMonthPrice = "";
                                    } else {
                                        minMonthPrice = priceBean.getItem_value_min();
                                        maxMonthPrice = priceBean.getItem_value_max();
                                        minDayPrice = "";
                                        maxDayPrice = "";
                                    }
                                } else {
                                    minDayPrice = "";
                                    maxDayPrice = "";
                                    minMonthPrice = "";
                                    maxMonthPrice = "";
                                }
                                //人数
                                PopSearchFilterBean peopleBean = new PopSearchFilterBean();
                                for (PopSearchFilterBean item : popPeopleList) {
                                    if (item.isChecked()) {
                                        peopleBean = item;
                                    }
                                }
                                if (!StringUtil.isBlank(peopleBean.getItem_value_min())) {
                                    minCount = peopleBean.getItem_value_min();
                                    maxCount = peopleBean.getItem_value_max();
                                } else {
                                    minCount = "";
                                    maxCount = "";
                                }
                                // Reloads once, after all three filters have been updated.
                                reLoad();
                            }
                        });
                break;
            case R.id.llArea:
                // The popup lists regions and metro lines, and the callback receives the list the
                // user picked from.
                PopupWindowManager.getInstance(context).showSearchArea(llFilter, popRegionList, popMetroList, new PopupWindowManager.OnPopupWindowClickListener() {
                    @Override
                    public void onPopupWindowClick(String clickType, String[] result) {
                    }

                    @Override
                    public void onPopupWindowClick(String clickType, String[] result, List<PopSearchFilterBean> dataList) {
                    }

                    @Override
                    public void onPopupWindowClick(List<PopBean> dataList) {
                        // The last checked row decides. Type "0" sets region and any other type
                        // sets metro, and the 不限 row sets that field to blank. The other field
                        // keeps its earlier value, so a region and a metro line can both apply.
                        // With nothing checked, the new bean has no name and neither field
                        // changes, but the list still reloads.
                        PopBean bean = new PopBean();
                        for (PopBean item : dataList) {
                            if (item.isChecked()) {
                                bean = item;
                            }
                        }
                        if (!StringUtil.isBlank(bean.getBuilding_name())) {
                            if (bean.getType().equals("0")) {
                                if (!StringUtil.isBlank(bean.getBuilding_name())) {
                                    if (bean.getBuilding_name().equals("不限")) {
                                        region = "";
                                    } else {
                                        region = bean.getBuilding_name();
                                    }
                                }
                            } else {
                                if (!StringUtil.isBlank(bean.getBuilding_name())) {
                                    if (bean.getBuilding_name().equals("不限")) {
                                        metro = "";
                                    } else {
                                        metro = bean.getBuilding_name();
                                    }
                                }
                            }
                        }
                        reLoad();
                    }
                });
                break;

        }
    }

    /**
     * Shows the progress dialog that onRefreshSuccess or onRefreshFail hides, then requests page
     * data again.
     */
    private void reLoad() {
        showPd();
        resetRefresh();
    }

    /**
     * Cycles the price order: blank goes to "true", "true" goes to "false", and "false" goes back
     * to "true", so once set it never returns to blank. The ivShang and ivXia icons change to
     * match, and the list reloads with the new order.
     */
    @OnClick(R.id.llOrder)
    public void onViewClicked() {
        if (StringUtil.isBlank(orderByPriceAsc)) {
            orderByPriceAsc = "true";
            ivShang.setImageDrawable(getResources().getDrawable(R.mipmap.shanglalan));
            ivXia.setImageDrawable(getResources().getDrawable(R.mipmap.xialahui));
        } else if (orderByPriceAsc.equals("true")) {
            orderByPriceAsc = "false";
            ivShang.setImageDrawable(getResources().getDrawable(R.mipmap.shanghui));
            ivXia.setImageDrawable(getResources().getDrawable(R.mipmap.xialan));
        } else {
            orderByPriceAsc = "true";
            ivShang.setImageDrawable(getResources().getDrawable(R.mipmap.shanglalan));
            ivXia.setImageDrawable(getResources().getDrawable(R.mipmap.xialahui));
        }
        reLoad();
    }
}
