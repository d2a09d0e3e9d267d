/*
 * Builds the settings screen from two arrow rows, which open the account page and the
 * change-password page, and a logout text. initializeVariate creates the empty row list.
 * initializeView fills the list with builder-made row descriptions and passes it to the row group,
 * which shows the rows in list order. The logout tap is handed to the shared data manager together
 * with the current activity and the LoginAct class.
 */
package com.cyreto.compass.meike.ui.setting;

import android.widget.TextView;

import com.cyreto.compass.meike.R;
import com.cyreto.compass.meike.base.BaseAppActivity;
import com.cyreto.compass.meike.ui.login.LoginAct;
import com.cyreto.compass.znzlibray.views.rowview.ZnzRowDescription;
import com.cyreto.compass.znzlibray.views.rowview.ZnzRowGroupView;

import java.util.ArrayList;

/**
 * 设置：我的账号、更改密码、退出登录
 */
public class SettingAct extends BaseAppActivity {
    private ZnzRowGroupView commonRowGroup;
    private TextView tvLogout;
    /**
     * Created in initializeVariate and filled in initializeView, so it must exist before the view
     * step runs.
     */
    private ArrayList<ZnzRowDescription> rowDescriptionList;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_setting, 1};
    }

    @Override
    protected void initializeVariate() {
        rowDescriptionList = new ArrayList<>();
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("设置");
    }

    @Override
    protected void initializeView() {
        commonRowGroup = bindViewById(R.id.commonRowGroup);
        tvLogout = bindViewById(R.id.tvLogout);

        // Each row uses the same size, arrow and colour, and differs only in its title and the
        // activity its click opens.
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("我的账号").withTextSize(14)
                .withEnableArraw(true)
                .withTitleColor(mDataManager.getColor(R.color.text_color))
                .withOnClickListener(v -> gotoActivity(MineAccountAct.class))
                .build());
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("更改密码").withTextSize(14)
                .withEnableArraw(true)
                .withTitleColor(mDataManager.getColor(R.color.text_color))
                .withOnClickListener(v -> gotoActivity(ChangePwdAct.class))
                .build());
        // Hands the filled list to the row group, which shows the rows in the order they were
        // added above.
        commonRowGroup.notifyDataChanged(rowDescriptionList);

        // Logout is delegated to the data manager, which is given the current activity and
        // LoginAct.
        tvLogout.setOnClickListener(v -> mDataManager.logout(activity, LoginAct.class));
    }

    @Override
    protected void loadDataFromServer() {

    }
}
