/*
 * Builds an AlertDialog listing the play frequencies from the play_frequency string array, one
 * PlayFrequencyModel per entry in a RecyclerView, and shows it right away. The adapter and the
 * confirm button get the same click listener, so the caller handles item taps and confirmation in
 * one place. After construction, show, dismiss and setSelectedIndex all act on the dialog and
 * adapter the constructor created.
 */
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
import com.quatevex.yishopseller.Adapter.PlayFrequencyAdapter2;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.ViewModel.PlayFrequencyModel;
import com.quatevex.yishopseller.constant.ViewType;

public class PlayFrequencyDialog {
    private PlayFrequencyAdapter2 adapter;
    private AlertDialog dialog = null;
    private Context context;

    public PlayFrequencyDialog(Context context, View.OnClickListener listener) {
        this.context = context;
        if (dialog == null) {
            dialog = new AlertDialog.Builder(context).create();
        } else {
            show();
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.dialog_play_frequency, null);
        initRecyclerView(layout);
        dialog.setView(layout);
        dialog.setCanceledOnTouchOutside(true);
        // The dialog is already on screen here, before the width, gravity and confirm button below
        // are applied.
        dialog.show();


        //设置边距
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        Display d = window.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高度
        WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
        // E.g. a 1080-pixel-wide screen gives an 864-pixel dialog, centred by the gravity below.
        p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8

        // 使得dialog居中显示
        p.gravity = Gravity.CENTER;
        window.setAttributes(p);

        bindConfirmButton(layout, listener);

    }

    /**
     * Creates and fills the adapter before attaching it, so every entry is present on first
     * layout; bindConfirmButton and setSelectedIndex both depend on this adapter existing.
     */
    private void initRecyclerView(View view) {
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.dialog_play_frequency_recyclerView);
        adapter = new PlayFrequencyAdapter2();
        loadFrequencies();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
    }

    //加载播放的周期
    private void loadFrequencies() {
        // Rows keep the order of the entries in the resource array.
        String[] playFrequencyArray = context.getResources().getStringArray(R.array.play_frequency);
        for (String playFrequency : playFrequencyArray) {
            PlayFrequencyModel model = new PlayFrequencyModel();
            model.label = playFrequency;
            adapter.items.add(model);
        }
    }

    public void show() {
        if (dialog != null)
            dialog.show();
    }

    public void dismiss() {
        if (dialog != null)
            dialog.dismiss();
    }

    private void refreshAdapter() {
        adapter.notifyDataSetChanged();
    }

    //设置选中索引位置
    public void setSelectedIndex(int index) {
        // Stores the index on the adapter and redraws every row; no range check is made here.
        adapter.selectedPosition = index;
        refreshAdapter();
    }

    //绑定确认按钮
    private void bindConfirmButton(View layout, View.OnClickListener onClickListener) {
        // Item clicks and the confirm button share this listener, so one handler receives both
        // kinds of click.
        adapter.clickListener = onClickListener;
        TextView confirmation = (TextView) layout.findViewById(R.id.dialog_play_frequency_confirmTextView);
        confirmation.setOnClickListener(onClickListener);
        // Marks the confirm button with VIEW_TYPE_CONFIRM_CHARGE_BACK through
        // AppUtils.setViewStatus.
        AppUtils.setViewStatus(confirmation, ViewType.VIEW_TYPE_CONFIRM_CHARGE_BACK);
    }

}
