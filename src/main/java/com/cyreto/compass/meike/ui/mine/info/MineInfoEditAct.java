/*
 * Collects an agent's profile in a ten-row list and submits it for certification, together with an
 * avatar, ID card images and qualification images. initializeView adds the rows in a fixed order,
 * and the click handlers, onMessageEvent and the confirm checks all reach rows by that index. Some
 * rows are edited in place through dialogs. Others open separate screens, and their results arrive
 * as EventRefresh events, which are received only while the activity is registered between
 * onCreate and onDestroy. The confirm click checks each field in turn, posts everything through
 * requestAgentCertification and finishes the activity on success.
 */
package com.cyreto.compass.meike.ui.mine.info;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.meike.R;
import com.cyreto.compass.meike.base.BaseAppActivity;
import com.cyreto.compass.meike.common.Constants;
import com.cyreto.compass.meike.event.EventRefresh;
import com.cyreto.compass.meike.event.EventTags;
import com.cyreto.compass.meike.ui.common.CityListAct;
import com.cyreto.compass.meike.ui.common.EditValueActivity;
import com.cyreto.compass.meike.ui.common.ProtocolCommonAct;
import com.cyreto.compass.meike.ui.mine.identify.CompanyIdentify;
import com.cyreto.compass.meike.utils.AppUtils;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineInfoEditAct extends BaseAppActivity {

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

    /**
     * Row models in display order: 0 name, 1 sex, 2 birth date, 3 work city, 4 company, 5 job
     * title, 6 ID card, 7 qualifications, 8 business area, 9 years of work. Every get(n) in this
     * class depends on this order, so inserting a row shifts all of them.
     */
    private ArrayList<ZnzRowDescription> rowDescriptionList;
    /**
     * Built once in initializeView and reused each time the birth-date row is tapped.
     */
    private TimeSelector timeSelector;

    /**
     * Stays null when the intent has no "from" extra; in that case initializeView leaves
     * llCompanyIdentify visible or hidden as the layout defines it.
     */
    private String from;//从何界面跳转而来
    /**
     * These fields start as "" so that the isBlank checks on confirm treat any value the user
     * never set as missing.
     */
    private String headUrl = "";//头像
    /**
     * Holds "0" or "1" as picked in the sex action sheet, not the text shown in the row.
     */
    private String sex = "";//性别
    private String birthday = "";//出生日期
    /**
     * Starts as null and is set only by a REFRESH_ZIZHI event, to the third qualification image;
     * it is sent as it stands.
     */
    private String workLicenseImg;
    private String joinCompanyTime = "";//工作年限
    private String idCardFront = "";//身份证正面
    private String idCardBack = "";//身份证反面
    /**
     * Three fixed slots that stay null until a REFRESH_ZIZHI event fills them; confirm requires at
     * least one of them to be non-blank.
     */
    private String[] aptitudeImgs = new String[3];//资质证件


    @Override
    protected int[] getLayoutResource() {
        return new int[]{
                R.layout.act_mine_info_edit,
                1,
        };
    }

    @Override
    protected void initializeVariate() {
        // Created here so that the row list exists before initializeView adds rows and before any
        // event writes into it.
        rowDescriptionList = new ArrayList<>();

        if (getIntent().hasExtra("from")){
            from = getIntent().getStringExtra("from");
        }
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("经纪人资料完善");
    }

    @Override
    protected void initializeView() {
        // The checkbox ignores taps and focus, so its state changes only when llAgreement is
        // tapped, which toggles it in onViewClicked.
        cbAgreement.setClickable(false);
        cbAgreement.setFocusable(false);

        // Dates can be chosen from 1960-01-01 up to the current time. The callback ignores the
        // literal result "error"; any other result is written both to row 2 and to birthday, so
        // the row and the submitted value stay the same.
        timeSelector = new TimeSelector(this, new TimeSelector.ResultHandler() {
            @Override
            public void handle(String time) {
                if(!(time.equals("error"))){
                    rowDescriptionList.get(2).setValue(time);
                    commonRowGroup.notifyDataChanged(rowDescriptionList);
                    birthday = time;
                }
            }
        }, "1960-01-01 00:00:00", TimeUtils.getNowTimeString("yyyy-MM-dd HH:mm:ss"));
        timeSelector.setTitle("");
        timeSelector.setTVSelect("确定", Color.parseColor("#0076ff"));
        timeSelector.setMode(TimeSelector.MODE.YMD);


        timeSelector.setIsLoop(true);


        // This output pattern must match the one used to parse birthday on confirm; for example
        // "1990-05-20" is later parsed with "yyyy-MM-dd" into epoch milliseconds.
        timeSelector.setFormatOut("yyyy-MM-dd");


        // A single Bundle is shared by all row listeners. Each listener clears it first, so keys
        // left by an earlier tap, such as "value" from the name row, do not travel to CityListAct.
        final Bundle bundle = new Bundle();
        // Row 0: opens EditValueActivity with the current name filled in; onMessageEvent writes
        // REFRESH_USER_NAME values back into this row.
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("姓名")
                .withEnableArraw(true)
                .withTextSize(14)
                .withHint("未设定")
                .withTitleColor(mDataManager.getColor(R.color.text_color))
                .withOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        bundle.clear();
                        bundle.putString("title","姓名");
                        bundle.putString("hint","请输入姓名");
                        bundle.putString("value",rowDescriptionList.get(0).getValue());
                        gotoActivity(EditValueActivity.class,bundle);
                    }
                }).build());
        // Row 1: a two-item action sheet. The chosen text goes into the row, and sex becomes "0"
        // for the first item and "1" for the other. Confirm checks sex, not the row text.
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("性别")
                .withEnableArraw(true)
                .withTextSize(14)
                .withHint("未设定")
                .withTitleColor(mDataManager.getColor(R.color.text_color))
                .withOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Declared final because the sheet listener reads it later by the index
                        // which.
                        final List<String> items = new ArrayList<>();
                        items.add("男");
                        items.add("女");
                        new UIActionSheetDialog(activity).builder()
                                .addSheetItemList(items, null, new UIActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        rowDescriptionList.get(1).setValue(items.get(which));
                                        commonRowGroup.notifyDataChanged(rowDescriptionList);
                                        if (items.get(which).equals("男")){
                                            sex = "0";
                                        }else {
                                            sex = "1";
                                        }
                                    }
                                })
                                .show();

                    }
                }).build());
        // Row 2: opens the shared timeSelector, whose callback fills both this row and birthday.
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("出生年月")
                .withEnableArraw(true)
                .withTextSize(14)
                .withHint("未设定")
                .withTitleColor(mDataManager.getColor(R.color.text_color))
                .withOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        timeSelector.show();
                    }
                }).build());
        // Row 3: opens CityListAct with a "from" marker; REFRESH_USER_WORK_CITY events fill this
        // row.
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("工作城市")
                .withEnableArraw(true)
                .withTextSize(14)
                .withHint("未设定")
                .withTitleColor(mDataManager.getColor(R.color.text_color))
                .withOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        bundle.clear();
                        bundle.putString("from","工作城市");
                        gotoActivity(CityListAct.class,bundle);
                    }
                }).build());
        // Row 4: same editor flow as the name row; REFRESH_USER_COMPANY_NAME events fill it.
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("企业名称")
                .withEnableArraw(true)
                .withTextSize(14)
                .withHint("未设定")
                .withTitleColor(mDataManager.getColor(R.color.text_color))
                .withOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        bundle.clear();
                        bundle.putString("title","企业名称");
                        bundle.putString("hint","请输入企业名称");
                        bundle.putString("value",rowDescriptionList.get(4).getValue());
                        gotoActivity(EditValueActivity.class,bundle);
                    }
                }).build());
        // Row 5: same editor flow; REFRESH_JOB events fill it.
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("职务")
                .withEnableArraw(true)
                .withTextSize(14)
                .withHint("未设定")
                .withTitleColor(mDataManager.getColor(R.color.text_color))
                .withOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        bundle.clear();
                        bundle.putString("title","职务");
                        bundle.putString("hint","请输入职务");
                        bundle.putString("value",rowDescriptionList.get(5).getValue());
                        gotoActivity(EditValueActivity.class,bundle);
                    }
                }).build());
        // Row 6: opens UploadCardAct and never receives a value; a REFRESH_IDCARD event clears its
        // hint and stores both card images in fields, which confirm then checks.
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("身份证")
                .withEnableArraw(true)
                .withTextSize(14)
                .withHint("未设定")
                .withTitleColor(mDataManager.getColor(R.color.text_color))
                .withOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        gotoActivity(UploadCardAct.class);
                    }
                }).build());
        // Row 7: opens UploadApitudeAct; a REFRESH_ZIZHI event clears its hint and fills
        // aptitudeImgs and workLicenseImg.
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("资质证件")
                .withEnableArraw(true)
                .withTextSize(14)
                .withHint("未设定")
                .withTitleColor(mDataManager.getColor(R.color.text_color))
                .withOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        gotoActivity(UploadApitudeAct.class);
                    }
                }).build());
        // Row 8: same editor flow; REFRESH_BUSSINESS_AREA events fill it.
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("业务区域")
                .withEnableArraw(true)
                .withTextSize(14)
                .withHint("未设定")
                .withTitleColor(mDataManager.getColor(R.color.text_color))
                .withOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        bundle.clear();
                        bundle.putString("title","业务区域");
                        bundle.putString("hint","请输入业务区域");
                        bundle.putString("value",rowDescriptionList.get(8).getValue());
                        gotoActivity(EditValueActivity.class,bundle);
                    }
                }).build());
        // Row 9: seven fixed choices. The row value and joinCompanyTime both take the chosen text
        // as it is; for example which = 5 gives "7年", and that text is what gets submitted.
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("工作年限")
                .withEnableArraw(true)
                .withTextSize(14)
                .withHint("未设定")
                .withTitleColor(mDataManager.getColor(R.color.text_color))
                .withOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final List<String> items = new ArrayList<>();
                        items.add("1年");
                        items.add("2年");
                        items.add("3年");
                        items.add("4年");
                        items.add("5年");
                        items.add("7年");
                        items.add("10年");
                        new UIActionSheetDialog(activity).builder()
                                .addSheetItemList(items, null, new UIActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        rowDescriptionList.get(9).setValue(items.get(which));
                                        commonRowGroup.notifyDataChanged(rowDescriptionList);
                                        joinCompanyTime = items.get(which);
                                    }
                                })
                                .show();

                    }
                }).build());

        // Draws all ten rows once they have been built; every later setValue in this class is
        // followed by another notifyDataChanged so the group shows the change.
        commonRowGroup.notifyDataChanged(rowDescriptionList);

        // Visibility changes only when from is non-blank: the layout is hidden for the one value
        // "经纪人" and shown for any other value.
        if (!StringUtil.isBlank(from)){
            if (from.equals("经纪人")){
                mDataManager.setViewVisibility(llCompanyIdentify,false);
            }else {
                mDataManager.setViewVisibility(llCompanyIdentify,true);
            }
        }

    }

    @Override
    protected void loadDataFromServer() {
        // Agent info is requested only when the stored user type equals "2".
        if (AppUtils.getInstance(activity).getUserType().equals("2")){
            Map<String,String> params = new HashMap<>();
            mModel.requestAgentInfo(params, new ZnzHttpListener() {
                @Override
                public void onSuccess(JSONObject responseOriginal) {
                    super.onSuccess(responseOriginal);
                }
            });
        }
    }

    @OnClick({R.id.llHeader, R.id.llAgreement,R.id.tvAgreement, R.id.tvConfirm, R.id.llCompanyIdentify})
    public void onViewClicked(View view) {
        // A new bundle is made for each click; only the tvAgreement branch uses it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.llHeader:
                // Selects one photo. When the list is not empty, only its first path is uploaded,
                // and the "data" string returned by the server becomes headUrl and is shown in
                // ivHeader. An empty list or a failed upload leaves headUrl unchanged, so confirm
                // will still ask for an avatar.
                mDataManager.openPhotoSelectSingle(activity, new IPhotoSelectCallback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(List<String> photoList) {
                        if (!photoList.isEmpty()){
                            mModel.uploadImageSingle(photoList.get(0),new ZnzHttpListener() {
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
                // Toggles the checkbox here because the box itself was made unclickable in
                // initializeView.
                cbAgreement.setChecked(!cbAgreement.isChecked());
                break;
            case R.id.tvAgreement:
                bundle.clear();
                bundle.putString("from","用户协议");
                gotoActivity(ProtocolCommonAct.class,bundle);
                break;
            case R.id.tvConfirm:
                // The checks run in a fixed order and stop at the first missing value, with a
                // toast naming it: name, sex, birth date, city, company, job title, business area,
                // years, avatar, ID front, ID back, qualifications, agreement.
                if (StringUtil.isBlank(rowDescriptionList.get(0).getValue())){
                    mDataManager.showToast("请填写姓名");
                    return;
                }
                if (StringUtil.isBlank(sex)){
                    mDataManager.showToast("请选择性别");
                    return;
                }
                if (StringUtil.isBlank(birthday)){
                    mDataManager.showToast("请选择出生年月");
                    return;
                }
                if (StringUtil.isBlank(rowDescriptionList.get(3).getValue())){
                    mDataManager.showToast("请选择工作城市");
                    return;
                }
                if (StringUtil.isBlank(rowDescriptionList.get(4).getValue())){
                    mDataManager.showToast("请填写企业名称");
                    return;
                }
                if (StringUtil.isBlank(rowDescriptionList.get(5).getValue())){
                    mDataManager.showToast("请填写职务");
                    return;
                }
                if (StringUtil.isBlank(rowDescriptionList.get(8).getValue())){
                    mDataManager.showToast("请填写业务区域");
                    return;
                }
                if (StringUtil.isBlank(joinCompanyTime)){
                    mDataManager.showToast("请选择工作年限");
                    return;
                }
                if (StringUtil.isBlank(headUrl)){
                    mDataManager.showToast("请上传头像");
                    return;
                }
                if (StringUtil.isBlank(idCardFront)){
                    mDataManager.showToast("请上传身份证正面照");
                    return;
                }
                if (StringUtil.isBlank(idCardBack)){
                    mDataManager.showToast("请上传身份证反面照");
                    return;
                }
                // Rejects only when all three slots are blank; for example {null, "x", null}
                // passes.
                if (aptitudeImgs.length >0){
                    if (StringUtil.isBlank(aptitudeImgs[0]) && StringUtil.isBlank(aptitudeImgs[1]) && StringUtil.isBlank(aptitudeImgs[2])){
                        mDataManager.showToast("请上传资质证件");
                        return;
                    }
                }
                if (!cbAgreement.isChecked()){
                    mDataManager.showToast("请同意用户协议");
                    return;
                }

                // The parameters are built only after every check has passed; row values come from
                // indices 0, 3, 4, 5 and 8, and the rest comes from fields.
                Map<String ,Object> params = new HashMap<>();
                params.put("workLicenseImg",workLicenseImg);
                // Parsed with the same pattern the time selector produces and sent as the decimal
                // string of the milliseconds.
                params.put("birthday",TimeUtils.string2Millis(birthday,"yyyy-MM-dd") + "");//出生年月
                params.put("cityName",rowDescriptionList.get(3).getValue());//工作城市
                params.put("companyName",rowDescriptionList.get(4).getValue());//企业名称
                params.put("headUrl",headUrl);//头像
                params.put("id",mDataManager.readTempData(Constants.User.USERID));//用户id
                params.put("idCardBackImg",idCardBack);//身份证反面
                params.put("idCardFrontImg",idCardFront);//身份证正面
                // The array itself is put in the map as one value; how it is encoded is left to
                // mModel.
                params.put("aptitudeImgs",aptitudeImgs);//资质证件
                params.put("jobTitle",rowDescriptionList.get(5).getValue());//职务
                params.put("nickName",rowDescriptionList.get(0).getValue());//姓名
                params.put("sex",sex);//性别
                params.put("businessArea",rowDescriptionList.get(8).getValue());//业务区域
                params.put("joinCompanyTime",joinCompanyTime);//工作年限
                // On success the activity shows a toast and finishes. There is no failure
                // override, so after a failed submit the screen stays open with the entered
                // values.
                mModel.requestAgentCertification(params, new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject responseOriginal) {
                        super.onSuccess(responseOriginal);
                        mDataManager.showToast("提交成功");
                        finish();
                    }
                });

                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered after super.onCreate and unregistered in onDestroy, so events reach this
        // activity only while it exists.
        EventManager.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    /**
     * Runs on the main thread because it changes views. Each flag writes the event value into a
     * fixed row index, and flags that are not listed change nothing but still trigger the refresh
     * at the end.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        switch (event.getFlag()) {
            case EventTags.REFRESH_USER_NAME://姓名
                rowDescriptionList.get(0).setValue(event.getValue());
                break;
            case EventTags.REFRESH_USER_COMPANY_NAME://企业名称
                rowDescriptionList.get(4).setValue(event.getValue());
                break;
            case EventTags.REFRESH_USER_WORK_CITY://工作城市
                rowDescriptionList.get(3).setValue(event.getValue());
                break;
            case EventTags.REFRESH_JOB://职务
                rowDescriptionList.get(5).setValue(event.getValue());
                break;
            case EventTags.REFRESH_BUSSINESS_AREA://业务区域
                rowDescriptionList.get(8).setValue(event.getValue());
                break;
            case EventTags.REFRESH_IDCARD://身份证
                // Expects getValues to hold at least two entries, front first and back second. The
                // hint is cleared so the row no longer shows the unset placeholder, although its
                // value stays empty.
                idCardFront = event.getValues()[0];
                idCardBack = event.getValues()[1];
                rowDescriptionList.get(6).setHint("");
                break;
            case EventTags.REFRESH_ZIZHI://资质证件
                rowDescriptionList.get(7).setHint("");
                // Expects at least three entries; the third entry is stored both as workLicenseImg
                // and in aptitudeImgs slot 2.
                workLicenseImg = event.getValues()[2];
                aptitudeImgs[0] = event.getValues()[0];
                aptitudeImgs[1] = event.getValues()[1];
                aptitudeImgs[2] = event.getValues()[2];
                break;
        }
        // A single refresh after the switch covers every branch, including the ones that change
        // only fields or hints.
        commonRowGroup.notifyDataChanged(rowDescriptionList);
    }
}
