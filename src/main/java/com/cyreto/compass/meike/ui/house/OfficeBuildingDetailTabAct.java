/*
 * Shows one office building: a collapsing header with an image banner and text details, a toolbar
 * whose styling follows the scroll, two tabs of HouseListFrag pages, a share board and a local
 * favourite toggle. The "from" intent extra chooses the path. With "写字楼", initializeView builds
 * the tabs from projectId and loadDataFromServer fetches the header details through
 * requestBuildInfo. With "写字楼详情-写字楼", one requestProjectBuildingInfo call keyed by buildingId
 * supplies both the projectId for the tabs and the header details. The offset listener and the
 * click handler share isScroll and isStore to decide which of four favourite icons to show.
 */
package com.cyreto.compass.meike.ui.house;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.cyreto.compass.meike.R;
import com.cyreto.compass.meike.adapter.ViewPageAdapter;
import com.cyreto.compass.meike.base.BaseCoordinatorAct;
import com.cyreto.compass.meike.common.Constants;
import com.cyreto.compass.meike.bean.BuildingDetailBean;
import com.cyreto.compass.meike.utils.AppUtils;
import com.cyreto.compass.meike.view.bgabanner.BGABanner;
import com.cyreto.compass.umeng.share.ShareBean;
import com.cyreto.compass.umeng.share.ShareManager;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.StringUtil;
import com.cyreto.compass.znzlibray.views.imageloder.GlideApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 写字楼详情（信息+房源-写字楼格式）
 */

