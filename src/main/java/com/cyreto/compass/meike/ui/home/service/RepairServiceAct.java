/*
 * Shows a repair request form made of five rows, a photo picker and a description box, and sends
 * it to the server. The first four rows are free-text location fields, and the fifth opens a date
 * selector whose handler writes the chosen date into that row and into repairTime. On submit the
 * form is checked field by field. Any picked images are then uploaded from a background thread,
 * and the request goes out once a URL has come back for each image. rowDescriptionList is shared
 * by the selector, the checks and requestRepair, which all rely on its fixed row order.
 */
package com.cyreto.compass.meike.ui.home.service;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.meike.R;
import com.cyreto.compass.meike.base.BaseAppActivity;
import com.cyreto.compass.meike.view.uploadimage.UploadImageLayout;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.StringUtil;
import com.cyreto.compass.znzlibray.utils.TimeUtils;
import com.cyreto.compass.znzlibray.views.rowview.ZnzRowDescription;
import com.cyreto.compass.znzlibray.views.rowview.ZnzRowGroupView;
import com.cyreto.compass.znzlibray.views.time.TimeSelector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 维修服务
 *
 */
public class RepairServiceAct extends BaseAppActivity {
    @Bind(R.id.commonRowGroup)
    ZnzRowGroupView commonRowGroup;
    @Bind(R.id.uploadImageLayout)
    UploadImageLayout uploadImageLayout;
    @Bind(R.id.etContent)
    EditText etContent;
    /**
     * Row order is fixed: indices 0 to 3 hold community, building, unit and floor, and index 4 is
     * the time row. The checks and requestRepair read rows by these indices.
     */
    private ArrayList<ZnzRowDescription> rowDescriptionList;
    private TimeSelector timeSelector;
    /**
     * Holds the selected date as yyyy-MM-dd text. It stays null until a date is picked, and a
     * blank value blocks submission.
     */
    private String repairTime;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_repair_service, 1};
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {
        setTitleName("维修服务");
    }

    @Override
    protected void initializeView() {
        // The selectable range runs from now to 3000-01-01.
        timeSelector = new TimeSelector(this, new TimeSelector.ResultHandler() {
            @Override
            public void handle(String time) {
                // When the selector reports "error", the row and repairTime are left unchanged.
                if (!time.equals("error")) {
                    // Index 4 is the time row, added last below. notifyDataChanged redraws the
                    // group so the picked date shows.
                    rowDescriptionList.get(4).setValue(time);
                    commonRowGroup.notifyDataChanged(rowDescriptionList);
                    repairTime = time;
                }
            }
        }, TimeUtils.getNowTimeString("yyyy-MM-dd HH:mm:ss"), "3000-01-01 00:00:00");
        timeSelector.setTitle("");
        timeSelector.setTVSelect("确定", Color.parseColor("#0076ff"));
        // Year-month-day mode with output format yyyy-MM-dd gives the same pattern requestRepair
        // uses to parse repairTime into milliseconds.
        timeSelector.setMode(TimeSelector.MODE.YMD);
        timeSelector.setIsLoop(true);
        timeSelector.setFormatOut("yyyy-MM-dd");
        rowDescriptionList = new ArrayList<>();
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("当前小区：")
                .withHint("请输入当前小区")
                .withGravity(true).withTextSize(14)
                .withIconResId(R.mipmap.dingwei)
                .withRowMode(ZnzRowDescription.ROW_MODE_EDIT)
                .withOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .build());
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("号楼：")
                .withHint("请输入号楼")
                .withTextSize(14)
                .withGravity(true)
                .withRowMode(ZnzRowDescription.ROW_MODE_EDIT)
                .withOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .build());
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("单元：")
                .withHint("请输入单元")
                .withTextSize(14)
                .withGravity(true)
                .withRowMode(ZnzRowDescription.ROW_MODE_EDIT)
                .withOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .build());
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("层：")
                .withHint("请输入层")
                .withTextSize(14)
                .withGravity(true)
                .withRowMode(ZnzRowDescription.ROW_MODE_EDIT)
                .withOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .build());
        // This row has no edit mode, so its value comes only from the selector, which a tap on the
        // row opens.
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("时间：")
                .withHint("请选择时间")
                .withTextSize(14)
                .withGravity(true)
                .withOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        timeSelector.show();
                    }
                })
                .build());
        // Renders the rows. The selector handler later updates this same list and calls
        // notifyDataChanged again.
        commonRowGroup.notifyDataChanged(rowDescriptionList);
    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs the generated binder, which fills the three @Bind fields and links tvSubmit to
        // onViewClicked.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tvSubmit)
    public void onViewClicked() {
        // The checks run in on-screen order and stop at the first blank field with a toast, so
        // each tap shows at most one message.
        if (StringUtil.isBlank(rowDescriptionList.get(0).getValue())) {
            mDataManager.showToast("请输入小区");
            return;
        }
        if (StringUtil.isBlank(rowDescriptionList.get(1).getValue())) {
            mDataManager.showToast("请输入号楼");
            return;
        }
        if (StringUtil.isBlank(rowDescriptionList.get(2).getValue())) {
            mDataManager.showToast("请输入单元");
            return;
        }
        if (StringUtil.isBlank(rowDescriptionList.get(3).getValue())) {
            mDataManager.showToast("请输入楼层");
            return;
        }
        // The time is checked through repairTime rather than row 4, since repairTime is set only by
        // the selector.
        if (StringUtil.isBlank(repairTime)) {
            mDataManager.showToast("请选择时间");
            return;
        }
        if (StringUtil.isBlank(mDataManager.getValueFromView(etContent))) {
            mDataManager.showToast("请输入描述");
            return;
        }
        final List<String> imageList = uploadImageLayout.getImageList();
        // With no images, the request is sent at once with an empty URL array.
        if (imageList.isEmpty()) {
            requestRepair(new String[0]);
            return;
        }
        // Uploads start from a separate thread, one call per image. Each success adds the returned
        // URL from "data" to a shared list.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<String> list = new ArrayList<>();
                for (String url : imageList) {
                    mModel.uploadImageSingle(url, new ZnzHttpListener() {
                        @Override
                        public void onSuccess(JSONObject responseOriginal) {
                            super.onSuccess(responseOriginal);
                            String imgUrl = responseOriginal.getString("data");
                            list.add(imgUrl);
                            // The request fires when the URL count reaches the image count. For
                            // example, with 3 images the third success sends all three. The URL
                            // order follows the order in which the callbacks arrive.
                            if (list.size() == imageList.size()) {
                                String[] imgUrls = new String[list.size()];
                                for (int i = 0; i < list.size(); i++) {
                                    imgUrls[i] = list.get(i);
                                }
                                requestRepair(imgUrls);
                            }
                        }
                    });
                }
            }
        }).start();
    }

    private void requestRepair(String[] imgUrls) {
        Map<String, Object> params = new HashMap<>();
        // The four location values are joined with no separator. For example, "Park", "3", "2" and
        // "5" become "Park325".
        params.put("position", rowDescriptionList.get(0).getValue()+rowDescriptionList.get(1).getValue()+rowDescriptionList.get(2).getValue()+rowDescriptionList.get(3).getValue());
        // The date text is parsed with yyyy-MM-dd into epoch milliseconds and sent as a string.
        params.put("repairTime", TimeUtils.string2Millis(repairTime, "yyyy-MM-dd")+"");
        params.put("description", mDataManager.getValueFromView(etContent));
        params.put("repairType", "string");
        // Holds the uploaded image URLs, or an empty array when no images were chosen.
        params.put("detailImgs", imgUrls);
        mModel.requestRepair(params, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // On success, hides the progress display, confirms with a toast and closes the
                // form.
                hidePd();
                mDataManager.showToast("提交成功");
                finish();
            }
        });
    }

}
