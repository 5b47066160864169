/*
 * Builds a centered alert dialog from the voice-remind layout and shows it at once, at 80% of the
 * display width on a transparent window background so only the layout's own drawing appears. Both
 * buttons get the same caller-supplied click listener, so the listener must tell them apart by
 * view id. show and dismiss act on that one dialog instance afterwards.
 */
package com.quatevex.yishopseller.dialog;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lyzb.jbxsj.R;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.constant.ViewType;

public class VoiceRemindDialog {
    private AlertDialog dialog = null;

    public VoiceRemindDialog(Context context, View.OnClickListener listener) {
        if (this.dialog == null) {
            this.dialog = new AlertDialog.Builder(context).create();
            View voiceRemindView = LayoutInflater.from(context).inflate(R.layout.dialog_voice_remind, null);
            dialog.setView(voiceRemindView);
            dialog.setCanceledOnTouchOutside(true);
            // The size and gravity are applied after show(), once the dialog's window has been
            // laid out, so that show() cannot replace them.
            dialog.show();
            Window window = dialog.getWindow();
            window.setBackgroundDrawableResource(android.R.color.transparent);
            Display display = window.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Width is a fraction of the raw display width. For example, a 1080 px wide display
            // gives (int)(1080 * 0.8) = 864 px. The height is left to the layout.
            attributes.width = (int) (display.getWidth() * 0.8);
            attributes.gravity = Gravity.CENTER;
            window.setAttributes(attributes);
            bindButtons(voiceRemindView, listener);
        } else {
            show();
        }
    }

    //显示对话框
    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    //关闭对话框
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private void bindButtons(View view, View.OnClickListener listener) {
        TextView knowTextView = (TextView) view.findViewById(R.id.dialog_voice_remind_knowTextView);
        TextView adjustTextView = (TextView) view.findViewById(R.id.dialog_voice_remind_adjustTextView);
        knowTextView.setOnClickListener(listener);
        adjustTextView.setOnClickListener(listener);

        AppUtils.setViewStatus(knowTextView, ViewType.VIEW_TYPE_KNOW);
        AppUtils.setViewStatus(adjustTextView, ViewType.VIEW_TYPE_ADJUST_VOLUME);
    }
}
