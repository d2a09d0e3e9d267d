/*
 * Connects MineInfoEditAct to its layout by looking up five views by id, casting each to its
 * field's type and storing it on the target activity. It also gives five clickable views a
 * listener, and every one of those listeners calls the activity's single onViewClicked, which
 * tells the views apart by id. bind must run before the activity touches any of these fields.
 * unbind sets the same five fields back to null.
 */
package com.cyreto.compass.meike.ui.mine.info;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.meike.R;

/**
 * The type parameter lets the same binder fill in any subclass of MineInfoEditAct.
 */
public class MineInfoEditAct$$ViewBinder<T extends com.cyreto.compass.meike.ui.mine.info.MineInfoEditAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is not present in source, so
    // every id bound here must exist in the activity's layout; castView then converts the found
    // view to the declared field type.
    view = finder.findRequiredView(source, R.id.commonRowGroup, "field 'commonRowGroup'");
    target.commonRowGroup = finder.castView(view, R.id.commonRowGroup, "field 'commonRowGroup'");
    view = finder.findRequiredView(source, R.id.cbAgreement, "field 'cbAgreement'");
    target.cbAgreement = finder.castView(view, R.id.cbAgreement, "field 'cbAgreement'");
    view = finder.findRequiredView(source, R.id.ivHeader, "field 'ivHeader'");
    target.ivHeader = finder.castView(view, R.id.ivHeader, "field 'ivHeader'");
    view = finder.findRequiredView(source, R.id.llCompanyIdentify, "field 'llCompanyIdentify' and method 'onViewClicked'");
    target.llCompanyIdentify = finder.castView(view, R.id.llCompanyIdentify, "field 'llCompanyIdentify'");
    // The debouncing base listener drops a click that comes right after another one, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.llAgreement, "field 'llAgreement' and method 'onViewClicked'");
    target.llAgreement = finder.castView(view, R.id.llAgreement, "field 'llAgreement'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // tvAgreement, llHeader and tvConfirm only get a click listener and no field, because the
    // activity never reads them directly.
    view = finder.findRequiredView(source, R.id.tvAgreement, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.llHeader, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvConfirm, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the stored fields are cleared here; the click listeners stay attached to their views.
    target.commonRowGroup = null;
    target.cbAgreement = null;
    target.ivHeader = null;
    target.llCompanyIdentify = null;
    target.llAgreement = null;
  }
}
