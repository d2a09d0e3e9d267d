/*
 * Connects IncrementServiceFrag's rvCommonRefresh and tvCall fields to their views inside source
 * and fails when either view is absent. Taps on tvCall go through a debouncing listener to the
 * no-argument onViewClicked, and unbind sets both fields back to null.
 */
package com.cyreto.compass.meike.ui.home.service;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.meike.R;

public class IncrementServiceFrag$$ViewBinder<T extends IncrementServiceFrag> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rvCommonRefresh, "field 'rvCommonRefresh'");
    target.rvCommonRefresh = finder.castView(view, R.id.rvCommonRefresh, "field 'rvCommonRefresh'");
    view = finder.findRequiredView(source, R.id.tvCall, "field 'tvCall' and method 'onViewClicked'");
    target.tvCall = finder.castView(view, R.id.tvCall, "field 'tvCall'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          // No view is passed because the fragment's handler serves only this one button.
          target.onViewClicked();
        }
      });
  }

  @Override public void unbind(T target) {
    target.rvCommonRefresh = null;
    target.tvCall = null;
  }
}
