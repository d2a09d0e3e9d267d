/*
 * Attaches ChangePwdConfirmAct's two password widgets and tvSubmit to its fields, each lookup
 * failing through findRequiredView if the id is missing from source. Debounced tvSubmit clicks go
 * to onViewClicked, and unbind nulls the three fields.
 */
package com.cyreto.compass.meike.ui.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.meike.R;

public class ChangePwdConfirmAct$$ViewBinder<T extends com.cyreto.compass.meike.ui.setting.ChangePwdConfirmAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pwd, "field 'pwd'");
    target.pwd = finder.castView(view, R.id.pwd, "field 'pwd'");
    view = finder.findRequiredView(source, R.id.pwd1, "field 'pwd1'");
    target.pwd1 = finder.castView(view, R.id.pwd1, "field 'pwd1'");
    view = finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = finder.castView(view, R.id.tvSubmit, "field 'tvSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // onViewClicked takes no arguments, so the clicked view is not forwarded.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.pwd = null;
    target.pwd1 = null;
    target.tvSubmit = null;
  }
}
