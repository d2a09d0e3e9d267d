/*
 * Connects IncrementServiceAct's seven view fields to their layout views and routes clicks on the
 * five radio buttons to the activity's onViewClicked(View). bind looks each id up in source and
 * fails when a view is absent, then casts the view into its field. For each radio button it also
 * sets a listener that passes on the clicked view, so the method can tell the buttons apart by id.
 * unbind sets all seven fields back to null.
 */
package com.cyreto.compass.meike.ui.home.service;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.meike.R;

public class IncrementServiceAct$$ViewBinder<T extends IncrementServiceAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_container, "field 'mainContainer'");
    target.mainContainer = finder.castView(view, R.id.main_container, "field 'mainContainer'");
    view = finder.findRequiredView(source, R.id.radioButton1, "field 'radioButton1' and method 'onViewClicked'");
    target.radioButton1 = finder.castView(view, R.id.radioButton1, "field 'radioButton1'");
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled and reset, so rapid repeated taps do not each trigger onViewClicked.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.radioButton2, "field 'radioButton2' and method 'onViewClicked'");
    target.radioButton2 = finder.castView(view, R.id.radioButton2, "field 'radioButton2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.radioButton3, "field 'radioButton3' and method 'onViewClicked'");
    target.radioButton3 = finder.castView(view, R.id.radioButton3, "field 'radioButton3'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.radioButton4, "field 'radioButton4' and method 'onViewClicked'");
    target.radioButton4 = finder.castView(view, R.id.radioButton4, "field 'radioButton4'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.radioButton5, "field 'radioButton5' and method 'onViewClicked'");
    target.radioButton5 = finder.castView(view, R.id.radioButton5, "field 'radioButton5'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    // radioGroup is only bound as a field and gets no listener, so selection changes reach the
    // activity only through the buttons' click listeners.
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radioGroup, "field 'radioGroup'");
  }

  /**
   * Clearing the fields stops the activity from holding on to views after it is unbound.
   */
  @Override public void unbind(T target) {
    target.mainContainer = null;
    target.radioButton1 = null;
    target.radioButton2 = null;
    target.radioButton3 = null;
    target.radioButton4 = null;
    target.radioButton5 = null;
    target.radioGroup = null;
  }
}
