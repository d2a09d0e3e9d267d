/*
 * Looks up the tab strip and the pager by id and casts them into the activity's fields. unbind
 * clears both fields. findRequiredView fails at bind time if either view is missing from the
 * layout.
 */
package com.cyreto.compass.meike.ui.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.cyreto.compass.meike.R;

public class HouseRecordTabAct$$ViewBinder<T extends com.cyreto.compass.meike.ui.mine.HouseRecordTabAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.commonTabLayout, "field 'commonTabLayout'");
    target.commonTabLayout = finder.castView(view, R.id.commonTabLayout, "field 'commonTabLayout'");
    view = finder.findRequiredView(source, R.id.commonViewPager, "field 'commonViewPager'");
    target.commonViewPager = finder.castView(view, R.id.commonViewPager, "field 'commonViewPager'");
  }

  @Override public void unbind(T target) {
    target.commonTabLayout = null;
    target.commonViewPager = null;
  }
}
