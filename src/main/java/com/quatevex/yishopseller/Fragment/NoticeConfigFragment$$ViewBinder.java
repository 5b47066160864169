/*
 * ButterKnife binder for NoticeConfigFragment. bind finds the required notice editor and save
 * button by id, stores both in the fragment, and routes clicks on the button to onViewClicked.
 * unbind clears the two fields.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lyzb.jbxsj.R;
import com.quatevex.common.View.CommonEditText;

public class NoticeConfigFragment$$ViewBinder<T extends NoticeConfigFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.tvNotice = (CommonEditText) finder.castView((View) finder.findRequiredView(source, R.id.tvNotice, "field 'tvNotice'"), R.id.tvNotice, "field 'tvNotice'");
        View view;
        view = (View) finder.findRequiredView(source, R.id.saveNotice, "field 'saveNotice' and method 'onViewClicked'");
        target.saveNotice = (Button) finder.castView(view, R.id.saveNotice, "field 'saveNotice'");
        // ButterKnife's debouncing listener ignores clicks that arrive before the main thread has
        // run the re-enable it posts after each click. A rapid double tap therefore calls
        // onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();

            }
        });

    }

    @Override
    public void unbind(T target) {
        target.tvNotice = null;
        target.saveNotice = null;

    }
}
