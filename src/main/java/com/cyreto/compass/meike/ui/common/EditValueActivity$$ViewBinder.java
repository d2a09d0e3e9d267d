/*
 * Connects EditValueActivity's single-line editor, multi-line editor and name hint fields to the
 * views of its layout by id, and nulls them on unbind. Each lookup is required, and the found view
 * is cast to the field's declared type, with the field name used in the error text.
 */
package com.cyreto.compass.meike.ui.common;

import android.view.View;

import butterknife.ButterKnife;

import com.cyreto.compass.meike.R;

public class EditValueActivity$$ViewBinder<T extends EditValueActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.etSingle, "field 'etSingle'");
    target.etSingle = finder.castView(view, R.id.etSingle, "field 'etSingle'");
    view = finder.findRequiredView(source, R.id.etMulti, "field 'etMulti'");
    target.etMulti = finder.castView(view, R.id.etMulti, "field 'etMulti'");
    view = finder.findRequiredView(source, R.id.tvNameHint, "field 'tvNameHint'");
    target.tvNameHint = finder.castView(view, R.id.tvNameHint, "field 'tvNameHint'");
  }

  @Override public void unbind(T target) {
    target.etSingle = null;
    target.etMulti = null;
    target.tvNameHint = null;
  }
}
