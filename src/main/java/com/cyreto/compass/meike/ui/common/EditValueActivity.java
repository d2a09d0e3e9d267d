/*
 * Edits one text value of the user's profile, chosen by the "title" extra, and hands the saved
 * text back through EventBus. initializeVariate reads the title, hint and current value extras;
 * initializeView uses the title to pick a 20-character limit and the name hint, then fills the
 * single-line editor; the toolbar's 保存 button checks the editor text and posts the event that
 * matches the title. Only the single-line editor is ever shown or read. Because title is compared
 * with equals and switch, the caller must pass the title extra.
 */
package com.cyreto.compass.meike.ui.common;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.meike.R;
import com.cyreto.compass.meike.base.BaseAppActivity;
import com.cyreto.compass.meike.event.EventRefresh;
import com.cyreto.compass.meike.event.EventTags;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.StringUtil;
import com.cyreto.compass.znzlibray.views.EditTextWithDel;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class EditValueActivity extends BaseAppActivity {

    @Bind(R.id.etSingle)
    EditTextWithDel etSingle;
    @Bind(R.id.etMulti)
    EditText etMulti;
    @Bind(R.id.tvNameHint)
    TextView tvNameHint;

    /**
     * Selects both the editor's setup and which event a save posts; it is also shown after 修改 in
     * the page title.
     */
    private String title;
    private String hint;
    private String value;
    private String type;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_edit_value, 1};
    }

    @Override
    protected void initializeVariate() {
        if (getIntent().hasExtra("title")) {
            title = getIntent().getStringExtra("title");
        }
        if (getIntent().hasExtra("hint")) {
            hint = getIntent().getStringExtra("hint");
        }
        if (getIntent().hasExtra("value")) {
            value = getIntent().getStringExtra("value");
        }
    }

    @Override
    protected void initializeNavigation() {
        // Page title and toast texts are built from title, e.g. 姓名 gives 修改姓名 and, on a blank
        // save, 请输入姓名.
        setTitleName("修改" + title);
        znzToolBar.setNavRightText("保存");
        znzToolBar.setOnNavRightClickListener(view -> {
            // Empty or blank input only shows a toast asking for the title and keeps the page
            // open; nothing is posted.
            if (StringUtil.isBlank(mDataManager.getValueFromView(etSingle))) {
                mDataManager.showToast("请输入" + title);
            } else {
                String newValue = mDataManager.getValueFromView(etSingle);
                // Input containing emoji is likewise refused with a toast, before any event or
                // request.
                if (StringUtil.containsEmoji(newValue)) {
                    mDataManager.showToast("输入的内容不能包含表情符号，请重新填写");
                } else {
                    // Each known title maps to one event tag carrying the new text; a title with
                    // no case reaches default, posts nothing, and still closes the page.
                    switch (title) {
                        case "姓名":
                            Map<String, String> params = new HashMap<>();
                            params.put("name", newValue);
                            // Only the name goes to the server, sent as the "name" parameter;
                            // every other title is only posted locally.
                            mModel.requestChangeName(params, new ZnzHttpListener() {
                                @Override
                                public void onSuccess(JSONObject responseOriginal) {
                                    super.onSuccess(responseOriginal);
                                    // REFRESH_USER_NAME is posted only after the server accepts the name. The
                                    // page still closes at once below, without waiting for the
                                    // reply.
                                    EventBus.getDefault().post(new EventRefresh(EventTags.REFRESH_USER_NAME, newValue));
                                }

                                @Override
                                public void onFail(String error) {
                                    // A failed request posts nothing for the name.
                                    super.onFail(error);
                                }
                            });
                            break;
                        case "手机号":
                            EventBus.getDefault().post(new EventRefresh(EventTags.REFRESH_USER_PHONE, newValue));
                            break;
                        case "职业":
                            EventBus.getDefault().post(new EventRefresh(EventTags.REFRESH_USER_OCCUPATION, newValue));
                            break;
                        // "企业" and "企业名称" both post REFRESH_USER_COMPANY_NAME.
                        case "企业":
                            EventBus.getDefault().post(new EventRefresh(EventTags.REFRESH_USER_COMPANY_NAME, newValue));
                            break;
                        case "城市":
                            EventBus.getDefault().post(new EventRefresh(EventTags.REFRESH_USER_WORK_CITY, newValue));
                            break;
                        case "岗位":
                            EventBus.getDefault().post(new EventRefresh(EventTags.REFRESH_USER_STATION, newValue));
                            break;
                        case "企业名称":
                            EventBus.getDefault().post(new EventRefresh(EventTags.REFRESH_USER_COMPANY_NAME, newValue));
                            break;
                        case "工作年限":
                            EventBus.getDefault().post(new EventRefresh(EventTags.REFRESH_USER_WORK_YEAR, newValue));
                            break;
                        case "职务":
                            EventBus.getDefault().post(new EventRefresh(EventTags.REFRESH_JOB, newValue));
                            break;
                        case "业务区域":
                            EventBus.getDefault().post(new EventRefresh(EventTags.REFRESH_BUSSINESS_AREA, newValue));
                            break;
                        default:
                    }
                    finish();
                }
            }
        });
    }

    @Override
    protected void initializeView() {
        // Titles 姓名, 企业名称, 职务 and 业务区域 cap input at 20 characters; only 姓名 also shows the name
        // hint.
        if (title.equals("姓名")) {
            mDataManager.addTextLengthLimit(etSingle, 20, "姓名");
            tvNameHint.setVisibility(View.VISIBLE);
        }
        if (title.equals("企业名称")) {
            mDataManager.addTextLengthLimit(etSingle, 20, "企业名称");
        }
        if (title.equals("职务")) {
            mDataManager.addTextLengthLimit(etSingle, 20, "职务");
        }
        if (title.equals("业务区域")) {
            mDataManager.addTextLengthLimit(etSingle, 20, "业务区域");
        }
        etSingle.setHint(hint);
        // A blank current value leaves the editor empty, so the hint shows instead.
        if (!StringUtil.isBlank(value)) {
            etSingle.setText(value);
        }
        // The multi-line editor is always hidden here and the single-line one focused, so saving
        // reads only etSingle.
        etSingle.setVisibility(View.VISIBLE);
        etMulti.setVisibility(View.GONE);
        mDataManager.toggleEditTextFocus(etSingle, true);
    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
