/*
 * Shows a property-type selector above a child-fragment container and swaps list fragments in that
 * container. initializeView adds the "房源" list first. Tapping llHouse highlights the selector and
 * opens a popup, and the popup's choice relabels tvType and switches to the matching list,
 * creating it the first time. An EventRefresh with REFRESH_POP restores the selector's normal
 * look. Both view binding and event-bus registration follow the view lifecycle, set up in
 * onCreateView and released in onDestroyView.
 */
package com.cyreto.compass.meike.ui.house;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyreto.compass.meike.R;
import com.cyreto.compass.meike.base.BaseAppFragment;
import com.cyreto.compass.meike.bean.PopBean;
import com.cyreto.compass.meike.bean.PopSearchFilterBean;
import com.cyreto.compass.meike.event.EventRefresh;
import com.cyreto.compass.meike.event.EventTags;
import com.cyreto.compass.meike.ui.common.SearchCommonAct;
import com.cyreto.compass.meike.utils.PopupWindowManager;
import com.cyreto.compass.znzlibray.eventbus.EventManager;
import com.cyreto.compass.znzlibray.utils.FragmentUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 房源Tab
 */

public class HouseTabFrag extends BaseAppFragment {

    @Bind(R.id.tvType)
    TextView tvType;
    @Bind(R.id.ivImage)
    ImageView ivImage;
    @Bind(R.id.llHouse)
    LinearLayout llHouse;
    @Bind(R.id.ivSerach)
    TextView ivSerach;

    /**
     * Holds "0" when the label reads 房源 and "1" when it reads 写字楼, and is passed to the popup. If
     * the label is neither, it keeps its previous value, which is null before the first match.
     */
    private String houseType;
    private FragmentUtil fragmentUtil;
    private FragmentManager fragmentManager;
    /**
     * Each list fragment is kept after creation, so switching back reuses the same instance and
     * its state.
     */
    private HouseListFrag houseListFrag;
    private HouseListFrag buildingListFrag;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.frag_house};
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {

    }

    @Override
    protected void initializeView() {
        fragmentUtil = new FragmentUtil();
        // Uses the child manager so the list fragments are nested inside this fragment and share
        // its lifecycle.
        fragmentManager = getChildFragmentManager();

        if (houseListFrag == null) {
            houseListFrag = HouseListFrag.newInstance("房源");
        }

        // commit only schedules the add. The fragment is attached later, on the main thread.
        fragmentManager.beginTransaction().add(R.id.main_container, houseListFrag).commit();
        // Records the list just added as fragmentUtil's current content, which switchContent works
        // from afterwards.
        fragmentUtil.mContent = houseListFrag;
    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must run after super.onCreateView, because it needs the inflated view that call
        // returns.
        ButterKnife.bind(this, view);
        EventManager.register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventManager.unregister(this);
    }

    /**
     * Flag REFRESH_POP undoes the highlight that onViewClicked applies when the popup opens. Other flags
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        switch (event.getFlag()) {
            case EventTags.REFRESH_POP:
                // Restores the default text colour and the downward arrow, matching the look
                // before the popup opened.
                tvType.setTextColor(getResources().getColor(R.color.text_color));
                ivImage.setImageResource(R.mipmap.xialahui);
                break;
        }
    }

    @OnClick({R.id.llHouse, R.id.ivSerach})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llHouse:
                // Both comparisons read the label's current text, which the popup callback below
                // rewrites. The next tap therefore reports the type last chosen.
                if (mDataManager.getValueFromView(tvType).equals("房源")) {
                    houseType = "0";
                }
                if (mDataManager.getValueFromView(tvType).equals("写字楼")) {
                    houseType = "1";
                }
                // These changes mark the selector as open. They are undone only when a REFRESH_POP
                // event arrives.
                tvType.setTextColor(getResources().getColor(R.color.bg_btn_blue));
                ivImage.setImageResource(R.mipmap.shanglalan);
                PopupWindowManager.getInstance(context).showSearchType(llHouse, houseType, new PopupWindowManager.OnPopupWindowClickListener() {
                    @Override
                    public void onPopupWindowClick(String sId, String[] otherParams) {
                        // "0" selects the 房源 list and "1" the 写字楼 list; any other id changes
                        // nothing. The label is set first, so tvType and the shown list stay in
                        // step. For example, choosing "1" labels the view 写字楼 and shows
                        // buildingListFrag.
                        switch (sId) {
                            case "0":
                                mDataManager.setValueToView(tvType, "房源");
                                if (houseListFrag == null) {
                                    houseListFrag = HouseListFrag.newInstance("房源");
                                }
                                fragmentUtil.switchContent(houseListFrag, R.id.main_container, fragmentManager);
                                break;
                            case "1":
                                mDataManager.setValueToView(tvType, "写字楼");
                                if (buildingListFrag == null) {
                                    buildingListFrag = HouseListFrag.newInstance("写字楼");
                                }
                                fragmentUtil.switchContent(buildingListFrag, R.id.main_container, fragmentManager);
                                break;
                        }
                    }

                    @Override
                    public void onPopupWindowClick(List<PopBean> popBeans) {

                    }

                    @Override
                    public void onPopupWindowClick(String title, String[] typeArray, List<PopSearchFilterBean> checkedList) {

                    }
                });
                break;
            case R.id.ivSerach:
                // The search button only opens SearchCommonAct and leaves the selector and the
                // shown list unchanged.
                gotoActivity(SearchCommonAct.class);
                break;
        }
    }
}
