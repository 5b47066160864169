/*
 * Configurable two-button dialog with an optional title, a content string and an optional content
 * height, built through RefundCheckDialogBuilder. build() copies the builder's fields into the
 * dialog, and onCreate applies them on first show: a button with no listener is hidden, a button
 * with a listener but no text gets a default label, and both buttons pass the content string to
 * their listener. Neither button closes the dialog, so closing it is left to the listeners or to
 * the back key.
 */
package com.quatevex.yishopseller.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.lyzb.jbxsj.R;
import com.quatevex.yishopseller.Util.AppUtils;

public class RefundCheckDialog extends Dialog {
    private Context context;
    private String title;
    private String confirmText;
    private String cancelText;
    private ButtonClickListener confirmListener;
    private ButtonClickListener cancelListener;
    /**
     * This default is overwritten in the constructor by the builder's value, which is false unless
     * setCanceledOnTouchOutside(true) was called.
     */
    private boolean cancelable = true;
    private String content;
    private int height;

    /**
     * Receives the dialog's content string; both buttons pass the same value.
     */
    public interface ButtonClickListener {
        void onButtonClick(String val);
    }

    /**
     * Each setter returns the builder for chaining; anything not set stays null, false or 0.
     */
    public static class RefundCheckDialogBuilder {
        private Context context;
        private String title;
        private String confirmText;
        private String cancelText;
        private ButtonClickListener confirmListener;
        private ButtonClickListener cancelListener;
        private boolean cancelable;
        private String content;
        private int height;

        public RefundCheckDialogBuilder(Context context) {
            this.context = context;
        }

        public RefundCheckDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public RefundCheckDialogBuilder setContent(String content) {
            this.content = content;
            return this;
        }

        /**
         * Governs only touches outside the dialog; the back key cancels in any case, because
         * onCreate calls setCancelable(true).
         */
        public RefundCheckDialogBuilder setCanceledOnTouchOutside(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public RefundCheckDialogBuilder setConfirmButton(String text, ButtonClickListener listener) {
            this.confirmText = text;
            this.confirmListener = listener;
            return this;
        }

        public RefundCheckDialogBuilder setCancelButton(String text, ButtonClickListener listener) {
            this.cancelText = text;
            this.cancelListener = listener;
            return this;
        }

        /**
         * Height of the content text in dp; 0 or less keeps the layout's own height.
         */
        public RefundCheckDialogBuilder setHeight(int height){
            this.height=height;
            return this;
        }

        public RefundCheckDialog build() {
            return new RefundCheckDialog(context, this);
        }

    }

    /**
     * Fields are copied once, so changing the builder afterwards has no effect on this dialog; the
     * context field comes from the builder while super gets the parameter, and build() passes the
     * builder's context to both.
     */
    public RefundCheckDialog(Context context, RefundCheckDialogBuilder builder) {
        super(context);
        this.context = builder.context;
        this.title = builder.title;
        this.confirmText = builder.confirmText;
        this.cancelText = builder.cancelText;
        this.confirmListener = builder.confirmListener;
        this.cancelListener = builder.cancelListener;
        this.cancelable = builder.cancelable;
        this.height = builder.height;
        this.content = builder.content;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_refund_check);
        // Back key always cancels; the cancelable value below affects only outside touches.
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(cancelable);
        //设置边距
        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        Display d = window.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高度
        WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
        // In pixels, e.g. a 1080-pixel-wide screen gives a 1040-pixel dialog.
        p.width = (d.getWidth() - 40); // 宽度设置为屏幕宽度减40
        window.setAttributes(p);

        TextView titleTextView = (TextView) this.findViewById(R.id.dialog_style_one_dialogStyleOneTitleTextView);
        // A null or empty title hides the title view, so no blank row is shown.
        if (TextUtils.isEmpty(this.title)) {
            titleTextView.setVisibility(View.GONE);
        } else {
            titleTextView.setVisibility(View.VISIBLE);
            titleTextView.setText(this.title);
        }

        Button confirmButton = (Button) this.findViewById(R.id.dialog_style_one_dialogStyleOneConfirmButton);
        // Without a listener the button is hidden rather than left on screen doing nothing.
        if (this.confirmListener != null) {
            confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Does not dismiss; the listener decides whether the dialog closes.
                    confirmListener.onButtonClick(content);
                }
            });
            // Null or empty text falls back to the default label.
            if (TextUtils.isEmpty(this.confirmText)) {
                confirmButton.setText("确定");
            } else {
                confirmButton.setText(this.confirmText);
            }
        } else {
            confirmButton.setVisibility(View.GONE);
        }

        Button cancelButton = (Button) this.findViewById(R.id.dialog_style_one_dialogStyleOneCancelButton);
        // Same rules as the confirm button, with its own default label.
        if (this.cancelListener != null) {
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancelListener.onButtonClick(content);
                }
            });
            if (TextUtils.isEmpty(this.cancelText)) {
                cancelButton.setText("取消");
            } else {
                cancelButton.setText(this.cancelText);
            }
        } else {
            cancelButton.setVisibility(View.GONE);
        }

        TextView contentTextView = (TextView) this.findViewById(R.id.content);
        // A null content leaves the text view empty.
        contentTextView.setText(this.content);
        // The dp value is converted to pixels with AppUtils.dpToPx before it is applied.
        if (height > 0) {
            contentTextView.setHeight(AppUtils.dpToPx(getContext(), height));
        }
    }

}
