/*
 * Shows a profile form of eight rows filled from stored user data and lets the user change each
 * row through an edit screen, a date picker or a two-choice sheet. It then submits the non-blank
 * values, together with a header image if one was uploaded here. The "from" extra read in
 * initializeVariate decides the title, whether a skip action and the agreement row appear, and
 * where the screen goes after a successful submit. Rows are addressed by list position everywhere,
 * so the add order in initializeView fixes the indices used by the click handlers, the submit code
 * and onMessageEvent. The activity is registered with the event bus between onCreate and
 * onDestroy, so EventRefresh events posted in that span rewrite rows.
 */
package com.cyreto.compass.meike.ui.mine.info;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.meike.R;
import com.cyreto.compass.meike.base.BaseAppActivity;
import com.cyreto.compass.meike.common.Constants;
import com.cyreto.compass.meike.event.EventRefresh;
import com.cyreto.compass.meike.event.EventTags;
import com.cyreto.compass.meike.ui.common.EditValueActivity;
import com.cyreto.compass.meike.ui.common.ProtocolCommonAct;
import com.cyreto.compass.meike.ui.login.LoginAct;
import com.cyreto.compass.meike.ui.mine.identify.CompanyIdentify;
import com.cyreto.compass.znzlibray.eventbus.EventManager;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.StringUtil;
import com.cyreto.compass.znzlibray.utils.TimeUtils;
import com.cyreto.compass.znzlibray.views.gallery.inter.IPhotoSelectCallback;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIActionSheetDialog;
import com.cyreto.compass.znzlibray.views.rowview.ZnzRowDescription;
import com.cyreto.compass.znzlibray.views.rowview.ZnzRowGroupView;
import com.cyreto.compass.znzlibray.views.time.TimeSelector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserInfoEditAct extends BaseAppActivity {

    @Bind(R.id.commonRowGroup)
    ZnzRowGroupView commonRowGroup;
    @Bind(R.id.cbAgreement)
    CheckBox cbAgreement;
    @Bind(R.id.ivHeader)
    HttpImageView ivHeader;
    @Bind(R.id.llCompanyIdentify)
    LinearLayout llCompanyIdentify;
    @Bind(R.id.llAgreement)
    LinearLayout llAgreement;
    @Bind(R.id.tvName)
    TextView tvName;

    /**
     * Positions 0 to 7 hold name, phone, birthday, sex, occupation, company, city and station in
     * that order; every get(n) in this class depends on that order.
     */
    private ArrayList<ZnzRowDescription> rowDescriptionList;
    /**
     * Stays empty until an upload in this session succeeds, so submit sends a header only when a
     * new image was uploaded.
     */
    private String headUrl = "";
    /**
     * Code "0" or "1" chosen in the sheet; empty means unchanged this session, and submit then
     * leaves sex out.
     */
    private String sex = "";
    /**
     * Display text for the sex row, built once from the stored code.
     */
    private String strSex;
    private String birthdayValue;
    /**
     * Holds the picker's yyyy-MM-dd result and stays empty until the user picks a date, so the
     * stored birthday is not resent; birthdayValue above is display text only.
     */
    private String birthday = "";
    private TimeSelector timeSelector;
    /**
     * Null when the intent has no "from" extra; every check runs StringUtil.isBlank first, so a
     * missing extra falls to the default branches.
     */
    private String from;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_mine_info, 1};
    }

    @Override
    protected void initializeVariate() {
        rowDescriptionList = new ArrayList<>();
        // Read here because initializeNavigation and initializeView both branch on from, so it
        // must already be set when they run.
        if (getIntent().hasExtra("from")) {
            from = getIntent().getStringExtra("from");
        }
    }

    @Override
    protected void initializeNavigation() {
        // Only the "注册" entry adds the skip action, which clears the back stack to LoginAct
        // without submitting; "我的" only sets the title, and any other value keeps the default
        // toolbar.
        if (!StringUtil.isBlank(from)) {
            switch (from) {
                case "注册":
                    znzToolBar.setNavRightText("跳过");
                    znzToolBar.setOnNavRightClickListener(v -> {
                        gotoActivityWithClearStack(LoginAct.class);
                        finish();
                    });
                    setTitleName("用户资料完善");
                    break;
                case "我的":
                    setTitleName("用户资料修改");
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void initializeView() {
        // The checkbox ignores direct taps; it changes only through the llAgreement branch of
        // onViewClicked, so the whole row acts as its touch target.
        cbAgreement.setClickable(false);
        cbAgreement.setFocusable(false);
        // The stored code "0" shows as 男 and any other non-blank code as 女; a blank code leaves
        // the row empty so its hint shows.
        if (StringUtil.isBlank(mDataManager.readTempData(Constants.User.SEX))) {
            strSex = "";
        } else {
            if (mDataManager.readTempData(Constants.User.SEX).equals("0")) {
                strSex = "男";
            } else {
                strSex = "女";
            }
        }
        if (StringUtil.isBlank(mDataManager.readTempData(Constants.User.USER_BIRTHDAY))) {
            birthdayValue = "";
        } else {
            // The stored birthday is treated as seconds and scaled to milliseconds before
            // formatting, e.g. a stored "86400" becomes 86400000 ms and is then shown as
            // yyyy-MM-dd.
            birthdayValue = TimeUtils.millis2String(StringUtil.stringToLong(mDataManager.readTempData(Constants.User.USER_BIRTHDAY)) * 1000L, "yyyy-MM-dd");
        }
        ivHeader.loadHeaderImage(mDataManager.readTempData(Constants.User.HEADURL));
        // The callback ignores a result of "error"; any other value is written to row 2 for
        // display and to birthday, which is what submit reads.
        timeSelector = new TimeSelector(this, time -> {
            if (!time.equals("error")) {
                rowDescriptionList.get(2).setValue(time);
                commonRowGroup.notifyDataChanged(rowDescriptionList);
                birthday = time;
            }
        }, "1960-01-01 00:00:00", TimeUtils.getNowTimeString("yyyy-MM-dd HH:mm:ss"));
        timeSelector.setTitle("");
        timeSelector.setTVSelect("确定", Color.parseColor("#0076ff"));
        timeSelector.setMode(TimeSelector.MODE.YMD);
        timeSelector.setIsLoop(true);
        // The output pattern matches the one submit passes to string2Millis, so the picked string
        // parses back without loss.
        timeSelector.setFormatOut("yyyy-MM-dd");
        // One Bundle is shared by all text rows' listeners; each clears it first so keys from the
        // previously opened row do not carry over.
        final Bundle bundle = new Bundle();
        rowDescriptionList.add(new ZnzRowDescription.Builder().withTitle("姓名").withEnableArraw(true).withTextSize(14).withHint("未设定").withValue(mDataManager.readTempData(Constants.User.NICKNAME)).withTitleColor(mDataManager.getColor(R.color.text_color))
                .withOnClickListener(view -> {
                    bundle.clear();
                    bundle.putString("title", "姓名");
                    bundle.putString("hint", "请输入姓名");
                    // The row's current value is passed, not the stored one, so edits made earlier
                    // in this session show in the edit screen.
                    bundle.putString("value", rowDescriptionList.get(0).getValue());
                    gotoActivity(EditValueActivity.class, bundle);
                }).build());
        rowDescriptionList.add(new ZnzRowDescription.Builder().withTitle("手机号").withEnableArraw(true).withTextSize(14).withHint("未设定").withValue(mDataManager.readTempData(Constants.User.PHONE)).withTitleColor(mDataManager.getColor(R.color.text_color))
                .withOnClickListener(view -> {
                    bundle.clear();
                    bundle.putString("title", "手机号");
                    bundle.putString("hint", "请输入手机号");
                    bundle.putString("value", rowDescriptionList.get(1).getValue());
                    gotoActivity(EditValueActivity.class, bundle);
                }).build());
        // The birthday row opens the picker instead of an edit screen, and its value comes back
        // only through the picker callback.
        rowDescriptionList.add(new ZnzRowDescription.Builder().withTitle("出生年月").withEnableArraw(true).withTextSize(14).withHint("未设定").withValue(birthdayValue).withTitleColor(mDataManager.getColor(R.color.text_color))
                .withOnClickListener(v -> timeSelector.show()).build());
        rowDescriptionList.add(new ZnzRowDescription.Builder().withTitle("性别").withEnableArraw(true).withTextSize(14).withHint("未设定").withValue(strSex).withTitleColor(mDataManager.getColor(R.color.text_color))
                .withOnClickListener(v -> {
                    final List<String> items = new ArrayList<>();
                    items.add("男");
                    items.add("女");
                    new UIActionSheetDialog(activity)
                            .builder()
                            .addSheetItemList(items, null, which -> {
                                // Sheet positions match items: index 0 sets row 3 to 男 and sex to
                                // "0", and index 1 sets 女 and sex to "1".
                                rowDescriptionList.get(3).setValue(items.get(which));
                                commonRowGroup.notifyDataChanged(rowDescriptionList);
                                if (items.get(which).equals("男")) {
                                    sex = "0";
                                } else {
                                    sex = "1";
                                }
                            }).show();
                }).build());
        rowDescriptionList.add(new ZnzRowDescription.Builder().withTitle("职业").withEnableArraw(true).withTextSize(14).withHint("未设定").withValue(mDataManager.readTempData(Constants.User.OCCUPATION)).withTitleColor(mDataManager.getColor(R.color.text_color))
                .withOnClickListener(view -> {
                    bundle.clear();
                    bundle.putString("title", "职业");
                    bundle.putString("hint", "请输入职业");
                    bundle.putString("value", rowDescriptionList.get(4).getValue());
                    gotoActivity(EditValueActivity.class, bundle);
                }).build());
        rowDescriptionList.add(new ZnzRowDescription.Builder().withTitle("企业").withEnableArraw(true).withTextSize(14).withEnableHide(true).withHint("未设定").withValue(mDataManager.readTempData(Constants.User.USER_COMPANY_NAME)).withTitleColor(mDataManager.getColor(R.color.text_color))
                .withOnClickListener(view -> {
                    bundle.clear();
                    bundle.putString("title", "企业");
                    bundle.putString("hint", "请输入企业");
                    bundle.putString("value", rowDescriptionList.get(5).getValue());
                    gotoActivity(EditValueActivity.class, bundle);
                }).build());
        rowDescriptionList.add(new ZnzRowDescription.Builder().withTitle("城市").withEnableArraw(true).withTextSize(14).withHint("未设定").withValue(mDataManager.readTempData(Constants.User.WORK_CITY_NAME)).withTitleColor(mDataManager.getColor(R.color.text_color))
                .withOnClickListener(view -> {
                    bundle.clear();
                    bundle.putString("title", "城市");
                    bundle.putString("hint", "请输入城市");
                    bundle.putString("value", rowDescriptionList.get(6).getValue());
                    gotoActivity(EditValueActivity.class, bundle);
                }).build());
        rowDescriptionList.add(new ZnzRowDescription.Builder().withTitle("岗位").withEnableArraw(true).withTextSize(14).withHint("未设定").withValue(mDataManager.readTempData(Constants.User.STATION)).withTitleColor(mDataManager.getColor(R.color.text_color))
                .withOnClickListener(view -> {
                    bundle.clear();
                    bundle.putString("title", "岗位");
                    bundle.putString("hint", "请输入岗位");
                    bundle.putString("value", rowDescriptionList.get(7).getValue());
                    gotoActivity(EditValueActivity.class, bundle);
                }).build());
        // Pushes the built list to the row group once; later changes edit entries in place and
        // call notifyDataChanged again.
        commonRowGroup.notifyDataChanged(rowDescriptionList);
        // The agreement row is visible only for the "注册" entry, matching the submit check that
        // requires the box only in that case.
        if (!StringUtil.isBlank(from) && from.equals("注册")) {
            mDataManager.setViewVisibility(llAgreement, true);
        } else {
            mDataManager.setViewVisibility(llAgreement, false);
        }
    }

    @Override
    protected void loadDataFromServer() {

    }

    @OnClick({R.id.llHeader, R.id.llCompanyIdentify, R.id.tvConfirm, R.id.tvAgreement, R.id.llAgreement})
    public void onViewClicked(View view) {
        // A fresh bundle per click; only the tvAgreement branch fills it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.llHeader:
                // Only the first path of a non-empty result is uploaded; on success the returned
                // "data" string becomes headUrl and is shown at once, while a failed upload leaves
                // headUrl as it was.
                mDataManager.openPhotoSelectSingle(activity, new IPhotoSelectCallback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(List<String> photoList) {
                        if (!photoList.isEmpty()) {
                            mModel.uploadImageSingle(photoList.get(0), new ZnzHttpListener() {
                                @Override
                                public void onSuccess(JSONObject responseOriginal) {
                                    super.onSuccess(responseOriginal);
                                    headUrl = responseOriginal.getString("data");
                                    ivHeader.loadHeaderImage(headUrl);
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
                    public void onFinish() {

                    }

                    @Override
                    public void onError() {

                    }
                }, true);
                break;
            case R.id.llCompanyIdentify:
                gotoActivity(CompanyIdentify.class);
                break;
            case R.id.llAgreement:
                // Toggled by hand because the checkbox itself is not clickable.
                cbAgreement.setChecked(!cbAgreement.isChecked());
                break;
            case R.id.tvAgreement:
                bundle.clear();
                bundle.putString("from", "用户协议");
                gotoActivity(ProtocolCommonAct.class, bundle);
                break;
            case R.id.tvConfirm:
                // Only the "注册" entry requires the agreement; the "我的" entry or a missing extra
                // submits without it.
                if (!StringUtil.isBlank(from) && from.equals("注册") && !cbAgreement.isChecked()) {
                    mDataManager.showToast("请同意用户协议");
                    return;
                }
                // Each field is sent only when non-blank: rows 0, 1 and 4 to 7 send their shown
                // value, including a stored value left unchanged, while headUrl, birthday and sex
                // go out only after being set in this session.
                Map<String, String> params = new HashMap<>();
                if (!StringUtil.isBlank(headUrl))
                    params.put("headUrl", headUrl);
                if (!StringUtil.isBlank(rowDescriptionList.get(0).getValue()))
                    params.put("nickName", rowDescriptionList.get(0).getValue());
                if (!StringUtil.isBlank(rowDescriptionList.get(1).getValue()))
                    params.put("phone", rowDescriptionList.get(1).getValue());
                if (!StringUtil.isBlank(birthday))
                    params.put("birthday", TimeUtils.string2Millis(birthday, "yyyy-MM-dd") + "");
                if (!StringUtil.isBlank(sex))
                    params.put("sex", sex);
                if (!StringUtil.isBlank(rowDescriptionList.get(4).getValue()))
                    params.put("occupation", rowDescriptionList.get(4).getValue());
                if (!StringUtil.isBlank(rowDescriptionList.get(5).getValue()))
                    params.put("companyName", rowDescriptionList.get(5).getValue());
                if (!StringUtil.isBlank(rowDescriptionList.get(6).getValue()))
                    params.put("cityName", rowDescriptionList.get(6).getValue());
                if (!StringUtil.isBlank(rowDescriptionList.get(7).getValue()))
                    params.put("station", rowDescriptionList.get(7).getValue());
                // On success, "注册" clears the stack to LoginAct, "我的" just finishes, and any other
                // from keeps the screen open; failures go only to the base listener and leave the
                // form as it is.
                mModel.requestEditInfo(params, new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject responseOriginal) {
                        super.onSuccess(responseOriginal);
                        mDataManager.showToast("提交成功");
                        // Flag REFRESH_USER_INFO goes out before this screen closes.
                        EventBus.getDefault().post(new EventRefresh<>(EventTags.REFRESH_USER_INFO));
                        if (!StringUtil.isBlank(from)) {
                            switch (from) {
                                case "注册":
                                    gotoActivityWithClearStack(LoginAct.class);
                                    finish();
                                    break;
                                case "我的":
                                    finish();
                                    break;
                                default:
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onFail(String error) {
                        super.onFail(error);
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Registration after super.onCreate is paired with unregistering in onDestroy, so the bus
     * drops this activity when it is destroyed.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventManager.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    /**
     * Runs on the main thread because it changes rows and redraws the row group; notifyDataChanged
     * still runs for flags that match no case.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        // Each flag writes exactly one row: REFRESH_USER_NAME→0, REFRESH_USER_PHONE→1,
        // REFRESH_USER_OCCUPATION→4, REFRESH_USER_COMPANY_NAME→5, REFRESH_USER_WORK_CITY→6, REFRESH_USER_STATION→7.
        // Unknown flags change nothing.
        switch (event.getFlag()) {
            case EventTags.REFRESH_USER_NAME:
                rowDescriptionList.get(0).setValue(event.getValue());
                break;
            case EventTags.REFRESH_USER_COMPANY_NAME:
                rowDescriptionList.get(5).setValue(event.getValue());
                break;
            case EventTags.REFRESH_USER_WORK_CITY:
                rowDescriptionList.get(6).setValue(event.getValue());
                break;
            case EventTags.REFRESH_USER_PHONE:
                rowDescriptionList.get(1).setValue(event.getValue());
                break;
            case EventTags.REFRESH_USER_OCCUPATION:
                rowDescriptionList.get(4).setValue(event.getValue());
                break;
            case EventTags.REFRESH_USER_STATION:
                rowDescriptionList.get(7).setValue(event.getValue());
                break;
            default:
                break;
        }
        commonRowGroup.notifyDataChanged(rowDescriptionList);
    }
}
