/*
 * Connects a NoteAdapter's five view fields to the views with matching ids under source, and nulls
 * them in unbind. Each lookup goes through findRequiredView, which fails with the quoted field
 * name if the id is absent, and castView, which fails if the view is not of the field's type.
 */
package com.cyreto.compass.meike.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cyreto.compass.meike.R;

public class NoteAdapter$$ViewBinder<T extends NoteAdapter> implements ButterKnife.ViewBinder<T>{
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.llContainer, "field 'llContainer'");
    target.llContainer = finder.castView(view, R.id.llContainer, "field 'llContainer'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tvContent, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.ivRedPoint, "field 'ivRedPoint'");
    target.ivRedPoint = finder.castView(view, R.id.ivRedPoint, "field 'ivRedPoint'");
  }

  /**
   * Nulls exactly the five fields bind assigned.
   */
  @Override public void unbind(T target) {
    target.llContainer = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvContent = null;
    target.ivRedPoint = null;
  }
}
