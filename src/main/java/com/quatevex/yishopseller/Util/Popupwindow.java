/*
 * PopupWindow subclass whose five status TextViews are filled by Popupwindow$$ViewBinder from
 * their @Bind ids; the fields stay null until bind runs and are package-private so the binder can
 * assign them.
 */
package com.quatevex.yishopseller.Util;

import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;

import com.lyzb.jbxsj.R;

public class Popupwindow extends PopupWindow {
    @Bind(R.id.item_goods_list_status_cancel_textView)
    TextView mCancelTextView;
    @Bind(R.id.item_goods_list_status_onsal_textView)
    TextView mOnSaleTextView;
    @Bind(R.id.item_goods_list_status_offsale_textView)
    TextView mOffSaleTextView;
    @Bind(R.id.item_goods_list_status_illegal_textView)
    TextView mIllegalTextView;
    @Bind(R.id.item_goods_list_status_wait_audit_textView)
    TextView mWaitAuditTextView;

}
