/*
 * Binds PhoneAdapter's tvPhone and tvTitle by id from source with Butter Knife, failing with the
 * quoted description if either is missing or mistyped. unbind nulls both fields.
 */
package com.cyreto.compass.meike.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cyreto.compass.meike.R;

public class PhoneAdapter$$ViewBinder<T extends PhoneAdapter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvPhone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tvPhone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
  }

  @Override
  public void unbind(T target) {
    target.tvPhone = null;
    target.tvTitle = null;
  }
}
