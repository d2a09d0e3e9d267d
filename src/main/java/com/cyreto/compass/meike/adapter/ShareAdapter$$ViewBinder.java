/*
 * Connects the eight views of a share row to ShareAdapter's fields. For each id it finds the view
 * in the source and casts it to the field's declared type. unbind clears the same eight fields so
 * the adapter stops referencing the row's views.
 */
package com.cyreto.compass.meike.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cyreto.compass.meike.R;

public class ShareAdapter$$ViewBinder<T extends ShareAdapter> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair looks up a required view, reporting the quoted field description if the id is
    // absent, then casts it to the target field's type.
    view = finder.findRequiredView(source, R.id.cbSelect, "field 'cbSelect'");
    target.cbSelect = finder.castView(view, R.id.cbSelect, "field 'cbSelect'");
    view = finder.findRequiredView(source, R.id.llSelect, "field 'llSelect'");
    target.llSelect = finder.castView(view, R.id.llSelect, "field 'llSelect'");
    view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.tvSpaceName, "field 'tvSpaceName'");
    target.tvSpaceName = finder.castView(view, R.id.tvSpaceName, "field 'tvSpaceName'");
    view = finder.findRequiredView(source, R.id.tvRegion, "field 'tvRegion'");
    target.tvRegion = finder.castView(view, R.id.tvRegion, "field 'tvRegion'");
    view = finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tvPrice, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tvArea, "field 'tvArea'");
    target.tvArea = finder.castView(view, R.id.tvArea, "field 'tvArea'");
  }

  /**
   * This must null every field that bind sets. A field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.cbSelect = null;
    target.llSelect = null;
    target.ivImage = null;
    target.tvSpaceName = null;
    target.tvRegion = null;
    target.tvPrice = null;
    target.tvTime = null;
    target.tvArea = null;
  }
}
