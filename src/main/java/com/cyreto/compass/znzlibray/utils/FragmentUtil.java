/*
 * Switches the visible fragment in one container by hiding the current one and showing, or on
 * first use adding, the target, so each fragment keeps its view and state.
 */
package com.cyreto.compass.znzlibray.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * Fragment 切换：隐藏当前，显示（首次时添加）目标
 */
public class FragmentUtil {
    /**
     * Must be set to the first shown fragment before the first switch, since hide is called on it.
     */
    public Fragment mContent;

    public void switchContent(Fragment to, int containerId, FragmentManager fm) {
        if (mContent == to) {
            return;
        }
        FragmentTransaction transaction = fm.beginTransaction().hide(mContent);
        if (to.isAdded()) {
            transaction.show(to);
        } else {
            transaction.add(containerId, to);
        }
        transaction.commit();
        mContent = to;
    }
}
