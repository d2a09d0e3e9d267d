/*
 * Connects a NoteHistoryAdapter's nine view fields to the views with matching ids under source,
 * and nulls them in unbind. cbSelect and llSelect make up the select box, ivCover and ivHeader are
 * cast to HttpImageView, and the rest are TextViews. Each lookup fails with the quoted field name
 * if the id is missing or the view has another type.
 */
package com.cyreto.compass.meike.adapter;

import android.view.View;
import android.widget.CheckBox;

import butterknife.ButterKnife;

import com.cyreto.compass.meike.R;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;

public class NoteHistoryAdapter$$ViewBinder<T extends NoteHistoryAdapter> implements ButterKnife.ViewBinder<T>{
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field is set only from its own id, so the order of these pairs has no effect and a new
    // field needs just one more find-and-cast pair.
    view = finder.findRequiredView(source, R.id.cbSelect, "field 'cbSelect'");
    target.cbSelect = finder.castView(view, R.id.cbSelect, "field 'cbSelect'");
    view = finder.findRequiredView(source, R.id.llSelect, "field 'llSelect'");
    target.llSelect = finder.castView(view, R.id.llSelect, "field 'llSelect'");
    view = finder.findRequiredView(source, R.id.ivCover, "field 'ivCover'");
    target.ivCover = finder.castView(view, R.id.ivCover, "field 'ivCover'");
    view = finder.findRequiredView(source, R.id.tvSpaceName, "field 'tvSpaceName'");
    target.tvSpaceName = finder.castView(view, R.id.tvSpaceName, "field 'tvSpaceName'");
    view = finder.findRequiredView(source, R.id.tvArea, "field 'tvArea'");
    target.tvArea = finder.castView(view, R.id.tvArea, "field 'tvArea'");
    view = finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tvPrice, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.ivHeader, "field 'ivHeader'");
    target.ivHeader = finder.castView(view, R.id.ivHeader, "field 'ivHeader'");
    view = finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tvUserName, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
  }

  /**
   * Must name every field bind sets, the nine here, and must grow with it when fields are added to
   * NoteHistoryAdapter.
   */
  @Override public void unbind(T target) {
    target.cbSelect = null;
    target.llSelect = null;
    target.ivCover = null;
    target.tvSpaceName = null;
    target.tvArea = null;
    target.tvPrice = null;
    target.ivHeader = null;
    target.tvUserName = null;
    target.tvTime = null;
  }
}
