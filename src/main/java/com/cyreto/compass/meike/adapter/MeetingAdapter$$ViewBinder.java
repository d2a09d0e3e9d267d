/*
 * Connects a MeetingAdapter's eleven view fields to the views with matching ids under the source
 * ButterKnife passes in, and clears them again. bind finds each id with findRequiredView, then
 * casts it to the field's type with castView. line is kept as a plain View, so it is assigned
 * without a cast. unbind sets the same eleven fields back to null.
 */
package com.cyreto.compass.meike.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cyreto.compass.meike.R;

public class MeetingAdapter$$ViewBinder<T extends MeetingAdapter> implements ButterKnife.ViewBinder<T>{
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in the error ButterKnife raises when the id is absent from
    // source, so a layout missing this view fails here rather than at first use in convert.
    view = finder.findRequiredView(source, R.id.cbSelect, "field 'cbSelect'");
    target.cbSelect = finder.castView(view, R.id.cbSelect, "field 'cbSelect'");
    view = finder.findRequiredView(source, R.id.llSelect, "field 'llSelect'");
    target.llSelect = finder.castView(view, R.id.llSelect, "field 'llSelect'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = view;
    view = finder.findRequiredView(source, R.id.ivCover, "field 'ivCover'");
    target.ivCover = finder.castView(view, R.id.ivCover, "field 'ivCover'");
    view = finder.findRequiredView(source, R.id.tvSpaceName, "field 'tvSpaceName'");
    target.tvSpaceName = finder.castView(view, R.id.tvSpaceName, "field 'tvSpaceName'");
    view = finder.findRequiredView(source, R.id.tvDescription, "field 'tvDescription'");
    target.tvDescription = finder.castView(view, R.id.tvDescription, "field 'tvDescription'");
    view = finder.findRequiredView(source, R.id.tvCount, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tvCount, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tvPrice, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tvTags, "field 'tvTags'");
    target.tvTags = finder.castView(view, R.id.tvTags, "field 'tvTags'");
    view = finder.findRequiredView(source, R.id.tvStatus, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tvStatus, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
  }

  /**
   * Must list every field that bind sets, or the adapter keeps holding that view after unbinding.
   */
  @Override public void unbind(T target) {
    target.cbSelect = null;
    target.llSelect = null;
    target.line = null;
    target.ivCover = null;
    target.tvSpaceName = null;
    target.tvDescription = null;
    target.tvCount = null;
    target.tvPrice = null;
    target.tvTags = null;
    target.tvStatus = null;
    target.ivImage = null;
  }
}
