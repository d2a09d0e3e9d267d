/*
 * Shows a refreshable list of houses or office buildings whose mode is chosen by the 'from'
 * argument, and lets the user narrow a house list by area, price, people count, region, metro and
 * price order. The static factories store 'from' and 'projectId' in the arguments,
 * initializeVariate reads them, and initializeView picks the adapter and footer per mode.
 * requestCustomeRefreshObservable and onRefreshSuccess switch on the same four strings to pick the
 * request and the record bean type. loadDataFromServer fills the popup option lists, the popup
 * callbacks write the filter strings, and reLoad starts a new refresh that puts only the non-blank
 * ones. View binding and EventBus registration are tied to onCreateView and onDestroyView.
 */
package com.cyreto.compass.meike.ui.house;

import android.os.Bundle;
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
import com.cyreto.compass.meike.adapter.OfficeBuildingOffAdapter;
import com.cyreto.compass.meike.base.BaseAppListFragment;
import com.cyreto.compass.meike.bean.BuildingBean;
import com.cyreto.compass.meike.bean.BuildingOffBean;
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

/**
 * The four accepted 'from' values must match across initializeView,
 * requestCustomeRefreshObservable and onRefreshSuccess; any other value creates no adapter here
 * and yields a null request.
 */
public class HouseListFrag extends BaseAppListFragment {
    /**
     * Mode key read from the arguments; when blank, every per-mode switch in this class is
     * skipped.
     */
    private String from;
    /**
     * Set only by the two-argument factory; the two detail modes put it as 'projectId' in requests
     * and pass it as 'id' to the 'view more' screens.
     */
    private String projectId;

    /**
     * Leaves 'projectId' out of the arguments, so it reads back as null, which suits the '房源' and
     * '写字楼' modes that never use it.
     */
    public static HouseListFrag newInstance(String from) {
        Bundle args = new Bundle();
        args.putString("from", from);
        HouseListFrag fragment = new HouseListFrag();
        fragment.setArguments(args);
        return fragment;
    }

