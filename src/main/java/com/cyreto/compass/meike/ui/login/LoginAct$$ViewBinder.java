/*
 * Attaches LoginAct's fields and click handlers. Five text views are found, stored and given
 * debouncing listeners that pass the clicked view to onViewClicked. etNum and psd are only stored,
 * and llBack only gets a listener, with no field. unbind nulls the seven stored fields.
 */
package com.cyreto.compass.meike.ui.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.meike.R;

public class LoginAct$$ViewBinder<T extends LoginAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every listener routes to the same onViewClicked, which tells the buttons apart by view id.
    view = finder.findRequiredView(source, R.id.tvRegist, "field 'tvRegist' and method 'onViewClicked'");
    target.tvRegist = finder.castView(view, R.id.tvRegist, "field 'tvRegist'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvLogin, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = finder.castView(view, R.id.tvLogin, "field 'tvLogin'");
    // A debouncing listener drops a click that arrives right after another handled click, so a
    // quick double tap on tvLogin sends one login request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvVisitor, "field 'tvVisitor' and method 'onViewClicked'");
    target.tvVisitor = finder.castView(view, R.id.tvVisitor, "field 'tvVisitor'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvCodeLogin, "field 'tvCodeLogin' and method 'onViewClicked'");
    target.tvCodeLogin = finder.castView(view, R.id.tvCodeLogin, "field 'tvCodeLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvForgetPsd, "field 'tvForgetPsd' and method 'onViewClicked'");
    target.tvForgetPsd = finder.castView(view, R.id.tvForgetPsd, "field 'tvForgetPsd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.etNum, "field 'etNum'");
    target.etNum = finder.castView(view, R.id.etNum, "field 'etNum'");
    view = finder.findRequiredView(source, R.id.psd, "field 'psd'");
    target.psd = finder.castView(view, R.id.psd, "field 'psd'");
    // llBack is looked up only to attach its listener. Its description names just the method,
    // since no field receives the view.
    view = finder.findRequiredView(source, R.id.llBack, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Listeners set in bind are not removed here; only the references held by the activity are
   * dropped.
   */
  @Override public void unbind(T target) {
    target.tvRegist = null;
    target.tvLogin = null;
    target.tvVisitor = null;
    target.tvCodeLogin = null;
    target.tvForgetPsd = null;
    target.etNum = null;
    target.psd = null;
  }
}
