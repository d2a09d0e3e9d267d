/*
 * Finds the cell's ivImage in source and stores it in the target ImageAdapter; unbind clears it.
 */
package com.cyreto.compass.meike.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cyreto.compass.meike.R;

public class ImageAdapter$$ViewBinder<T extends ImageAdapter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fails naming 'field ivImage' if the id is absent.
    view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
  }

  @Override
  public void unbind(T target) {
    target.ivImage = null;
  }
}
