package com.quatevex.yishopseller.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.lyzb.jbxsj.R;
import com.quatevex.yishopseller.View.wheelview.adapter.NumericWheelAdapter;
import com.quatevex.yishopseller.View.wheelview.widget.WheelView;

import java.util.Calendar;
import java.util.Locale;

/**
 * Picks a whole month from 1950 up to the current year. Confirm reports a label plus the first and
 * last day of that month.
 */
public class MonthPickerDialog extends AlertDialog {
	
	private DateSelectListener confirmListener;
	private DateSelectListener cancelListener;

	private WheelView yearWheel;
	private WheelView monthWheel;
	
	MonthPickerBuilder builder;
	
	public MonthPickerDialog(Context context, MonthPickerBuilder builder) {
		super(context);
		
		this.builder = builder;
		this.confirmListener = builder.confirmListener;
		this.cancelListener = builder.cancelListener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// This must come before super.onCreate and setContentView, because Android rejects window
		// feature requests once content has been added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		
		this.setContentView(R.layout.dialog_monthpicker);
		
		Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH) + 1;
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		
		this.yearWheel = (WheelView) this.findViewById(R.id.year);
		this.initYearWheel();
		this.monthWheel = (WheelView) this.findViewById(R.id.month);
		this.initMonthWheel();

		// Preselects the previous month. The year index counts from 1950, the first wheel entry,
		// and the month index is zero-based. In March, month is 3, so monthIndex is 1, which is
		// February. In January, monthIndex -1 wraps to 11 (December) and the year steps back by
		// one.
		int yearIndex = year - 1950;
		if (month == 1) {
			yearIndex -= 1;
		}
		int monthIndex = month - 2;
		if (monthIndex == -1) {
			monthIndex = 11;
		}
		this.yearWheel.setCurrentItem(yearIndex);
		this.monthWheel.setCurrentItem(monthIndex);
		
		this.yearWheel.setVisibleItems(7);
		this.monthWheel.setVisibleItems(7);
		
		// A button without a listener gets no click handler at all.
		if (null != this.cancelListener) {
			this.findViewById(R.id.cancelButton).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// On cancel, all three values are empty strings.
					MonthPickerDialog.this.cancelListener.onDateSelected("", "", "");
				}
			});
		}
		
		if (null != this.confirmListener) {
			this.findViewById(R.id.sureButton).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					int y = MonthPickerDialog.this.yearWheel.getCurrentItem() + 1950;
					int m = MonthPickerDialog.this.monthWheel.getCurrentItem() + 1;
					// 计算月份天数
					Calendar c = Calendar.getInstance();
					// Calendar months are zero-based, so day 0 of month m is the last day of the
					// one-based month m. For m = 2 this rolls back to 28 or 29 February.
					c.set(y, m, 0);
					
					// A fixed locale keeps the digits ASCII whatever the device locale is.
					String label = String.format(Locale.CHINA, "%04d年%02d月", y, m);
					String begin = String.format(Locale.CHINA, "%04d-%02d-%02d", y, m, 1);
					String end = String.format(Locale.CHINA, "%04d-%02d-%02d", y, m, c.get(Calendar.DAY_OF_MONTH));
					MonthPickerDialog.this.confirmListener.onDateSelected(label, begin, end);
				}
			});
		}

		Window dialogWindow = this.getWindow();
		dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
		// 解决对话框宽度不填满的问题
		Display d = dialogWindow.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
		WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框
		lp.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的80%
		lp.height = (int) (d.getHeight() * 0.8);
		dialogWindow.setAttributes(lp);
		
		this.setCanceledOnTouchOutside(true);
	}

	/**
	 * The range ends at the current year, so future years cannot be chosen.
	 */
	private void initYearWheel() {
		Calendar calendar = Calendar.getInstance();
		int maxValue = calendar.get(Calendar.YEAR);
		NumericWheelAdapter adapter = new NumericWheelAdapter(this.getContext(), 1950, maxValue);
		adapter.setLabel("");
		adapter.setTextSize(20);
		
		yearWheel.setViewAdapter(adapter);
		yearWheel.setCyclic(false);
	}

	private void initMonthWheel() {
		// "%02d" shows single-digit months as 01 to 09.
		NumericWheelAdapter adapter = new NumericWheelAdapter(this.getContext(), 1, 12, "%02d");
		adapter.setLabel(" 月");
		adapter.setTextSize(20);
		
		monthWheel.setViewAdapter(adapter);
		monthWheel.setCyclic(false);
	}
	
	public static class MonthPickerBuilder {
		
		private Context context;
		
		private DateSelectListener confirmListener;
		private DateSelectListener cancelListener;
		
		public MonthPickerBuilder(Context context) {
			this.context = context;
		}
		
		public MonthPickerBuilder setConfirmListener(DateSelectListener listener) {
			this.confirmListener = listener;
			return this;
		}
		
		public MonthPickerBuilder setCancelListener(DateSelectListener listener) {
			this.cancelListener = listener;
			return this;
		}
		
		public MonthPickerDialog build() {
			return new MonthPickerDialog(context, this);
		}
		
	}
	
	public interface DateSelectListener {
		void onDateSelected(String title, String startDate, String endDate);
	}
}
