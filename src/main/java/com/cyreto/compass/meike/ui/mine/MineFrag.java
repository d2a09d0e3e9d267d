/*
 * Profile tab showing the user's name, phone, avatar and type label, the role buttons, and a
 * nine-row menu. initializeView fills the header from cached values and builds rowDescriptionList,
 * hiding rows by position according to AppUtils.getUserType. getUserInfo repeats those display and
 * hiding steps with data fetched from the server and saved through AppUtils. It runs on resume, on
 * visibility change, on first load and on a REFRESH_USER_INFO event. Taps on the header and role
 * buttons go through onViewClicked; tapping the avatar picks a photo, uploads it and sends the
 * returned URL as the new headUrl.
 */
package com.cyreto.compass.meike.ui.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.meike.R;
import com.cyreto.compass.meike.base.BaseAppFragment;
import com.cyreto.compass.meike.bean.UserBean;
import com.cyreto.compass.meike.common.Constants;
import com.cyreto.compass.meike.event.EventRefresh;
import com.cyreto.compass.meike.event.EventTags;
import com.cyreto.compass.meike.ui.home.owners.OwnersTabAct;
import com.cyreto.compass.meike.ui.mine.doorlock.DoorLockAct;
import com.cyreto.compass.meike.ui.mine.identify.CompanyIdentify;
import com.cyreto.compass.meike.ui.mine.info.MineInfoEditAct;
import com.cyreto.compass.meike.ui.mine.info.UserInfoEditAct;
import com.cyreto.compass.meike.ui.mine.meeting.MineMeetingTabAct;
import com.cyreto.compass.meike.ui.mine.message.MessageAct;
import com.cyreto.compass.meike.ui.mine.message.NoteHistoryAct;
import com.cyreto.compass.meike.ui.setting.SettingAct;
import com.cyreto.compass.meike.utils.AppUtils;
import com.cyreto.compass.znzlibray.eventbus.EventManager;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.StringUtil;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.gallery.inter.IPhotoSelectCallback;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.rowview.ZnzRowDescription;
import com.cyreto.compass.znzlibray.views.rowview.ZnzRowGroupView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类描述：我的页面
 * Profile tab fragment. It shows the cached user fields at once, then refreshes them from the
 * server, and builds the row menu whose entries depend on the user type.
 */
public class MineFrag extends BaseAppFragment {
    /**
     * Views bound in onCreateView and set to null in onDestroyView; they hold views only between
     * those calls.
     */
    @Bind(R.id.commonRowGroup)
    ZnzRowGroupView commonRowGroup;
    @Bind(R.id.znzToolBar)
    ZnzToolBar znzToolBar;
    @Bind(R.id.znzRemind)
    ZnzRemind znzRemind;
    @Bind(R.id.llNetworkStatus)
    LinearLayout llNetworkStatus;
    @Bind(R.id.tvUserName)
    TextView tvUserName;
    @Bind(R.id.tvPhone)
    TextView tvPhone;
    @Bind(R.id.ivUserHeader)
    HttpImageView ivUserHeader;
    @Bind(R.id.llInfo)
    LinearLayout llInfo;
    @Bind(R.id.tvQiye)
    TextView tvQiye;
    @Bind(R.id.tvJinji)
    TextView tvJinji;
    @Bind(R.id.tvYezhu)
    TextView tvYezhu;
    @Bind(R.id.tvUserType)
    TextView tvUserType;
    @Bind(R.id.llUserInfo)
    LinearLayout llUserInfo;
    /**
     * Menu rows in a fixed order, which the hiding code addresses by position: 0 favorites, 1
     * shares, 2 door access, 3 appointment records, 4 message records, 5 messages, 6 viewing
     * records, 7 customer service, 8 settings. Inserting or reordering a row in initializeView
     * shifts these positions and changes which rows each user type loses.
     */
    private ArrayList<ZnzRowDescription> rowDescriptionList;
    /**
     * Avatar URL returned by the upload in onViewClicked. It is written only there and sent to
     * requestEditInfo.
     */
    private String headUrl;

    @Override
    protected int[] getLayoutResource() {
        // frag_mine must contain every id that MineFrag$$ViewBinder looks up, or binding fails.
        return new int[]{R.layout.frag_mine};
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume, so changes made in the pages opened from here show when the
        // user comes back.
        getUserInfo();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs on both hide and show, so a request is also sent when the tab is being hidden.
        getUserInfo();
    }

    @Override
    protected void initializeVariate() {
        // Created here because initializeView appends to it and getUserInfo reads rows from it by
        // position.
        rowDescriptionList = new ArrayList<>();
    }

    @Override
    protected void initializeNavigation() {
    }

