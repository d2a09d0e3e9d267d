/*
 * Collects one front and one back ID-card image, uploads them front first and posts the two URLs
 * as REFRESH_IDCARD before closing. Each side must have an image before the upload starts;
 * otherwise a toast names the missing side.
 */
package com.cyreto.compass.meike.ui.mine.info;

import android.widget.TextView;

import com.cyreto.compass.meike.R;
import com.cyreto.compass.meike.base.BaseAppActivity;
import com.cyreto.compass.meike.event.EventRefresh;
import com.cyreto.compass.meike.event.EventTags;
import com.cyreto.compass.meike.view.uploadimage.UploadImageLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 上传身份证：正面、反面各一张，上传后以 REFRESH_IDCARD 把 {正面, 反面} 的地址交给经纪人资料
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
        // One image per layout, so get(0) below takes the only image.
        uploadFront.setMaxCount(1);
        uploadBack.setMaxCount(1);

        tvSubmit.setOnClickListener(v -> {
            // The front is checked first, so with both sides missing only the front-side toast
            // appears.
            if (uploadFront.getImageList().isEmpty()) {
                mDataManager.showToast("请上传身份证正面照");
                return;
            }
            if (uploadBack.getImageList().isEmpty()) {
                mDataManager.showToast("请上传身份证反面照");
                return;
            }
            List<String> paths = new ArrayList<>();
            // Front goes in at index 0 and back at index 1; receivers of REFRESH_IDCARD rely on
            // this order.
            paths.add(uploadFront.getImageList().get(0));
            paths.add(uploadBack.getImageList().get(0));
            uploadInOrder(paths, urls -> {
                // The posted array keeps the upload order, so values[0] is the front and values[1]
                // is the back.
                EventBus.getDefault().post(new EventRefresh<>(EventTags.REFRESH_IDCARD, urls.toArray(new String[0])));
                finish();
            });
        });
    }

    @Override
    protected void loadDataFromServer() {

    }
}
