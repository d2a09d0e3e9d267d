/*
 * Finds the tvTitle view by id in the source and casts it onto the adapter's field; unbind nulls
 * that field so the adapter stops holding the view.
 */
package com.cyreto.compass.meike.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cyreto.compass.meike.R;

public class PopSearchFilterAdapter$$ViewBinder<T extends PopSearchFilterAdapter> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
  }
}
