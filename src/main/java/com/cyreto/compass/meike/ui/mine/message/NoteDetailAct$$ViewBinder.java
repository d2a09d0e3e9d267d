/*
 * Connects NoteDetailAct's view fields and click handling to its inflated layout: bind looks up
 * each view by id in the given source, casts it to the field's type and stores it on the target,
 * and unbind clears those fields again. Two views, llNoteDetail and tvPhone, also get click
 * listeners that forward to the target's onViewClicked, so that method has to tell them apart by
 * view id.
 */
package com.cyreto.compass.meike.ui.mine.message;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.meike.R;

public class NoteDetailAct$$ViewBinder<T extends NoteDetailAct> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup is required, so a layout without one of these ids fails here instead of leaving
     * a field null; the description string names the field or method in that failure.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.commonRowGroup, "field 'commonRowGroup'");
        target.commonRowGroup = finder.castView(view, R.id.commonRowGroup, "field 'commonRowGroup'");
        view = finder.findRequiredView(source, R.id.llNoteDetail, "field 'llNoteDetail' and method 'onViewClicked'");
        target.llNoteDetail = finder.castView(view, R.id.llNoteDetail, "field 'llNoteDetail'");
        // The debouncing listener drops a click that arrives while another is still being handled,
        // then passes the clicked view on to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'");
        target.llNetworkStatus = finder.castView(view, R.id.llNetworkStatus, "field 'llNetworkStatus'");
        view = finder.findRequiredView(source, R.id.ivCover, "field 'ivCover'");
        target.ivCover = finder.castView(view, R.id.ivCover, "field 'ivCover'");
        view = finder.findRequiredView(source, R.id.tvSpaceName, "field 'tvSpaceName'");
        target.tvSpaceName = finder.castView(view, R.id.tvSpaceName, "field 'tvSpaceName'");
        view = finder.findRequiredView(source, R.id.tvCategory, "field 'tvCategory'");
        target.tvCategory = finder.castView(view, R.id.tvCategory, "field 'tvCategory'");
        view = finder.findRequiredView(source, R.id.tvCount, "field 'tvCount'");
        target.tvCount = finder.castView(view, R.id.tvCount, "field 'tvCount'");
        view = finder.findRequiredView(source, R.id.tvTags, "field 'tvTags'");
        target.tvTags = finder.castView(view, R.id.tvTags, "field 'tvTags'");
        view = finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
        target.tvPrice = finder.castView(view, R.id.tvPrice, "field 'tvPrice'");
        // tvPhone has no field on the target; it is looked up only so the click listener can be
        // attached.
        view = finder.findRequiredView(source, R.id.tvPhone, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears the nine bound fields; the click listeners set in bind stay on the views.
     */
    @Override
    public void unbind(T target) {
        target.commonRowGroup = null;
        target.llNoteDetail = null;
        target.llNetworkStatus = null;
        target.ivCover = null;
        target.tvSpaceName = null;
        target.tvCategory = null;
        target.tvCount = null;
        target.tvTags = null;
        target.tvPrice = null;
    }
}
