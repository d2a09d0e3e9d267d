/*
 * Binds the eight views of a viewing record row: for each, bind finds the view by id in source,
 * casts it to the field's type and stores it in the target adapter, and unbind nulls the same
 * eight fields.
 */
package com.cyreto.compass.meike.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cyreto.compass.meike.R;

public class HouseRecordAdapter$$ViewBinder<T extends HouseRecordAdapter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails naming the quoted field when source lacks the id, so the row layout
    // must carry all eight ids.
    view = finder.findRequiredView(source, R.id.cbSelect, "field 'cbSelect'");
    target.cbSelect = finder.castView(view, R.id.cbSelect, "field 'cbSelect'");
    view = finder.findRequiredView(source, R.id.llSelect, "field 'llSelect'");
    target.llSelect = finder.castView(view, R.id.llSelect, "field 'llSelect'");
    view = finder.findRequiredView(source, R.id.ivCover, "field 'ivCover'");
    target.ivCover = finder.castView(view, R.id.ivCover, "field 'ivCover'");
    view = finder.findRequiredView(source, R.id.tvSpaceName, "field 'tvSpaceName'");
    target.tvSpaceName = finder.castView(view, R.id.tvSpaceName, "field 'tvSpaceName'");
    view = finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tvAddress, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    // tvDoor and tvRecord are the two buttons whose visibility the adapter switches by its from
    // value.
    view = finder.findRequiredView(source, R.id.tvDoor, "field 'tvDoor'");
    target.tvDoor = finder.castView(view, R.id.tvDoor, "field 'tvDoor'");
    view = finder.findRequiredView(source, R.id.tvRecord, "field 'tvRecord'");
    target.tvRecord = finder.castView(view, R.id.tvRecord, "field 'tvRecord'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields lets the adapter drop its references to this row's views.
    target.cbSelect = null;
    target.llSelect = null;
    target.ivCover = null;
    target.tvSpaceName = null;
    target.tvAddress = null;
    target.tvTime = null;
    target.tvDoor = null;
    target.tvRecord = null;
  }
}
