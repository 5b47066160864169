/*
 * Edits a shop address as one line of text and hands it back to the caller. The starting text
 * comes from the fragment arguments. The editor's watcher keeps address in step with every change
 * and re-runs updateConfirmButton. Confirm returns the text as a RESULT_OK extra under the same
 * key it was read from. The confirm button is enabled only while the text is non-empty, and text
 * containing emoji is refused with a toast instead of being returned.
 */
package com.quatevex.yishopseller.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.lyzb.jbxsj.R;
import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.common.View.CommonEditText;
import com.quatevex.yishopseller.constant.ExtraKey;

public class EditShopAddressFragment extends CommonFragment
{
    @Bind(R.id.fragment_edit_text_commonEditText)
    CommonEditText mEditText;
    @Bind(R.id.fragment_edit_text_hintTextView)
    TextView mHintTextView;
    @Bind(R.id.fragment_edit_text_confirmButton)
    Button mConfirmButton;

    private String address;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.layoutId = R.layout.fragment_edit_shop_address;
        Bundle bundle = getArguments();
        // Without arguments, address stays null until the user types.
        if (bundle != null) {
            address = bundle.getString(ExtraKey.KEY_EDIT_CONTENT.getKey());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        mConfirmButton.setOnClickListener(this);

        mEditText.addTextChangedListener(textWatcher);
        mEditText.setFocusable(true);
        mEditText.setFocusableInTouchMode(true);
        mEditText.requestFocus();
        //设置默认值
        if (!AppUtils.isEmptyText(address)) {
            mEditText.setText(address);
            // The cursor goes to the end of the prefilled text.
            mEditText.setSelection(address.length());
        }

        //这样就可以使软键盘默认弹出了!
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        // Sets the button state for the case where nothing was prefilled and the watcher has not
        // yet fired.
        updateConfirmButton();
        return view;
    }

    private TextWatcher textWatcher = new TextWatcher()
    {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {
            lastText = s;
            // address always mirrors the editor's current text, and that is the value confirm
            // checks and returns.
            address = s.toString();
            updateConfirmButton();
        }

        @Override
        public void afterTextChanged(Editable s)
        {

        }

        private CharSequence lastText;
    };

    private void updateConfirmButton()
    {
        if (AppUtils.isEmptyText(address)) {
            mConfirmButton.setEnabled(false);
        } else {
            mConfirmButton.setEnabled(true);
        }
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.fragment_edit_text_confirmButton:
                // Emoji text is refused with a toast and the page stays open.
                if (AppUtils.containsEmoji(address)) {
                    AppUtils.showToast(getString(R.string.no_emoji_tip));
                } else {
                    Intent intent = new Intent();
                    intent.putExtra(ExtraKey.KEY_EDIT_CONTENT.getKey(), address);
                    setResult(Activity.RESULT_OK, intent);
                    finishPage();
                }
                break;
            default:
                super.onClick(view);
                break;
        }
    }
}
