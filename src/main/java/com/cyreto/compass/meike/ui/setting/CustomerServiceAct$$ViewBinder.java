/*
 * Wires the view with id commonRowGroup from the source into a CustomerServiceAct's commonRowGroup
 * field on bind, and clears that field on unbind.
 */
package com.cyreto.compass.meike.ui.setting;

import android.view.View;

import butterknife.ButterKnife;

import com.cyreto.compass.meike.R;

public class CustomerServiceAct$$ViewBinder<T extends com.cyreto.compass.meike.ui.setting.CustomerServiceAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup, so a missing id fails the bind with this description instead of leaving
    // the field null.
    view = finder.findRequiredView(source, R.id.commonRowGroup, "field 'commonRowGroup'");
    target.commonRowGroup = finder.castView(view, R.id.commonRowGroup, "field 'commonRowGroup'");
  }

  @Override
  public void unbind(T target) {
    target.commonRowGroup = null;
  }
}
