/*
 * Shows the dialog_summary layout in a dialog with no title bar. The dialog closes when its know
 * text view is tapped or when the user touches outside it.
 */
package com.quatevex.yishopseller.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.lyzb.jbxsj.R;

/**
 * Explains how the guagua ranking is counted.
 */
public class SummaryDialog extends Dialog {

    public SummaryDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature is requested before content is set, because Android throws if a
        // window feature is requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_summary);
        findViewById(R.id.dialog_summary_knowTextView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setCanceledOnTouchOutside(true);
    }
}
