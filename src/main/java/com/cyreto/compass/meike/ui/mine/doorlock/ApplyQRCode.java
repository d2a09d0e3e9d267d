/*
 * Lets the user pick a start and an end day for a door QR code request and sends them with the
 * space id taken from the intent. initializeVariate reads the id. initializeView builds two
 * clickable rows whose date pickers write both the row value and startTime or endTime. The submit
 * click checks those fields before sending. The picker callbacks fill the rows and fields, and
 * onViewClicked reads the fields. On success a toast is shown and the screen closes.
 */
package com.cyreto.compass.meike.ui.mine.doorlock;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.meike.R;
import com.cyreto.compass.meike.base.BaseAppActivity;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.StringUtil;
import com.cyreto.compass.znzlibray.utils.TimeUtils;
import com.cyreto.compass.znzlibray.views.rowview.ZnzRowDescription;
import com.cyreto.compass.znzlibray.views.rowview.ZnzRowGroupView;
import com.cyreto.compass.znzlibray.views.time.TimeSelector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ApplyQRCode extends BaseAppActivity {

    @Bind(R.id.commonRowGroup)
    ZnzRowGroupView commonRowGroup;
    @Bind(R.id.tvSubmit)
    TextView tvSubmit;
    /**
     * Index 0 is the start row and index 1 the end row; the picker callbacks update rows by these
     * positions, so the order of the add calls must stay fixed.
     */
    private ArrayList<ZnzRowDescription> rowDescriptionList;
    /**
     * Hold the chosen day as yyyy-MM-dd text; each stays null until its picker returns a date.
     */
    private String startTime;
    private String endTime;
    private String id;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_apply_qrcode, 1};
    }

    @Override
    protected void initializeVariate() {
        // id is set only when the intent carries the extra; otherwise it stays null.
        if (getIntent().hasExtra("id")){
            id = getIntent().getStringExtra("id");
        }
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("门禁二维码申请");
    }

    @Override
    protected void initializeView() {
        rowDescriptionList = new ArrayList<>();
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("开始时间:")
                .withHint("请选择开始时间")
                .withTextSize(14)
                .withTitleColor(mDataManager.getColor(R.color.app_text_gray))
                .withOnClickListener(v -> {
                    // A callback result equal to "error" is ignored, so neither the row nor
                    // startTime changes; the last two arguments bound the selectable range,
                    // starting at the current time.
                    TimeSelector timeSelector = new TimeSelector(activity, time -> {
                        if (!time.equals("error")) {
                            rowDescriptionList.get(0).setValue(time);
                            startTime = time;
                            // The whole list is pushed again so the row group redraws with the new
                            // value.
                            commonRowGroup.notifyDataChanged(rowDescriptionList);
                        }
                    }, TimeUtils.getNowTimeString(), "2200-01-01 00:00:00");
                    timeSelector.setTitle("");
                    timeSelector.setTVSelect("确定", Color.parseColor("#0076ff"));
                    timeSelector.setMode(TimeSelector.MODE.YMD);
                    timeSelector.setIsLoop(true);//循环
                    timeSelector.setIsAfterNow(false);
                    timeSelector.setDefaultTimeNow(true);
                    // This output pattern matches the one onViewClicked parses with, which keeps
                    // the string2Millis comparison and the sent values consistent.
                    timeSelector.setFormatOut("yyyy-MM-dd");
                    timeSelector.show();
                })
                .build());
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("结束时间:")
                .withHint("请选择结束时间")
                .withTextSize(14)
                .withTitleColor(mDataManager.getColor(R.color.app_text_gray))
                .withOnClickListener(v -> {
                    // Same picker setup as the start row, but the result goes to row 1 and
                    // endTime.
                    TimeSelector timeSelector = new TimeSelector(activity, time -> {
                        if (!time.equals("error")) {
                            rowDescriptionList.get(1).setValue(time);
                            endTime = time;
                            commonRowGroup.notifyDataChanged(rowDescriptionList);
                        }
                    }, TimeUtils.getNowTimeString(), "2200-01-01 00:00:00");
                    timeSelector.setTitle("");
                    timeSelector.setTVSelect("确定", Color.parseColor("#0076ff"));
                    timeSelector.setMode(TimeSelector.MODE.YMD);
                    timeSelector.setIsLoop(true);//循环
                    timeSelector.setIsAfterNow(false);
                    timeSelector.setDefaultTimeNow(true);
                    timeSelector.setFormatOut("yyyy-MM-dd");
                    timeSelector.show();
                })
                .build());
        // First render shows both rows with their hints, as no value is set yet.
        commonRowGroup.notifyDataChanged(rowDescriptionList);
    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tvSubmit)
    public void onViewClicked() {
        // Checks run in order (start set, end set, start not after end), and only the first
        // failing one shows a toast.
        if (StringUtil.isBlank(startTime)){
            mDataManager.showToast("请选择开始时间");
        }else if (StringUtil.isBlank(endTime)){
            mDataManager.showToast("请选择结束时间");
        }else if (TimeUtils.string2Millis(startTime,"yyyy-MM-dd")>TimeUtils.string2Millis(endTime,"yyyy-MM-dd")){
            mDataManager.showToast("开始时间不能大于结束时间");
        }else {
            Map<String, String> params = new HashMap<>();
            params.put("spaceId", id);
            // Both bounds are sent as millisecond text from the same parse used in the check
            // above.
            params.put("bookStartTime", TimeUtils.string2Millis(startTime,"yyyy-MM-dd")+"");
            params.put("bookEndTime", TimeUtils.string2Millis(endTime,"yyyy-MM-dd")+"");
            mModel.requestApplyDevice(params, new ZnzHttpListener() {
                @Override
                public void onSuccess(JSONObject responseOriginal) {
                    super.onSuccess(responseOriginal);
                    mDataManager.showToast("申请成功");
                    // The screen closes only on success; onFail just calls the base listener, so
                    // the user stays on the form.
                    finish();
                }

                @Override
                public void onFail(String error) {
                    super.onFail(error);
                }
            });
        }
    }
}
