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

/**
 * Shows a refusal reason with a single commit button. It appears once on construction, and
 * showWithReason shows it again with new text.
 */
public class RefuseReasonDialog {
    private AlertDialog dialog = null;
    private Context context = null;
    TextView reasonTextView;

    public RefuseReasonDialog(Context context, View.OnClickListener onClickListener) {
        this.context = context;

        if (dialog == null) {
            dialog = new AlertDialog.Builder(context).create();
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_refuse_reason, null);
            initViews(view, onClickListener);
            dialog.setView(view);

            dialog.setCanceledOnTouchOutside(true);
            dialog.show();

            Window dialogWindow = dialog.getWindow();
            dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);

            // 解决对话框宽度不填满的问题
            Display d = dialogWindow.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
            WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
            // For example, a 1080 px wide display gives 864 px.
            lp.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的80%

            lp.gravity = Gravity.CENTER;
            dialogWindow.setAttributes(lp);
        }
    }

    private void initViews(View rootView,View.OnClickListener onClickListener){
        reasonTextView=(TextView) rootView.findViewById(R.id.reason);
        TextView commit=(TextView) rootView.findViewById(R.id.commit);
        commit.setOnClickListener(onClickListener);
        AppUtils.setViewStatus(commit,ViewType.VIEW_TYPE_COMMIT);
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Does nothing if the dialog was never created. Otherwise the text is replaced each time.
     */
    public void showWithReason(String reason) {
        if (dialog != null) {
            dialog.show();
            reasonTextView.setText(reason);
        }
    }
}
