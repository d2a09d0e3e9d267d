/*
 * Wires OfficeAdapter's thirteen view fields to the views of a bound layout through Butter Knife.
 * bind looks up each id in source with findRequiredView, which fails with the quoted field
 * description when the id is absent, and then casts the view to the field's declared type. unbind
 * clears the same thirteen fields, so the adapter no longer holds those views. Adding or removing
 * an @Bind field in OfficeAdapter means adding or removing its pair of lines here and its reset in
 * unbind.
 */
package com.cyreto.compass.meike.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cyreto.compass.meike.R;

public class OfficeAdapter$$ViewBinder<T extends OfficeAdapter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // line is a plain View, so the found view is assigned directly with no castView step. Every
    // other field goes through castView, which reports a type mismatch using the same description
    // string.
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = view;
    view = finder.findRequiredView(source, R.id.llDoor, "field 'llDoor'");
    target.llDoor = finder.castView(view, R.id.llDoor, "field 'llDoor'");
    view = finder.findRequiredView(source, R.id.tvQrcode, "field 'tvQrcode'");
    target.tvQrcode = finder.castView(view, R.id.tvQrcode, "field 'tvQrcode'");
    view = finder.findRequiredView(source, R.id.cbSelect, "field 'cbSelect'");
    target.cbSelect = finder.castView(view, R.id.cbSelect, "field 'cbSelect'");
    view = finder.findRequiredView(source, R.id.llSelect, "field 'llSelect'");
    target.llSelect = finder.castView(view, R.id.llSelect, "field 'llSelect'");
    view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.tvSpaceName, "field 'tvSpaceName'");
    target.tvSpaceName = finder.castView(view, R.id.tvSpaceName, "field 'tvSpaceName'");
    view = finder.findRequiredView(source, R.id.tvRegion, "field 'tvRegion'");
    target.tvRegion = finder.castView(view, R.id.tvRegion, "field 'tvRegion'");
    view = finder.findRequiredView(source, R.id.tvArea, "field 'tvArea'");
    target.tvArea = finder.castView(view, R.id.tvArea, "field 'tvArea'");
    view = finder.findRequiredView(source, R.id.tvMetro, "field 'tvMetro'");
    target.tvMetro = finder.castView(view, R.id.tvMetro, "field 'tvMetro'");
    view = finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tvPrice, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tvNo, "field 'tvNo'");
    target.tvNo = finder.castView(view, R.id.tvNo, "field 'tvNo'");
    view = finder.findRequiredView(source, R.id.tvTimeLimit, "field 'tvTimeLimit'");
    target.tvTimeLimit = finder.castView(view, R.id.tvTimeLimit, "field 'tvTimeLimit'");
  }

  @Override
  public void unbind(T target) {
    // Resets every field that bind set, in the same order. The fields then stay null until bind
    // runs again.
    target.line = null;
    target.llDoor = null;
    target.tvQrcode = null;
    target.cbSelect = null;
    target.llSelect = null;
    target.ivImage = null;
    target.tvSpaceName = null;
    target.tvRegion = null;
    target.tvArea = null;
    target.tvMetro = null;
    target.tvPrice = null;
    target.tvNo = null;
    target.tvTimeLimit = null;
  }
}
