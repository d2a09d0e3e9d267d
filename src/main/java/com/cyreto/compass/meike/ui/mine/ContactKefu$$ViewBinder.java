/*
 * Binds ContactKefu's phone list RecyclerView to its rvPhone field and clears it again on unbind.
 */
package com.cyreto.compass.meike.ui.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.cyreto.compass.meike.R;

public class ContactKefu$$ViewBinder<T extends ContactKefu> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rvPhone, "field 'rvPhone'");
        target.rvPhone = finder.castView(view, R.id.rvPhone, "field 'rvPhone'");
    }

    @Override
    public void unbind(T target) {
        // Clears the only field bind assigned.
        target.rvPhone = null;
    }
}
