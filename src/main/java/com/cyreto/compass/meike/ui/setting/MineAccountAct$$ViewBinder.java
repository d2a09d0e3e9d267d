/*
 * Binds MineAccountAct's two row groups and two text views by id, and sends taps on tvChange to
 * the activity's onViewClicked. unbind nulls all four fields so the activity stops holding these
 * views.
 */
package com.cyreto.compass.meike.ui.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.meike.R;

public class MineAccountAct$$ViewBinder<T extends com.cyreto.compass.meike.ui.setting.MineAccountAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.commonRowGroup, "field 'commonRowGroup'");
    target.commonRowGroup = finder.castView(view, R.id.commonRowGroup, "field 'commonRowGroup'");
    view = finder.findRequiredView(source, R.id.commonRowGroup1, "field 'commonRowGroup1'");
    target.commonRowGroup1 = finder.castView(view, R.id.commonRowGroup1, "field 'commonRowGroup1'");
    // The description names both the field and the click method, because a missing tvChange breaks
    // both.
    view = finder.findRequiredView(source, R.id.tvChange, "field 'tvChange' and method 'onViewClicked'");
    target.tvChange = finder.castView(view, R.id.tvChange, "field 'tvChange'");
    // ButterKnife's debouncing listener collapses rapid repeated taps into one call, so one burst
    // of taps opens the next screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvPhone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tvPhone, "field 'tvPhone'");
  }

  @Override
  public void unbind(T target) {
    target.commonRowGroup = null;
    target.commonRowGroup1 = null;
    target.tvChange = null;
    target.tvPhone = null;
  }
}
