/*
 * Shows a door-access QR code and an address for one space or booking. initializeVariate reads the
 * optional Intent extras id, title and from. initializeNavigation and loadDataFromServer then
 * depend on those fields. The from value chooses what the list icon does and which request is
 * sent. The request goes to one of two model endpoints with either spaceId or bookId. On success,
 * each callback shows the returned address, draws a bitmap from the qrCode string and makes both
 * views visible. The refresh icon repeats the same choice of request.
 */
package com.cyreto.compass.meike.ui.home.door;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.meike.R;
import com.cyreto.compass.meike.base.BaseAppActivity;
import com.cyreto.compass.meike.utils.AppUtils;
import com.cyreto.compass.meike.utils.QRCode;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.StringUtil;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;

import java.util.HashMap;
import java.util.Map;

public class DoorAct extends BaseAppActivity {

    /**
     * Filled by ButterKnife.bind in onCreate, so it stays null until then. It shows the bitmap
     * built from the response's qrCode string.
     */
    @Bind(R.id.ivQRCode)
    HttpImageView ivQRCode;
    @Bind(R.id.tvAddress)
    TextView tvAddress;
    /**
     * Sent as spaceId for company users and as bookId otherwise. It is null when the extra is
     * missing, and then loadDataFromServer sends nothing.
     */
    private String id;
    private String title;
    /**
     * "home" makes the list icon open DoorListAct with a cleared stack. "看房记录" forces the bookId
     * request. Any other value, or none, uses the default behaviour.
     */
    private String from;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_door,1};
    }

    @Override
    protected void initializeVariate() {
        // Each hasExtra check leaves its field null when the extra is missing. Later code tests
        // these fields with StringUtil.isBlank, which covers that case.
        if (getIntent().hasExtra("id")) {
            id = getIntent().getStringExtra("id");
        }
        if (getIntent().hasExtra("title")) {
            title = getIntent().getStringExtra("title");
        }
        if (getIntent().hasExtra("from")) {
            from = getIntent().getStringExtra("from");
        }
    }

    @Override
    protected void initializeNavigation() {
        // A blank or missing title falls back to the fixed heading.
        if (!StringUtil.isBlank(title)) {
            setTitleName(title);
        }else {
            setTitleName("门禁");
        }
        // Each icon gets its own listener below: setOnIconRightClickListener for one and
        // setOnIconRightClickListener2 for the other.
        znzToolBar.setNavRightImg2(R.mipmap.shuaxin);
        znzToolBar.setNavRightImg(R.mipmap.liebiao);
        znzToolBar.setOnIconRightClickListener(v->{
            // from is checked for blank before equals, so a null from is safe here. Example: from
            // null or "detail" calls finish; from "home" opens DoorListAct and clears the stack.
            if (StringUtil.isBlank(from)||!from.equals("home")) {
                finish();
            }else {
                gotoActivityWithClearStack(DoorListAct.class);
            }
        });
        // Unlike loadDataFromServer, this listener sends the request without checking whether id
        // is blank.
        znzToolBar.setOnIconRightClickListener2(v->{
            if (!StringUtil.isBlank(from)&&from.equals("看房记录")) {
                requestQrcodeByBookId();
            }else {
                requestQrcode();
            }
        });
    }

    @Override
    protected void initializeView() {

    }

    @Override
    protected void loadDataFromServer() {
        // With a blank id no request is made. Views are only made visible in a success callback,
        // so they keep their layout state.
        if (!StringUtil.isBlank(id)) {
            if (!StringUtil.isBlank(from)&&from.equals("看房记录")) {
                requestQrcodeByBookId();
            }else {
                requestQrcode();
            }
        }
    }

    private void requestQrcode() {
        Map<String, String> params = new HashMap<>();
        // Company users send spaceId to requestCreateQrCode. All other users send bookId to
        // requestCreateQrCodeAgent, the same call that requestQrcodeByBookId makes.
        if (AppUtils.getInstance(activity).isCompanyUser()) {
            params.put("spaceId", id);
            mModel.requestCreateQrCode(params, new ZnzHttpListener() {
                @Override
                public void onSuccess(JSONObject responseOriginal) {
                    super.onSuccess(responseOriginal);
                    // Address and qrCode are read from responseObject, not from the
                    // responseOriginal parameter, after super.onSuccess has run.
                    mDataManager.setValueToView(tvAddress, responseObject.getString("address"));
                    // QRCode.createQRCode turns the returned string into the bitmap that is shown.
                    ivQRCode.setImageBitmap(QRCode.createQRCode(responseObject.getString("qrCode")));
                    mDataManager.setViewVisibility(tvAddress,true);
                    mDataManager.setViewVisibility(ivQRCode,true);
                }
                @Override
                public void onFail(String error) {
                    // Failure only goes to the super handler, so the views keep whatever they
                    // showed before.
                    super.onFail(error);
                }
            });
        }else {
            params.put("bookId", id);
            mModel.requestCreateQrCodeAgent(params, new ZnzHttpListener() {
                @Override
                public void onSuccess(JSONObject responseOriginal) {
                    super.onSuccess(responseOriginal);
                    mDataManager.setValueToView(tvAddress, responseObject.getString("address"));
                    ivQRCode.setImageBitmap(QRCode.createQRCode(responseObject.getString("qrCode")));
                    mDataManager.setViewVisibility(tvAddress,true);
                    mDataManager.setViewVisibility(ivQRCode,true);
                }
                @Override
                public void onFail(String error) {
                    super.onFail(error);
                }
            });
        }
    }

    /**
     * Always sends bookId to the agent endpoint, whatever the user type. It is used when from is
     * "看房记录".
     */
    private void requestQrcodeByBookId() {
        Map<String, String> params = new HashMap<>();
        params.put("bookId", id);
        mModel.requestCreateQrCodeAgent(params, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                mDataManager.setValueToView(tvAddress, responseObject.getString("address"));
                ivQRCode.setImageBitmap(QRCode.createQRCode(responseObject.getString("qrCode")));
                mDataManager.setViewVisibility(tvAddress,true);
                mDataManager.setViewVisibility(ivQRCode,true);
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
        // Binding comes after super.onCreate. The view fields used by the callbacks are null until
        // this call.
        ButterKnife.bind(this);
    }
}
