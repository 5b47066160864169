package com.quatevex.yishopseller.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lyzb.jbxsj.R;
import com.quatevex.common.View.CommonRecyclerView;
import com.quatevex.yishopseller.Adapter.ShareListAdapter;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.constant.ViewType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A bottom dialog listing share targets in a grid. Cancel and every item use the same click
 * listener.
 */
public class ShareDialog extends Dialog {
    private Context context;
    private CommonRecyclerView recyclerView;
    public View.OnClickListener listener;


    public ShareDialog(Context context, View.OnClickListener onClickListener) {
        super(context);

        this.context = context;
        this.listener = onClickListener;
    }

    /**
     * Pairs titles with icons by index. The icon array must be at least as long as the title
     * array, or indexing throws.
     */
    private List<Map<String, Object>> buildShareItems() {
        String[] titles = this.context.getResources().getStringArray(R.array.dialog_share_title);

        TypedArray tArray = this.context.getResources().obtainTypedArray(R.array.dialog_share_image);
        int[] images = new int[tArray.length()];
        for(int i = 0; i < images.length; i++){
            // An entry that is not a resource yields id 0.
            images[i] = tArray.getResourceId(i, 0);
        }
        tArray.recycle();

        List<Map<String, Object>> shareItems = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("title", titles[i]);
            map.put("image", images[i]);
            shareItems.add(map);
        }

        return shareItems;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.dialog_share);

        this.recyclerView = (CommonRecyclerView) findViewById(R.id.dialog_share_recyclerView);

        TextView cancelTextView = (TextView) findViewById(R.id.dialog_share_cancelTextView);
        cancelTextView.setOnClickListener(this.listener);
        AppUtils.setViewStatus(cancelTextView, ViewType.VIEW_TYPE_CANCEL);

        ShareListAdapter adapter = new ShareListAdapter(this.listener);
        adapter.shareItems = this.buildShareItems();

        // Four columns, so eight targets take two rows.
        GridLayoutManager layoutManager = new GridLayoutManager(this.context, 4);
        this.recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.setAdapter(adapter);

        Window dialogWindow = this.getWindow();
        // Anchored to the bottom at the full display width.
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        // 解决对话框宽度不填满的问题
        Display d = dialogWindow.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框
        lp.width = d.getWidth(); // 宽度设置为屏幕的100%
        dialogWindow.setAttributes(lp);
    }
}
