/*
 * Shows one rental space's detail screen: a photo banner, a header of facts with a static map, a
 * list of agents, and bars for collecting and sharing the space. initializeVariate reads spaceId
 * and from out of the intent and builds the share data. initializeNavigation swaps the toolbar
 * icons as the app bar collapses. initializeView inflates the header and footer rows of the agent
 * list and wires every click. loadDataFromServer fetches the space and, only after that succeeds,
 * its agents. The click handlers share houseDetailBean, isStore and isScroll with the response
 * callbacks; the map and address taps read houseDetailBean, which stays null until the first
 * response.
 */
package com.cyreto.compass.meike.ui.house;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.cyreto.compass.meike.R;
import com.cyreto.compass.meike.adapter.AgentAdapter;
import com.cyreto.compass.meike.adapter.ImageAdapter;
import com.cyreto.compass.meike.base.BaseCoordinatorAct;
import com.cyreto.compass.meike.bean.AgentBean;
import com.cyreto.compass.meike.bean.HouseDetailBean;
import com.cyreto.compass.meike.event.EventRefresh;
import com.cyreto.compass.meike.event.EventTags;
import com.cyreto.compass.meike.ui.mine.ContactKefu;
import com.cyreto.compass.meike.ui.mine.doorlock.ApplyQRCode;
import com.cyreto.compass.meike.utils.AppUtils;
import com.cyreto.compass.meike.view.AppMarker;
import com.cyreto.compass.meike.view.bgabanner.BGABanner;
import com.cyreto.compass.umeng.share.ShareBean;
import com.cyreto.compass.umeng.share.ShareManager;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.StringUtil;
import com.cyreto.compass.znzlibray.utils.ZnzLog;
import com.cyreto.compass.znzlibray.views.imageloder.GlideApp;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class HouseDetailAct extends BaseCoordinatorAct {
    /**
     * Package names that navigation checks, in this order, to choose which map app opens the
     * route.
     */
    public static final String PACKEGE_GAODE = "com.autonavi.minimap"; // 高德
    public static final String PACKEGE_BAIDU = "com.baidu.BaiduMap"; // 百度
    @Bind(R.id.rvAgent)
    RecyclerView rvAgent;
    @Bind(R.id.banner)
    BGABanner banner;
    @Bind(R.id.ivBack)
    ImageView ivBack;
    @Bind(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @Bind(R.id.ivShare)
    ImageView ivShare;
    @Bind(R.id.ivStore)
    ImageView ivStore;
    @Bind(R.id.tvIntroduce)
    TextView tvIntroduce;
    @Bind(R.id.tvOption1)
    TextView tvOption1;
    @Bind(R.id.tvOption2)
    TextView tvOption2;
    @Bind(R.id.llOption)
    LinearLayout llOption;
    private AgentAdapter adapter;
    private ImageAdapter imageAdapter;
    private LinearLayout llMap;
    private String spaceId;
    private String spaceName;
    /**
     * Origin URLs of the space's photos, rebuilt on each successful info load and fed to both the
     * banner and the two-column photo grid.
     */
    private List<String> imgPath = new ArrayList<>();
    private List<String> path = new ArrayList<>();
    /**
     * The same list instance is handed to AgentAdapter, so it is cleared and refilled in place and
     * then notifyDataSetChanged is called, rather than being replaced.
     */
    private List<AgentBean> agentBeanList = new ArrayList<>();
    private HouseDetailBean houseDetailBean;
    /**
     * isStore mirrors the server's collected flag and flips after each successful collect toggle;
     * isScroll is true while the app bar is fully collapsed. Together they pick one of four store
     * icons.
     */
    private boolean isStore = false;
    private boolean isScroll = false;
    /**
     * Label of the calling screen; the value "我的预约" (my appointments) forces the option bar to
     * show.
     */
    private String from;
    private View footer;
    private TextureMapView mapView;
    private AMap aMap;
    // 头布局
    private TextView tvTitle, tvAddress, tvMonthPrice, tvArea, tvDirection, tvType, tvPrice, tvPropertyMoney,
            tvMetro, tvSeatCount, tvLeastRentPeriod, tvRegion, tvFreeRentPeriod, tvMode, tvPropertyManagement,
            tvFloorHeight, tvPkNumber, tvElevatorNum, tvFloorCount, tvPkFee, tvAirTime, tvCompany, tvDescription, tvBusLine,
            tvAddress1, tvAgent;
    private RecyclerView rvImage;
    private ShareAction shareAction;
    private ShareManager shareManager;
    private ShareBean shareBean;
    /**
     * The two WeChat targets shown on the share board; the listener below handles exactly these
     * two.
     */
    private SHARE_MEDIA[] displayList = {
            SHARE_MEDIA.WEIXIN,
            SHARE_MEDIA.WEIXIN_CIRCLE
    };
    /**
     * Dispatches on the enum's name. A successful share is reported through share() with type "0"
     * for a friend and "1" for the moments feed; any other media falls to default and does
     * nothing.
     */
    private ShareBoardlistener shareBoardlistener = (platform, media) -> {
        switch (media.toString()) {
            // 微信好友
            case "WEIXIN":
                shareManager.shareWeb(activity, shareBean, SHARE_MEDIA.WEIXIN, new ShareManager.OnZnzShareListener() {
                    @Override
                    public void onShareSuccess() {
                        ZnzLog.e("onShareSuccess---->成功");
                        share("0");
                    }

                    @Override
                    public void onZnzShareStart() {
                        ZnzLog.e("onZnzShareStart---->开始");
                    }

                    @Override
                    public void onZnzShareCancel() {
                        ZnzLog.e("onZnzShareCancel---->取消");
                    }
                });
                break;

            // 朋友圈
            case "WEIXIN_CIRCLE":
                shareManager.shareWeb(activity, shareBean, SHARE_MEDIA.WEIXIN_CIRCLE, new ShareManager.OnZnzShareListener() {
                    @Override
                    public void onShareSuccess() {
                        ZnzLog.e("onShareSuccess---->成功");
                        share("1");
                    }

                    @Override
                    public void onZnzShareStart() {
                        ZnzLog.e("onZnzShareStart---->开始");
                    }

                    @Override
                    public void onZnzShareCancel() {
                        ZnzLog.e("onZnzShareCancel---->取消");
                    }
                });
                break;
            default:
                break;
        }
    };

    @Override
    protected int[] getLayoutResource() {
        return new int[]{
                R.layout.act_house_detail
        };
    }

    @Override
    protected void initializeVariate() {
        // When the extra is absent, spaceId stays null and loadDataFromServer sends no request.
        if (getIntent().hasExtra("spaceId")) {
            spaceId = getIntent().getStringExtra("spaceId");
        }
        if (getIntent().hasExtra("from")) {
            from = getIntent().getStringExtra("from");
        }
        shareManager = ShareManager.getInstance(context);
        shareAction = new ShareAction(activity);
        // Every space is shared with the same fixed title, description, link and icon; nothing
        // from houseDetailBean is put into it.
        shareBean = new ShareBean();
        shareBean.setDescription("美客美租");
        shareBean.setTitle("美客美租");
        shareBean.setUrl("https://share.example/index.html");
        shareBean.setIconUrl(R.mipmap.app_logo);
    }

    @Override
    protected void initializeNavigation() {
        // verticalOffset is 0 when fully expanded and reaches minus the total scroll range when
        // collapsed, so absolute values are compared. With a range of 600, an offset of -600 picks
        // the dark icons and -599 keeps the white ones.
        appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            // 获取滑动范围
            if (Math.abs(verticalOffset) >= Math.abs(appBarLayout.getTotalScrollRange())) {
                ivBack.setImageResource(R.mipmap.backhui);
                ivShare.setImageResource(R.mipmap.wodefenxiang);
                // Recorded so a store toggle later picks the icon set that matches the header's
                // current state.
                isScroll = true;
                if (isStore) {
                    ivStore.setImageResource(R.mipmap.yishoucanghei);
                } else {
                    ivStore.setImageResource(R.mipmap.yishoucangwei);
                }
            } else {
                isScroll = false;
                ivBack.setImageResource(R.mipmap.backwhite);
                ivShare.setImageResource(R.mipmap.fenxiangbai);
                if (isStore) {
                    ivStore.setImageResource(R.mipmap.yishoucang);
                } else {
                    ivStore.setImageResource(R.mipmap.shoucang);
                }
            }
        });
        // Users whose type is "1" get no share icon.
        if (AppUtils.getInstance(activity).getUserType().equals("1")) {
            mDataManager.setViewVisibility(ivShare,false);
        }
    }

    @Override
    protected void initializeView() {
        // Inflated with no parent and added below as the adapter's header row, so the facts, map
        // and photos scroll together with the agent list.
        View header = LayoutInflater.from(context).inflate(R.layout.header_house_detail, null);
        tvTitle = bindViewById(header, R.id.tvTitle);
        tvAddress = bindViewById(header, R.id.tvAddress);
        tvArea = bindViewById(header, R.id.tvArea);
        tvDirection = bindViewById(header, R.id.tvDirection);
        tvMetro = bindViewById(header, R.id.tvMetro);
        tvLeastRentPeriod = bindViewById(header, R.id.tvLeastRentPeriod);
        tvPropertyManagement = bindViewById(header, R.id.tvPropertyManagement);
        tvElevatorNum = bindViewById(header, R.id.tvElevatorNum);
        tvDescription = bindViewById(header, R.id.tvDescription);
        tvMonthPrice = bindViewById(header, R.id.tvMonthPrice);
        tvAgent = bindViewById(header, R.id.tvAgent);

        tvType = bindViewById(header, R.id.tvType);
        tvPrice = bindViewById(header, R.id.tvPrice);
        tvPropertyMoney = bindViewById(header, R.id.tvPropertyMoney);
        tvSeatCount = bindViewById(header, R.id.tvSeatCount);
        tvRegion = bindViewById(header, R.id.tvRegion);
        tvFreeRentPeriod = bindViewById(header, R.id.tvFreeRentPeriod);
        tvFloorHeight = bindViewById(header, R.id.tvFloorHeight);
        tvPkNumber = bindViewById(header, R.id.tvPkNumber);
        tvFloorCount = bindViewById(header, R.id.tvFloorCount);
        tvPkFee = bindViewById(header, R.id.tvPkFee);
        tvAirTime = bindViewById(header, R.id.tvAirTime);
        tvCompany = bindViewById(header, R.id.tvCompany);
        tvBusLine = bindViewById(header, R.id.tvBusLine);
        tvAddress1 = bindViewById(header, R.id.tvAddress1);
        tvMode = bindViewById(header, R.id.tvMode);
        rvImage = bindViewById(header, R.id.rvImage);
        mapView = bindViewById(header, R.id.mapView);
        llMap = bindViewById(header, R.id.llMap);
        // The AMap instance is fetched only once, and setLocation reuses it for every load.
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        // Tapping the marker opens route navigation to the space; returning false keeps the map's
        // default marker handling as well.
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            // 对marker标注点点击响应事件
            @Override
            public boolean onMarkerClick(final Marker marker) {
                navigation(houseDetailBean.getLat(), houseDetailBean.getLon());
                return false;
            }
        });
        // Reads houseDetailBean, so a tap before the info response arrives has no coordinates to
        // use.
        tvAddress.setOnClickListener(v -> {
            navigation(houseDetailBean.getLat(), houseDetailBean.getLon());
        });

        footer = LayoutInflater.from(context).inflate(R.layout.footer_house_detail, null);
        // spaceName is passed along as well, and it is null until the info response has set it.
        bindViewById(footer, R.id.llViewMore).setOnClickListener(v -> {
            if (!mDataManager.isLogin()) {
                AppUtils.getInstance(activity).goLogin(activity);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("spaceId", spaceId);
                bundle.putString("spaceName", spaceName);
                gotoActivity(AgentListAct.class, bundle);
            }
        });
        adapter = new AgentAdapter(agentBeanList);
        adapter.addHeaderView(header);
        rvAgent.setLayoutManager(new LinearLayoutManager(activity));
        rvAgent.setAdapter(adapter);
        // Each agent action follows the same rule: a logged-out user is sent to login, and nothing
        // else happens.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (!mDataManager.isLogin()) {
                AppUtils.getInstance(activity).goLogin(activity);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("spaceId", spaceId);
                bundle.putString("agentId", agentBeanList.get(position).getAgentId());
                gotoActivity(AgentDetailAct.class, bundle);
            }
        });
        // Only the appoint and call buttons are handled; any other child id is ignored.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                // 预约
                case R.id.tvAppoint:
                    if (!mDataManager.isLogin()) {
                        AppUtils.getInstance(activity).goLogin(activity);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("spaceId", spaceId);
                        bundle.putString("agentId", agentBeanList.get(position).getAgentId());
                        gotoActivity(AppointAct.class, bundle);
                    }
                    break;
                // 点击电话
                case R.id.tvCall:
                    if (!mDataManager.isLogin()) {
                        AppUtils.getInstance(activity).goLogin(activity);
                    } else {
                        // Dials the agent's number through mDataManager; the phone comes from the
                        // same list row as the clicked position.
                        mDataManager.callPhone(activity, agentBeanList.get(position).getPhone());
                    }
                    break;
            }
        });

        ViewGroup.LayoutParams params = banner.getLayoutParams();
        // The banner takes half the device height, for example 960 px on a 1920 px screen.
        params.height = mDataManager.getDeviceHeight(context) / 2;
        banner.setLayoutParams(params);
        banner.setDelegate((banner, itemView, model, position) -> {

        });
        banner.setAdapter(new BGABanner.Adapter<ImageView, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                // Each banner page loads its URL centre-cropped, showing the same default image
                // while loading and on error, with no fade animation.
                GlideApp.with(activity)
                        .load(model)
                        .placeholder(R.mipmap.default_image_rect)
                        .error(R.mipmap.default_image_rect)
                        .centerCrop()
                        .dontAnimate()
                        .into(itemView);
            }
        });
        // Only configures the share board; it is opened from the llShare click.
        shareAction.setDisplayList(displayList);
        shareAction.setShareboardclickCallback(shareBoardlistener);
    }

    @Override
    protected void loadDataFromServer() {
        // A blank spaceId skips both requests, so the screen keeps its empty views.
        if (!StringUtil.isBlank(spaceId)) {
            Map<String, String> params = new HashMap<>();
            params.put("spaceId", spaceId);
            mModel.requestHouseInfo(params, new ZnzHttpListener() {
                @Override
                public void onSuccess(JSONObject responseOriginal) {
                    super.onSuccess(responseOriginal);
                    // The payload sits under "data"; every later step in this callback reads the
                    // parsed bean.
                    houseDetailBean = JSONObject.parseObject(responseOriginal.getString("data"), HouseDetailBean.class);
                    spaceName = houseDetailBean.getSpaceName();
                    // Joins name and monthly price, for example "Room 1" and 5000 give "Room
                    // 1,5000/月"; a null price would show as the text "null".
                    mDataManager.setValueToView(tvIntroduce, houseDetailBean.getSpaceName() + "," + houseDetailBean.getMonthPrice() + "/月");
                    mDataManager.setValueToView(tvTitle, houseDetailBean.getTitle());
                    mDataManager.setValueToView(tvAddress, houseDetailBean.getAddress());
                    mDataManager.setValueToView(tvMonthPrice, houseDetailBean.getMonthPrice() + "/月");
                    mDataManager.setValueToView(tvArea, houseDetailBean.getArea() + "㎡");
                    mDataManager.setValueToView(tvDirection, houseDetailBean.getDirection());
                    mDataManager.setValueToView(tvType, houseDetailBean.getSpaceLayoutType());
                    mDataManager.setValueToView(tvPrice, houseDetailBean.getDayPrice() + "元/天");
                    mDataManager.setValueToView(tvPropertyMoney, houseDetailBean.getPropertyManagementFee());
                    mDataManager.setValueToView(tvMetro, houseDetailBean.getMetro());
                    mDataManager.setValueToView(tvSeatCount, houseDetailBean.getSeatCount());
                    mDataManager.setValueToView(tvLeastRentPeriod, houseDetailBean.getLeastRentPeriod());
                    mDataManager.setValueToView(tvRegion, houseDetailBean.getRegion());
                    mDataManager.setValueToView(tvFreeRentPeriod, houseDetailBean.getFreeRentPeriod());
                    mDataManager.setValueToView(tvMode, houseDetailBean.getLeastRentPeriod());
                    mDataManager.setValueToView(tvPropertyManagement, houseDetailBean.getPropertyManagement());
                    mDataManager.setValueToView(tvFloorHeight, houseDetailBean.getFloorHeight() + "米");
                    mDataManager.setValueToView(tvPkNumber, houseDetailBean.getPkNumber());
                    mDataManager.setValueToView(tvElevatorNum, houseDetailBean.getElevator());
                    mDataManager.setValueToView(tvFloorCount, houseDetailBean.getFloorCount() + "层");
                    mDataManager.setValueToView(tvPkFee, houseDetailBean.getPkFee());
                    mDataManager.setValueToView(tvAirTime, houseDetailBean.getAirTime());
                    mDataManager.setValueToView(tvCompany, houseDetailBean.getCompany());
                    mDataManager.setValueToView(tvDescription, houseDetailBean.getDescription());
                    mDataManager.setValueToView(tvBusLine, houseDetailBean.getBusLine());
                    mDataManager.setValueToView(tvAddress1, houseDetailBean.getAddress());
                    setLocation(houseDetailBean);
                    // Cleared first so a reload, such as the one share() triggers, does not
                    // duplicate photos; entries with a blank origin URL are skipped.
                    imgPath.clear();
                    if (houseDetailBean.getSpaceImg() != null && !houseDetailBean.getSpaceImg().isEmpty()) {
                        for (int i = 0; i < houseDetailBean.getSpaceImg().size(); i ++) {
                            if (!StringUtil.isBlank(houseDetailBean.getSpaceImg().get(i).getOrigin())) {
                                imgPath.add(houseDetailBean.getSpaceImg().get(i).getOrigin());
                            }
                        }
                    }
                    // A new ImageAdapter and a two-column grid are set on each load, both reading
                    // the same imgPath list as the banner.
                    banner.setData(imgPath, path);
                    imageAdapter = new ImageAdapter(imgPath);
                    rvImage.setLayoutManager(new GridLayoutManager(activity, 2));
                    rvImage.setAdapter(imageAdapter);
                    // Only the exact string "true" counts as collected; blank or any other value
                    // leaves the space uncollected.
                    if (!StringUtil.isBlank(houseDetailBean.getIsCollected()) && houseDetailBean.getIsCollected().equals("true")) {
                        isStore = true;
                    } else {
                        isStore = false;
                    }
                    // The option bar shows when the screen was opened from the appointments list
                    // or when the server marks the space as shared; otherwise it is hidden.
                    if (!StringUtil.isBlank(from) && from.equals("我的预约")) {
                        mDataManager.setViewVisibility(llOption,true);
                    } else if ("true".equals(houseDetailBean.getIsShared())) {
                        mDataManager.setViewVisibility(llOption,true);
                    } else {
                        mDataManager.setViewVisibility(llOption,false);
                    }
                    // Agents are requested only after the info succeeds, first page with up to 20
                    // records.
                    Map<String, String> params = new HashMap<>();
                    params.put("spaceId", spaceId);
                    params.put("size", "20");
                    params.put("current", "1");
                    mModel.requestAgentList(params, new ZnzHttpListener() {
                        @Override
                        public void onSuccess(JSONObject responseOriginal) {
                            super.onSuccess(responseOriginal);
                            // A blank "data" hides both the "view more" footer and the agents
                            // title.
                            if (StringUtil.isBlank(responseOriginal.getString("data"))) {
                                mDataManager.setViewVisibility(footer, false);
                                mDataManager.setViewVisibility(tvAgent, false);
                            } else {
                                agentBeanList.clear();
                                // Removing the footer before the list is refilled means the later
                                // addFooterView leaves a single copy after repeated loads.
                                adapter.removeFooterView(footer);
                                agentBeanList.addAll(JSON.parseArray(responseObject.getString("records"), AgentBean.class));
                                // With no records the footer stays removed and only the title is
                                // hidden.
                                if (!agentBeanList.isEmpty()) {
                                    mDataManager.setViewVisibility(footer, true);
                                    mDataManager.setViewVisibility(tvAgent, true);
                                    adapter.notifyDataSetChanged();
                                    adapter.addFooterView(footer);
                                } else {
                                    mDataManager.setViewVisibility(tvAgent, false);
                                    adapter.notifyDataSetChanged();
                                }

                            }
                        }

                        @Override
                        public void onFail(String error) {
                            super.onFail(error);
                        }
                    });
                }

                // A failed info request is left to the base listener; the fields keep their
                // previous values and the agents are not requested.
                @Override
                public void onFail(String error) {
                    super.onFail(error);
                }
            });
        }
    }

    /*设置地图显示位置*/
    private void setLocation(HouseDetailBean houseDetailBean) {
        //地图的手势控件设置
        UiSettings uiSettings = aMap.getUiSettings();
        //隐藏logo
        uiSettings.setLogoBottomMargin(-50);
        //隐藏缩放按钮
        uiSettings.setZoomControlsEnabled(false);
        // With every gesture turned off the map is a fixed preview, and the marker is its only
        // interactive part.
        uiSettings.setZoomGesturesEnabled(false);
        uiSettings.setScrollGesturesEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);
        uiSettings.setTiltGesturesEnabled(false);

        // The string coordinates are converted with StringUtil.stringToDouble before the camera is
        // centred on them.
        LatLng latLng = new LatLng(StringUtil.stringToDouble(houseDetailBean.getLat()), StringUtil.stringToDouble(houseDetailBean.getLon()));
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
        // Centres first, then zooms to level 15, as two separate camera moves.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(latLng);
        markerOption.visible(true);
        // The marker icon is drawn from an AppMarker view that carries the address text.
        markerOption.icon(BitmapDescriptorFactory.fromView(new AppMarker(activity, houseDetailBean.getAddress())));
        aMap.addMarker(markerOption);
    }

    /**
     * One handler for all five bound click targets, dispatched by view id.
     */
    @OnClick({R.id.llBack, R.id.llShare, R.id.llStore, R.id.tvOption1, R.id.tvOption2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llBack:
                finish();
                break;
            case R.id.llShare:
                shareAction.open();
                break;
            // 收藏
            case R.id.llStore:
                // Collecting needs a login. A logged-out tap opens login and leaves isStore
                // unchanged.
                if (!mDataManager.isLogin()) {
                    AppUtils.getInstance(activity).goLogin(activity);
                } else {
                    // Status "0" removes the collection and "1" adds it. isScroll, read at tap
                    // time, picks the dark or white icon. Example: header collapsed and not yet
                    // collected sends "1", and on success shows yishoucanghei and sets isStore.
                    if (isScroll) {
                        if (isStore) {
                            Map<String, String> params = new HashMap<>();
                            params.put("spaceId", spaceId);
                            params.put("status", "0");
                            mModel.requestAddCollection(params, new ZnzHttpListener() {
                                @Override
                                public void onSuccess(JSONObject responseOriginal) {
                                    super.onSuccess(responseOriginal);
                                    // isStore and the icon change only on success, so a failed
                                    // request leaves both as they were.
                                    mDataManager.showToast("取消收藏成功");
                                    ivStore.setImageResource(R.mipmap.yishoucangwei);
                                    isStore = false;
                                    // The same event code REFRESH_FAVLIST is posted after every successful
                                    // add or remove, in all four branches.
                                    EventBus.getDefault().post(new EventRefresh<>(EventTags.REFRESH_FAVLIST));
                                }

                                @Override
                                public void onFail(String error) {
                                    super.onFail(error);
                                }
                            });
                        } else {
                            Map<String, String> params = new HashMap<>();
                            params.put("spaceId", spaceId);
                            params.put("status", "1");
                            mModel.requestAddCollection(params, new ZnzHttpListener() {
                                @Override
                                public void onSuccess(JSONObject responseOriginal) {
                                    super.onSuccess(responseOriginal);
                                    mDataManager.showToast("收藏成功");
                                    ivStore.setImageResource(R.mipmap.yishoucanghei);
                                    isStore = true;
                                    EventBus.getDefault().post(new EventRefresh<>(EventTags.REFRESH_FAVLIST));
                                }

                                @Override
                                public void onFail(String error) {
                                    super.onFail(error);
                                }
                            });
                        }
                    } else {
                        if (isStore) {
                            Map<String, String> params = new HashMap<>();
                            params.put("spaceId", spaceId);
                            params.put("status", "0");
                            mModel.requestAddCollection(params, new ZnzHttpListener() {
                                @Override
                                public void onSuccess(JSONObject responseOriginal) {
                                    super.onSuccess(responseOriginal);
                                    mDataManager.showToast("取消收藏成功");
                                    ivStore.setImageResource(R.mipmap.shoucang);
                                    isStore = false;
                                    EventBus.getDefault().post(new EventRefresh<>(EventTags.REFRESH_FAVLIST));
                                }

                                @Override
                                public void onFail(String error) {
                                    super.onFail(error);
                                }
                            });
                        } else {
                            Map<String, String> params = new HashMap<>();
                            params.put("spaceId", spaceId);
                            params.put("status", "1");
                            mModel.requestAddCollection(params, new ZnzHttpListener() {
                                @Override
                                public void onSuccess(JSONObject responseOriginal) {
                                    super.onSuccess(responseOriginal);
                                    mDataManager.showToast("收藏成功");
                                    ivStore.setImageResource(R.mipmap.yishoucang);
                                    isStore = true;
                                    EventBus.getDefault().post(new EventRefresh<>(EventTags.REFRESH_FAVLIST));
                                }

                                @Override
                                public void onFail(String error) {
                                    super.onFail(error);
                                }
                            });
                        }
                    }
                }
                break;
            case R.id.tvOption1:
                if (!mDataManager.isLogin()) {
                    AppUtils.getInstance(activity).goLogin(activity);
                } else {
                    // The space id travels under the key "id" here, not "spaceId" as in the other
                    // screens.
                    Bundle bundle = new Bundle();
                    bundle.putString("id",spaceId);
                    gotoActivity(ApplyQRCode.class,bundle);
                }
                break;
            case R.id.tvOption2:
                if (!mDataManager.isLogin()) {
                    AppUtils.getInstance(activity).goLogin(activity);
                } else {
                    gotoActivity(ContactKefu.class);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only agents report a share. After the report succeeds the whole screen reloads, fetching the
     * info and the agent list again. Other users send nothing.
     */
    public void share(String shareType) {
        if (AppUtils.getInstance(activity).isAgent()) {
            Map<String, String> params = new HashMap<>();
            params.put("spaceId", spaceId);
            params.put("shareType", shareType);
            mModel.requestShare(params, new ZnzHttpListener() {
                @Override
                public void onSuccess(JSONObject responseOriginal) {
                    super.onSuccess(responseOriginal);
                    loadDataFromServer();
                }

                @Override
                public void onFail(String error) {
                    super.onFail(error);
                }
            });
        }
    }

    /**
     * ------------地图---生命周期
     **/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // mapView.onCreate runs after super.onCreate, and mapView must already be assigned by then
        // or this call throws.
        super.onCreate(savedInstanceState);
        mapView.onCreate(savedInstanceState);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The map view gets onCreate, onResume, onPause, onSaveInstanceState and onDestroy
        // forwarded from the matching activity callbacks.
        mapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the map view's own state in the same bundle that the activity saves.
        mapView.onSaveInstanceState(outState);
    }

    /**
     * 导航
     **/
    private void navigation(String lat, String lon) {
        // Tries AMap first, then Baidu; if neither is found it shows a toast and starts nothing.
        // Any exception from parsing or starting the intent is printed and swallowed.
        try {
            Intent intent = null;
            if (isInstallByread(PACKEGE_GAODE)) {
                intent = Intent.parseUri("androidamap://route?" +
                        "sourceApplication=amap&" +
                        "dlat=" + lat +
                        "&dlon=" + lon +
                        "&dev=0" +
                        "&t=1", 0);
            } else if (isInstallByread(PACKEGE_BAIDU)) {
                // The #Intent;...;end form is read by Intent.parseUri into an intent whose scheme
                // and package come from the string.
                intent = Intent.parseUri("intent://map/geocoder" +
                        "?location=" + lat + "," + lon +
                        "&coord_type=gcj02" +//传入的坐标为经过国测局加密的坐标，如果是真实 GPS 坐标，请设置为 wgs84
                        "&src=yourCompanyName|yourAppName#Intent;" +
                        "scheme=bdapp;" +
                        "package=com.baidu.BaiduMap;end", 0);
            } else {
                mDataManager.showToast("未安装高德或者百度地图软件");
            }
            if (intent != null) {
                // The intent is started with FLAG_ACTIVITY_NEW_TASK.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Treats an app as installed when a directory for its package name exists under /data/data.
     */
    private boolean isInstallByread(String packageName) {
        return new File("/data/data/" + packageName).exists();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results are passed to UMShareAPI as well, so it can complete share flows that
        // return through this activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
