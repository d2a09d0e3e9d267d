/*
 * Connects the fragment's ten view fields to views found by id in the given source. Clicks on four
 * of them (tvTime1, tvSubmit, tvTime2, tvDone) go to the fragment's single onViewClicked handler.
 * bind must run before the fragment reads those fields. unbind sets each field back to null, so
 * later code can tell the views are gone with a null check.
 */
package com.cyreto.compass.meike.ui.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.meike.R;

public class ChangePhoneByCodeFrag$$ViewBinder<T extends ChangePhoneByCodeFrag> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, with the description string in its message, when the id is absent. A
    // layout that lacks any of these ids stops binding at that view instead of leaving a null
    // field.
    view = finder.findRequiredView(source, R.id.etOldPhone, "field 'etOldPhone'");
    target.etOldPhone = finder.castView(view, R.id.etOldPhone, "field 'etOldPhone'");
    view = finder.findRequiredView(source, R.id.etCode, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.etCode, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.tvTime1, "field 'tvTime1' and method 'onViewClicked'");
    target.tvTime1 = finder.castView(view, R.id.tvTime1, "field 'tvTime1'");
    // The debouncing listener drops a second click that arrives before the main thread has handled
    // the first one, so one tap cannot fire two code or submit requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same method with the clicked view, and that method switches
        // on the view's id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = finder.castView(view, R.id.tvSubmit, "field 'tvSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llFirstStep, "field 'llFirstStep'");
    target.llFirstStep = finder.castView(view, R.id.llFirstStep, "field 'llFirstStep'");
    view = finder.findRequiredView(source, R.id.etNewPhone, "field 'etNewPhone'");
    target.etNewPhone = finder.castView(view, R.id.etNewPhone, "field 'etNewPhone'");
    view = finder.findRequiredView(source, R.id.etCodeNew, "field 'etCodeNew'");
    target.etCodeNew = finder.castView(view, R.id.etCodeNew, "field 'etCodeNew'");
    view = finder.findRequiredView(source, R.id.tvTime2, "field 'tvTime2' and method 'onViewClicked'");
    target.tvTime2 = finder.castView(view, R.id.tvTime2, "field 'tvTime2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvDone, "field 'tvDone' and method 'onViewClicked'");
    target.tvDone = finder.castView(view, R.id.tvDone, "field 'tvDone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llSecondStep, "field 'llSecondStep'");
    target.llSecondStep = finder.castView(view, R.id.llSecondStep, "field 'llSecondStep'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the click listeners set in bind stay on the views.
    target.etOldPhone = null;
    target.etCode = null;
    target.tvTime1 = null;
    target.tvSubmit = null;
    target.llFirstStep = null;
    target.etNewPhone = null;
    target.etCodeNew = null;
    target.tvTime2 = null;
    target.tvDone = null;
    target.llSecondStep = null;
  }
}
