/*
 * Shows a one-field text editor and returns the typed text to the host activity as a result.
 * onCreate reads the starting text, hint and line mode from the arguments and picks the layout.
 * onCreateView fills the views, attaches the watcher and opens the keyboard. The watcher keeps
 * editContent, the length counter and the confirm button in step with each edit, trimming input
 * past 20 characters in single-line mode or 100 in multi-line mode. Confirm refuses text with
 * emoji and otherwise sends editContent back and finishes.
 */
package com.quatevex.yishopseller.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.lyzb.jbxsj.R;
import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.common.View.CommonEditText;
import com.quatevex.yishopseller.constant.ExtraKey;

public class EditTextFragment extends CommonFragment {

    /**
     * Starts from the arguments and is replaced on every text change, so the confirm click sends
     * what is on screen.
     */
    private String editContent;//编辑的内容
    private String hint;//提示内容
    private boolean singleLine;//单多行

    @Bind(R.id.fragment_edit_text_commonEditText)
    CommonEditText mEditText;

    @Bind(R.id.fragment_edit_text_hintTextView)
    TextView mHintTextView;

    @Bind(R.id.fragment_edit_text_numberTextView)
    TextView mNumberTextView;

    @Bind(R.id.fragment_edit_text_confirmButton)
    Button mConfirmButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            editContent = bundle.getString(ExtraKey.KEY_EDIT_CONTENT.getKey());
            // The true default applies only when arguments exist. With no bundle, singleLine stays
            // false and the multi-line layout is chosen.
            singleLine = bundle.getBoolean(ExtraKey.KEY_SINGLE_LINE.getKey(), true);
            hint = bundle.getString(ExtraKey.KEY_EDIT_HINT.getKey());
        }
        if (singleLine) {
            this.layoutId = R.layout.fragment_edit_text_single_line;
        } else {
            this.layoutId = R.layout.fragment_edit_text_multiple_line;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);

        mEditText.setHint(hint);
        if (hint.equals("")) {
            mEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if (hint.equals("")) {
            mEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }

        if (hint.equals("")) {
            mHintTextView.setVisibility(View.VISIBLE);
        } else {
            mHintTextView.setVisibility(View.GONE);
        }
        mConfirmButton.setOnClickListener(this);

        //原来编辑内容
        if (editContent != null) {
            // The counter shows the starting length over the mode's limit; for example, a
            // 5-character text in single-line mode reads 5/20.
            mEditText.setText(editContent);
            if (singleLine) {
                mNumberTextView.setText(editContent.length() + "/20");
            } else {
                mNumberTextView.setText(editContent.length() + "/100");
            }
        }

        // The watcher is added after the starting text is set, so filling the field does not run
        // it. The counter set just above covers that case.
        mEditText.addTextChangedListener(textWatcher);
        mEditText.setFocusable(true);
        mEditText.setFocusableInTouchMode(true);
        mEditText.requestFocus();//获取光标
        mEditText.setSelection(editContent == null ? 0 : editContent.length());

        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);//键盘弹出
        updateConfirmState();
        return contentView;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_edit_text_confirmButton:

                // Text that AppUtils.containsEmoji flags is refused with a toast, and the fragment
                // stays open.
                if (AppUtils.containsEmoji(editContent)) {
                    AppUtils.showToast(getString(R.string.no_emoji_tip));
                    return;
                }

                Intent intent = new Intent();
                intent.putExtra(ExtraKey.KEY_EDIT_CONTENT.getKey(), editContent);
                setActivityResult(AppCompatActivity.RESULT_OK, intent);
                onFragmentFinish();
                return;
            default:
                super.onClick(view);
                return;
        }
    }

    /**
     * Lives as long as the fragment. text holds the sequence from the latest onTextChanged so
     * afterTextChanged can measure it.
     */
    private TextWatcher textWatcher = new TextWatcher() {

        private CharSequence text;
        private int selectionStart;
        private int selectionEnd;

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            text = s;
            editContent = s.toString();
            updateConfirmState();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Selection is read after the edit, so for one typed character start equals end and
            // sits just past it.
            selectionStart = mEditText.getSelectionStart();
            selectionEnd = mEditText.getSelectionEnd();
            if (singleLine) {
                mNumberTextView.setText(text.length() + "/20");
                // Over the limit, the character before the cursor is removed. With 21 characters
                // and the cursor at 21, delete(20, 21) drops the last one typed; if a range was
                // selected, that range goes too. Changing s and calling setText run this watcher
                // again, which refreshes editContent and the counter to the trimmed length.
                if (text.length() > 20) {
                    Toast.makeText(getActivity(), "你输入的字数已经超过了限制！", Toast.LENGTH_SHORT).show();
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    mEditText.setText(s);
                    mEditText.setSelection(tempSelection);
                }
            } else {
                mNumberTextView.setText(text.length() + "/100");
                // Same trimming as the single-line branch, with a limit of 100.
                if (text.length() > 100) {
                    Toast.makeText(getActivity(), "你输入的字数已经超过了限制！", Toast.LENGTH_SHORT).show();
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    mEditText.setText(s);
                    mEditText.setSelection(tempSelection);
                }
            }
        }
    };

    /**
     * Confirm is enabled only while AppUtils.isEmptyText does not flag editContent. This runs once
     * when the view is built and again on each text change.
     */
    private void updateConfirmState() {
        if (AppUtils.isEmptyText(editContent)) {
            mConfirmButton.setEnabled(false);
        } else {
            mConfirmButton.setEnabled(true);
        }
    }

}
