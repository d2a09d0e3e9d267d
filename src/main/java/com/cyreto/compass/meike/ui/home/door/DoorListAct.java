/*
 * Pages a list of company door devices from requestCompanyDevice, optionally filtered by
 * buildingId and status. A building popup is filled from requestDoorCategory. A status popup holds
 * three fixed entries. Picking an entry from either popup stores the filter in currentBuildId or
 * currentState and then calls resetRefresh. A tap on a row's QR button opens DoorAct only when the
 * device's status is "1". The activity registers with the event bus in onCreate and unregisters in
 * onDestroy. In between, REFRESH_POP events restore both filter headers to their default style.
 */
package com.cyreto.compass.meike.ui.home.door;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.meike.R;
import com.cyreto.compass.meike.adapter.OfficeAdapter;
import com.cyreto.compass.meike.adapter.PopAdapter;
import com.cyreto.compass.meike.base.BaseAppListActivity;
import com.cyreto.compass.meike.bean.HouseBean;
import com.cyreto.compass.meike.bean.PopBean;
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
 * 门禁列表
 * Lists company door devices, filtered by building (currentBuildId) and by status
 * (currentState).
 */
public class DoorListAct extends BaseAppListActivity<HouseBean> {

    @Bind(R.id.llLouPan)
    LinearLayout llLouPan;
    @Bind(R.id.tvLouPan)
    TextView tvLouPan;
    @Bind(R.id.tvHouseState)
    TextView tvHouseState;
    @Bind(R.id.llLouPanStatus)
    LinearLayout llLouPanStatus;

