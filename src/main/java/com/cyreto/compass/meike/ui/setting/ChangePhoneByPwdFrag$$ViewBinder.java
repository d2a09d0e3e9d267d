/*
 * Binds the views of ChangePhoneByPwdFrag's layout onto its fields and sends clicks on its three
 * clickable views to its onViewClicked. bind looks up each view by id inside source and casts it
 * to the field's declared type. For tvSubmit, tvTime and tvDone it also installs a click listener.
 * unbind clears the same nine fields, so the fragment holds no views after its view is gone.
 */
package com.cyreto.compass.meike.ui.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.meike.R;

public class ChangePhoneByPwdFrag$$ViewBinder<T extends com.cyreto.compass.meike.ui.setting.ChangePhoneByPwdFrag> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error carrying this description if the id is absent from
    // source, so every id bound here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = finder.castView(view, R.id.tvSubmit, "field 'tvSubmit'");
    // Each debouncing listener forwards the clicked view itself, which lets onViewClicked tell the
    // three buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llFirstStep, "field 'llFirstStep'");
    target.llFirstStep = finder.castView(view, R.id.llFirstStep, "field 'llFirstStep'");
    view = finder.findRequiredView(source, R.id.llSecondStep, "field 'llSecondStep'");
    target.llSecondStep = finder.castView(view, R.id.llSecondStep, "field 'llSecondStep'");
    view = finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.etPhone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.psd, "field 'psd'");
    target.psd = finder.castView(view, R.id.psd, "field 'psd'");
    view = finder.findRequiredView(source, R.id.etCode, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.etCode, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvDone, "field 'tvDone' and method 'onViewClicked'");
    target.tvDone = finder.castView(view, R.id.tvDone, "field 'tvDone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.etNewPhone, "field 'etNewPhone'");
    target.etNewPhone = finder.castView(view, R.id.etNewPhone, "field 'etNewPhone'");
  }

  /**
   * Must null exactly the fields that bind set; a field added to bind but not here would keep its
   * view reachable after unbind.
   */
  @Override
  public void unbind(T target) {
    target.tvSubmit = null;
    target.llFirstStep = null;
    target.llSecondStep = null;
    target.etPhone = null;
    target.psd = null;
    target.etCode = null;
    target.tvTime = null;
    target.tvDone = null;
    target.etNewPhone = null;
  }
}
