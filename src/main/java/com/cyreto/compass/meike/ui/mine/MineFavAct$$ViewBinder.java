/*
 * Connects the favourites screen's layout to MineFavAct. The checkbox, label and delete bar are
 * stored into the activity's fields, and clicks on the select-all row and the delete text are
 * routed to the activity's onViewClicked, where the view id decides the action.
 */
package com.cyreto.compass.meike.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.meike.R;

public class MineFavAct$$ViewBinder<T extends MineFavAct> implements ButterKnife.ViewBinder<T> {

    /**
     * Each view is looked up by id in source; findRequiredView fails with the quoted description
     * if the layout lacks that id. The view is then cast to the field's type before it is
     * assigned.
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
        // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so one
        // tap cannot start two select-all toggles or open two delete dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvDelete, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Only the three view fields are cleared. The click listeners stay on their views, which are
     * released along with the layout.
     */
    @Override
    public void unbind(T target) {
        target.cbSelectAll = null;
        target.tvSelectAll = null;
        target.llDelete = null;
    }

}
