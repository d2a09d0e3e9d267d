/*
 * Finds the door row's space name and validity views in source and stores them in the target
 * adapter; unbind nulls both so the adapter no longer holds them.
 */
package com.cyreto.compass.meike.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cyreto.compass.meike.R;

public class DoorLockAdapter$$ViewBinder<T extends DoorLockAdapter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with its field description if the id is absent.
    view = finder.findRequiredView(source, R.id.tvSpaceName, "field 'tvSpaceName'");
    target.tvSpaceName = finder.castView(view, R.id.tvSpaceName, "field 'tvSpaceName'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
  }

  @Override
  public void unbind(T target) {
    target.tvSpaceName = null;
    target.tvTime = null;
  }
}
