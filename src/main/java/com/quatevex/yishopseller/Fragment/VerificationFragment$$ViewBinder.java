/*
 * Binds the verification screen's code input, verify, history and scan fields, and sends clicks on
 * verify, history, scan and the back view to the fragment's single onClick. Each listener is a
 * DebouncingOnClickListener, which drops repeated clicks that arrive in quick succession.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lyzb.jbxsj.R;

public class VerificationFragment$$ViewBinder<T extends com.quatevex.yishopseller.Fragment.VerificationFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    @SuppressWarnings("unchecked")
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.code_input, "field 'codeInput'");
        target.codeInput = finder.castView(view, R.id.code_input, "field 'codeInput'");
        // The description names both the field and the method, so a missing id reports both.
        view = finder.findRequiredView(source, R.id.verify, "field 'verify' and method 'onClick'");
        target.verify = finder.castView(view, R.id.verify, "field 'verify'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clicked) {
                        // Every listener passes the clicked view, and onClick tells the four apart
                        // by its id.
                        target.onClick(clicked);
                    }
                });
        view = finder.findRequiredView(source, R.id.history, "field 'history' and method 'onClick'");
        target.history = finder.castView(view, R.id.history, "field 'history'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clicked) {
                        target.onClick(clicked);
                    }
                });
        view = finder.findRequiredView(source, R.id.scan, "field 'scan' and method 'onClick'");
        target.scan = finder.castView(view, R.id.scan, "field 'scan'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clicked) {
                        target.onClick(clicked);
                    }
                });
        // The back view has no field and gets only a click listener.
        view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clicked) {
                        target.onClick(clicked);
                    }
                });
    }

    @Override
    public void unbind(T target) {
        // Only the four fields are cleared; back never had one.
        target.codeInput = null;
        target.verify = null;
        target.history = null;
        target.scan = null;
    }
}
