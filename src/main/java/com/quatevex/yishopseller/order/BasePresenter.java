/*
 * Holds the view between attachView and detachView; getView returns null once detached, so callers
 * check isViewAttached first, which also logs when no view is set.
 */
package com.quatevex.yishopseller.order;

import com.quatevex.yishopseller.Util.Logger2;
import com.quatevex.yishopseller.view.ToastView;

public abstract class BasePresenter<V extends ToastView> {
    private V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }

    public boolean isViewAttached(){
        if (view == null){
            Logger2.log("没有与View建立连接");
        }
        return view != null;
    }

    public V getView() {
        return view;
    }

}
