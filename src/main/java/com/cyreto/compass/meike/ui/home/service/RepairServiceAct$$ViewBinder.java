/*
 * Binds a RepairServiceAct's three view fields from the given source and routes taps on the
 * tvSubmit view to the target's onViewClicked. The unbind method nulls those fields again so the
 * target holds no view references afterwards.
 */
package com.cyreto.compass.meike.ui.home.service;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.meike.R;

public class RepairServiceAct$$ViewBinder<T extends RepairServiceAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required view is looked up by id and then cast to the field's type, so an absent or
    // mistyped view stops binding with an error naming the field.
    view = finder.findRequiredView(source, R.id.commonRowGroup, "field 'commonRowGroup'");
    target.commonRowGroup = finder.castView(view, R.id.commonRowGroup, "field 'commonRowGroup'");
    view = finder.findRequiredView(source, R.id.uploadImageLayout, "field 'uploadImageLayout'");
    target.uploadImageLayout = finder.castView(view, R.id.uploadImageLayout, "field 'uploadImageLayout'");
    view = finder.findRequiredView(source, R.id.etContent, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.etContent, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.tvSubmit, "method 'onViewClicked'");
    // The debouncing listener drops rapid repeat taps, so a quick double tap starts a single
    // submission.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // tvSubmit has no field, so only these three references need clearing.
    target.commonRowGroup = null;
    target.uploadImageLayout = null;
    target.etContent = null;
  }
}
