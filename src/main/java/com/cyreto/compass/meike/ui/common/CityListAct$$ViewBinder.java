/*
 * Connects CityListAct's list and index bar fields to the views inflated from its layout, and
 * clears them again. bind looks each view up by id as a required view, then casts it to the
 * field's type; unbind nulls both fields.
 */
package com.cyreto.compass.meike.ui.common;

import android.view.View;

import butterknife.ButterKnife;

import com.cyreto.compass.meike.R;

public class CityListAct$$ViewBinder<T extends CityListAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rvCityList, "field 'rvCityList'");
    target.rvCityList = finder.castView(view, R.id.rvCityList, "field 'rvCityList'");
    view = finder.findRequiredView(source, R.id.share_add_contact_sidebar, "field 'indexBar'");
    target.indexBar = finder.castView(view, R.id.share_add_contact_sidebar, "field 'indexBar'");
  }

  @Override public void unbind(T target) {
    target.rvCityList = null;
    target.indexBar = null;
  }
}
