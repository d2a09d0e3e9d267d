/*
 * Runs the home screen. A list of recommended HouseBean records sits under a header with a
 * full-width image banner and nine shortcut entries, and there are city and search rows at the
 * top. onCreateView binds the views and registers for events. initializeView builds the adapter,
 * the header, the banner callbacks and the shortcut handlers. loadDataFromServer fills bannerList
 * and the parallel imgPath and path lists. The base class's refresh takes the recommend request
 * from requestCustomeRefreshObservable and hands the result to onRefreshSuccess. bannerList,
 * imgPath and path are created in initializeVariate, and they must exist before the banner
 * callbacks or the banner load touch them.
 */
package com.cyreto.compass.meike.ui.home;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.meike.R;
import com.cyreto.compass.meike.adapter.OfficeAdapter;
import com.cyreto.compass.meike.base.BaseAppListFragment;
import com.cyreto.compass.meike.bean.BannerBean;
import com.cyreto.compass.meike.bean.HouseBean;
import com.cyreto.compass.meike.common.Constants;
import com.cyreto.compass.meike.event.EventRefresh;
import com.cyreto.compass.meike.event.EventTags;
import com.cyreto.compass.meike.ui.common.BannerDetailAct;
import com.cyreto.compass.meike.ui.common.CityListAct;
import com.cyreto.compass.meike.ui.common.SearchCommonAct;
import com.cyreto.compass.meike.ui.home.door.DoorAct;
import com.cyreto.compass.meike.ui.home.door.DoorListAct;
import com.cyreto.compass.meike.ui.home.owners.OwnersTabAct;
import com.cyreto.compass.meike.ui.home.service.HouseKeeperServiceAct;
import com.cyreto.compass.meike.ui.home.service.IncrementServiceAct;
import com.cyreto.compass.meike.ui.house.HouseDetailAct;
import com.cyreto.compass.meike.ui.house.OfficeBuildingDetailTabAct;
import com.cyreto.compass.meike.ui.mine.doorlock.DoorLockAct;
import com.cyreto.compass.meike.utils.AppUtils;
import com.cyreto.compass.meike.view.bgabanner.BGABanner;
import com.cyreto.compass.znzlibray.eventbus.EventManager;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.DipUtil;
import com.cyreto.compass.znzlibray.utils.StringUtil;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

/**
 * The type argument makes dataList and the list adapter hold HouseBean items.
 */
public class HomeFrag extends BaseAppListFragment<HouseBean> {

