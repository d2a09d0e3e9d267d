/*
 * Wires HouseListFrag's view fields and click handlers to the inflated layout, and clears those
 * fields again. bind looks up each id under source, casts the view into the matching field of the
 * target, and gives llFilter, llArea and llOrder debounced click listeners. unbind sets the same
 * ten fields back to null, so the fragment holds no views after its view is gone. The fields are
 * assigned directly, so they must stay non-private in HouseListFrag.
 */
package com.cyreto.compass.meike.ui.house;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.meike.R;

public class HouseListFrag$$ViewBinder<T extends HouseListFrag> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails with the quoted description if an id is absent under source, so every
     * listed id must exist in the layout this target inflates.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.llType, "field 'llType'");
        target.llType = finder.castView(view, R.id.llType, "field 'llType'");
        view = finder.findRequiredView(source, R.id.llFilter, "field 'llFilter' and method 'onViewClicked'");
        target.llFilter = finder.castView(view, R.id.llFilter, "field 'llFilter'");
        // llFilter and llArea both call the one-argument onViewClicked, which tells them apart by
        // the id of the view passed in.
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
        view = finder.findRequiredView(source, R.id.tvArea, "field 'tvArea'");
        target.tvArea = finder.castView(view, R.id.tvArea, "field 'tvArea'");
        view = finder.findRequiredView(source, R.id.ivArea, "field 'ivArea'");
        target.ivArea = finder.castView(view, R.id.ivArea, "field 'ivArea'");
        view = finder.findRequiredView(source, R.id.llArea, "field 'llArea' and method 'onViewClicked'");
        target.llArea = finder.castView(view, R.id.llArea, "field 'llArea'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.llOrder, "field 'llOrder' and method 'onViewClicked'");
        target.llOrder = finder.castView(view, R.id.llOrder, "field 'llOrder'");
        // llOrder calls the no-argument overload instead, so its click handling never sees the
        // view.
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

    /**
     * Clears exactly the fields bind set; the click listeners stay attached to the views
     * themselves.
     */
    @Override
    public void unbind(T target) {
        target.llType = null;
        target.llFilter = null;
        target.tvFilter = null;
        target.ivFilter = null;
        target.tvArea = null;
        target.ivArea = null;
        target.llArea = null;
        target.llOrder = null;
        target.ivShang = null;
        target.ivXia = null;
    }
}
