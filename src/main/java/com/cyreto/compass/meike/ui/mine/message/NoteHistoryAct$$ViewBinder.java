/*
 * Connects NoteHistoryAct's layout to its fields and click handler. bind looks up three views that
 * must exist and stores them in the activity's fields, then gives two more views debounced click
 * listeners that both call onViewClicked. unbind clears only the three stored fields.
 */
package com.cyreto.compass.meike.ui.mine.message;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.meike.R;

public class NoteHistoryAct$$ViewBinder<T extends com.cyreto.compass.meike.ui.mine.message.NoteHistoryAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView stops binding with an error naming the quoted field or method when the id
    // is absent from source.
    view = finder.findRequiredView(source, R.id.cbSelectAll, "field 'cbSelectAll'");
    target.cbSelectAll = finder.castView(view, R.id.cbSelectAll, "field 'cbSelectAll'");
    view = finder.findRequiredView(source, R.id.tvSelectAll, "field 'tvSelectAll'");
    target.tvSelectAll = finder.castView(view, R.id.tvSelectAll, "field 'tvSelectAll'");
    view = finder.findRequiredView(source, R.id.llDelete, "field 'llDelete'");
    target.llDelete = finder.castView(view, R.id.llDelete, "field 'llDelete'");
    // llSelectAll and tvDelete are never stored on the target; the listener is their only link to
    // it, and unbind leaves it in place.
    view = finder.findRequiredView(source, R.id.llSelectAll, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvDelete, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
