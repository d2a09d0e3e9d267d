/*
 * Shows an agreement text fetched from the server, titled by whatever the "from" extra holds.
 * initializeView hides the first text view, and loadDataFromServer requests content with type "1"
 * and writes the reply's data string into the second.
 */
package com.cyreto.compass.meike.ui.common;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.meike.R;
import com.cyreto.compass.meike.base.BaseAppActivity;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 使用协议页面
 */
public class ProtocolCommonAct extends BaseAppActivity {

    @Bind(R.id.tvLevel1Text)
    TextView tvLevel1Text;
    @Bind(R.id.tvLevel2Text)
    TextView tvLevel2Text;

    /**
     * Used directly as the page title; it stays null if the extra is absent.
     */
    String strFrom;   // 页面由哪一个发起

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_usage_protocol, 1};
    }

    @Override
    protected void initializeVariate() {
        if (getIntent().hasExtra("from")) {
            strFrom = getIntent().getStringExtra("from");
        }
    }

    @Override
    protected void initializeNavigation() {
        setTitleName(strFrom);
    }

    @Override
    protected void initializeView() {
        tvLevel1Text.setVisibility(View.GONE);
    }

    @Override
    protected void loadDataFromServer() {
        Map<String, String> params = new HashMap<>();
        // The type is fixed at "1" whatever the from extra says, so every opening asks for the
        // same agreement.
        params.put("type", "1");
        mModel.requestAgrContent(params, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                String data = responseOriginal.getString("data");
                mDataManager.setValueToView(tvLevel2Text, data);
            }

            @Override
            public void onFail(String error) {
                // On failure nothing is written, so the second text view keeps whatever the layout
                // set.
                super.onFail(error);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
