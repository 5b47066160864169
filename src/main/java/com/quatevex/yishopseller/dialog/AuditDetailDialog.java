package com.quatevex.yishopseller.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.lyzb.jbxsj.R;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.constant.ViewType;

/**
 * Shows why a product failed its audit. The button is tagged VIEW_TYPE_COMMIT and reports to the
 * listener given, which dismisses the dialog.
 */
public class AuditDetailDialog extends Dialog {
    private TextView reasonTextView;

    public AuditDetailDialog(Context context, View.OnClickListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_audit_detail);
        reasonTextView = (TextView) findViewById(R.id.dialog_audit_detail_reasonTextView);
        View commitButton = findViewById(R.id.dialog_audit_detail_commitButton);
        AppUtils.setViewStatus(commitButton, ViewType.VIEW_TYPE_COMMIT);
        commitButton.setOnClickListener(listener);
    }

    public void showWithReason(String auditDetail) {
        reasonTextView.setText(auditDetail);
        show();
    }
}
