package com.quatevex.yishopseller.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.lyzb.jbxsj.R;
import com.quatevex.common.View.CommonRecyclerView;
import com.quatevex.yishopseller.Adapter.StyleOneDialogAdapter;

import java.util.List;

/**
 * A single-choice list whose buttons both receive the current selection. The selection starts as
 * the first item given to the builder.
 */
public class ListChoiceDialog extends Dialog {
    private Context context;
    private String title;
    private String confirmText;
    private String cancelText;
    private ButtonClickListener confirmListener;
    private ButtonClickListener cancelListener;
    private List<String> items;
    private StyleOneDialogAdapter adapter;
    private String selected;

    /**
     * Every setting is read from the builder here. The dialog's own context field is taken from
     * the builder.
     */
    public ListChoiceDialog(Context context, ListChoiceBuilder builder) {
        super(context);

        this.context = builder.context;
        this.title = builder.title;
        this.confirmText = builder.confirmText;
        this.cancelText = builder.cancelText;
        this.confirmListener = builder.confirmListener;
        this.cancelListener = builder.cancelListener;
        this.items = builder.items;
        this.selected = builder.selected;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before super.onCreate and setContentView, or the feature request is rejected.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.dialog_style_one);
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);

        Window dialogWindow = getWindow();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        // 解决对话框宽度不填满的问题
        Display d = dialogWindow.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框
        // This margin is in pixels, not dp. For example, 1080 px becomes 1040 px.
        lp.width = d.getWidth() - 40; // 宽度比屏幕窄40像素
        dialogWindow.setAttributes(lp);

        // title
        TextView textView = (TextView) this.findViewById(R.id.dialog_style_one_dialogStyleOneTitleTextView);
        // A null or empty title hides the title row entirely.
        if (TextUtils.isEmpty(this.title)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(this.title);
        }

        // confirm button
        Button confirmButton = (Button) this.findViewById(R.id.dialog_style_one_dialogStyleOneConfirmButton);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requires a confirm listener from the builder, because the click calls it without
                // a null check. The dialog is not dismissed here, so the listener decides.
                ListChoiceDialog.this.confirmListener.onButtonClick(selected);
            }
        });
        // Falls back to the default label when the text is null or empty.
        if (TextUtils.isEmpty(this.confirmText)) {
            confirmButton.setText("确定");
        } else {
            confirmButton.setText(this.confirmText);
        }


        // cancel button
        Button cancelButton = (Button) this.findViewById(R.id.dialog_style_one_dialogStyleOneCancelButton);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Like confirm, this requires a listener and passes the current selection.
                ListChoiceDialog.this.cancelListener.onButtonClick(selected);
            }
        });
        if (TextUtils.isEmpty(this.cancelText)) {
            cancelButton.setText("取消");
        } else {
            cancelButton.setText(this.cancelText);
        }

        // recyclerview
        CommonRecyclerView recyclerView = (CommonRecyclerView) this.findViewById(R.id.dialog_style_one_dialogStyleOneRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context));

        this.adapter = new StyleOneDialogAdapter(this.context);
        this.adapter.addItems(this.items);

        this.adapter.setOnItemSelectListener(new StyleOneDialogAdapter.OnItemSelectListener() {
            @Override
            public void onItemSelected(int position, String value) {
                // Keeps the highlighted row and the reported value in step, then redraws every
                // row.
                ListChoiceDialog.this.adapter.setSelectedIndex(position);
                ListChoiceDialog.this.selected = value;
                ListChoiceDialog.this.adapter.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(this.adapter);
    }

    /**
     * selected is null if no items were supplied.
     */
    public interface ButtonClickListener {
        void onButtonClick(String selected);
    }

    public static class ListChoiceBuilder {
        private Context context;
        private String title;
        private String confirmText;
        private String cancelText;
        private ButtonClickListener confirmListener;
        private ButtonClickListener cancelListener;
        private List<String> items;
        private String selected;

        public ListChoiceBuilder(Context context) {
            this.context = context;
        }

        public ListChoiceBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Preselects the first item. A null or empty list leaves selected as it was.
         */
        public ListChoiceBuilder setItems(List<String> items) {
            this.items = items;

            if (items != null && items.size() > 0) {
                this.selected = items.get(0);
            }

            return this;
        }

        /**
         * A null or empty text falls back to the default button label.
         */
        public ListChoiceBuilder setConfirmButton(String text, ButtonClickListener listener) {
            this.confirmText = text;
            this.confirmListener = listener;
            return this;
        }

        public ListChoiceBuilder setCancelButton(String text, ButtonClickListener listener) {
            this.cancelText = text;
            this.cancelListener = listener;
            return this;
        }

        public ListChoiceDialog build() {
            return new ListChoiceDialog(this.context, this);
        }
    }
}