    public static HouseListFrag newInstance(String from, String projectId) {
        Bundle args = new Bundle();
        args.putString("from", from);
        args.putString("projectId", projectId);
        HouseListFrag fragment = new HouseListFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.frag_list_house};
    }

    @Override
    protected void initializeVariate() {
        // With no arguments both fields stay null, and every switch on 'from' is skipped.
        if (getArguments() != null) {
            from = getArguments().getString("from");
            projectId = getArguments().getString("projectId");
        }
    }

    @Override
    protected void initializeNavigation() {

    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    /**
     * Each mode pairs llType visibility with an adapter whose item type must match the bean parsed
     * for that mode in onRefreshSuccess: HouseBean for OfficeAdapter, BuildingBean for
     * OfficeBuildingAdapter, BuildingOffBean for OfficeBuildingOffAdapter.
     */
    @Override
    protected void initializeView() {
        // A blank 'from' skips setup, so this method sets no adapter on rvRefresh.
        if (!StringUtil.isBlank(from)) {
            switch (from) {
                case "房源":
                    mDataManager.setViewVisibility(llType, true);
                    adapter = new OfficeAdapter(dataList);
                    rvRefresh.setAdapter(adapter);
                    break;

                // Building mode hides llType and tells the adapter its mode through setFrom.
                case "写字楼":
                    mDataManager.setViewVisibility(llType, false);
                    adapter = new OfficeBuildingAdapter(dataList);
                    ((OfficeBuildingAdapter) adapter).setFrom(from);
                    rvRefresh.setAdapter(adapter);
                    break;

                // Shows the houses of one project plus a footer whose 'view more' row opens
                // HouseListAct with projectId under the key 'id'.
                case "写字楼详情-房源":
                    mDataManager.setViewVisibility(llType, true);
                    adapter = new OfficeAdapter(dataList);
                    rvRefresh.setAdapter(adapter);
                    // Inflated with a null parent, so the footer root's layout params are not
                    // resolved against a container.
                    View houseFooter = LayoutInflater.from(context).inflate(R.layout.footer_house_detail,null);
                    bindViewById(houseFooter,R.id.llViewMore).setOnClickListener(view -> {
                        Bundle bundle = new Bundle();
                        bundle.putString("id",projectId);
                        gotoActivity(HouseListAct.class,bundle);

                    });
                    adapter.addFooterView(houseFooter);
                    break;

                // Uses the same footer layout as the house detail mode, but its 'view more' row
                // opens OfficeListAct.
                case "写字楼详情-写字楼":
                    mDataManager.setViewVisibility(llType, false);
                    adapter = new OfficeBuildingOffAdapter(dataList);
                    ((OfficeBuildingOffAdapter) adapter).setFrom(from);
                    rvRefresh.setAdapter(adapter);
                    View buildingFooter = LayoutInflater.from(context).inflate(R.layout.footer_house_detail,null);
                    bindViewById(buildingFooter,R.id.llViewMore).setOnClickListener(view -> {
                        Bundle bundle = new Bundle();
                        bundle.putString("id",projectId);
                        gotoActivity(OfficeListAct.class,bundle);
                    });
                    adapter.addFooterView(buildingFooter);
                    break;
            }
        }
    }

    /**
     * Fetches the option lists for both popups with empty parameters; the popups are handed these
     * same lists, so they show whatever the last successful load wrote.
     */
    @Override
    protected void loadDataFromServer() {
        Map<String, String> params = new HashMap<>();
        mModel.requestInitSearchOption(params, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // Clearing first keeps a second successful load from appending duplicates.
                popAreaList.clear();
                popDayPriceList.clear();
                popMonthPriceList.clear();
                popPeopleList.clear();
                regionNameList.clear();
                metroNameList.clear();
                popMetroList.clear();
                popRegionList.clear();
                // Each list starts with a '不限' bean that has no item values, so choosing it yields
                // a blank item_value_min and the filter callback clears the matching bounds.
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
                // The 'data' field is itself parsed as a JSON object holding arrays under area,
                // monthPrice, people, dayPrice, business and metro.
                JSONObject object = JSON.parseObject(responseOriginal.getString("data"));
                popAreaList.addAll(JSON.parseArray(object.getString("area"), PopSearchFilterBean.class));
                popMonthPriceList.addAll(JSON.parseArray(object.getString("monthPrice"), PopSearchFilterBean.class));
                popPeopleList.addAll(JSON.parseArray(object.getString("people"), PopSearchFilterBean.class));
                popDayPriceList.addAll(JSON.parseArray(object.getString("dayPrice"), PopSearchFilterBean.class));
                // regionNameList feeds popRegionList (type "0") and metroNameList feeds popMetroList
                // (type "1"). The area popup callback relies on that type to tell a region choice
                // from a metro choice.
                regionNameList.add("不限");
                metroNameList.add("不限");
                // Example: business [A, B] and metro [L1] give regionNameList ['不限', A, B] and
                // metroNameList ['不限', L1], hence three region beans and two metro beans.
                regionNameList.addAll(JSON.parseArray(object.getString("business"), String.class));
                metroNameList.addAll(JSON.parseArray(object.getString("metro"), String.class));

                for (String s : regionNameList) {
                    PopBean regionBean = new PopBean();
                    regionBean.setType("0");
                    regionBean.setBuilding_name(s);
                    popRegionList.add(regionBean);
                }
                for (String s : metroNameList) {
                    PopBean metroBean = new PopBean();
                    metroBean.setType("1");
                    metroBean.setBuilding_name(s);
                    popMetroList.add(metroBean);
                }

                // type "0" marks day prices, "1" month prices
                for (PopSearchFilterBean popSearchFilterBean : popDayPriceList) {
                    // The '不限' head gets a type too, but the filter callback reads the type only
                    // when item_value_min is non-blank.
                    popSearchFilterBean.setType("0");
                }

                for (PopSearchFilterBean popSearchFilterBean : popMonthPriceList) {
                    popSearchFilterBean.setType("1");
                }
            }

            // On failure the lists keep their earlier contents, or stay empty on a first load.
            @Override
            public void onFail(String message) {
                super.onFail(message);
            }
        });
    }

    /**
     * Builds the refresh request per mode in the shared params map. Each filter key is put only
     * when its string is non-blank, so '' from a reset or a '不限' choice puts nothing for it.
     * Returns null when 'from' is blank or unknown.
     */
    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        if (!StringUtil.isBlank(from)) {
            switch (from) {
                case "房源":
                    // The city comes from temp storage under Constants.User.CITY_NAME and is put
                    // only in this mode.
                    if (!StringUtil.isBlank(mDataManager.readTempData(Constants.User.CITY_NAME))) {
                        params.put("cityName", mDataManager.readTempData(Constants.User.CITY_NAME));
                    }
                    if (!StringUtil.isBlank(minArea)) {
                        params.put("minArea", minArea);
                    }
                    if (!StringUtil.isBlank(maxArea)) {
                        params.put("maxArea", maxArea);
                    }
                    if (!StringUtil.isBlank(minDayPrice)) {
                        params.put("minDayPrice", minDayPrice);
                    }
                    if (!StringUtil.isBlank(maxDayPrice)) {
                        params.put("maxDayPrice", maxDayPrice);
                    }
                    if (!StringUtil.isBlank(minMonthPrice)) {
                        params.put("minMonthPrice", minMonthPrice);
                    }
                    if (!StringUtil.isBlank(maxMonthPrice)) {
                        params.put("maxMonthPrice", maxMonthPrice);
                    }
                    if (!StringUtil.isBlank(minCount)) {
                        params.put("minCount", minCount);
                    }
                    if (!StringUtil.isBlank(maxCount)) {
                        params.put("maxCount", maxCount);
                    }
                    if (!StringUtil.isBlank(metro)) {
                        params.put("metro", metro);
                    }
                    if (!StringUtil.isBlank(region)) {
                        params.put("region", region);
                    }
                    if (!StringUtil.isBlank(orderByPriceAsc)) {
                        params.put("orderByPriceAsc", orderByPriceAsc);
                    }
                    return mModel.requestHouseList(params);

                // Building mode adds no filter fields and sends params as they stand.
                case "写字楼":
                    return mModel.requestBuildList(params);

                case "写字楼详情-房源":
                    // projectId is put even when null; the other filters match the '房源' mode
                    // except that no city is added.
                    params.put("projectId",projectId);
                    if (!StringUtil.isBlank(minArea)) {
                        params.put("minArea", minArea);
                    }
                    if (!StringUtil.isBlank(maxArea)) {
                        params.put("maxArea", maxArea);
                    }
                    if (!StringUtil.isBlank(minDayPrice)) {
                        params.put("minDayPrice", minDayPrice);
                    }
                    if (!StringUtil.isBlank(maxDayPrice)) {
                        params.put("maxDayPrice", maxDayPrice);
                    }
                    if (!StringUtil.isBlank(minMonthPrice)) {
                        params.put("minMonthPrice", minMonthPrice);
                    }
                    if (!StringUtil.isBlank(maxMonthPrice)) {
                        params.put("maxMonthPrice", maxMonthPrice);
                    }
                    if (!StringUtil.isBlank(minCount)) {
                        params.put("minCount", minCount);
                    }
                    if (!StringUtil.isBlank(maxCount)) {
                        params.put("maxCount", maxCount);
                    }
                    if (!StringUtil.isBlank(metro)) {
                        params.put("metro", metro);
                    }
                    if (!StringUtil.isBlank(region)) {
                        params.put("region", region);
                    }
                    if (!StringUtil.isBlank(orderByPriceAsc)) {
                        params.put("orderByPriceAsc", orderByPriceAsc);
                    }
                    return mModel.requestProjectHouseList(params);

                // Only projectId is added for the project's building list.
                case "写字楼详情-写字楼":
                    params.put("projectId",projectId);
                    return mModel.requestProjectBuildingList(params);
            }
        }
        return null;
    }

    /**
     * Parses the 'records' array of the response into the bean class the mode's adapter expects
     * and appends it to dataList.
     */
    @Override
    protected void onRefreshSuccess(String responseOriginal) {
        if (!StringUtil.isBlank(from)) {
            switch (from) {
                case "房源":
                    // Both house modes parse HouseBean; the parse needs a top-level 'records'
                    // field in the response.
                    dataList.addAll(JSON.parseArray(JSON.parseObject(responseOriginal).getString("records"), HouseBean.class));
                    break;

                case "写字楼":
                    dataList.addAll(JSON.parseArray(JSON.parseObject(responseOriginal).getString("records"), BuildingBean.class));
                    break;

                case "写字楼详情-房源":
                    dataList.addAll(JSON.parseArray(JSON.parseObject(responseOriginal).getString("records"), HouseBean.class));
                    break;

                case "写字楼详情-写字楼":
                    dataList.addAll(JSON.parseArray(JSON.parseObject(responseOriginal).getString("records"), BuildingOffBean.class));
                    break;
            }
        }
        // The progress shown by reLoad is hidden here, on success, and in onRefreshFail.
        adapter.notifyDataSetChanged();
        hidePd();
    }

    /**
     * Hides the progress only; dataList and the adapter keep what they already showed.
     */
    @Override
    protected void onRefreshFail(String message) {
        hidePd();
    }

    /**
     * super.onCreateView must run first to produce the view that ButterKnife binds into; the
     * registration here pairs with the unregistration in onDestroyView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        EventManager.register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering alongside the unbind keeps onMessageEvent, which touches the view fields,
        // from running once those fields are null.
        ButterKnife.unbind(this);
        EventManager.unregister(this);
    }

    /**
     * Runs on the main thread because it changes text colors and images.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        // Only flag REFRESH_POP is handled. Every other flag is ignored.
        switch (event.getFlag()) {
            case EventTags.REFRESH_POP:
                // restore the default look of the filter and area tabs
                tvFilter.setTextColor(getResources().getColor(R.color.text_color));
                ivFilter.setImageResource(R.mipmap.xialahui);
                tvArea.setTextColor(getResources().getColor(R.color.text_color));
                ivArea.setImageResource(R.mipmap.xialahui);
                break;
        }
    }

    /**
     * Bound fields are package-private because HouseListFrag$$ViewBinder assigns and clears them
     * directly.
     */
    @Bind(R.id.llType)
    LinearLayout llType;
    @Bind(R.id.llFilter)
    LinearLayout llFilter;
    @Bind(R.id.tvFilter)
    TextView tvFilter;
    @Bind(R.id.ivFilter)
    ImageView ivFilter;
    @Bind(R.id.tvArea)
    TextView tvArea;
    @Bind(R.id.ivArea)
    ImageView ivArea;
    @Bind(R.id.llArea)
    LinearLayout llArea;

    /**
     * Filter values read by requestCustomeRefreshObservable; null or '' means the key is not put.
     */
    private String region;
    private String metro;
    /**
     * Area, day price, month price and people bounds are set in pairs from one chosen option's
     * item_value_min and item_value_max.
     */
    private String minArea;
    private String maxArea;
    private String minDayPrice;
    private String maxDayPrice;
    private String minMonthPrice;
    private String maxMonthPrice;
    private String minCount;
    private String maxCount;
    /**
     * Price sort flag kept as a string: null until the first order click, then 'true' or 'false'.
     */
    private String orderByPriceAsc;

    /**
     * Option lists handed to the popups by reference; the callbacks scan these same objects for
     * isChecked.
     */
    private List<PopSearchFilterBean> popAreaList = new ArrayList<>();
    private List<PopSearchFilterBean> popPeopleList = new ArrayList<>();
    private List<PopSearchFilterBean> popDayPriceList = new ArrayList<>();
    private List<PopSearchFilterBean> popMonthPriceList = new ArrayList<>();
    private List<PopBean> popMetroList = new ArrayList<>();
    private List<PopBean> popRegionList = new ArrayList<>();
    private List<String> regionNameList = new ArrayList<>();
    private List<String> metroNameList = new ArrayList<>();

    /**
     * Handles llArea and llFilter, told apart by view id; both popups are anchored on llFilter.
     */
    @OnClick({R.id.llArea, R.id.llFilter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llArea:
                // The area popup's handling lives only in the List<PopBean> callback; the other
                // two overloads are empty.
                PopupWindowManager.getInstance(context).showSearchArea(llFilter, popRegionList, popMetroList, new PopupWindowManager.OnPopupWindowClickListener() {
                    @Override
                    public void onPopupWindowClick(String title, String[] typeArray) {

                    }

                    @Override
                    public void onPopupWindowClick(String title, String[] typeArray, List<PopSearchFilterBean> checkedList) {

                    }

                    @Override
                    public void onPopupWindowClick(List<PopBean> popBeans) {
                        // The fresh bean stands for no selection, and the loop keeps the last
                        // checked item, so if several are checked the later one wins.
                        PopBean bean = new PopBean();
                        for (PopBean item : popBeans) {
                            if (item.isChecked()) {
                                bean = item;
                            }
                        }
                        // With nothing checked the name is blank, so region and metro stay as they
                        // were, yet reLoad still runs.
                        if (!StringUtil.isBlank(bean.getBuilding_name())) {
                            // Any type other than '0' is treated as metro. Choosing a region
                            // leaves metro untouched, so both can be sent together: for example,
                            // region A and then metro L1 puts region=A and metro=L1.
                            if (bean.getType().equals("0")) {
                                if (!StringUtil.isBlank(bean.getBuilding_name())) {
                                    // '不限' is stored as '', which requestCustomeRefreshObservable
                                    // skips.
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

            case R.id.llFilter:
                // The filter tab turns highlighted on open. Event REFRESH_POP restores its default look.
                tvFilter.setTextColor(getResources().getColor(R.color.bg_btn_blue));
                ivFilter.setImageResource(R.mipmap.shanglalan);
                PopupWindowManager.getInstance(context).showHouseFilter(llFilter, popAreaList, popDayPriceList, popMonthPriceList, popPeopleList, new PopupWindowManager.OnPopupWindowClickListener() {
                    @Override
                    public void onPopupWindowClick(String title, String[] typeArray) {
                        // '重置' blanks the area, price and people bounds but not region, metro or
                        // order, and does not reload.
                        if (title.equals("重置")) {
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

                    // Area and people choices are read from the fragment's own lists, while the
                    // price choice comes from checkedList, which can hold both day and month
                    // beans.
                    @Override
                    public void onPopupWindowClick(String title, String[] typeArray, List<PopSearchFilterBean> checkedList) {
                        PopSearchFilterBean areaBean = new PopSearchFilterBean();
                        for (PopSearchFilterBean popSearchFilterBean : popAreaList) {
                            if (popSearchFilterBean.isChecked()) {
                                areaBean = popSearchFilterBean;
                            }
                        }
                        // Example: a checked area bean with min 50 and max 100 sets minArea '50'
                        // and maxArea '100'; the '不限' head or no check gives ''.
                        if (!StringUtil.isBlank(areaBean.getItem_value_min())) {
                            minArea = areaBean.getItem_value_min();
                            maxArea = areaBean.getItem_value_max();
                        } else {
                            minArea = "";
                            maxArea = "";
                        }
                        PopSearchFilterBean priceBean = new PopSearchFilterBean();
                        for (PopSearchFilterBean popSearchFilterBean : checkedList) {
                            if (popSearchFilterBean.isChecked()) {
                                priceBean = popSearchFilterBean;
                            }
                        }

                        // Day and month bounds exclude each other: a type '0' bean sets the day
                        // pair and clears the month pair, and any other type does the reverse.
                        // Example: type '1' with min 3000 and max 5000 gives minMonthPrice '3000',
                        // maxMonthPrice '5000' and blank day bounds.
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

                        PopSearchFilterBean peopleBean = new PopSearchFilterBean();
                        for (PopSearchFilterBean popSearchFilterBean : popPeopleList) {
                            if (popSearchFilterBean.isChecked()) {
                                peopleBean = popSearchFilterBean;
                            }
                        }
                        if (!StringUtil.isBlank(peopleBean.getItem_value_min())) {
                            minCount = peopleBean.getItem_value_min();
                            maxCount = peopleBean.getItem_value_max();
                        } else {
                            minCount = "";
                            maxCount = "";
                        }

                        // A single reload after all three choices are stored, so one request
                        // carries them together.
                        reLoad();
                    }

                    @Override
                    public void onPopupWindowClick(List<PopBean> popBeans) {

                    }
                });
                break;
        }
    }


    @Bind(R.id.llOrder)
    LinearLayout llOrder;
    @Bind(R.id.ivShang)
    ImageView ivShang;
    @Bind(R.id.ivXia)
    ImageView ivXia;

    /**
     * Cycles the sort: null goes to 'true', then it alternates between 'false' and 'true' and
     * never returns to null, so after the first click the house modes always put the order key.
     */
    @OnClick(R.id.llOrder)
    public void onViewClicked() {
        if (StringUtil.isBlank(orderByPriceAsc)) {
            orderByPriceAsc = "true";
            // Ascending shows shanglalan over xialahui; descending uses shanghui and xialan.
            ivShang.setImageDrawable(getResources().getDrawable(R.mipmap.shanglalan));
            ivXia.setImageDrawable(getResources().getDrawable(R.mipmap.xialahui));
        } else {
            if (orderByPriceAsc.equals("true")) {
                orderByPriceAsc = "false";
                ivShang.setImageDrawable(getResources().getDrawable(R.mipmap.shanghui));
                ivXia.setImageDrawable(getResources().getDrawable(R.mipmap.xialan));
            } else {
                orderByPriceAsc = "true";
                ivShang.setImageDrawable(getResources().getDrawable(R.mipmap.shanglalan));
                ivXia.setImageDrawable(getResources().getDrawable(R.mipmap.xialahui));
            }
        }
        // Reloads after every click, since each click changes the flag.
        reLoad();
    }

    /**
     * Shows progress before resetting the refresh. onRefreshSuccess or onRefreshFail hides it.
     */
    private void reLoad() {
        showPd();
        resetRefresh();
    }
}
