/*
 * Hosts one IncrementServiceFrag per service category in main_container and switches between them
 * when one of five radio buttons is clicked. initializeView adds the first category's fragment
 * directly and records it in fragmentUtil.mContent. onViewClicked creates each of the other
 * fragments on first use and passes it to fragmentUtil.switchContent with the same container and
 * manager. fragmentUtil and fragmentManager are set only in initializeView, so the click handling
 * depends on that method having run first.
 */
package com.cyreto.compass.meike.ui.home.service;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyreto.compass.meike.R;
import com.cyreto.compass.meike.base.BaseAppActivity;
import com.cyreto.compass.znzlibray.utils.FragmentUtil;

public class IncrementServiceAct extends BaseAppActivity {
    @Bind(R.id.main_container)
    LinearLayout mainContainer;
    @Bind(R.id.radioButton1)
    RadioButton radioButton1;
    @Bind(R.id.radioButton2)
    RadioButton radioButton2;
    @Bind(R.id.radioButton3)
    RadioButton radioButton3;
    @Bind(R.id.radioButton4)
    RadioButton radioButton4;
    @Bind(R.id.radioButton5)
    RadioButton radioButton5;
    @Bind(R.id.radioGroup)
    RadioGroup radioGroup;

    /**
     * Each field stays null until its category is first shown and is reused after that, so
     * returning to a tab shows the same fragment instance.
     */
    private IncrementServiceFrag incrementServiceFrag1;
    private IncrementServiceFrag incrementServiceFrag2;
    private IncrementServiceFrag incrementServiceFrag3;
    private IncrementServiceFrag incrementServiceFrag4;
    private IncrementServiceFrag incrementServiceFrag5;
    private FragmentUtil fragmentUtil;
    private FragmentManager fragmentManager;

    /**
     * Writes nothing to outState and does not call super, which the lint suppression allows, so
     * the state Activity would normally save, including attached fragments, is not kept.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_service_increment, 1};
    }

    @Override
    protected void initializeVariate() {
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("增值服务");
    }

    @Override
    protected void initializeAppBusiness() {

    }

    @Override
    protected void initializeView() {
        fragmentUtil = new FragmentUtil();
        fragmentManager = getSupportFragmentManager();
        // Only the first fragment is created here; the other four are created when their button is
        // first clicked.
        if (incrementServiceFrag1 == null) {
            incrementServiceFrag1 = IncrementServiceFrag.newInstance("人力资源");
        }
        fragmentManager.beginTransaction()
                .add(R.id.main_container, incrementServiceFrag1).commit();
        // Marks the added fragment as the current content of the same fragmentUtil that handles
        // every later switch.
        fragmentUtil.mContent = incrementServiceFrag1;
    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Each label passed to newInstance must match a case in IncrementServiceFrag.initializeView
     * exactly. For example, radioButton3 passes "综合服务", and that case adds two items under the
     * title "综合服务一条龙服务"; a label that matches no case leaves the list empty.
     */
    @OnClick({R.id.radioButton1, R.id.radioButton2, R.id.radioButton3, R.id.radioButton4, R.id.radioButton5})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.radioButton1:
                // This is usually already set by initializeView, so this branch normally just
                // switches back to the first fragment.
                if (incrementServiceFrag1 == null) {
                    incrementServiceFrag1 = IncrementServiceFrag.newInstance("人力资源");
                }
                fragmentUtil.switchContent(
                        incrementServiceFrag1, R.id.main_container, fragmentManager);

                break;
            case R.id.radioButton2:
                if (incrementServiceFrag2 == null) {
                    incrementServiceFrag2 = IncrementServiceFrag.newInstance("品牌宣传");
                }
                fragmentUtil.switchContent(
                        incrementServiceFrag2, R.id.main_container, fragmentManager);
                break;
            case R.id.radioButton3:
                if (incrementServiceFrag3 == null) {
                    incrementServiceFrag3 = IncrementServiceFrag.newInstance("综合服务");
                }

                fragmentUtil.switchContent(
                        incrementServiceFrag3, R.id.main_container, fragmentManager);
                break;
            case R.id.radioButton4:
                if (incrementServiceFrag4 == null) {
                    incrementServiceFrag4 = IncrementServiceFrag.newInstance("定制服务");
                }

                fragmentUtil.switchContent(
                        incrementServiceFrag4, R.id.main_container, fragmentManager);
                break;
            case R.id.radioButton5:
                if (incrementServiceFrag5 == null) {
                    incrementServiceFrag5 = IncrementServiceFrag.newInstance("财税金融");
                }

                fragmentUtil.switchContent(
                        incrementServiceFrag5, R.id.main_container, fragmentManager);
                break;
        }
    }

}
