/*
 * Hosts two tabs, each backed by a MessageListFragmentNew placed in the layout's container frame.
 * The first tab's fragment is added in onCreateView, and the second is created on the first tap of
 * its tab. switchFragment hides the current fragment and then adds or shows the target, so both
 * lists keep their state instead of being rebuilt. Both list fragments get this as a
 * TitleContentCallback and report their counts through onTitleContent, which writes them into the
 * tab labels.
 */
package com.quatevex.yishopseller.Fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.lyzb.jbxsj.R;
import com.quatevex.yishopseller.BaseCommonFragment;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.listener.TitleContentCallback;

public class MessageFragment extends BaseCommonFragment implements TitleContentCallback {

    @Bind(R.id.fragment_message_messageTextView)
    TextView messageTextView;
    @Bind(R.id.fragment_message_systemNoticeTextView)
    TextView systemNoticeTextView;

    private MessageListFragmentNew messageFragment;
    private MessageListFragmentNew systemNoticeFragment;
    /**
     * Holds the fragment currently shown; switchFragment hides it before showing another.
     */
    private MessageListFragmentNew currentFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutId = R.layout.fragment_message;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        messageTextView.setOnClickListener(this);
        systemNoticeTextView.setOnClickListener(this);

        // 初始化显示站内信
        messageTextView.setSelected(true);
        messageFragment = MessageListFragmentNew.newInstance(1, this);
        currentFragment = messageFragment;
        // This uses the activity's fragment manager, so the list fragments are registered with the
        // activity rather than as children of this fragment.
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fragment_message_containerFrameLayout, currentFragment);
        transaction.commit();

        return view;
    }

    private void switchFragment(MessageListFragmentNew targetFragment) {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        // If targetFragment is currentFragment, this transaction hides and then shows the same
        // fragment, which leaves it visible.
        transaction.hide(currentFragment);
        // isAdded separates a fragment never added, which is then added to the container, from one
        // that was only hidden.
        if (!targetFragment.isAdded()) {
            transaction.add(R.id.fragment_message_containerFrameLayout, targetFragment);
        } else {
            transaction.show(targetFragment);
        }
        currentFragment = targetFragment;
        transaction.commit();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_message_messageTextView:
                messageTextView.setSelected(true);
                systemNoticeTextView.setSelected(false);
                // messageFragment is normally already set by onCreateView; systemNoticeFragment
                // stays null until the first tap on its tab.
                if (AppUtils.isNull(messageFragment)) {
                    messageFragment = MessageListFragmentNew.newInstance(1, this);
                }
                switchFragment(messageFragment);
                break;
            case R.id.fragment_message_systemNoticeTextView:
                messageTextView.setSelected(false);
                systemNoticeTextView.setSelected(true);
                if (AppUtils.isNull(systemNoticeFragment)) {
                    systemNoticeFragment = MessageListFragmentNew.newInstance(2, this);
                }
                switchFragment(systemNoticeFragment);
                break;
        }
    }

    @Override
    public void onTitleContent(String messageNumber, String noticeNumber) {
        messageTextView.setText("站内信(" + messageNumber + ")");
        systemNoticeTextView.setText("系统公告(" + noticeNumber + ")");
    }

}
