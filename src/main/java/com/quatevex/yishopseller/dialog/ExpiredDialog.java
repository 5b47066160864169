/*
 * Shows an expiry notice whose text comes from an ExpiredDialogBuilder. The message is copied in
 * the constructor, so setMessage calls made afterwards do not reach the dialog. One button closes
 * the notice; the other opens the phone dialer with a fixed number and leaves the notice open.
 */
package com.quatevex.yishopseller.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lyzb.jbxsj.R;

/**
 * 过期提示dialog
 */
public class ExpiredDialog extends Dialog {

	private Context context;
	private String message;

	public ExpiredDialog(Context context,ExpiredDialogBuilder builder) {
		super(context);
		this.context = context;
		this.message = builder.message;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_expired);
		TextView know = (TextView) findViewById(R.id.know);
		TextView phone = (TextView) findViewById(R.id.phone);
		know.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		phone.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:0000-000-000"));
				// Starting an activity from a context that is not an Activity requires the
				// new-task flag.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			}
		});
		TextView alert = (TextView) findViewById(R.id.alert);
		alert.setText(message);
		Window dialogWindow = getWindow();
		dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
		Display d = dialogWindow.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高度
		WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
		// E.g. a 1080-pixel-wide screen gives an 864-pixel dialog; the cast drops any fraction.
		p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
		dialogWindow.setAttributes(p);
		// Outside touches do not close the notice; the back key still cancels it, because
		// setCancelable keeps its default.
		setCanceledOnTouchOutside(false);
	}

	public static class ExpiredDialogBuilder {
		private Context context;
		private String message;

		public ExpiredDialogBuilder(Context context) {
			this.context = context;
		}

		public ExpiredDialogBuilder setMessage(String message) {
			this.message = message;
			return this;
		}

	}

}
