/*
 * Connects the list fragment's delete-bar views and two click targets to the inflated layout. bind
 * looks up each required view by id and casts it into the matching fragment field. It also routes
 * clicks on the select-all row and on the delete text to the fragment's single onViewClicked
 * handler. unbind clears only the three fields and leaves the click listeners on their views.
 */
package com.cyreto.compass.meike.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.meike.R;

public class HouseRecordListFrag$$ViewBinder<T extends com.cyreto.compass.meike.ui.mine.HouseRecordListFrag> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.cbSelectAll, "field 'cbSelectAll'");
    target.cbSelectAll = finder.castView(view, R.id.cbSelectAll, "field 'cbSelectAll'");
    view = finder.findRequiredView(source, R.id.tvSelectAll, "field 'tvSelectAll'");
    target.tvSelectAll = finder.castView(view, R.id.tvSelectAll, "field 'tvSelectAll'");
    view = finder.findRequiredView(source, R.id.llDelete, "field 'llDelete'");
    target.llDelete = finder.castView(view, R.id.llDelete, "field 'llDelete'");
    view = finder.findRequiredView(source, R.id.llSelectAll, "method 'onViewClicked'");
    // The debouncing listener ignores taps that arrive in quick succession, so a double tap does
    // not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvDelete, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {

    target.cbSelectAll = null;
    target.tvSelectAll = null;
    target.llDelete = null;
  }
}
