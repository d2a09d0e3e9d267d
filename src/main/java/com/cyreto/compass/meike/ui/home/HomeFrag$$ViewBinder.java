/*
 * Connects HomeFrag to its layout: bind looks up six views by id, casts each one and stores it in
 * the matching fragment field, and sends clicks on the city and search rows to the fragment's
 * onViewClicked. unbind clears the same six fields. bind must run on the inflated view before the
 * fragment reads these fields, and unbind is the matching release once that view is destroyed.
 */
package com.cyreto.compass.meike.ui.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.meike.R;

public class HomeFrag$$ViewBinder<T extends HomeFrag> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is not in the view tree, so a
    // layout missing any of these ids stops binding here.
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.tvCity, "field 'tvCity'");
    target.tvCity = finder.castView(view, R.id.tvCity, "field 'tvCity'");
    // The description names both the field and the click method, because this one view serves
    // both.
    view = finder.findRequiredView(source, R.id.llCity, "field 'llCity' and method 'onViewClicked'");
    target.llCity = finder.castView(view, R.id.llCity, "field 'llCity'");
    // DebouncingOnClickListener ignores rapid repeat taps, so one burst of taps opens one screen.
    // Both rows share the single onViewClicked, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llSearch, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = finder.castView(view, R.id.llSearch, "field 'llSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.collapsBarLayout, "field 'collapsBarLayout'");
    target.collapsBarLayout = finder.castView(view, R.id.collapsBarLayout, "field 'collapsBarLayout'");
    view = finder.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.appBarLayout, "field 'appBarLayout'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared. The listeners stay on the views, which are released together
    // with the fragment's view.
    target.banner = null;
    target.tvCity = null;
    target.llCity = null;
    target.llSearch = null;
    target.collapsBarLayout = null;
    target.appBarLayout = null;
  }
}
