/*
 * Connects a MessageListAdapter's six view fields to the views with matching ids under source,
 * casting each to its field type, and nulls them again in unbind. findRequiredView fails with the
 * quoted field name when an id is missing, so a layout lacking any of these ids breaks at bind
 * time.
 */
package com.cyreto.compass.meike.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cyreto.compass.meike.R;

public class MessageListAdapter$$ViewBinder<T extends MessageListAdapter> implements ButterKnife.ViewBinder<T>{
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.llContainer, "field 'llContainer'");
    target.llContainer = finder.castView(view, R.id.llContainer, "field 'llContainer'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tvContent, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.llDelete, "field 'llDelete'");
    target.llDelete = finder.castView(view, R.id.llDelete, "field 'llDelete'");
    view = finder.findRequiredView(source, R.id.ivRedPoint, "field 'ivRedPoint'");
    target.ivRedPoint = finder.castView(view, R.id.ivRedPoint, "field 'ivRedPoint'");
  }

  /**
   * Clears the same six fields bind sets, so none of them keeps a view after unbinding.
   */
  @Override public void unbind(T target) {
    target.llContainer = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvTime = null;
    target.llDelete = null;
    target.ivRedPoint = null;
  }
}
