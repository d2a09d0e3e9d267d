/*
 * Connects HouseKeeperServiceAct's rvPhone field to the RecyclerView with id rvPhone: bind looks
 * the view up in source and fails when it is absent, and unbind sets the field back to null.
 */
package com.cyreto.compass.meike.ui.home.service;

import android.view.View;

import butterknife.ButterKnife;

import com.cyreto.compass.meike.R;

public class HouseKeeperServiceAct$$ViewBinder<T extends HouseKeeperServiceAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rvPhone, "field 'rvPhone'");
    target.rvPhone = finder.castView(view, R.id.rvPhone, "field 'rvPhone'");
  }

  @Override public void unbind(T target) {
    target.rvPhone = null;
  }
}
