/*
 * Binds ApplyQRCode's row group and submit button to views found in the source and sends debounced
 * submit clicks to onViewClicked; unbind clears both fields.
 */
package com.cyreto.compass.meike.ui.mine.doorlock;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.meike.R;

public class ApplyQRCode$$ViewBinder<T extends com.cyreto.compass.meike.ui.mine.doorlock.ApplyQRCode> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.commonRowGroup, "field 'commonRowGroup'");
    target.commonRowGroup = finder.castView(view, R.id.commonRowGroup, "field 'commonRowGroup'");
    // findRequiredView fails at bind time if the layout lacks this id, so the submit button must
    // exist in every layout ApplyQRCode uses.
    view = finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = finder.castView(view, R.id.tvSubmit, "field 'tvSubmit'");
    // The debouncing listener drops repeat clicks in quick succession, so a double tap sends one
    // request, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.commonRowGroup = null;
    target.tvSubmit = null;
  }
}
