package com.quatevex.yishopseller.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lyzb.jbxsj.R;

/**
 * A toast-like dialog that closes itself after about four seconds while showing the seconds left.
 */
public class CountdownToastDialog {
    private AlertDialog dialog = null;
    private TextView alertTextView;
    private TextView timesTextView;

    /**
     * Runs 4000 ms in total with a tick every 1000 ms.
     */
    CountDownTimer countDownTimer = new CountDownTimer(4000, 1000) {
        @Override
        public void onTick(long time) {
            // Integer division truncates, so 2999 ms remaining shows as "2s".
            timesTextView.setText("(" + time / 1000 + "s) 后自动关闭");
        }

        @Override
        public void onFinish() {
            // Dismisses even if the user already closed the dialog by touching outside.
            dialog.dismiss();
        }
    };

    public CountdownToastDialog(Context context) {
        if (dialog == null) {
            dialog = new AlertDialog.Builder(context).create();
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_toast, null);
            alertTextView = (TextView) view.findViewById(R.id.alert);
            timesTextView = (TextView) view.findViewById(R.id.times);
            dialog.setView(view);

            dialog.setCanceledOnTouchOutside(true);
        }
    }

    /**
     * color must be something Color.parseColor accepts, such as "#RRGGBB", or it throws
     * IllegalArgumentException.
     */
    public void show(String text, String color) {
        if (dialog != null) {
            dialog.show();

            Window dialogWindow = dialog.getWindow();
            dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);

            // 解决对话框宽度不填满的问题
            Display d = dialogWindow.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
            WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
            lp.width = (int) (d.getWidth() * 0.7); // 宽度设置为屏幕的70%

            lp.gravity = Gravity.CENTER;
            dialogWindow.setAttributes(lp);

            alertTextView.setTextColor(Color.parseColor(color));
            alertTextView.setText(text);

            countDownTimer.start();
        }
    }
}
