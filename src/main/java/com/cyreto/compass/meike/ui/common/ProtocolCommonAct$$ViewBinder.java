/*
 * Connects ProtocolCommonAct's two text fields to the layout's views by id, each looked up as a
 * required view and cast to TextView, and nulls both on unbind. bind must run before the activity
 * touches either field.
 */
package com.cyreto.compass.meike.ui.common;

import android.view.View;

import butterknife.ButterKnife;

import com.cyreto.compass.meike.R;

public class ProtocolCommonAct$$ViewBinder<T extends ProtocolCommonAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvLevel1Text, "field 'tvLevel1Text'");
    target.tvLevel1Text = finder.castView(view, R.id.tvLevel1Text, "field 'tvLevel1Text'");
    view = finder.findRequiredView(source, R.id.tvLevel2Text, "field 'tvLevel2Text'");
    target.tvLevel2Text = finder.castView(view, R.id.tvLevel2Text, "field 'tvLevel2Text'");
  }

  @Override public void unbind(T target) {
    target.tvLevel1Text = null;
    target.tvLevel2Text = null;
  }
}
