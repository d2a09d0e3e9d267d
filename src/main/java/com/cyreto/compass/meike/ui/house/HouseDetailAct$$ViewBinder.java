/*
 * Binds the detail screen's views into fields of the target activity and sends taps on five of
 * them to the target's onViewClicked. bind looks each id up in source, casts the view to the
 * field's type and, for the clickable ones, attaches a debouncing click listener. unbind clears
 * the ten fields again.
 */
package com.cyreto.compass.meike.ui.house;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.meike.R;

public class HouseDetailAct$$ViewBinder<T extends HouseDetailAct> implements ButterKnife.ViewBinder<T> {

    /**
     * findRequiredView fails on an id that is missing from source instead of returning null; the
     * quoted description names the field or method in that failure message.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rvAgent, "field 'rvAgent'");
        target.rvAgent = finder.castView(view, R.id.rvAgent, "field 'rvAgent'");
        view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
        target.banner = finder.castView(view, R.id.banner, "field 'banner'");
        view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack'");
        target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'");
        view = finder.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'");
        target.appBarLayout = finder.castView(view, R.id.appBarLayout, "field 'appBarLayout'");
        view = finder.findRequiredView(source, R.id.ivShare, "field 'ivShare'");
        target.ivShare = finder.castView(view, R.id.ivShare, "field 'ivShare'");
        view = finder.findRequiredView(source, R.id.ivStore, "field 'ivStore'");
        target.ivStore = finder.castView(view, R.id.ivStore, "field 'ivStore'");
        view = finder.findRequiredView(source, R.id.tvIntroduce, "field 'tvIntroduce'");
        target.tvIntroduce = finder.castView(view, R.id.tvIntroduce, "field 'tvIntroduce'");
        // tvOption1 is both a field and a click target, so one lookup serves both, and the
        // description names both.
        view = finder.findRequiredView(source, R.id.tvOption1, "field 'tvOption1' and method 'onViewClicked'");
        target.tvOption1 = finder.castView(view, R.id.tvOption1, "field 'tvOption1'");
        // DebouncingOnClickListener ignores further clicks until the main thread has run once
        // more, so a quick double tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvOption2, "field 'tvOption2' and method 'onViewClicked'");
        target.tvOption2 = finder.castView(view, R.id.tvOption2, "field 'tvOption2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.llOption, "field 'llOption'");
        target.llOption = finder.castView(view, R.id.llOption, "field 'llOption'");
        // llBack, llShare and llStore have no fields in the target, so they only get a click
        // listener and their descriptions name just the method.
        view = finder.findRequiredView(source, R.id.llBack, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.llShare, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.llStore, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Only the ten view fields are nulled; the three click-only views were never stored on the
     * target, so there is nothing to clear for them.
     */
    @Override
    public void unbind(T target) {
        target.rvAgent = null;
        target.banner = null;
        target.ivBack = null;
        target.appBarLayout = null;
        target.ivShare = null;
        target.ivStore = null;
        target.tvIntroduce = null;
        target.tvOption1 = null;
        target.tvOption2 = null;
        target.llOption = null;
    }
}
