/*
 * Binds MessageFragment's two tab labels, the message tab and the system notice tab, by id from
 * source and clears them on unbind.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class MessageFragment$$ViewBinder<T extends com.quatevex.yishopseller.Fragment.MessageFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Injecting onView onto T target
        view = (View) finder.findRequiredView(source, R.id.fragment_message_messageTextView, "field 'messageTextView'");
        target.messageTextView = (TextView) finder.castView(view, R.id.fragment_message_messageTextView, "field 'messageTextView'");
        // Injecting onView onto T target
        view = (View) finder.findRequiredView(source, R.id.fragment_message_systemNoticeTextView, "field 'systemNoticeTextView'");
        target.systemNoticeTextView = (TextView) finder.castView(view, R.id.fragment_message_systemNoticeTextView, "field 'systemNoticeTextView'");
    }

    @Override
    public void unbind(T target) {
        // After this, any use of either label by MessageFragment throws NullPointerException until
        // bind runs again.
        target.messageTextView = null;
        target.systemNoticeTextView = null;
    }

}
