/*
 * Binds PopAdapter's ivIcon, tvName and ivSelect by id from source with Butter Knife. A missing or
 * mistyped view fails with the quoted field description, and unbind sets the three fields back to
 * null.
 */
package com.cyreto.compass.meike.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cyreto.compass.meike.R;

public class PopAdapter$$ViewBinder<T extends PopAdapter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivIcon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.ivIcon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.ivSelect, "field 'ivSelect'");
    target.ivSelect = finder.castView(view, R.id.ivSelect, "field 'ivSelect'");
  }

  @Override
  public void unbind(T target) {
    target.ivIcon = null;
    target.tvName = null;
    target.ivSelect = null;
  }
}
