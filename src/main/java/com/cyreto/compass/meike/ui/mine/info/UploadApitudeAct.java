package com.cyreto.compass.meike.ui.mine.info;

import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.meike.R;
import com.cyreto.compass.meike.base.BaseAppActivity;
import com.cyreto.compass.meike.event.EventRefresh;
import com.cyreto.compass.meike.view.uploadimage.UploadImageLayout;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 上传资质证件：最多三张，上传后以 1801 把三个地址（没有的为空）交给经纪人资料
 */
public class UploadApitudeAct extends BaseAppActivity {
    private UploadImageLayout uploadImageLayout;
    private TextView tvSubmit;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_upload_apitude, 1};
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {
        setTitleName("资质证件");
    }

    @Override
    protected void initializeView() {
        uploadImageLayout = bindViewById(R.id.uploadImageLayout);
        tvSubmit = bindViewById(R.id.tvSubmit);
        uploadImageLayout.setMaxCount(3);

        tvSubmit.setOnClickListener(v -> {
            if (uploadImageLayout.getImageList().isEmpty()) {
                mDataManager.showToast("请上传资质证件");
                return;
            }
            upload(uploadImageLayout.getImageList(), new ArrayList<>());
        });
    }

    @Override
    protected void loadDataFromServer() {

    }

    /**
     * Uploads one photo after the other; MineInfoEditAct reads three values, so the missing ones
     * go as "".
     */
    private void upload(final List<String> paths, final List<String> urls) {
        if (urls.size() == paths.size()) {
            String[] values = {"", "", ""};
            for (int i = 0; i < urls.size(); i++) {
                values[i] = urls.get(i);
            }
            EventBus.getDefault().post(new EventRefresh<>(1801, values));
            finish();
            return;
        }
        mModel.uploadImageSingle(paths.get(urls.size()), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                urls.add(responseOriginal.getString("data"));
                upload(paths, urls);
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
                mDataManager.showToast(error);
            }
        });
    }
}
