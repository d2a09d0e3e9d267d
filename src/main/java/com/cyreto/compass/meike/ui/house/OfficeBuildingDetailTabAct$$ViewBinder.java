/*
 * Attaches the views and click handlers of an OfficeBuildingDetailTabAct to that activity's
 * fields, and detaches them again. bind looks up each view by resource id in the given source,
 * casts it to the field's type and stores it on the target. Three of the views also get a click
 * listener that forwards to the target's single onViewClicked method. unbind sets every bound
 * field back to null so the activity stops referencing the views.
 */
package com.cyreto.compass.meike.ui.house;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.meike.R;

public class OfficeBuildingDetailTabAct$$ViewBinder<T extends OfficeBuildingDetailTabAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each pair of lines finds a view and then stores it, so
    // the order of fields here carries no meaning.
    View view;
    // findRequiredView fails with an exception that quotes this description if the id is absent
    // from the source, so every id listed here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.commonTabLayout, "field 'commonTabLayout'");
    // castView converts the found view to the declared type of the field and fails with the same
    // description if the view has a different class.
    target.commonTabLayout = finder.castView(view, R.id.commonTabLayout, "field 'commonTabLayout'");
    view = finder.findRequiredView(source, R.id.commonViewPager, "field 'commonViewPager'");
    target.commonViewPager = finder.castView(view, R.id.commonViewPager, "field 'commonViewPager'");
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'");
    // The description names both the field and the method because this view is stored and also
    // receives a click listener.
    view = finder.findRequiredView(source, R.id.llBack, "field 'llBack' and method 'onViewClicked'");
    target.llBack = finder.castView(view, R.id.llBack, "field 'llBack'");
    // The back, share and favourite containers all call the same onViewClicked, which picks its
    // action from the clicked view's id; the debouncing listener drops clicks that follow each
    // other too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ivShare, "field 'ivShare'");
    target.ivShare = finder.castView(view, R.id.ivShare, "field 'ivShare'");
    view = finder.findRequiredView(source, R.id.llShare, "field 'llShare' and method 'onViewClicked'");
    target.llShare = finder.castView(view, R.id.llShare, "field 'llShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivFav, "field 'ivFav'");
    target.ivFav = finder.castView(view, R.id.ivFav, "field 'ivFav'");
    view = finder.findRequiredView(source, R.id.llFav, "field 'llFav' and method 'onViewClicked'");
    target.llFav = finder.castView(view, R.id.llFav, "field 'llFav'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    // The field is declared as a plain View, so no cast is needed.
    target.line = view;
    view = finder.findRequiredView(source, R.id.tvDescription, "field 'tvDescription'");
    target.tvDescription = finder.castView(view, R.id.tvDescription, "field 'tvDescription'");
    view = finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tvAddress, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.collapsBarLayout, "field 'collapsBarLayout'");
    target.collapsBarLayout = finder.castView(view, R.id.collapsBarLayout, "field 'collapsBarLayout'");
    view = finder.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.appBarLayout, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.znzCoordinator, "field 'znzCoordinator'");
    target.znzCoordinator = finder.castView(view, R.id.znzCoordinator, "field 'znzCoordinator'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvRegion, "field 'tvRegion'");
    target.tvRegion = finder.castView(view, R.id.tvRegion, "field 'tvRegion'");
  }

  @Override
  public void unbind(T target) {
    // unbind only clears the fields; the click listeners set in bind stay attached to the views
    // themselves.
    target.commonTabLayout = null;
    target.commonViewPager = null;
    target.banner = null;
    target.ivBack = null;
    target.llBack = null;
    target.tvTitle = null;
    target.ivShare = null;
    target.llShare = null;
    target.ivFav = null;
    target.llFav = null;
    target.toolbar = null;
    target.line = null;
    target.tvDescription = null;
    target.tvAddress = null;
    target.collapsBarLayout = null;
    target.appBarLayout = null;
    target.znzCoordinator = null;
    target.tvName = null;
    target.tvRegion = null;
  }
}
