/*
 * Attaches the company-identification screen's six views to the activity's fields, and sends
 * clicks on the submit view and both image frames to its single onViewClicked handler. unbind
 * clears those same fields. bind looks each view up by id in the given source, so the layout must
 * already be in place when it runs.
 */
package com.cyreto.compass.meike.ui.mine.identify;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.meike.R;

public class CompanyIdentify$$ViewBinder<T extends CompanyIdentify> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so each setOnClickListener call attaches to the
        // view found just before it.
        View view;
        // findRequiredView fails with the quoted description if the id is absent, so a layout
        // missing any of these six ids cannot be bound.
        view = finder.findRequiredView(source, R.id.commonRowGroup, "field 'commonRowGroup'");
        target.commonRowGroup = finder.castView(view, R.id.commonRowGroup, "field 'commonRowGroup'");
        view = finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = finder.castView(view, R.id.tvSubmit, "field 'tvSubmit'");
        // ButterKnife's debouncing listener ignores clicks that follow one another too quickly, so
        // a double tap on submit does not send the request twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        // The image views get fields only, with no listener; taps are handled by the surrounding
        // frames bound next.
        view = finder.findRequiredView(source, R.id.ivImage1, "field 'ivImage1'");
        target.ivImage1 = finder.castView(view, R.id.ivImage1, "field 'ivImage1'");
        view = finder.findRequiredView(source, R.id.flImage1, "field 'flImage1' and method 'onViewClicked'");
        target.flImage1 = finder.castView(view, R.id.flImage1, "field 'flImage1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ivImage2, "field 'ivImage2'");
        target.ivImage2 = finder.castView(view, R.id.ivImage2, "field 'ivImage2'");
        view = finder.findRequiredView(source, R.id.flImage2, "field 'flImage2' and method 'onViewClicked'");
        target.flImage2 = finder.castView(view, R.id.flImage2, "field 'flImage2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the activity's references to its views; the click listeners
        // stay set on the views themselves.
        target.commonRowGroup = null;
        target.tvSubmit = null;
        target.ivImage1 = null;
        target.flImage1 = null;
        target.ivImage2 = null;
        target.flImage2 = null;
    }
}
