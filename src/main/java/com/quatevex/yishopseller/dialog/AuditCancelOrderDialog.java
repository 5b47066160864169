/*
 * Asks the user to confirm or reject an order cancellation request and reports the choice to the
 * CancelOrderListener given at construction. The confirm and cancel buttons call the listener and
 * then dismiss; the close icon and touches outside the window only dismiss, with no callback.
 */
package com.quatevex.yishopseller.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.lyzb.jbxsj.R;

/**
 * 申请取消订单dialog
 */
public class AuditCancelOrderDialog extends Dialog {

	/**
	 * Must not be null, since both button handlers call it without a check.
	 */
	private CancelOrderListener listener;

	public AuditCancelOrderDialog(Context context,CancelOrderListener listener) {
		super(context);
		this.listener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// A window feature has to be requested before the content view is set, otherwise the
		// framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_audit_cancel_order);
        ImageView closeImageView = (ImageView) findViewById(R.id.dialog_audit_cancel_order_closeImageView);
        Button cancelTextView = (Button) findViewById(R.id.dialog_audit_cancel_order_cancelButton);
        Button confirmTextView = (Button) findViewById(R.id.dialog_audit_cancel_order_confirmButton);


        confirmTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onConfirm();
                dismiss();
            }
        });

        cancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
				listener.onCancel();
                dismiss();
            }
        });

        closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
		Window dialogWindow = getWindow();
		dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
		Display d = dialogWindow.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高度
		WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
		// Width in pixels, e.g. a 1080-pixel-wide screen gives a 1040-pixel dialog.
		p.width = d.getWidth() - 40; // 宽度设置为屏幕宽度减40
		dialogWindow.setAttributes(p);
		// Closing by an outside touch skips both listener methods.
		setCanceledOnTouchOutside(true);
	}

	/**
	 * Each callback runs before the dialog dismisses itself.
	 */
	public interface CancelOrderListener {
		void onConfirm();
        void onCancel();
	}

}
