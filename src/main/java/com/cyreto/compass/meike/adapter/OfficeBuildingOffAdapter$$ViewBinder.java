/*
 * Binds OfficeBuildingOffAdapter's tvName, ivImage and tvIntroduce by id from source with Butter
 * Knife. A missing id or a view of the wrong type fails with the quoted field description, and
 * unbind nulls those three fields.
 */
package com.cyreto.compass.meike.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cyreto.compass.meike.R;

public class OfficeBuildingOffAdapter$$ViewBinder<T extends OfficeBuildingOffAdapter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.tvIntroduce, "field 'tvIntroduce'");
    target.tvIntroduce = finder.castView(view, R.id.tvIntroduce, "field 'tvIntroduce'");
  }

  @Override
  public void unbind(T target) {
    target.tvName = null;
    target.ivImage = null;
    target.tvIntroduce = null;
  }
}
