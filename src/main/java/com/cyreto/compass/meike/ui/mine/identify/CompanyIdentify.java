/*
 * Collects a company's details in six editable rows plus two uploaded images, then submits them
 * for certification. initializeView builds the row descriptions that the row group renders, and
 * onViewClicked later reads them back by position, so the list order decides which value goes to
 * which request key. Each image frame opens a single-photo picker, uploads the first photo, then
 * stores and displays the returned "data" string. Submit checks every row and both images in a
 * fixed order, toasts the first gap, sends the map, and closes the screen on success.
 */
package com.cyreto.compass.meike.ui.mine.identify;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.meike.R;
import com.cyreto.compass.meike.base.BaseAppActivity;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.StringUtil;
import com.cyreto.compass.znzlibray.views.gallery.inter.IPhotoSelectCallback;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.rowview.ZnzRowDescription;
import com.cyreto.compass.znzlibray.views.rowview.ZnzRowGroupView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompanyIdentify extends BaseAppActivity {

    @Bind(R.id.commonRowGroup)
    ZnzRowGroupView commonRowGroup;
    @Bind(R.id.tvSubmit)
    TextView tvSubmit;
    @Bind(R.id.ivImage1)
    HttpImageView ivImage1;
    @Bind(R.id.flImage1)
    FrameLayout flImage1;
    @Bind(R.id.ivImage2)
    HttpImageView ivImage2;
    @Bind(R.id.flImage2)
    FrameLayout flImage2;
    /**
     * Entries 0 to 5 are read by index on submit (name, phone, time, address, contact name,
     * contact phone). Reordering the add calls silently changes which key each value is sent
     * under.
     */
    private ArrayList<ZnzRowDescription> rowDescriptionList;
    /**
     * Stays empty until the second frame's upload succeeds, which keeps submit blocked at the last
     * check.
     */
    private String legalImg = "";
    /**
     * A one-slot array filled by the first frame's upload. It is sent as an array, not as a single
     * string.
     */
    private String[] paperImgs = new String[1];

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_company_identify, 1};
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("企业认证");
    }

    @Override
    protected void initializeView() {
        // A new list replaces any earlier one, and submit reads values from exactly these
        // description objects.
        rowDescriptionList = new ArrayList<>();
        rowDescriptionList.add(new ZnzRowDescription.Builder().withTitle("企业名称：").withTextSize(14).withGravity(true).withRowMode(ZnzRowDescription.ROW_MODE_EDIT).withTitleColor(mDataManager.getColor(R.color.app_text_gray)).withOnClickListener(v -> {
        }).build());
        rowDescriptionList.add(new ZnzRowDescription.Builder().withTitle("公司电话:").withTextSize(14).withGravity(true).withRowMode(ZnzRowDescription.ROW_MODE_EDIT).withInputMode(33).withTitleColor(mDataManager.getColor(R.color.app_text_gray)).withOnClickListener(v -> {
        }).build());
        rowDescriptionList.add(new ZnzRowDescription.Builder().withTitle("认证时间:").withTextSize(14).withGravity(true).withInputMode(34).withRowMode(ZnzRowDescription.ROW_MODE_EDIT).withTitleColor(mDataManager.getColor(R.color.app_text_gray)).withOnClickListener(v -> {
        }).build());
        rowDescriptionList.add(new ZnzRowDescription.Builder().withTitle("所在地址:").withTextSize(14).withGravity(true).withRowMode(ZnzRowDescription.ROW_MODE_EDIT).withTitleColor(mDataManager.getColor(R.color.app_text_gray)).withOnClickListener(v -> {
        }).build());
        rowDescriptionList.add(new ZnzRowDescription.Builder().withTitle("公司联系人名称:").withTextSize(14).withGravity(true).withRowMode(ZnzRowDescription.ROW_MODE_EDIT).withTitleColor(mDataManager.getColor(R.color.app_text_gray)).withOnClickListener(v -> {
        }).build());
        rowDescriptionList.add(new ZnzRowDescription.Builder().withTitle("公司联系人电话:").withTextSize(14).withGravity(true).withRowMode(ZnzRowDescription.ROW_MODE_EDIT).withInputMode(33).withTitleColor(mDataManager.getColor(R.color.app_text_gray)).withOnClickListener(v -> {
        }).build());
        // Hands the six descriptions to the row group for display. Submit later reads each row's
        // value back through the same objects.
        commonRowGroup.notifyDataChanged(rowDescriptionList);
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields and the @OnClick handler. The same view ids are wired by the
        // generated binder above.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tvSubmit, R.id.flImage1, R.id.flImage2})
    public void onViewClicked(View view) {
        // One handler serves all three clickable views, dispatched by view id.
        switch (view.getId()) {
            case R.id.tvSubmit:
                // The checks run in order and stop at the first blank. For example, with the name
                // filled and the phone blank, only the phone toast shows and nothing is sent. The
                // two images are checked only after all six rows pass.
                if (StringUtil.isBlank(rowDescriptionList.get(0).getValue())) {
                    mDataManager.showToast("请填写企业名称");
                } else if (StringUtil.isBlank(rowDescriptionList.get(1).getValue())) {
                    mDataManager.showToast("请填写公司电话");
                } else if (StringUtil.isBlank(rowDescriptionList.get(2).getValue())) {
                    mDataManager.showToast("请填写认证时间");
                } else if (StringUtil.isBlank(rowDescriptionList.get(3).getValue())) {
                    mDataManager.showToast("请填写所在地址");
                } else if (StringUtil.isBlank(rowDescriptionList.get(4).getValue())) {
                    mDataManager.showToast("请填写公司联系人名称");
                } else if (StringUtil.isBlank(rowDescriptionList.get(5).getValue())) {
                    mDataManager.showToast("请填写公司联系人电话");
                } else if (StringUtil.isBlank(paperImgs[0])) {
                    mDataManager.showToast("上传三证合一证件（加盖公章）");
                } else if (StringUtil.isBlank(legalImg)) {
                    mDataManager.showToast("点击法人身份证证件（加盖公章）");
                } else {
                    // The keys match the row order above: index 0 to "name", 1 to "phone", and so
                    // on through 5 to "contactPhone".
                    Map<String, Object> params = new HashMap<>();
                    params.put("name", rowDescriptionList.get(0).getValue());
                    params.put("phone", rowDescriptionList.get(1).getValue());
                    params.put("createTime", rowDescriptionList.get(2).getValue());
                    params.put("address", rowDescriptionList.get(3).getValue());
                    params.put("contactName", rowDescriptionList.get(4).getValue());
                    params.put("contactPhone", rowDescriptionList.get(5).getValue());
                    // The whole array is placed in the map, so the request carries a list holding
                    // the one uploaded path.
                    params.put("paperImgs", paperImgs);
                    params.put("legalImg", legalImg);
                    // On success a toast shows and finish closes the activity. On failure only the
                    // base listener's handling runs, and the screen stays open with its inputs, so
                    // the user can submit again.
                    mModel.requestCompanyCertification(params, new ZnzHttpListener() {
                        @Override
                        public void onSuccess(JSONObject responseOriginal) {
                            super.onSuccess(responseOriginal);
                            mDataManager.showToast("提交成功");
                            finish();
                        }

                        @Override
                        public void onFail(String error) {
                            super.onFail(error);
                        }
                    });
                }
                break;
            case R.id.flImage1:
                // Picks one photo for the first certificate slot. Only onSuccess acts; cancel,
                // error and the other callbacks do nothing.
                mDataManager.openPhotoSelectSingle(activity, new IPhotoSelectCallback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(List<String> photoList) {
                        // An empty selection is ignored, so paperImgs[0] keeps any earlier upload.
                        if (!photoList.isEmpty()) {
                            // Only the first selected path is uploaded. Choosing again replaces
                            // the stored value after the new upload succeeds.
                            mModel.uploadImageSingle(photoList.get(0), new ZnzHttpListener() {
                                @Override
                                public void onSuccess(JSONObject responseOriginal) {
                                    super.onSuccess(responseOriginal);
                                    // The image view is made visible before the image is loaded,
                                    // so the upload result appears straight away.
                                    mDataManager.setViewVisibility(ivImage1, true);
                                    // The server's "data" string is stored as-is. It is both
                                    // submitted and passed to loadRectImage for display.
                                    paperImgs[0] = responseOriginal.getString("data");
                                    ivImage1.loadRectImage(paperImgs[0]);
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
                }, false);
                break;
            case R.id.flImage2:
                // Same picker-and-upload flow as the first frame, but the result goes to legalImg
                // and ivImage2.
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
                                    mDataManager.setViewVisibility(ivImage2, true);
                                    // Overwrites the empty initial value, which lets the final
                                    // submit check pass.
                                    legalImg = responseOriginal.getString("data");
                                    ivImage2.loadRectImage(legalImg);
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
                }, false);
                break;
        }
    }
}
