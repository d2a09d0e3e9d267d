/*
 * Wires AgentDetailAct's views through ButterKnife. bind finds three required views in the source
 * by id and stores them in the target's fields, then routes clicks on tvAppoint and tvCall to the
 * target's onViewClicked; unbind clears those fields.
 */
package com.cyreto.compass.meike.ui.house;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.meike.R;

public class AgentDetailAct$$ViewBinder<T extends AgentDetailAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rvCommonRefresh, "field 'rvCommonRefresh'");
    target.rvCommonRefresh = finder.castView(view, R.id.rvCommonRefresh, "field 'rvCommonRefresh'");
    view = finder.findRequiredView(source, R.id.tvAppoint, "field 'tvAppoint' and method 'onViewClicked'");
    target.tvAppoint = finder.castView(view, R.id.tvAppoint, "field 'tvAppoint'");
    // DebouncingOnClickListener hands the click on to doClick, so both buttons share one handler
    // on the target that branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvCall, "field 'tvCall' and method 'onViewClicked'");
    target.tvCall = finder.castView(view, R.id.tvCall, "field 'tvCall'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing the references lets the views be released once the target no longer needs them.
    target.rvCommonRefresh = null;
    target.tvAppoint = null;
    target.tvCall = null;
  }
}
