/*
 * Bottom-anchored, full-width sheet offering two text options plus a cancel item. The caller sets
 * the two strings and a BottomItemListener, then shows the dialog; onCreate writes the strings
 * into the views and makes each option pass its string to the listener before dismissing.
 */
package com.quatevex.yishopseller.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lyzb.jbxsj.R;

public class BottomDialog extends Dialog {

	private BottomItemListener listener;
	private TextView firstItemTextView;
	private TextView secondItemTextView;
	private TextView cancelTextView;
	private String firstValue;
	private String secondValue;

	/**
	 * Must be set before either option is tapped, because the handlers call the listener without a
	 * null check.
	 */
	public void setListener(BottomItemListener listener) {
		this.listener = listener;
	}

	public BottomDialog(Context context) {
		super(context);
	}

	/**
	 * Call before the dialog is first shown: initViews copies the value into the view only during
	 * onCreate, so a later call changes what the listener receives but not the text shown.
	 */
	public void setFirstValue(String firstValue) {
		this.firstValue = firstValue;
	}

	public void setSecondValue(String secondValue) {
		this.secondValue = secondValue;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_bottom);
		initViews();
		cancelTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Cancel closes the sheet without notifying the listener.
				dismiss();
			}
		});
		firstItemTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				listener.onFirstItemClick(firstValue);
				dismiss();
			}
		});
		secondItemTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				listener.onSecondItemClick(secondValue);
				dismiss();
			}
		});
		Window dialogWindow = getWindow();
		dialogWindow.setGravity(Gravity.BOTTOM);
		dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
		WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
		// MATCH_PARENT together with BOTTOM gravity stretches the sheet along the bottom edge of
		// the screen.
		p.width = ViewGroup.LayoutParams.MATCH_PARENT;
		dialogWindow.setAttributes(p);
		setCanceledOnTouchOutside(true);
	}

	/**
	 * Relies on setContentView having run first, otherwise the lookups find no views.
	 */
	private void initViews() {
		firstItemTextView = (TextView) findViewById(R.id.dialog_bottom_firstItemTextView);
		secondItemTextView = (TextView) findViewById(R.id.dialog_bottom_secondItemTextView);
		cancelTextView = (TextView) findViewById(R.id.dialog_bottom_cancelTextView);
		firstItemTextView.setText(firstValue);
		secondItemTextView.setText(secondValue);
	}
	public interface BottomItemListener {
		void onFirstItemClick(String firstValue);
		void onSecondItemClick(String secondValue);
	}
}
