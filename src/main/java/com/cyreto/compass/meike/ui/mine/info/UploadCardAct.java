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
 * 上传身份证：正面、反面各一张，上传后以 1800 把 {正面, 反面} 的地址交给经纪人资料
 */
public class UploadCardAct extends BaseAppActivity {
    private UploadImageLayout uploadFront;
    private UploadImageLayout uploadBack;
    private TextView tvSubmit;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_upload_card, 1};
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {
        setTitleName("身份证");
    }

    @Override
    protected void initializeView() {
        uploadFront = bindViewById(R.id.uploadFront);
        uploadBack = bindViewById(R.id.uploadBack);
        tvSubmit = bindViewById(R.id.tvSubmit);
        uploadFront.setMaxCount(1);
        uploadBack.setMaxCount(1);

        tvSubmit.setOnClickListener(v -> {
            if (uploadFront.getImageList().isEmpty()) {
                mDataManager.showToast("请上传身份证正面照");
                return;
            }
            if (uploadBack.getImageList().isEmpty()) {
                mDataManager.showToast("请上传身份证反面照");
                return;
            }
            List<String> paths = new ArrayList<>();
            paths.add(uploadFront.getImageList().get(0));
            paths.add(uploadBack.getImageList().get(0));
            upload(paths, new ArrayList<>());
        });
    }

    @Override
    protected void loadDataFromServer() {

    }

    /**
     * Uploads one photo after the other, so the addresses keep the order of the paths.
     */
    private void upload(final List<String> paths, final List<String> urls) {
        if (urls.size() == paths.size()) {
            EventBus.getDefault().post(new EventRefresh<>(1800, urls.toArray(new String[0])));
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
