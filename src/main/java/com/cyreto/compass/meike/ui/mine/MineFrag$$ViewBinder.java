/*
 * Connects a MineFrag to its inflated layout. bind finds each of thirteen views by id in source,
 * casts it to its field's type and stores it on the target. Six of these views also get a click
 * listener that forwards to target.onViewClicked. unbind sets the same thirteen fields back to
 * null. MineFrag calls ButterKnife.bind from onCreateView and ButterKnife.unbind from
 * onDestroyView, so the fields can be read only between those two calls.
 */
package com.cyreto.compass.meike.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.meike.R;

/**
 * T is bounded by MineFrag so that the assignments can write its package-private fields directly
 * and call onViewClicked without casts.
 */
public class MineFrag$$ViewBinder<T extends MineFrag> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws instead of returning null when the id is absent from source, and
        // the quoted text names the field in that error. A layout missing any of these ids
        // therefore fails at bind time rather than on first use of the field.
        view = finder.findRequiredView(source, R.id.commonRowGroup, "field 'commonRowGroup'");
        target.commonRowGroup = finder.castView(view, R.id.commonRowGroup, "field 'commonRowGroup'");
        view = finder.findRequiredView(source, R.id.znzToolBar, "field 'znzToolBar'");
        target.znzToolBar = finder.castView(view, R.id.znzToolBar, "field 'znzToolBar'");
        view = finder.findRequiredView(source, R.id.znzRemind, "field 'znzRemind'");
        target.znzRemind = finder.castView(view, R.id.znzRemind, "field 'znzRemind'");
        view = finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'");
        target.llNetworkStatus = finder.castView(view, R.id.llNetworkStatus, "field 'llNetworkStatus'");
        view = finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
        target.tvUserName = finder.castView(view, R.id.tvUserName, "field 'tvUserName'");
        view = finder.findRequiredView(source, R.id.tvPhone, "field 'tvPhone'");
        target.tvPhone = finder.castView(view, R.id.tvPhone, "field 'tvPhone'");
        // The description also names onViewClicked because this view feeds both a field and the
        // click handler. The same pattern repeats for llInfo, tvQiye, tvJinji, tvYezhu and
        // llUserInfo.
        view = finder.findRequiredView(source, R.id.ivUserHeader, "field 'ivUserHeader' and method 'onViewClicked'");
        target.ivUserHeader = finder.castView(view, R.id.ivUserHeader, "field 'ivUserHeader'");
        // DebouncingOnClickListener drops further clicks until the current one has been handled,
        // so a quick double tap reaches onViewClicked once. The clicked view is passed through so
        // that the handler can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.llInfo, "field 'llInfo' and method 'onViewClicked'");
        target.llInfo = finder.castView(view, R.id.llInfo, "field 'llInfo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvQiye, "field 'tvQiye' and method 'onViewClicked'");
        target.tvQiye = finder.castView(view, R.id.tvQiye, "field 'tvQiye'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvJinji, "field 'tvJinji' and method 'onViewClicked'");
        target.tvJinji = finder.castView(view, R.id.tvJinji, "field 'tvJinji'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvYezhu, "field 'tvYezhu' and method 'onViewClicked'");
        target.tvYezhu = finder.castView(view, R.id.tvYezhu, "field 'tvYezhu'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvUserType, "field 'tvUserType'");
        target.tvUserType = finder.castView(view, R.id.tvUserType, "field 'tvUserType'");
        view = finder.findRequiredView(source, R.id.llUserInfo, "field 'llUserInfo' and method 'onViewClicked'");
        target.llUserInfo = finder.castView(view, R.id.llUserInfo, "field 'llUserInfo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clearing the fields keeps the fragment from holding the old view tree once its view is
     * destroyed. Any code that reads one of these fields after this call sees null.
     */
    @Override public void unbind(T target) {
        target.commonRowGroup = null;
        target.znzToolBar = null;
        target.znzRemind = null;
        target.llNetworkStatus = null;
        target.tvUserName = null;
        target.tvPhone = null;
        target.ivUserHeader = null;
        target.llInfo = null;
        target.tvQiye = null;
        target.tvJinji = null;
        target.tvYezhu = null;
        target.tvUserType = null;
        target.llUserInfo = null;
    }
}
