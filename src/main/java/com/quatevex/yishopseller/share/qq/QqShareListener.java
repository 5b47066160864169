/*
 * Receives the result of a QQ share through the Tencent IUiListener callbacks. It shows one toast
 * for each outcome, success, error or cancel, on the context given at construction.
 */
package com.quatevex.yishopseller.share.qq;

import android.content.Context;

import com.quatevex.yishopseller.Util.AppUtils;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * QQ 分享结果：成功、失败或取消都提示用户
 */
public class QqShareListener implements IUiListener {
    private Context context;

    public QqShareListener(Context context) {
        this.context = context;
    }

    @Override
    public void onComplete(Object response) {
        AppUtils.showToast(context, "分享成功");
    }

    @Override
    public void onError(UiError error) {
        AppUtils.showToast(context, "分享失败");
    }

    @Override
    public void onCancel() {
        AppUtils.showToast(context, "取消分享");
    }
}
