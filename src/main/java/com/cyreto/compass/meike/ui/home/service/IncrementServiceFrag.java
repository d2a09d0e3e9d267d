/*
 * Lists the offerings of one value-added service category under a header that names the category,
 * with a call button that dials a fixed number. newInstance stores the category label under
 * "from", initializeVariate reads it back, and initializeView builds the RecyclerView with the
 * header and fills the adapter's list from the matching case. Views are bound by ButterKnife in
 * onCreateView, except tvTitle, which lives in the header and is looked up separately.
 */
package com.cyreto.compass.meike.ui.home.service;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyreto.compass.meike.R;
import com.cyreto.compass.meike.adapter.IncrementServiceAdapter;
import com.cyreto.compass.meike.base.BaseAppFragment;
import com.cyreto.compass.meike.bean.IncrementBean;
import com.cyreto.compass.znzlibray.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 增值服务一条龙服务Frag
 */
public class IncrementServiceFrag extends BaseAppFragment {
    @Bind(R.id.rvCommonRefresh)
    RecyclerView rvCommonRefresh;
    @Bind(R.id.tvCall)
    TextView tvCall;
    TextView tvTitle;
    /**
     * Backing list handed to IncrementServiceAdapter; the case chosen in initializeView appends
     * its items to this same list object.
     */
    private List<IncrementBean> dataList = new ArrayList<>();
    private IncrementServiceAdapter adapter;
    /**
     * Scratch list: each case clears it, adds its items, and then copies them into dataList with
     * addAll.
     */
    private List<IncrementBean> incrementBeanList = new ArrayList<>();
    private String from;

    public static IncrementServiceFrag newInstance(String from) {
        Bundle args = new Bundle();
        args.putString("from", from);
        IncrementServiceFrag fragment = new IncrementServiceFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.frag_increment_service};
    }

    @Override
    protected void initializeVariate() {
        // Without arguments, from stays null, and initializeView then sets neither a title nor any
        // items.
        if (getArguments() != null) {
            from = getArguments().getString("from");
        }
    }

    @Override
    protected void initializeNavigation() {

    }

    @Override
    protected void initializeView() {
        rvCommonRefresh.setLayoutManager(new LinearLayoutManager(context));
        adapter = new IncrementServiceAdapter(dataList);
        // Inflated with a null parent, so it reaches the list only through addHeaderView; tvTitle
        // is taken from it before that call.
        View headerView = LayoutInflater.from(context).inflate(R.layout.header_increment_service, null);
        tvTitle = bindViewById(headerView, R.id.tvTitle);
        adapter.addHeaderView(headerView);
        rvCommonRefresh.setAdapter(adapter);
        // Only the five labels used by IncrementServiceAct select content. A blank from, or any
        // other label, matches no case, so the title is not set and dataList stays empty. For
        // example, "定制服务" sets its title and adds four items.
        if (!StringUtil.isBlank(from)) {
            switch (from) {
                case "人力资源":
                    mDataManager.setValueToView(tvTitle, "人力资源一条龙服务");
                    incrementBeanList.clear();
                    incrementBeanList.add(new IncrementBean("考勤-根据门禁实现考勤"));
                    incrementBeanList.add(new IncrementBean("人力资源分析-分析入离职记录"));
                    incrementBeanList.add(new IncrementBean("事代理-推荐优秀员工"));
                    dataList.addAll(incrementBeanList);
                    break;
                case "品牌宣传":
                    mDataManager.setValueToView(tvTitle, "品牌宣传一条龙服务");
                    incrementBeanList.clear();
                    incrementBeanList.add(new IncrementBean("活动策划-开业典礼、午夜饭、酒宴、企业聚餐策划"));
                    incrementBeanList.add(new IncrementBean("设计服务-VI设计、企业画册、名片设计、宣传页、海报、易拉宝、会员卡、文化衫、工装/工牌定制"));
                    incrementBeanList.add(new IncrementBean("宣传片-宣传片策划、拍摄"));
                    dataList.addAll(incrementBeanList);
                    break;
                case "综合服务":
                    mDataManager.setValueToView(tvTitle, "综合服务一条龙服务");
                    incrementBeanList.clear();
                    incrementBeanList.add(new IncrementBean("企业拓展-户外拓展、亲子服务、企业军训、会务策划、学生夏令营"));
                    incrementBeanList.add(new IncrementBean("企业旅行-国内、出境游"));
                    dataList.addAll(incrementBeanList);
                    break;
                case "定制服务":
                    mDataManager.setValueToView(tvTitle, "定制服务一条龙服务");
                    incrementBeanList.clear();
                    incrementBeanList.add(new IncrementBean("体检-员工体检定制"));
                    incrementBeanList.add(new IncrementBean("会场-酒店会场预定"));
                    incrementBeanList.add(new IncrementBean("交通-租车、巴士定制、机票预定"));
                    incrementBeanList.add(new IncrementBean("福利-节日礼品、下午茶定制"));
                    dataList.addAll(incrementBeanList);
                    break;
                case "财税金融":
                    mDataManager.setValueToView(tvTitle, "财税金融一条龙服务");
                    incrementBeanList.clear();
                    incrementBeanList.add(new IncrementBean("公司创立-工商注册"));
                    incrementBeanList.add(new IncrementBean("代理记账-财税代理"));
                    incrementBeanList.add(new IncrementBean("商标服务-商标注册"));
                    dataList.addAll(incrementBeanList);
                    break;
            }
        }
    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds against the view the base class built.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super clears the fields bound in onCreateView once the fragment's view
        // is gone.
        ButterKnife.unbind(this);
    }

    /**
     * Dials one fixed number through mDataManager.callPhone with the host activity, whatever
     * category the fragment shows.
     */
    @OnClick(R.id.tvCall)
    public void onViewClicked() {
        mDataManager.callPhone(activity, "400-000-0000");
    }

}
