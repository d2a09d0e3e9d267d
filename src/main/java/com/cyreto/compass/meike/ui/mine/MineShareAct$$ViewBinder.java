/*
 * Connects the share-list layout to MineShareAct, using the same view ids as the favourites
 * screen. The checkbox, label and delete bar are stored into the activity's fields, and the
 * select-all row and delete text both call onViewClicked.
 */
package com.cyreto.compass.meike.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.meike.R;

public class MineShareAct$$ViewBinder<T extends MineShareAct> implements ButterKnife.ViewBinder<T> {

    /**
     * Each lookup fails with the quoted description if the id is missing from the layout, and it
     * is cast to the target field's type.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.cbSelectAll, "field 'cbSelectAll'");
        target.cbSelectAll = finder.castView(view, R.id.cbSelectAll, "field 'cbSelectAll'");
        view = finder.findRequiredView(source, R.id.tvSelectAll, "field 'tvSelectAll'");
        target.tvSelectAll = finder.castView(view, R.id.tvSelectAll, "field 'tvSelectAll'");
        view = finder.findRequiredView(source, R.id.llDelete, "field 'llDelete'");
        target.llDelete = finder.castView(view, R.id.llDelete, "field 'llDelete'");
        view = finder.findRequiredView(source, R.id.llSelectAll, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvDelete, "method 'onViewClicked'");
        // The debounced listener keeps a quick double tap from opening the delete confirmation
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears only the view fields; the listeners set in bind remain on their views.
     */
    @Override
    public void unbind(T target) {
        target.cbSelectAll = null;
        target.tvSelectAll = null;
        target.llDelete = null;
    }

}
