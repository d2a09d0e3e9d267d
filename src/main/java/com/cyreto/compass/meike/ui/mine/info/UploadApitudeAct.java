/*
 * Collects up to three qualification images, uploads them in order and posts the resulting URLs as
 * REFRESH_ZIZHI in a fixed array of three. The screen then closes. An empty selection only shows a
 * toast, and no upload starts.
 */
package com.cyreto.compass.meike.ui.mine.info;

import android.widget.TextView;

import com.cyreto.compass.meike.R;
import com.cyreto.compass.meike.base.BaseAppActivity;
import com.cyreto.compass.meike.event.EventRefresh;
import com.cyreto.compass.meike.event.EventTags;
import com.cyreto.compass.meike.view.uploadimage.UploadImageLayout;

import org.greenrobot.eventbus.EventBus;

/**
 * 上传资质证件：最多三张，上传后以 REFRESH_ZIZHI 把三个地址（没有的为空）交给经纪人资料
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
        // Three is also the length of the values array below, so the two must change together or
        // the copy loop can overrun.
        uploadImageLayout.setMaxCount(3);

        tvSubmit.setOnClickListener(v -> {
            if (uploadImageLayout.getImageList().isEmpty()) {
                mDataManager.showToast("请上传资质证件");
                return;
            }
            // The callback receives the URLs in upload order, and the activity finishes only from
            // inside this callback.
            uploadInOrder(uploadImageLayout.getImageList(), urls -> {
                // MineInfoEditAct reads three values, so the missing ones go as "".
                String[] values = {"", "", ""};
                // For example, two uploaded images give {url1, url2, ""}, and three fill the whole
                // array.
                for (int i = 0; i < urls.size(); i++) {
                    values[i] = urls.get(i);
                }
                EventBus.getDefault().post(new EventRefresh<>(EventTags.REFRESH_ZIZHI, values));
                finish();
            });
        });
    }

    @Override
    protected void loadDataFromServer() {

    }
}
