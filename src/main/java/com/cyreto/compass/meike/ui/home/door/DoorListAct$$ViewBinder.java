/*
 * Binds the building header, its container, the status header and the status container into the
 * target activity's fields. Both tvLouPan and llLouPanStatus get a DebouncingOnClickListener that
 * forwards to the target's onViewClicked, which switches on the view id. llLouPan and tvHouseState
 * are bound as fields only, with no listener. unbind sets all four fields to null but does not
 * remove the listeners already attached.
 */
package com.cyreto.compass.meike.ui.home.door;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.meike.R;

public class DoorListAct$$ViewBinder<T extends DoorListAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvLouPan, "field 'tvLouPan' and method 'onViewClicked'");
    target.tvLouPan = finder.castView(view, R.id.tvLouPan, "field 'tvLouPan'");
    // DebouncingOnClickListener drops clicks that arrive too close together, so rapid taps do not
    // open the popup twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llLouPan, "field 'llLouPan'");
    target.llLouPan = finder.castView(view, R.id.llLouPan, "field 'llLouPan'");
    view = finder.findRequiredView(source, R.id.tvHouseState, "field 'tvHouseState'");
    target.tvHouseState = finder.castView(view, R.id.tvHouseState, "field 'tvHouseState'");
    // A click on the whole status container, not only on tvHouseState, reaches onViewClicked with
    // this container's id.
    view = finder.findRequiredView(source, R.id.llLouPanStatus, "field 'llLouPanStatus' and method 'onViewClicked'");
    target.llLouPanStatus = finder.castView(view, R.id.llLouPanStatus, "field 'llLouPanStatus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvLouPan = null;
    target.llLouPan = null;
    target.tvHouseState = null;
    target.llLouPanStatus = null;
  }
}
