/*
 * Binds RegistTwoAct's views to its fields and wires its click listeners to the activity's single
 * onViewClicked handler. bind looks up each id in the given source and fails with the quoted
 * description if a required view is absent, while unbind clears the same field references
 * afterwards.
 */
package com.cyreto.compass.meike.ui.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.meike.R;

public class RegistTwoAct$$ViewBinder<T extends RegistTwoAct> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The same View is both stored into the field and given a listener, so tvRegist, tvLogin
        // and tvUserProtocol each need a field and a click route.
        view = finder.findRequiredView(source, R.id.tvRegist, "field 'tvRegist' and method 'onViewClicked'");
        target.tvRegist = finder.castView(view, R.id.tvRegist, "field 'tvRegist'");
        // DebouncingOnClickListener drops rapid repeat taps, so a double tap on register reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvLogin, "field 'tvLogin' and method 'onViewClicked'");
        target.tvLogin = finder.castView(view, R.id.tvLogin, "field 'tvLogin'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvUserProtocol, "field 'tvUserProtocol' and method 'onViewClicked'");
        target.tvUserProtocol = finder.castView(view, R.id.tvUserProtocol, "field 'tvUserProtocol'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // cbAgreement, pwd and pwd1 only fill fields; their clicks are not routed anywhere.
        view = finder.findRequiredView(source, R.id.cbAgreement, "field 'cbAgreement'");
        target.cbAgreement = finder.castView(view, R.id.cbAgreement, "field 'cbAgreement'");
        view = finder.findRequiredView(source, R.id.pwd, "field 'pwd'");
        target.pwd = finder.castView(view, R.id.pwd, "field 'pwd'");
        view = finder.findRequiredView(source, R.id.pwd1, "field 'pwd1'");
        target.pwd1 = finder.castView(view, R.id.pwd1, "field 'pwd1'");
        // llBack is looked up only to attach the listener; no field holds it, so unbind has
        // nothing to clear for it.
        view = finder.findRequiredView(source, R.id.llBack, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // unbind nulls exactly the six fields that bind assigned, leaving the target without view
        // references.
        target.tvRegist = null;
        target.tvLogin = null;
        target.tvUserProtocol = null;
        target.cbAgreement = null;
        target.pwd = null;
        target.pwd1 = null;
    }
}
