/*
 * Binds LoginCodeAct's views by resource id and routes their clicks into the activity. bind looks
 * up each required view in source, stores it in the matching field of target, and, for clickable
 * ids, attaches a debouncing listener that forwards to target.onViewClicked. unbind clears the
 * stored fields afterwards, so the binding must happen before the activity touches any of them.
 */
package com.cyreto.compass.meike.ui.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.meike.R;

public class LoginCodeAct$$ViewBinder<T extends LoginCodeAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvRegist, "field 'tvRegist' and method 'onViewClicked'");
    target.tvRegist = finder.castView(view, R.id.tvRegist, "field 'tvRegist'");
    // DebouncingOnClickListener drops further clicks that arrive before the main loop's next pass,
    // so a quick double tap triggers onViewClicked once; every handler funnels into that one
    // method, which tells views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.etNum, "field 'etNum'");
    target.etNum = finder.castView(view, R.id.etNum, "field 'etNum'");
    view = finder.findRequiredView(source, R.id.etCode, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.etCode, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tvLogin, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = finder.castView(view, R.id.tvLogin, "field 'tvLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tvCodeLogin, "field 'tvCodeLogin' and method 'onViewClicked'");
    target.tvCodeLogin = finder.castView(view, R.id.tvCodeLogin, "field 'tvCodeLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvVisitor, "field 'tvVisitor' and method 'onViewClicked'");
    target.tvVisitor = finder.castView(view, R.id.tvVisitor, "field 'tvVisitor'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tvForgetPsd, "field 'tvForgetPsd' and method 'onViewClicked'");
    target.tvForgetPsd = finder.castView(view, R.id.tvForgetPsd, "field 'tvForgetPsd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // llBack has no field in the activity, so it only gets a click listener here and is not
    // cleared in unbind.
    view = finder.findRequiredView(source, R.id.llBack, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvRegist = null;
    target.etNum = null;
    target.etCode = null;
    target.tvTime = null;
    target.tvLogin = null;
    target.tvCodeLogin = null;
    target.tvName = null;
    target.tvVisitor = null;
    target.tvForgetPsd = null;
  }
}
