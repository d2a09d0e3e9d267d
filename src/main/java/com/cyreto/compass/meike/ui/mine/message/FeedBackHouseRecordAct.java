/*
 * Sends the feedback text for one house viewing, identified by the agentBookId extra. On success
 * it shows a toast, posts REFRESH_HOUSERECORD so the record list reloads, and closes. On failure
 * it shows the server error and stays open.
 */
package com.cyreto.compass.meike.ui.mine.message;

import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.meike.R;
import com.cyreto.compass.meike.base.BaseAppActivity;
import com.cyreto.compass.meike.event.EventRefresh;
import com.cyreto.compass.meike.event.EventTags;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 类描述：看房反馈，提交后看房记录变为已看并刷新列表（REFRESH_HOUSERECORD）
 */
public class FeedBackHouseRecordAct extends BaseAppActivity {

    private EditText etContent;
    private String agentBookId;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_feedback_house_record, 1};
    }

    @Override
    protected void initializeVariate() {
        // Null if the caller did not put the extra; it is sent as given.
        agentBookId = getIntent().getStringExtra("agentBookId");
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("看房反馈");
    }

    @Override
    protected void initializeView() {
        etContent = bindViewById(R.id.etContent);
        bindViewById(R.id.tvSubmit).setOnClickListener(view -> {
            Map<String, String> params = new HashMap<>();
            params.put("agentBookId", agentBookId);
            // Sent as typed; this method does not check the text for being empty.
            params.put("content", mDataManager.getValueFromView(etContent));
            mModel.requestFeedBack(params, new ZnzHttpListener() {
                @Override
                public void onSuccess(JSONObject responseOriginal) {
                    super.onSuccess(responseOriginal);
                    mDataManager.showToast("反馈成功");
                    // Posted before finish so the record list reloads while this screen closes.
                    EventBus.getDefault().post(new EventRefresh<>(EventTags.REFRESH_HOUSERECORD));
                    finish();
                }

                @Override
                public void onFail(String error) {
                    super.onFail(error);
                    // The screen stays open on failure, so the typed text is kept and the user can
                    // submit again.
                    mDataManager.showToast(error);
                }
            });
        });
    }

    @Override
    protected void loadDataFromServer() {
    }
}