    @Bind(R.id.banner)
    BGABanner banner;
    /**
     * imgPath and path are rebuilt together from bannerList on each banner load. As a result,
     * index i in each list describes the same banner entry.
     */
    private List<String> imgPath;
    private List<String> path;
    @Bind(R.id.tvCity)
    TextView tvCity;
    @Bind(R.id.llCity)
    LinearLayout llCity;
    @Bind(R.id.llSearch)
    LinearLayout llSearch;
    @Bind(R.id.collapsBarLayout)
    CoordinatorLayout collapsBarLayout;
    @Bind(R.id.appBarLayout)
    AppBarLayout appBarLayout;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.frag_home};
    }

    @Override
    protected void initializeVariate() {
        imgPath = new ArrayList<>();
        path = new ArrayList<>();
        bannerList = new ArrayList<>();
    }

    @Override
    protected void initializeNavigation() {
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected void initializeView() {
        // The header is inflated with no parent, so the root's XML layout params are not applied.
        // The shortcut views are looked up from this header view, not from the fragment root.
        View view = LayoutInflater.from(context).inflate(R.layout.header_home, null);
        adapter = new OfficeAdapter(dataList);
        rvRefresh.setAdapter(adapter);
        adapter.addHeaderView(view);
        ((OfficeAdapter) adapter).setDoorVisible(false);

        ViewGroup.LayoutParams params = banner.getLayoutParams();
        // The banner takes half the device height. For example, a 1920 px tall screen gives 960
        // px.
        params.height = mDataManager.getDeviceHeight(context) / 2;
        banner.setLayoutParams(params);
        banner.setDelegate(new BGABanner.Delegate() {

            @Override
            public void onBannerItemClick(BGABanner banner, View itemView, Object model, int position) {
                // position indexes bannerList directly. This works because banner images were set
                // from imgPath in the same order as bannerList.
                BannerBean bean = bannerList.get(position);

                Bundle bundle = new Bundle();
                // Only the types url, space and building navigate. Any other type does nothing on
                // tap.
                switch (bean.getType()) {
                    case "url":
                        bundle.putString("url", bannerList.get(position).getUrl());
                        bundle.putString("title", bean.getBannerName());
                        gotoActivity(BannerDetailAct.class, bundle);
                        break;
                    case "space":
                        bundle.putString("spaceId", bean.getSpaceId());
                        gotoActivity(HouseDetailAct.class, bundle);
                        break;
                    case "building":
                        bundle.putString("from", "写字楼");
                        // Building banners reuse the spaceId value as the projectId for the office
                        // building detail screen.
                        bundle.putString("projectId", bean.getSpaceId());
                        gotoActivity(OfficeBuildingDetailTabAct.class, bundle);
                        break;
                }
            }

        });

        banner.setAdapter(new BGABanner.Adapter<FrameLayout, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, FrameLayout itemView, String model, int position) {
                HttpImageView ivImage = itemView.findViewById(R.id.ivImage);
                TextView tvBannerTitle = itemView.findViewById(R.id.tvBannerTitle);
                TextView tvBannerDes = itemView.findViewById(R.id.tvBannerDes);
                // model is the image URL from imgPath at this position.
                ivImage.loadRectImage(model);
                mDataManager.setValueToView(tvBannerTitle, bannerList.get(position).getBannerName());
                mDataManager.setValueToView(tvBannerDes, bannerList.get(position).getIntroduce());

                LinearLayout llBannerBorder = itemView.findViewById(R.id.llBannerBorder);
                // The border is a centered square, 120 dp smaller than the banner height. For
                // example, on a 1920 px screen at density 3 it is 960 − 360 = 600 px per side.
                int borderSize = mDataManager.getDeviceHeight(context)/2 - DipUtil.dip2px(120);
                FrameLayout.LayoutParams borderParams = new FrameLayout.LayoutParams(borderSize, borderSize);
                borderParams.gravity = Gravity.CENTER;
                llBannerBorder.setLayoutParams(borderParams);
            }
        });

        bindViewById(view, R.id.tvMenu1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flags GOTO_HOUSE and GOTO_RECOMMEND are only posted here; their subscribers are elsewhere.
                EventBus.getDefault().post(new EventRefresh(EventTags.GOTO_HOUSE));
            }
        });
        // Shortcuts 2, 3, 5, 6, 7 and 8 only act for a logged-in user, and they open the login
        // flow otherwise. Shortcut 1 and tvMore post events with no login check.
        bindViewById(view, R.id.tvMenu2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDataManager.isLogin()) {
                    gotoActivity(HouseKeeperServiceAct.class);
                } else {
                    AppUtils.getInstance(activity).goLogin(activity);
                }
            }
        });
        bindViewById(view, R.id.tvMenu3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDataManager.isLogin()) {
                    gotoActivity(IncrementServiceAct.class);
                } else {
                    AppUtils.getInstance(activity).goLogin(activity);
                }
            }
        });
        bindViewById(view, R.id.tvMenu4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDataManager.isLogin()) {
                    // When logged in, user type "1" gets a toast and no navigation. Company users
                    // go through handleGotoDoor, and agents open DoorLockAct. A user who matches
                    // none of these gets no response.
                    if (AppUtils.getInstance(activity).getUserType().equals("1")) {
                        mDataManager.showToast("普通用户没有权限查看");
                    } else if (AppUtils.getInstance(activity).isCompanyUser()) {
                        handleGotoDoor();
                    } else if (AppUtils.getInstance(activity).isAgent()) {
                        gotoActivity(DoorLockAct.class);
                    }
                } else {
                    AppUtils.getInstance(activity).goLogin(activity);
                }
            }
        });
        bindViewById(view, R.id.tvMenu5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDataManager.isLogin()) {
                    Bundle bundle = new Bundle();
                    // Shortcuts 5 and 6 open the same screen and differ only in the "from" label
                    // passed in the bundle.
                    bundle.putString("from", "办公装修");
                    gotoActivity(OfficeLeaseAct.class, bundle);
                } else {
                    AppUtils.getInstance(activity).goLogin(activity);
                }
            }
        });
        bindViewById(view, R.id.tvMenu6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDataManager.isLogin()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "办公租赁");
                    gotoActivity(OfficeLeaseAct.class, bundle);
                } else {
                    AppUtils.getInstance(activity).goLogin(activity);
                }
            }
        });
        bindViewById(view, R.id.tvMenu7).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDataManager.isLogin()) {
                    gotoActivity(OwnersTabAct.class);
                } else {
                    AppUtils.getInstance(activity).goLogin(activity);
                }
            }
        });
        bindViewById(view, R.id.tvMenu8).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDataManager.isLogin()) {
                    // Even when logged in, this shortcut only shows a toast.
                    mDataManager.showToast("该功能暂未开放");
                } else {
                    AppUtils.getInstance(activity).goLogin(activity);
                }
            }
        });
        bindViewById(view, R.id.tvMore).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventRefresh(EventTags.GOTO_RECOMMEND));
            }
        });

        // Shows the city stored under CITY_NAME. The recommend request reads the same key, so the
        // label and the list start from one value.
        mDataManager.setValueToView(tvCity, mDataManager.readTempData(Constants.User.CITY_NAME), "深圳");
    }

    /**
     * Requests page 1 of company devices with a page size of 10, then picks a destination from the
     * records. With no records it opens DoorListAct. With exactly one record whose status is "1"
     * it opens DoorAct directly with that space's id and name. Any other result opens DoorListAct.
     */
    private void handleGotoDoor() {
        Map<String, String> params = new HashMap<>();
        params.put("size", "10");
        params.put("current", "1");
        mModel.requestCompanyDevice(params, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject response) {
                super.onSuccess(response);
                // The records are read from responseObject after super.onSuccess has run, not from
                // the response argument.
                List<HouseBean> houseBeanList = JSONArray.parseArray(responseObject.getString("records"), HouseBean.class);
                if (houseBeanList.isEmpty()) {
                    gotoActivity(DoorListAct.class);
                } else if (houseBeanList.size() == 1) {
                    HouseBean bean = houseBeanList.get(0);
                    if (!StringUtil.isBlank(bean.getStatus()) && bean.getStatus().equals("1")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", bean.getSpaceId());
                        bundle.putString("title", bean.getSpaceName());
                        bundle.putString("from", "home");
                        gotoActivity(DoorAct.class, bundle);
                    } else {
                        gotoActivity(DoorListAct.class);
                    }
                } else {
                    gotoActivity(DoorListAct.class);
                }
            }

            // A failure only reaches the parent listener and leaves the user on this screen.
            @Override
            public void onFail(String err) {
                super.onFail(err);
            }
        });
    }

    /**
     * Only the banner is loaded here. The recommend list comes through
     * requestCustomeRefreshObservable.
     */
    @Override
    protected void loadDataFromServer() {

        mModel.requestHomeBanner(new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject response) {
                super.onSuccess(response);
                bannerList.clear();
                bannerList.addAll(JSON.parseArray(response.getString("data"), BannerBean.class));
                // The banner images are replaced only when the response holds at least one entry.
                if (!bannerList.isEmpty()) {
                    imgPath.clear();
                    path.clear();
                    for (BannerBean bannerBean : bannerList) {
                        // Each entry contributes its origin image URL and its link. The order
                        // matches bannerList, which the click and fill callbacks index by
                        // position.
                        imgPath.add(bannerBean.getImgUrl().getOrigin());
                        path.add(bannerBean.getUrl());
                    }
                    banner.setData(R.layout.view_banner_home, imgPath, path);
                }
            }
        });
    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        // Each refresh overwrites the city key in the shared params map, so a city changed since
        // the last request is picked up.
        params.put("city", mDataManager.readTempData(Constants.User.CITY_NAME));
        return mModel.requestHomeRecommend(params);
    }

    @Override
    protected void onRefreshSuccess(String response) {
        JSONObject jsonObject = JSON.parseObject(response);
        // Records are appended to dataList, and nothing here clears it first.
        dataList.addAll(JSON.parseArray(jsonObject.getString("records"), HouseBean.class));
        adapter.notifyDataSetChanged();
    }

    /**
     * A failed refresh leaves the current list as it is.
     */
    @Override
    protected void onRefreshFail(String err) {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The views are bound to the view the base class returns. Registration here is what lets
        // onMessageEvent receive EventRefresh posts.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        EventManager.register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This reverses both steps of onCreateView: the bound fields are cleared and the event
        // subscription ends with the view.
        ButterKnife.unbind(this);
        EventManager.unregister(this);
    }

    /**
     * The click listeners that the binder installs on llSearch and llCity call this method, and it
     * branches on the view id.
     */
    @OnClick({R.id.llSearch, R.id.llCity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llSearch:
                gotoActivity(SearchCommonAct.class);
                break;
            case R.id.llCity:
                gotoActivity(CityListAct.class);
                break;
        }
    }

    /**
     * Events are delivered on the main thread, so the handlers can update views directly. Flags
     * other than the two handled here are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        switch (event.getFlag()) {
            case EventTags.REFRESH_CITY:
                // Flag REFRESH_CITY carries the new city name in its value.
                mDataManager.setValueToView(tvCity, event.getValue());
                break;
            case EventTags.REFRESH_HOME_GOTOP:
                // Besides scrolling the list to its first item, the app bar is expanded so the
                // banner shows again. The null check covers the field being cleared by unbind.
                rvRefresh.smoothScrollToPosition(0);
                if (appBarLayout != null) {
                    appBarLayout.setExpanded(true);
                }
                break;
        }
    }

    /**
     * The banner data source. Banner position i maps to element i, and the list is refilled in
     * place on each load.
     */
    private List<BannerBean> bannerList;
}