    @Override
    protected void initializeView() {
        // Shows the cached nickname and phone at once, so the header is filled before the server
        // reply arrives. Here the phone is shown as stored, while getUserInfo passes it through
        // StringUtil.getSignPhone.
        mDataManager.setValueToView(tvUserName, mDataManager.readTempData(Constants.User.NICKNAME));
        mDataManager.setValueToView(tvPhone, mDataManager.readTempData(Constants.User.PHONE));
        ivUserHeader.loadHeaderImage(mDataManager.readTempData(Constants.User.HEADURL));
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withIconResId(R.mipmap.wodeshoucang)
                .withTitle("我的收藏")
                .withEnableArraw(true)
                .withTextSize(14)
                .withTitleColor(mDataManager.getColor(R.color.text_color))
                .withOnClickListener(view -> gotoActivity(MineFavAct.class))
                .build());
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withIconResId(R.mipmap.wodefenxiang)
                .withTitle("我的分享")
                .withEnableArraw(true)
                .withTextSize(14)
                .withTitleColor(mDataManager.getColor(R.color.text_color))
                .withOnClickListener(view -> {
                    // The agent check runs at tap time, not when the row is built, so a later
                    // change in agent status takes effect without rebuilding the list. The same
                    // check guards rows 3, 4 and 6.
                    if (!AppUtils.getInstance(activity).isAgent()) {
                        mDataManager.showToast("非经纪人没有权限查看");
                    } else {
                        gotoActivity(MineShareAct.class);
                    }
                })
                .build());
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withIconResId(R.mipmap.wodemenjing)
                .withTitle("我的门禁")
                .withEnableArraw(true)
                .withTextSize(14)
                .withTitleColor(mDataManager.getColor(R.color.text_color))
                .withOnClickListener(view -> gotoActivity(DoorLockAct.class))
                .build());
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withIconResId(R.mipmap.yuyuejilu)
                .withTitle("预约记录")
                .withEnableArraw(true)
                .withTextSize(14)
                .withTitleColor(mDataManager.getColor(R.color.text_color))
                .withOnClickListener(view -> {
                    if (!AppUtils.getInstance(activity).isAgent()) {
                        mDataManager.showToast("非经纪人没有权限查看");
                    } else {
                        gotoActivity(MineMeetingTabAct.class);
                    }
                })
                .build());
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withIconResId(R.mipmap.liuyanjilu)
                .withTitle("留言记录")
                .withEnableArraw(true)
                .withTextSize(14)
                .withTitleColor(mDataManager.getColor(R.color.text_color))
                .withOnClickListener(view -> {
                    if (!AppUtils.getInstance(activity).isAgent()) {
                        mDataManager.showToast("非经纪人没有权限查看");
                    } else {
                        gotoActivity(NoteHistoryAct.class);
                    }
                })
                .build());
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withIconResId(R.mipmap.xiaoxi)
                .withTitle("消息")
                .withEnableArraw(true)
                .withTextSize(14)
                .withTitleColor(mDataManager.getColor(R.color.text_color))
                .withOnClickListener(view -> gotoActivity(MessageAct.class))
                .build());
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withIconResId(R.mipmap.kanfangjilu)
                .withTitle("看房记录")
                .withEnableArraw(true)
                .withTextSize(14)
                .withTitleColor(mDataManager.getColor(R.color.text_color))
                .withOnClickListener(view -> {
                    if (!AppUtils.getInstance(activity).isAgent()) {
                        mDataManager.showToast("非经纪人没有权限查看");
                    } else {
                        gotoActivity(HouseRecordTabAct.class);
                    }
                })
                .build());
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withIconResId(R.mipmap.lianxikefu)
                .withTitle("联系客服")
                .withEnableArraw(true)
                .withTextSize(14)
                .withTitleColor(mDataManager.getColor(R.color.text_color))
                .withOnClickListener(view -> gotoActivity(ContactKefu.class))
                .build());
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withIconResId(R.mipmap.shezhi)
                .withTitle("设置")
                .withEnableArraw(true)
                .withTextSize(14)
                .withTitleColor(mDataManager.getColor(R.color.text_color))
                .withOnClickListener(view -> gotoActivity(SettingAct.class))
                .build());
        // Type "1" hides rows 1, 2, 3, 4 and 6, leaving favorites, messages, customer service and
        // settings. Type "3" hides 1, 3, 4 and 6, so door access stays visible. Type "2" hides
        // nothing and highlights the agent button. Any other string hides nothing and sets no
        // label. A null type would throw NullPointerException, because Java switches on a String
        // through hashCode.
        switch (AppUtils.getInstance(activity).getUserType()) {
            case "1":
                rowDescriptionList.get(1).setEnableHide(true);
                rowDescriptionList.get(2).setEnableHide(true);
                rowDescriptionList.get(3).setEnableHide(true);
                rowDescriptionList.get(4).setEnableHide(true);
                rowDescriptionList.get(6).setEnableHide(true);
                mDataManager.setValueToView(tvUserType, "普通用户");
                break;
            case "2":
                mDataManager.setTextDrawableTop(tvJinji, R.mipmap.jingjirenlan);
                mDataManager.setValueToView(tvUserType, "经纪人");
                break;
            case "3":
                rowDescriptionList.get(1).setEnableHide(true);
                rowDescriptionList.get(3).setEnableHide(true);
                rowDescriptionList.get(4).setEnableHide(true);
                rowDescriptionList.get(6).setEnableHide(true);
                mDataManager.setTextDrawableTop(tvQiye, R.mipmap.qiyeyonghulan);
                mDataManager.setValueToView(tvUserType, "企业用户");
                break;
            default:
                break;
        }
        // These checks run after the switch and can overwrite its label. For example, a type "1"
        // user for whom isAgent is true keeps the hidden rows but is labelled as an agent. If
        // isAgent and isCompanyUser are both true, the company label wins because it is set last,
        // while both buttons get their highlighted icons.
        if (AppUtils.getInstance(activity).isAgent()) {
            mDataManager.setValueToView(tvUserType, "经纪人");
            mDataManager.setTextDrawableTop(tvJinji, R.mipmap.jingjirenlan);
        }
        if (AppUtils.getInstance(activity).isCompanyUser()) {
            mDataManager.setValueToView(tvUserType, "企业用户");
            mDataManager.setTextDrawableTop(tvQiye, R.mipmap.qiyeyonghulan);
        }
        // Hands the list to the row group only after every hide flag is set. Later flag changes
        // need another call, which getUserInfo makes.
        commonRowGroup.notifyDataChanged(rowDescriptionList);
    }

    @Override
    protected void loadDataFromServer() {
        // Sends the same request as onResume and onHiddenChanged.
        getUserInfo();
    }

    @OnClick({R.id.llUserInfo, R.id.ivUserHeader, R.id.tvQiye, R.id.tvJinji, R.id.tvYezhu, R.id.llInfo})
    public void onViewClicked(View view) {
        // A Bundle is created for every click but filled only for llUserInfo and tvJinji; the
        // other targets open without extras. llInfo falls to the default branch, so tapping it
        // does nothing.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.llUserInfo:
                // Passes the text 我的 ("Mine") under the key from.
                bundle.putString("from", "我的");
                gotoActivity(UserInfoEditAct.class, bundle);
                break;
            case R.id.ivUserHeader:
                // Opens a single-photo picker. Only onSuccess does any work, so cancel and error
                // leave the avatar unchanged.
                mDataManager.openPhotoSelectSingle(activity, new IPhotoSelectCallback() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(List<String> photoList) {
                        // An empty selection is ignored; when several paths come back, only the
                        // first is uploaded.
                        if (!photoList.isEmpty()) {
                            mModel.uploadImageSingle(photoList.get(0), new ZnzHttpListener() {
                                @Override
                                public void onSuccess(JSONObject responseOriginal) {
                                    super.onSuccess(responseOriginal);
                                    // The response's data field is taken as the image URL and
                                    // shown at once, before the profile update below answers. The
                                    // new avatar therefore stays visible even if requestEditInfo
                                    // fails.
                                    headUrl = responseOriginal.getString("data");
                                    ivUserHeader.loadHeaderImage(headUrl);
                                    Map<String, String> params = new HashMap<>();
                                    // A blank URL leaves params empty, yet requestEditInfo is
                                    // still called with the empty map.
                                    if (!StringUtil.isBlank(headUrl)) {
                                        params.put("headUrl", headUrl);
                                    }
                                    // Both outcomes go only to the base listener, and the cached
                                    // HEADURL is not written here. The avatar shown after the next
                                    // getUserInfo depends on what the server returns.
                                    mModel.requestEditInfo(params, new ZnzHttpListener() {
                                        @Override
                                        public void onSuccess(JSONObject responseOriginal) {
                                            super.onSuccess(responseOriginal);
                                        }

                                        @Override
                                        public void onFail(String error) {
                                            super.onFail(error);
                                        }
                                    });
                                }

                                @Override
                                public void onFail(String error) {
                                    super.onFail(error);
                                }
                            });

                        }
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onError() {
                    }

                    @Override
                    public void onFinish() {
                    }
                }, true);
                break;
            case R.id.tvQiye:
                gotoActivity(CompanyIdentify.class);
                break;
            case R.id.tvJinji:
                // Users already counted as agents get a toast saying existing information cannot
                // be changed or resubmitted. All others open MineInfoEditAct with from set to 经纪人
                // ("agent").
                if (AppUtils.getInstance(activity).isAgent()) {
                    mDataManager.showToast("已有信息不可修改，不可提交");
                } else {
                    bundle.putString("from", "经纪人");
                    gotoActivity(MineInfoEditAct.class, bundle);
                }
                break;
            case R.id.tvYezhu:
                gotoActivity(OwnersTabAct.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts from onCreate to onDestroy, longer than the bound views, which exist
        // only from onCreateView to onDestroyView.
        EventManager.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    /**
     * Delivered on the main thread, which the view updates below need.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        switch (event.getFlag()) {
            // Flag REFRESH_USER_NAME carries the new nickname as its value. The cache is written back from the
            // view, so the stored name matches what is displayed.
            case EventTags.REFRESH_USER_NAME:
                mDataManager.setValueToView(tvUserName, event.getValue());
                mDataManager.saveTempData(Constants.User.NICKNAME, mDataManager.getValueFromView(tvUserName));
                break;
            // Flag REFRESH_USER_INFO triggers a full refetch.
            case EventTags.REFRESH_USER_INFO:
                getUserInfo();
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must follow super.onCreateView because it needs the root view that call returns.
        // Every bound field and click handler is attached here.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the bound fields are cleared; rowDescriptionList and headUrl keep their values.
        ButterKnife.unbind(this);
    }

    /**
     * Sends the request with an empty parameter map.
     */
    public void getUserInfo() {
        Map<String, String> params = new HashMap<>();
        mModel.requestUserInfo(params, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // The data field is read as a JSON string and parsed into UserBean with fastjson,
                // and saveUserData stores it. The header is then filled from readTempData rather
                // than from bean, so it shows whatever the cache holds after the save.
                String info = responseOriginal.getString("data");
                UserBean bean = JSONObject.parseObject(info, UserBean.class);
                AppUtils.getInstance(context).saveUserData(bean);
                mDataManager.setValueToView(tvUserName, mDataManager.readTempData(Constants.User.NICKNAME));
                mDataManager.setValueToView(tvPhone, StringUtil.getSignPhone(mDataManager.readTempData(Constants.User.PHONE)));
                ivUserHeader.loadHeaderImage(mDataManager.readTempData(Constants.User.HEADURL));
                // The rows are hidden again for the type just fetched, as in initializeView, and
                // handed to commonRowGroup after the labels below.
                for (ZnzRowDescription row : rowDescriptionList) {
                    // Without this reset, a row hidden for an earlier type would stay hidden. For
                    // example, a user fetched as type "1" and then as type "2" would still miss
                    // rows 1, 2, 3, 4 and 6, since the type "2" branch neither hides nor unhides
                    // any row.
                    row.setEnableHide(false);
                }
                // Same hiding and labelling rules as initializeView, including the isAgent and
                // isCompanyUser overrides. A change to one must be made in the other, or the first
                // display and the refreshed display disagree.
                switch (AppUtils.getInstance(activity).getUserType()) {
                    case "1":
                        rowDescriptionList.get(1).setEnableHide(true);
                        rowDescriptionList.get(2).setEnableHide(true);
                        rowDescriptionList.get(3).setEnableHide(true);
                        rowDescriptionList.get(4).setEnableHide(true);
                        rowDescriptionList.get(6).setEnableHide(true);
                        mDataManager.setValueToView(tvUserType, "普通用户");
                        break;
                    case "2":
                        mDataManager.setTextDrawableTop(tvJinji, R.mipmap.jingjirenlan);
                        mDataManager.setValueToView(tvUserType, "经纪人");
                        break;
                    case "3":
                        rowDescriptionList.get(1).setEnableHide(true);
                        rowDescriptionList.get(3).setEnableHide(true);
                        rowDescriptionList.get(4).setEnableHide(true);
                        rowDescriptionList.get(6).setEnableHide(true);
                        mDataManager.setTextDrawableTop(tvQiye, R.mipmap.qiyeyonghulan);
                        mDataManager.setValueToView(tvUserType, "企业用户");
                        break;
                    default:
                        break;
                }
                if (AppUtils.getInstance(activity).isAgent()) {
                    mDataManager.setValueToView(tvUserType, "经纪人");
                    mDataManager.setTextDrawableTop(tvJinji, R.mipmap.jingjirenlan);
                }
                if (AppUtils.getInstance(activity).isCompanyUser()) {
                    mDataManager.setValueToView(tvUserType, "企业用户");
                    mDataManager.setTextDrawableTop(tvQiye, R.mipmap.qiyeyonghulan);
                }
                commonRowGroup.notifyDataChanged(rowDescriptionList);
            }

            @Override
            public void onFail(String error) {
                // On failure nothing on screen changes, so the values from initializeView or from
                // the last successful fetch remain.
                super.onFail(error);
            }
        });
    }
}
