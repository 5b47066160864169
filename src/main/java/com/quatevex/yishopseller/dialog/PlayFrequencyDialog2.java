package com.quatevex.yishopseller.dialog;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lyzb.jbxsj.R;
import com.quatevex.yishopseller.Adapter.PlayFrequencyAdapter;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.ViewModel.PlayFrequencyModel;
import com.quatevex.yishopseller.constant.ViewType;

/**
 * Lists the strings of R.array.play_frequency. List items and the confirm button all report to the
 * same click listener.
 */
public class PlayFrequencyDialog2 {
    private AlertDialog dialog = null;

    private Context context = null;

    private PlayFrequencyAdapter adapter;

    public PlayFrequencyDialog2(Context context, View.OnClickListener onClickListener) {
        this.context = context;

        if (dialog == null) {
            dialog = new AlertDialog.Builder(context).create();
            View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_play_frequency, null);
            this.initRecyclerView(rootView);
            dialog.setView(rootView);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();

            // 解决对话框宽度不填满的问题
            Window dialogWindow = dialog.getWindow();
            dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
            Display d = dialogWindow.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
            WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
            lp.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的80%
            lp.gravity = Gravity.CENTER;
            dialogWindow.setAttributes(lp);

            // Needs the adapter that initRecyclerView created, so it must stay after that call.
            initConfirmButton(rootView, onClickListener);
        } else {
            show();
        }
    }

    private void initRecyclerView(View rootView) {
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.dialog_play_frequency_recyclerView);
        this.adapter = new PlayFrequencyAdapter();
        // Needs this.adapter assigned on the line above, because it fills adapter.frequencies
        // directly.
        this.loadFrequencies();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
    }

    private void loadFrequencies() {
        // One model per array entry.
        String[] labels = context.getResources().getStringArray(R.array.play_frequency);
        for (String label : labels) {
            PlayFrequencyModel frequencyModel = new PlayFrequencyModel();
            frequencyModel.label = label;
            this.adapter.frequencies.add(frequencyModel);
        }
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private void refresh() {
        this.adapter.notifyDataSetChanged();
    }

    /**
     * index is a list position. Every row is redrawn so the old selection is cleared.
     */
    public void setSelectedIndex(int index) {
        this.adapter.selectedPosition = index;
        this.refresh();
    }

    private void initConfirmButton(View rootView, View.OnClickListener onClickListener) {
        // The list rows and the confirm text share one listener.
        this.adapter.clickListener = onClickListener;
        TextView confirmTextView = (TextView) rootView.findViewById(R.id.dialog_play_frequency_confirmTextView);
        confirmTextView.setOnClickListener(onClickListener);
        AppUtils.setViewStatus(confirmTextView, ViewType.VIEW_TYPE_CONFIRM_ORDER_TAKING);
    }
}
