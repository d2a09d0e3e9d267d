/*
 * Binds the four NoteAct filter views from the source by resource id and casts each to its field's
 * type. It routes clicks on both filter layouts to onViewClicked through listeners that drop rapid
 * repeat clicks. unbind clears the fields again.
 */
package com.cyreto.compass.meike.ui.mine.message;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.meike.R;

public class NoteAct$$ViewBinder<T extends com.cyreto.compass.meike.ui.mine.message.NoteAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    // This view is stored in a field and also given a listener, so the description names both for
    // ButterKnife's missing-view error.
    view = finder.findRequiredView(source, R.id.llTime, "field 'llTime' and method 'onViewClicked'");
    target.llTime = finder.castView(view, R.id.llTime, "field 'llTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvIsRead, "field 'tvIsRead'");
    target.tvIsRead = finder.castView(view, R.id.tvIsRead, "field 'tvIsRead'");
    view = finder.findRequiredView(source, R.id.llIsRead, "field 'llIsRead' and method 'onViewClicked'");
    target.llIsRead = finder.castView(view, R.id.llIsRead, "field 'llIsRead'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared here; the click listeners set in bind stay attached to
    // the views.
    target.tvTime = null;
    target.llTime = null;
    target.tvIsRead = null;
    target.llIsRead = null;
  }
}
