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
import com.quatevex.common.View.CommonEditText;
import com.quatevex.yishopseller.constant.ViewType;

/**
 * Wraps an AlertDialog that is built and shown as soon as the object is constructed. Cancel and
 * commit share one click listener, so the caller tells them apart by the clicked view.
 */
public class CommentReplyDialog {
    private AlertDialog dialog = null;
    private Context context = null;
    TextView title;
    CommonEditText editText;

    public CommentReplyDialog(Context context, View.OnClickListener onClickListener) {
        this.context = context;

        if (dialog == null) {
            dialog = new AlertDialog.Builder(context).create();
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_comment_reply, null);
            initViews(view, onClickListener);
            dialog.setView(view);

            dialog.setCanceledOnTouchOutside(true);
            dialog.show();

            // This runs after show(), so the width and gravity set below apply to the window that
            // is already displayed.
            Window dialogWindow = dialog.getWindow();
            dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);

            // 解决对话框宽度不填满的问题
            Display d = dialogWindow.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
            WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
            // For example, a 1080 px wide display gives a dialog 864 px wide.
            lp.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的80%

            lp.gravity = Gravity.CENTER;
            dialogWindow.setAttributes(lp);
        } else {
            show();
        }
    }

    private void initViews(View rootView, View.OnClickListener onClickListener) {
        editText = (CommonEditText) rootView.findViewById(R.id.comment_content);

        TextView cancel = (TextView) rootView.findViewById(R.id.cancel);
        cancel.setOnClickListener(onClickListener);
        AppUtils.setViewStatus(cancel, ViewType.VIEW_TYPE_CANCEL);

        title = (TextView) rootView.findViewById(R.id.title);

        TextView commit = (TextView) rootView.findViewById(R.id.commit);
        commit.setOnClickListener(onClickListener);
        AppUtils.setViewStatus(commit, ViewType.VIEW_TYPE_COMMIT);
    }

    /**
     * This relies on the views the constructor inflates, and it makes the title visible only once
     * it is set.
     */
    public void setTitle(String text) {
        title.setText(text);
        title.setVisibility(View.VISIBLE);
    }

    /**
     * Clears the input on every show so a previous reply is not carried into the next one.
     */
    public void show() {
        if (dialog != null) {
            dialog.show();
        }

        if (editText != null) {
            editText.setText("");
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Returns "" rather than null when the edit text is absent.
     */
    public String getComment() {
        if (editText == null) {
            return "";
        }

        return editText.getText().toString();
    }
}
