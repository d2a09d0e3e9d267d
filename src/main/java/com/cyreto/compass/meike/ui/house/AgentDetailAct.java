/*
 * Shows one agent's profile page, with a header and footer wrapped around a list of MeetingBean
 * records. The agent and space ids arrive as intent extras, and a single request fills both the
 * header views and the list. The agent's phone is kept from that response for the call button,
 * while the appointment button forwards both ids to AppointAct. Fields marked @Bind are filled by
 * ButterKnife.bind in onCreate; the header views are looked up by hand because they live in a
 * separately inflated layout.
 */
package com.cyreto.compass.meike.ui.house;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.meike.R;
import com.cyreto.compass.meike.adapter.MeetingAdapter;
import com.cyreto.compass.meike.base.BaseAppActivity;
import com.cyreto.compass.meike.bean.AgentDetailBean;
import com.cyreto.compass.meike.bean.MeetingBean;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.StringUtil;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AgentDetailAct extends BaseAppActivity {


    @Bind(R.id.rvCommonRefresh)
    RecyclerView rvCommonRefresh;
    @Bind(R.id.tvAppoint)
    TextView tvAppoint;
    @Bind(R.id.tvCall)
    TextView tvCall;
    /**
     * Both ids stay null when the intent lacks the extra; spaceId is only forwarded to AppointAct,
     * while agentId is both sent in the request and forwarded.
     */
    private String spaceId;
    private String agentId;
    private TextView tvName;
    private TextView tvTime;
    private TextView tvCompanyName;
    private TextView tvArea;
    private TextView tvSeeNum;
    private TextView tvShareNum;
    private List<MeetingBean> dataList = new ArrayList<>();
    private MeetingAdapter adapter;
    private HttpImageView ivImage;
    /**
     * Set by a successful detail request; until then the call button passes null.
     */
    private String phone;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_agent_detail, 1};
    }

    @Override
    protected void initializeVariate() {
        if (getIntent().hasExtra("spaceId")) {
            spaceId = getIntent().getStringExtra("spaceId");
        }
        if (getIntent().hasExtra("agentId")) {
            agentId = getIntent().getStringExtra("agentId");
        }
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("经纪人主页");
    }

    @Override
    protected void initializeView() {
        // Inflated with no parent, so the header joins the list only through adapter.addHeaderView
        // below.
        View header = LayoutInflater.from(context).inflate(R.layout.header_agent_detail, null);
        tvName = bindViewById(header, R.id.tvName);
        tvTime = bindViewById(header, R.id.tvTime);
        tvCompanyName = bindViewById(header, R.id.tvCompanyName);
        tvArea = bindViewById(header, R.id.tvArea);
        tvSeeNum = bindViewById(header, R.id.tvSeeNum);
        tvShareNum = bindViewById(header, R.id.tvShareNum);
        ivImage = bindViewById(header,R.id.ivImage);


        View footer = LayoutInflater.from(context).inflate(R.layout.footer_house_detail, null);

        rvCommonRefresh.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new MeetingAdapter(dataList);
        rvCommonRefresh.setAdapter(adapter);

        // The header and footer wrap dataList's rows in one adapter, so the same list shows the
        // profile, the records and the view-more link.
        adapter.addHeaderView(header);
        adapter.addFooterView(footer);
        // The view-more link opens HouseListAct with no extras.
        bindViewById(footer, R.id.llViewMore).setOnClickListener(v -> {
            gotoActivity(HouseListAct.class);
        });
    }

    @Override
    protected void loadDataFromServer() {
        Map<String, String> params = new HashMap<>();
        // A blank agentId is left out of the request rather than sent empty. Paging is fixed at
        // page 1 with size 100, and no other page is requested.
        if (!StringUtil.isBlank(agentId)) {
            params.put("agentId", agentId);
        }
        params.put("current", "1");
        params.put("size", "100");
        mModel.requestAgentDetail(params, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // The profile sits in the response's data field, and everything below reads from
                // this one bean.
                AgentDetailBean agentDetailBean = JSONObject.parseObject(responseOriginal.getString("data"), AgentDetailBean.class);
                if(agentDetailBean.getHeadUrl() != null){
                    ivImage.loadHeaderImage(agentDetailBean.getHeadUrl().getOrigin());
                }
                phone = agentDetailBean.getPhone();
                mDataManager.setValueToView(tvName, agentDetailBean.getNickName());
                // Each label is concatenated with its value, so a work time of 3 shows as the
                // label followed by 3.
                mDataManager.setValueToView(tvTime, "工作年限：" + agentDetailBean.getWorkTime());
                mDataManager.setValueToView(tvCompanyName, "经纪公司："+agentDetailBean.getCompanyName());
                mDataManager.setValueToView(tvArea, "所属片区："+agentDetailBean.getBusinessArea());
                mDataManager.setValueToView(tvSeeNum, agentDetailBean.getBookNum());
                mDataManager.setValueToView(tvShareNum, agentDetailBean.getShareNum());
                // Records are appended only when both the page and its records are present. The
                // adapter is refreshed either way, so the header shows the new values.
                if(agentDetailBean.getPage() != null && agentDetailBean.getPage().getRecords() != null){
                    dataList.addAll(agentDetailBean.getPage().getRecords());
                }
                adapter.notifyDataSetChanged();

            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tvAppoint, R.id.tvCall})
    public void onViewClicked(View view) {
        // Both buttons share this handler and are told apart by view id; any other id does
        // nothing.
        switch (view.getId()) {
            case R.id.tvAppoint:
                Bundle bundle = new Bundle();
                bundle.putString("spaceId",spaceId);
                bundle.putString("agentId",agentId);
                gotoActivity(AppointAct.class, bundle);
                break;
            case R.id.tvCall:
                mDataManager.callPhone(activity,phone);
                break;
        }
    }
}
