/*
 * Shows one message in a view with a fixed title and a close icon. The text comes from an extra on
 * the host activity's intent, and the close icon finishes the host activity.
 */
package com.quatevex.yishopseller.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.lyzb.jbxsj.R;
import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopseller.constant.ExtraKey;

public class MessageDetailFragment extends CommonFragment {

    @Bind(R.id.fragment_message_detail_message_closeImageView)
    ImageView mCloseButton;
    @Bind(R.id.fragment_message_detail_message_contentTextView)
    TextView mContentTextView;
    @Bind(R.id.fragment_message_detail_titleTextView)
    TextView mTitleTextView;

    private String content;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutId = R.layout.fragment_message_detail;
        // content is read from the activity's intent, not from fragment arguments, so the activity
        // must be started with KEY_MESSAGE_CONTENT. Without it content is null and the text view
        // shows nothing.
        content = getActivity().getIntent().getStringExtra(ExtraKey.KEY_MESSAGE_CONTENT.getKey());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mCloseButton.setOnClickListener(this);
        mContentTextView.setText(content);
        mTitleTextView.setText("站内信");
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_message_detail_message_closeImageView:
                // This ends the whole host activity, not only this fragment.
                getActivity().finish();
                break;
            default:
                super.onClick(v);
        }
    }
}
