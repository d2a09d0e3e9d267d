/*
 * Wires ForgetPsdConfirmAct's tvNext, pwd and pwd1 fields to their layout views. bind casts each
 * required view into its field and makes tvNext call the no-argument onViewClicked through a
 * debouncing listener. unbind clears the three fields.
 */
package com.cyreto.compass.meike.ui.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.meike.R;

public class ForgetPsdConfirmAct$$ViewBinder<T extends ForgetPsdConfirmAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = finder.castView(view, R.id.tvNext, "field 'tvNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The target method takes no View, so the clicked view is dropped here.
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.pwd, "field 'pwd'");
    target.pwd = finder.castView(view, R.id.pwd, "field 'pwd'");
    view = finder.findRequiredView(source, R.id.pwd1, "field 'pwd1'");
    target.pwd1 = finder.castView(view, R.id.pwd1, "field 'pwd1'");
  }

  @Override public void unbind(T target) {
    target.tvNext = null;
    target.pwd = null;
    target.pwd1 = null;
  }
}
