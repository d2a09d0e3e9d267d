/*
 * Wires a HouseTabFrag to its layout: finds the four views by id from the source, casts them into
 * the fragment's fields, and sends clicks on llHouse and ivSerach to the single onViewClicked
 * method. unbind only clears those fields.
 */
package com.cyreto.compass.meike.ui.house;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.meike.R;

public class HouseTabFrag$$ViewBinder<T extends HouseTabFrag> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent, and the quoted description names the field
        // in that error.
        view = finder.findRequiredView(source, R.id.tvType, "field 'tvType'");
        target.tvType = finder.castView(view, R.id.tvType, "field 'tvType'");
        view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
        target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
        view = finder.findRequiredView(source, R.id.llHouse, "field 'llHouse' and method 'onViewClicked'");
        target.llHouse = finder.castView(view, R.id.llHouse, "field 'llHouse'");
        // The debouncing listener drops rapid repeat taps, so a double tap does not open the popup
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ivSerach, "field 'ivSerach' and method 'onViewClicked'");
        target.ivSerach = finder.castView(view, R.id.ivSerach, "field 'ivSerach'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Nulling the fields lets the fragment drop the destroyed view hierarchy. The click listeners
     * stay on the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.tvType = null;
        target.ivImage = null;
        target.llHouse = null;
        target.ivSerach = null;
    }
}
