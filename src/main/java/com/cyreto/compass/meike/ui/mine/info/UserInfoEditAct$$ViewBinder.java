/*
 * Looks up six views from the inflated source through the ButterKnife finder, casts each into the
 * matching field of the target activity, and routes clicks on five views to the target's single
 * onViewClicked handler through debouncing listeners. bind must run before the activity touches
 * any bound field; unbind only clears the field references and leaves the click listeners on the
 * views.
 */
package com.cyreto.compass.meike.ui.mine.info;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.meike.R;

public class UserInfoEditAct$$ViewBinder<T extends com.cyreto.compass.meike.ui.mine.info.UserInfoEditAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is missing from the layout, so
    // every id bound here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.commonRowGroup, "field 'commonRowGroup'");
    target.commonRowGroup = finder.castView(view, R.id.commonRowGroup, "field 'commonRowGroup'");
    view = finder.findRequiredView(source, R.id.cbAgreement, "field 'cbAgreement'");
    target.cbAgreement = finder.castView(view, R.id.cbAgreement, "field 'cbAgreement'");
    view = finder.findRequiredView(source, R.id.ivHeader, "field 'ivHeader'");
    target.ivHeader = finder.castView(view, R.id.ivHeader, "field 'ivHeader'");
    // llCompanyIdentify both fills a field and forwards clicks; the listener passes the clicked
    // view so onViewClicked can switch on its id.
    view = finder.findRequiredView(source, R.id.llCompanyIdentify, "field 'llCompanyIdentify' and method 'onViewClicked'");
    target.llCompanyIdentify = finder.castView(view, R.id.llCompanyIdentify, "field 'llCompanyIdentify'");
    // The debouncing wrapper drops a second click that arrives before the first has been handled,
    // so a double tap cannot open two screens or fire two submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llAgreement, "field 'llAgreement' and method 'onViewClicked'");
    target.llAgreement = finder.castView(view, R.id.llAgreement, "field 'llAgreement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    // tvAgreement, llHeader and tvConfirm get only a listener and no field, so unbind has nothing
    // to clear for them.
    view = finder.findRequiredView(source, R.id.tvAgreement, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llHeader, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvConfirm, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.commonRowGroup = null;
    target.cbAgreement = null;
    target.ivHeader = null;
    target.llCompanyIdentify = null;
    target.llAgreement = null;
    target.tvName = null;
  }
}