    /**
     * Set in initializeView. Both popups are shown through this one manager.
     */
    private PopupWindowManager popupWindowManager;
    private PopAdapter popAdapter,statePopAdapter;
    /**
     * Replaced from the server in loadDataFromServer. statePopList is built locally and never
     * fetched.
     */
    private List<PopBean> popList = new ArrayList<>();
    private List<PopBean> statePopList = new ArrayList<>();
    /**
     * Both are null until the user picks an entry. A blank value means that filter is left out of
     * the request.
     */
    private String currentBuildId,currentState;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_lv_door,1};
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {
        setTitleName("门禁列表");
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected void initializeView() {
        popupWindowManager = PopupWindowManager.getInstance(this);

        adapter = new OfficeAdapter(dataList);
        rvRefresh.setAdapter(adapter);
        ((OfficeAdapter) adapter).setDoorVisible(true);

        popAdapter = new PopAdapter(popList);
        // Single selection: every entry is cleared and then only the tapped one is marked. For
        // example, tapping position 2 leaves only item 2 selected.
        popAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (PopBean bean : popList) {
                bean.setSelect(false);
            }
            popList.get(position).setSelect(true);
            popAdapter.notifyDataSetChanged();
            popupWindowManager.hidePopupWindow();

            // The id is stored before resetRefresh, so any request that call triggers carries the
            // new building.
            currentBuildId = popList.get(position).getId();
            resetRefresh();
        });

        //门禁状态
        statePopList.clear();
        // All three entries are built with 0, so their ids do not carry the status. The switch
        // below maps position to status instead.
        statePopList.add(new PopBean(0,"全部"));
        statePopList.add(new PopBean(0,"开启"));
        statePopList.add(new PopBean(0,"停用"));
        statePopAdapter = new PopAdapter(statePopList);
        statePopAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (PopBean bean : statePopList) {
                bean.setSelect(false);
            }
            statePopList.get(position).setSelect(true);
            statePopAdapter.notifyDataSetChanged();
            popupWindowManager.hidePopupWindow();
            // For positions 0 to 2 this value is overwritten at once by the switch. Example:
            // position 2 sets "0" and the label "停用".
            currentState = statePopList.get(position).getId();
            switch (position) {
                case 0:
                    // An empty string counts as blank, so no status key is added for "全部".
                    currentState = "";
                    tvHouseState.setText("全部");
                    break;
                case 1:
                    currentState = "1";
                    tvHouseState.setText("开启");
                    break;
                case 2:
                    currentState = "0";
                    tvHouseState.setText("停用");
                    break;
            }
            resetRefresh();
        });

        // Only tvQrcode child clicks are handled. A device whose status is null, "0" or anything
        // other than "1" shows the permission toast instead.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()){
                case R.id.tvQrcode:
                    HouseBean bean = dataList.get(position);
                    if (!StringUtil.isBlank(bean.getStatus())&&bean.getStatus().equals("1")) {
                        Bundle bundle = new Bundle();
                        // Passes spaceId as id and spaceName as title, with no "from" extra.
                        // DoorAct's list icon therefore just finishes, and its request depends on
                        // the user type.
                        bundle.putString("id", dataList.get(position).getSpaceId());
                        bundle.putString("title", dataList.get(position).getSpaceName());
                        gotoActivity(DoorAct.class, bundle);
                    }else {
                        mDataManager.showToast("您无权限生成");
                    }
                    break;
            }
        });
    }

    @Override
    protected void loadDataFromServer() {
        Map<String, String> params = new HashMap<>();
        // Sends empty params and only loads the building options. The device list itself comes
        // from requestCustomeRefreshObservable.
        mModel.requestDoorCategory(params, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                popList.clear();
                // The options are parsed from the "data" array of the raw response.
                popList.addAll(JSON.parseArray(responseOriginal.getString("data"), PopBean.class));
                for (PopBean bean : popList) {
                    // Only building entries get resId 1. The status entries keep whatever their
                    // constructor set.
                    bean.setResId(1);
                }
                popAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        // Each key is put only when its filter is non-blank. Example: currentBuildId "12" with
        // blank currentState adds only buildingId.
        if(!StringUtil.isBlank(currentBuildId)) {
            params.put("buildingId", currentBuildId);
        }
        if(!StringUtil.isBlank(currentState)) {
            params.put("status", currentState);
        }
        return mModel.requestCompanyDevice(params);
    }

    @Override
    protected void onRefreshSuccess(String response) {
        // Parses the "records" array of the response and appends it to dataList. This method does
        // not clear the list first.
        dataList.addAll(JSON.parseArray(JSON.parseObject(response).getString("records"), HouseBean.class));
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onRefreshFail(String error) {
    }

    /**
     * popup图标样式
     */
    private void setPopStatus() {
        tvLouPan.setTextColor(mDataManager.getColor(R.color.blue));
        Drawable left = context.getResources().getDrawable(R.mipmap.loupanlan);
        Drawable right = context.getResources().getDrawable(R.mipmap.shanglalan);
        // setCompoundDrawables draws using each drawable's existing bounds, so the bounds are set
        // to the intrinsic minimum size first.
        left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());
        right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
        tvLouPan.setCompoundDrawables(left, null, right, null);
    }

    private void setStatePopStatus() {
        tvHouseState.setTextColor(mDataManager.getColor(R.color.blue));
        // Same styling as setPopStatus, applied to the status header and its own left icon.
        Drawable stateLeft = context.getResources().getDrawable(R.mipmap.loupan2lan);
        Drawable stateRight = context.getResources().getDrawable(R.mipmap.shanglalan);
        stateLeft.setBounds(0, 0, stateLeft.getMinimumWidth(), stateLeft.getMinimumHeight());
        stateRight.setBounds(0, 0, stateRight.getMinimumWidth(), stateRight.getMinimumHeight());
        tvHouseState.setCompoundDrawables(stateLeft, null, stateRight, null);
    }

    /**
     * Each header opens its popup anchored to its own container and turns that header blue until
     * flag REFRESH_POP resets it.
     */
    @OnClick({R.id.tvLouPan, R.id.llLouPanStatus})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvLouPan:
                // The popup is anchored to llLouPan, the container, not to the tvLouPan view that
                // was clicked.
                popupWindowManager.showBuilding(llLouPan, popAdapter);
                setPopStatus();
                break;
            case R.id.llLouPanStatus:
                // Uses the same showBuilding call as the building header, with the status adapter
                // and the status container as anchor.
                popupWindowManager.showBuilding(llLouPanStatus, statePopAdapter);
                setStatePopStatus();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is what lets onMessageEvent receive events. The matching unregister in
        // onDestroy stops delivery to a destroyed activity.
        EventManager.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        // Only flag REFRESH_POP is handled; every other EventRefresh flag is ignored.
        switch (event.getFlag()){
            // popup closed: restore default icon styles
            case EventTags.REFRESH_POP:
                // Both headers are reset whichever popup was open, each with the same setBounds
                // step that setCompoundDrawables needs.
                tvLouPan.setTextColor(mDataManager.getColor(R.color.text_color));
                Drawable left = context.getResources().getDrawable(R.mipmap.loupan);
                Drawable right = context.getResources().getDrawable(R.mipmap.xialahui);
                left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());
                right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
                tvLouPan.setCompoundDrawables(left, null, right, null);

                tvHouseState.setTextColor(mDataManager.getColor(R.color.text_color));
                Drawable stateLeft = context.getResources().getDrawable(R.mipmap.loupan2);
                Drawable stateRight = context.getResources().getDrawable(R.mipmap.xialahui);
                stateLeft.setBounds(0, 0, stateLeft.getMinimumWidth(), stateLeft.getMinimumHeight());
                stateRight.setBounds(0, 0, stateRight.getMinimumWidth(), stateRight.getMinimumHeight());
                tvHouseState.setCompoundDrawables(stateLeft, null, stateRight, null);
                break;
        }
    }
}
