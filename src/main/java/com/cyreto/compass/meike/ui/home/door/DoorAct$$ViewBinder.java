/*
 * Looks up the QR image and address views in the given source through the finder and casts them
 * into the target activity's fields, then sets both fields back to null on unbind.
 */
package com.cyreto.compass.meike.ui.home.door;

import android.view.View;

import butterknife.ButterKnife;

import com.cyreto.compass.meike.R;

public class DoorAct$$ViewBinder<T extends DoorAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted text names the
    // field in that failure.
    view = finder.findRequiredView(source, R.id.ivQRCode, "field 'ivQRCode'");
    target.ivQRCode = finder.castView(view, R.id.ivQRCode, "field 'ivQRCode'");
    view = finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tvAddress, "field 'tvAddress'");
  }

  @Override public void unbind(T target) {
    target.ivQRCode = null;
    target.tvAddress = null;
  }
}
