/*
 * Week-selection dialog configured through WeekPickerBuilder, which collects a confirm callback, a
 * cancel callback and an initial week, then passes itself to the dialog constructor. On creation
 * the dialog fills a RecyclerView from a WeekPickerYearAdapter, preselects the initial week and
 * scrolls to the last item. It then wires each button to report the adapter's current week,
 * display date, start date and end date. The button handlers only call the callback and never
 * dismiss the dialog themselves, so the callback has to do that.
 */
package com.quatevex.yishopseller.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.lyzb.jbxsj.R;
import com.quatevex.yishopseller.Adapter.WeekPickerYearAdapter;

public class WeekPickerDialog extends AlertDialog {
    /**
     * The same callback shape serves both buttons; each receives the adapter's values as they are
     * at the moment of the click.
     */
    public interface WeekSelectListener {
        void onWeekSelected(String selectedWeek, String displayDate, String startDate, String endDate);
    }

    private WeekSelectListener sureListener, cancelListener;
    private String initialWeek;
    WeekPickerBuilder builder;
    RecyclerView recyclerView;

    public static class WeekPickerBuilder {
        private WeekSelectListener sureListener, cancelListener;
        private String initialWeek;
        private Context context;

        public WeekPickerBuilder(Context context) {
            this.context = context;
        }

        public WeekPickerBuilder setSureListener(WeekSelectListener listener) {
            this.sureListener = listener;
            return this;
        }

        public WeekPickerBuilder setCancelListener(WeekSelectListener listener) {
            this.cancelListener = listener;
            return this;
        }

        public WeekPickerBuilder setInitialWeek(String initialWeek) {
            this.initialWeek = initialWeek;
            return this;
        }

        /**
         * The constructor copies the builder's current values into the dialog, so later setter
         * calls on the builder do not affect a dialog already created.
         */
        public WeekPickerDialog create() {
            return new WeekPickerDialog(context, this);
        }
    }

    public WeekPickerDialog(Context context, WeekPickerBuilder builder) {
        super(context);
        this.builder = builder;
        this.sureListener = builder.sureListener;
        this.cancelListener = builder.cancelListener;
        this.initialWeek = builder.initialWeek;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate, because AlertDialog's onCreate installs the content
        // view, and window features cannot be requested once content exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_week_select);

        recyclerView = (RecyclerView) findViewById(R.id.weekList);
        final WeekPickerYearAdapter adapter = new WeekPickerYearAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setSelectedWeek(initialWeek);
        // Starts the list at its final entry. For example, with 12 items it scrolls to position
        // 11.
        recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        // With no cancel listener, the cancel button gets no handler, so tapping it does nothing.
        if (cancelListener != null) {
            findViewById(R.id.cancelButton).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    cancelListener.onWeekSelected(adapter.getSelectedWeek(), adapter.getDisplayDate(), adapter.getStartDate(), adapter.getEndDate());
                }
            });
        }
        if (sureListener != null) {
            findViewById(R.id.sureButton).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sureListener.onWeekSelected(adapter.getSelectedWeek(), adapter.getDisplayDate(), adapter.getStartDate(), adapter.getEndDate());
                }
            });
        }

        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        Display display = window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) (display.getWidth() * 0.8);
        // For a 1080 x 1920 display, the window becomes 864 x 1536.
        attributes.height = (int) (display.getHeight() * 0.8);
        window.setAttributes(attributes);
        // Tapping outside cancels the dialog without calling either listener.
        setCanceledOnTouchOutside(true);
    }
}
