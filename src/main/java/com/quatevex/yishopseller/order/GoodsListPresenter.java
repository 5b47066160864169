/*
 * Drives a goods management view from three HTTP results: the paged goods list, a goods operation
 * and an image upload. Unlike the order presenters, it uses the GoodsRequests and
 * GoodsResponseHandler singletons. getManager exposes the request side, and handleResult sends
 * each response to its parser. The list callback reports paging, shows goods or the empty state,
 * then updates categories on its own. Each callback checks that the view is still attached and
 * turns parser messages into toasts.
 */
package com.quatevex.yishopseller.order;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.yishopseller.ResponseModel.EditGoodsImg.UploadModel;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsList.ModelGoodsList;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.listener.GenericCallback;
import com.quatevex.yishopseller.constant.HttpAction;
import com.quatevex.yishopseller.request.GoodsRequests;
import com.quatevex.yishopseller.response.GoodsResponseHandler;
import com.quatevex.yishopseller.view.CategoryView;

public class GoodsListPresenter extends BasePresenter<CategoryView>{

    /**
     * Returned by getManager for callers that send list, operate and upload requests; not used
     * inside this class.
     */
    private GoodsRequests manager;
    private GoodsResponseHandler api;

    public GoodsListPresenter(){
        this.manager = GoodsRequests.getInstance();
        this.api = GoodsResponseHandler.getInstance();
    }

    public GoodsRequests getManager() {
        return manager;
    }

    public void handleResult(int action, String result) {
        switch (HttpAction.fromOrdinal(action)) {
            case HTTP_GOODS_LIST:
                loadGoodsList(result);
                break;
            case HTTP_GOODS_OPERATE:
                operateGoods(result);
                break;
            case HTTP_UPLOAD_IMAGE:
                uploadImage(result);
                break;
        }
    }

    private void uploadImage(String result) {
        api.parseUploadImage(result, new GenericCallback<UploadModel>() {
            @Override
            public void onResult(UploadModel model) {
                if (isViewAttached()) {
                    // Only the uploaded path is forwarded to the view; the rest of the upload
                    // model is dropped.
                    getView().onGoodsImageUploaded(model.data.path);
                }
            }

            @Override
            public void onMessage(String message) {
                if (isViewAttached()) getView().showToast(message);
            }
        });
    }

    private void operateGoods(String result) {
        // A successful operation only toasts the server's message; nothing in this presenter
        // reloads the goods list.
        api.handleCommonResponseAndRefresh(result, new GenericCallback<ResponseCommonModel>() {
            @Override
            public void onResult(ResponseCommonModel model) {
                if (isViewAttached()) {
                    getView().showToast(model.message);
                }
            }

            @Override
            public void onMessage(String message) {
                if (isViewAttached()) getView().showToast(message);
            }
        });
    }

    private void loadGoodsList(String result) {
        api.parseGoodsList(result, new GenericCallback<ModelGoodsList>() {
            @Override
            public void onResult(ModelGoodsList model) {
                if (isViewAttached()) {
                    int cur_page = model.data.page.cur_page;
                    int page_count = model.data.page.page_count;

                    getView().onPageChanged(cur_page, page_count);

                    if (AppUtils.isEmptyList(model.data.list) || model.data.list.size() <= 0) {
                        getView().showEmpty();
                    } else {
                        // The search model's status is stored as the sale status, and only when the
                        // page has goods.
                        getView().setSaleStatus(model.data.searchModel.status);
                        getView().showItems(model.data.list);

                        // Same last-page rule as the other paged lists: page 4 of 4 calls
                        // hideEmpty, 3 of 4 does not.
                        if (cur_page == page_count) getView().hideEmpty();
                    }

                    // Categories are handled apart from the goods branch, so an empty goods page
                    // can still update them. An empty cat_list leaves the categories already
                    // shown.
                    if (!AppUtils.isEmptyList(model.data.cat_list) && model.data.cat_list.size() > 0) {
                        getView().showCategories(model.data.cat_list);
                    }
                }
            }

            @Override
            public void onMessage(String message) {
                if (isViewAttached()) getView().showToast(message);
            }
        });
    }
}
