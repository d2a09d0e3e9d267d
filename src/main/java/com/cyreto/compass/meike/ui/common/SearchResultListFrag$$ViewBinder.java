/*
 * Connects SearchResultListFrag's view fields to views found by id in source, and wires the clicks
 * of three header rows to the fragment's handlers. bind has to run before any of these fields is
 * used. unbind sets each field bound here back to null, so the fragment holds no views after
 * teardown.
 */
package com.cyreto.compass.meike.ui.common;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.meike.R;

public class SearchResultListFrag$$ViewBinder<T extends SearchResultListFrag>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup fails with the quoted description if the id is missing from source. castView
        // then gives the view the field's type before it is assigned.
        view = finder.findRequiredView(source, R.id.tvArea, "field 'tvArea'");
        target.tvArea = finder.castView(view, R.id.tvArea, "field 'tvArea'");
        view = finder.findRequiredView(source, R.id.ivArea, "field 'ivArea'");
        target.ivArea = finder.castView(view, R.id.ivArea, "field 'ivArea'");
        // llArea and llFilter both go to onViewClicked(View), which tells them apart by the
        // clicked view's id. The debouncing listener drops rapid repeat clicks.
        view = finder.findRequiredView(source, R.id.llArea, "field 'llArea' and method 'onViewClicked'");
        target.llArea = finder.castView(view, R.id.llArea, "field 'llArea'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvFilter, "field 'tvFilter'");
        target.tvFilter = finder.castView(view, R.id.tvFilter, "field 'tvFilter'");
        view = finder.findRequiredView(source, R.id.ivFilter, "field 'ivFilter'");
        target.ivFilter = finder.castView(view, R.id.ivFilter, "field 'ivFilter'");
        view = finder.findRequiredView(source, R.id.llFilter, "field 'llFilter' and method 'onViewClicked'");
        target.llFilter = finder.castView(view, R.id.llFilter, "field 'llFilter'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.llType, "field 'llType'");
        target.llType = finder.castView(view, R.id.llType, "field 'llType'");
        view = finder.findRequiredView(source, R.id.llOrder, "field 'llOrder' and method 'onViewClicked'");
        target.llOrder = finder.castView(view, R.id.llOrder, "field 'llOrder'");
        // llOrder instead calls the no-argument onViewClicked, the price-order toggle, and ignores
        // the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.ivShang, "field 'ivShang'");
        target.ivShang = finder.castView(view, R.id.ivShang, "field 'ivShang'");
        view = finder.findRequiredView(source, R.id.ivXia, "field 'ivXia'");
        target.ivXia = finder.castView(view, R.id.ivXia, "field 'ivXia'");
    }

    @Override
    public void unbind(T target) {
        // Clears the ten fields that bind set. The click listeners stay attached to the views
        // themselves.
        target.tvArea = null;
        target.ivArea = null;
        target.llArea = null;
        target.tvFilter = null;
        target.ivFilter = null;
        target.llFilter = null;
        target.llType = null;
        target.llOrder = null;
        target.ivShang = null;
        target.ivXia = null;
    }
}