public class OfficeBuildingDetailTabAct extends BaseCoordinatorAct {
    @Bind(R.id.commonTabLayout)
    TabLayout commonTabLayout;//标题
    @Bind(R.id.commonViewPager)
    ViewPager commonViewPager;//内容
    @Bind(R.id.banner)
    BGABanner banner;//顶部图片
    @Bind(R.id.ivBack)
    ImageView ivBack;
    @Bind(R.id.llBack)
    LinearLayout llBack;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.ivShare)
    ImageView ivShare;
    @Bind(R.id.llShare)
    LinearLayout llShare;
    @Bind(R.id.ivFav)
    ImageView ivFav;
    @Bind(R.id.llFav)
    LinearLayout llFav;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.line)
    View line;
    @Bind(R.id.tvDescription)
    TextView tvDescription;
    @Bind(R.id.tvAddress)
    TextView tvAddress;
    @Bind(R.id.collapsBarLayout)
    CollapsingToolbarLayout collapsBarLayout;
    @Bind(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @Bind(R.id.znzCoordinator)
    CoordinatorLayout znzCoordinator;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tvRegion)
    TextView tvRegion;
    /**
     * tabNames and fragmentList are parallel: the label at index i titles the fragment at index i,
     * so both must be filled in the same order.
     */
    private List<String> tabNames = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    private ShareAction shareAction;
    /**
     * Changed only by the favourite click in onViewClicked, and held in memory by this activity.
     */
    private boolean isStore = false;//是否收藏
    /**
     * Set by the app bar offset listener: true while the header is collapsed past the threshold
     * there.
     */
    private boolean isScroll = false;//是否滑动
    private ShareBean shareBean;
    private ShareManager shareManager;
    /**
     * Restricts the share board to these two platforms.
     */
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[]{
            SHARE_MEDIA.WEIXIN,
            SHARE_MEDIA.WEIXIN_CIRCLE
    };
    private ShareBoardlistener shareBoardlistener = (snsPlatform, share_media) -> {

    };
    /**
     * The three extras below stay null when the intent does not carry them.
     */
    private String from;//来源
    private String projectId;//楼盘id
    private String buildingId;//楼盘buildId
    /**
     * Rebuilt from each successful response and passed to the banner.
     */
    private List<String> imgPath;//大图
    private List<String> path;


    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_office_building_detail};
    }

    @Override
    protected void initializeVariate() {
        // hasExtra guards each read, so a missing extra leaves the field at its default of null.
        if (getIntent().hasExtra("from"))
            from = getIntent().getStringExtra("from");
        if (getIntent().hasExtra("projectId"))
            projectId = getIntent().getStringExtra("projectId");
        if (getIntent().hasExtra("buildingId"))
            buildingId = getIntent().getStringExtra("buildingId");
        imgPath = new ArrayList<>();
        path = new ArrayList<>();
        shareManager = ShareManager.getInstance(context);
        shareAction = new ShareAction(activity);
    }

    @Override
    protected void initializeNavigation() {
        super.initializeNavigation();
        // Runs on every change of the app bar offset and switches the toolbar between the
        // collapsed look (white background, dark title, divider shown) and the expanded look
        // (transparent background, white title, divider hidden).
        appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {//AppBar滑动监听
            // Integer arithmetic sets the threshold: with a total scroll range of 300 it is
            // 300*2/3 = 200, so an offset of -200 or beyond counts as collapsed, and -199 does
            // not.
            if (Math.abs(verticalOffset) >= Math.abs(appBarLayout.getTotalScrollRange() * 2 / 3)) {
                ivBack.setImageResource(R.mipmap.backhui);
                ivShare.setImageResource(R.mipmap.wodefenxiang);
                toolbar.setBackgroundColor(mDataManager.getColor(R.color.white));
                tvTitle.setTextColor(mDataManager.getColor(R.color.text_color));
                mDataManager.setViewVisibility(line, true);
                isScroll = true;
                // The favourite icon also depends on isStore, so a toggled favourite keeps its
                // state when the header switches between the two looks.
                if (isStore)//收藏
                    ivFav.setImageResource(R.mipmap.yishoucanghei);
                else
                    ivFav.setImageResource(R.mipmap.yishoucangwei);
            } else {
                ivBack.setImageResource(R.mipmap.backwhite);
                ivShare.setImageResource(R.mipmap.fenxiangbai);
                ivFav.setImageResource(R.mipmap.shoucang);
                toolbar.setBackgroundColor(mDataManager.getColor(R.color.trans));
                tvTitle.setTextColor(mDataManager.getColor(R.color.white));
                mDataManager.setViewVisibility(line, false);
                isScroll = false;
                if (isStore)//收藏
                    ivFav.setImageResource(R.mipmap.yishoucang);
                else
                    ivFav.setImageResource(R.mipmap.shoucang);
            }
        });
    }

    @Override
    protected void initializeView() {
        // Fixed labels for the two tabs, in the same order in which both branches below add their
        // fragments.
        tabNames.add("房源");
        tabNames.add("写字楼");//写字楼项目
        // A blank "from", or a value other than the two cases, leaves the pager without an adapter
        // and the tab row without tabs.
        if (!StringUtil.isBlank(from)) {
            switch (from) {
                case "写字楼":
                    fragmentList.add(HouseListFrag.newInstance("写字楼详情-房源", projectId));
                    fragmentList.add(HouseListFrag.newInstance("写字楼详情-写字楼", projectId));
                    // The adapter takes both parallel lists, and setupWithViewPager then builds
                    // one tab per page using those titles.
                    commonViewPager.setAdapter(new ViewPageAdapter(getSupportFragmentManager(), tabNames, fragmentList));//setup ViewPage and TabLayout
                    commonTabLayout.setupWithViewPager(commonViewPager);
                    // With two fragments the limit is 2, which keeps both pages alive while the
                    // user switches tabs.
                    commonViewPager.setOffscreenPageLimit(fragmentList.size());
                    // post queues the indicator width change to run after the current UI work,
                    // once the tabs created by setupWithViewPager exist.
                    commonTabLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            AppUtils.setIndicatorWidth(commonTabLayout, Constants.TAB_IN_WIDHT);
                        }
                    });
                    break;
                case "写字楼详情-写字楼"://进入其他楼盘的写字楼
                    // With a blank buildingId no request is sent, so neither the tabs nor the
                    // header details are filled on this path.
                    if (!StringUtil.isBlank(buildingId)) {//获取写字楼项目详情
                        Map<String, String> params = new HashMap<>();
                        params.put("buildingId", buildingId);
                        mModel.requestProjectBuildingInfo(params, new ZnzHttpListener() {
                            @Override
                            public void onSuccess(JSONObject responseOriginal) {
                                super.onSuccess(responseOriginal);
                                // The response's "data" string is parsed into a bean; its
                                // projectId, not an intent extra, feeds both fragments here.
                                BuildingDetailBean bean = JSONObject.parseObject(responseOriginal.getString("data"), BuildingDetailBean.class);
                                fragmentList.add(HouseListFrag.newInstance("写字楼详情-房源", bean.getProjectId()));
                                fragmentList.add(HouseListFrag.newInstance("写字楼详情-写字楼", bean.getProjectId()));
                                commonViewPager.setAdapter(new ViewPageAdapter(getSupportFragmentManager(), tabNames, fragmentList));//setup ViewPage and TabLayout
                                commonTabLayout.setupWithViewPager(commonViewPager);
                                commonViewPager.setOffscreenPageLimit(fragmentList.size());
                                commonTabLayout.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        AppUtils.setIndicatorWidth(commonTabLayout, Constants.TAB_IN_WIDHT);
                                    }
                                });
                                // Here the header is filled in the same callback that builds the
                                // tabs, so loadDataFromServer makes no request for this case.
                                mDataManager.setValueToView(tvDescription, bean.getDescription());
                                mDataManager.setValueToView(tvAddress, bean.getAddress());
                                mDataManager.setValueToView(tvRegion, bean.getRegion());
                                // This path shows getBuildingName, while the "写字楼" path shows
                                // getName.
                                mDataManager.setValueToView(tvName, bean.getBuildingName());
                                // Cleared first so a repeated response replaces the banner images
                                // instead of adding to them.
                                imgPath.clear();
                                if (bean.getDetailImg() != null && !bean.getDetailImg().isEmpty()) {
                                    for (int i = 0; i < bean.getDetailImg().size(); i++) {
                                        // Blank origin URLs are skipped; for example, three images
                                        // whose second origin is blank give a list of two URLs.
                                        if (!StringUtil.isBlank(bean.getDetailImg().get(i).getOrigin()))
                                            imgPath.add(bean.getDetailImg().get(i).getOrigin());
                                    }
                                }
                                banner.setData(imgPath, path);
                            }

                            @Override
                            public void onFail(String error) {
                                super.onFail(error);
                            }
                        });
                    }
                    break;
            }
        }

        //设置高度为屏幕的一半高度
        ViewGroup.LayoutParams params = banner.getLayoutParams();
        // The banner takes half the device height; on a 1920-pixel-tall screen that is 960 pixels.
        params.height = mDataManager.getDeviceHeight(context) / 2;
        banner.setLayoutParams(params);
        banner.setDelegate((banner, itemView, model, position) -> {
        });
        // Each banner page loads its URL with Glide, shows the default image while loading or on
        // failure, and centre-crops it without a fade.
        banner.setAdapter((BGABanner.Adapter<ImageView, String>) (banner, itemView, model, position) -> {
            GlideApp.with(activity)
                    .load(model)
                    .placeholder(R.mipmap.default_image_rect)
                    .error(R.mipmap.default_image_rect)
                    .centerCrop()
                    .dontAnimate()
                    .into(itemView);
        });

        // The display list and the board callback must be set before shareAction.open runs in the
        // share click.
        shareAction.setDisplayList(displayList);
        shareAction.setShareboardclickCallback(shareBoardlistener);
    }

    @Override
    protected void loadDataFromServer() {
        // Only the "写字楼" case sends a request here; the "写字楼详情-写字楼" case already fetched
        // everything in initializeView.
        if (!StringUtil.isBlank(from)) {
            switch (from) {
                case "写字楼"://进入本楼盘的写字楼
                    // A blank projectId skips the request, so the header text and banner stay
                    // empty.
                    if (!StringUtil.isBlank(projectId)) {//获取写字楼项目详情
                        Map<String, String> params = new HashMap<>();
                        params.put("projectId", projectId);
                        mModel.requestBuildInfo(params, new ZnzHttpListener() {
                            @Override
                            public void onSuccess(JSONObject responseOriginal) {
                                super.onSuccess(responseOriginal);
                                BuildingDetailBean bean = JSONObject.parseObject(responseOriginal.getString("data"), BuildingDetailBean.class);
                                mDataManager.setValueToView(tvDescription, bean.getDescription());
                                mDataManager.setValueToView(tvAddress, bean.getAddress());
                                mDataManager.setValueToView(tvRegion, bean.getRegion());
                                // The request is keyed by projectId, which was already used to
                                // build the tabs in initializeView, so this response fills only
                                // the header and banner.
                                mDataManager.setValueToView(tvName, bean.getName());
                                imgPath.clear();
                                if (bean.getDetailImg() != null && !bean.getDetailImg().isEmpty()) {
                                    for (int i = 0; i < bean.getDetailImg().size(); i++) {
                                        if (!StringUtil.isBlank(bean.getDetailImg().get(i).getOrigin()))
                                            imgPath.add(bean.getDetailImg().get(i).getOrigin());
                                    }
                                }
                                banner.setData(imgPath, path);
                            }

                            @Override
                            public void onFail(String error) {
                                super.onFail(error);
                            }
                        });
                    }
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The annotated fields are set only once this bind call runs, after super.onCreate has
        // returned.
        ButterKnife.bind(this);
    }

    /**
     * The same three ids are wired to this method by the view binder, so each click arrives here
     * and is dispatched by id.
     */
    @OnClick({R.id.llBack, R.id.llShare, R.id.llFav})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llBack:
                finish();
                break;
            case R.id.llShare:
                shareAction.open();
                break;
            case R.id.llFav:
                // isScroll picks the icon set (collapsed or expanded) and isStore is flipped; for
                // example, a click while collapsed and not yet favourite shows yishoucanghei and
                // sets isStore to true.
                if (isScroll) {
                    if (isStore) {
                        ivFav.setImageResource(R.mipmap.yishoucangwei);
                        isStore = false;
                    } else {
                        ivFav.setImageResource(R.mipmap.yishoucanghei);
                        isStore = true;
                    }
                } else {
                    if (isStore) {
                        ivFav.setImageResource(R.mipmap.shoucang);
                        isStore = false;
                    } else {
                        ivFav.setImageResource(R.mipmap.yishoucang);
                        isStore = true;
                    }
                }
                break;
        }
    }
}
