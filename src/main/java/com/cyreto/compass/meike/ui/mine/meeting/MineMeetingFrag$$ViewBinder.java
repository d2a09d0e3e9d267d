/*
 * Binds the fragment's checkbox, select-all text and delete bar fields by view id, and sends
 * clicks on the select-all row and on the delete text to the fragment's onViewClicked through
 * debouncing listeners. unbind clears only the three fields.
 */
package com.cyreto.compass.meike.ui.mine.meeting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.meike.R;

public class MineMeetingFrag$$ViewBinder<T extends com.cyreto.compass.meike.ui.mine.meeting.MineMeetingFrag> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent from the source, and
    // castView converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.cbSelectAll, "field 'cbSelectAll'");
    target.cbSelectAll = finder.castView(view, R.id.cbSelectAll, "field 'cbSelectAll'");
    view = finder.findRequiredView(source, R.id.tvSelectAll, "field 'tvSelectAll'");
    target.tvSelectAll = finder.castView(view, R.id.tvSelectAll, "field 'tvSelectAll'");
    view = finder.findRequiredView(source, R.id.llDelete, "field 'llDelete'");
    target.llDelete = finder.castView(view, R.id.llDelete, "field 'llDelete'");
    // These two ids get only a click listener and no field, so unbind has nothing to reset for
    // them.
    view = finder.findRequiredView(source, R.id.llSelectAll, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvDelete, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.cbSelectAll = null;
    target.tvSelectAll = null;
    target.llDelete = null;
  }
}
