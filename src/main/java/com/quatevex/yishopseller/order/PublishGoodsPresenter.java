/*
 * Checks a seller's goods form and turns it into either a create request or an edit request, and
 * routes server responses back to the screen. submit reads the form model from the view and
 * applies its checks in a fixed order. The first failing check shows a toast and makes submit
 * return null. When all checks pass, any step prices are flattened into strings on the model. The
 * model then goes to the request builder: an edit request when a goods id is present, a publish
 * request otherwise. dispatchResult maps a response's event number to a handler. Each handler
 * parses the response through the response-handler singleton and passes the result or an error
 * message to the view.
 */
package com.quatevex.yishopseller.order;

import android.text.TextUtils;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.common.event.HttpRequest;
import com.quatevex.yishopseller.ResponseModel.EditGoodsImg.UploadModel;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfo.ModelGoodsInfo;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfo.PublishGoodsInfo.ModelPublishGoods;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfo.StepPriceModel;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfoModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.Logger2;
import com.quatevex.yishopseller.constant.HttpAction;
import com.quatevex.yishopseller.listener.GenericCallback;
import com.quatevex.yishopseller.view.GoodsEditView;
import com.quatevex.yishopseller.request.GoodsRequests;
import com.quatevex.yishopseller.response.GoodsResponseHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * The generic type names the view contract, but all view calls go through the private view field
 * set in the constructor.
 */
public class PublishGoodsPresenter extends BasePresenter<GoodsEditView> {

    /**
     * Builds the publish and edit requests; obtained from its singleton in the constructor and
     * exposed by getDataManager.
     */
    private GoodsRequests dataManager;
    /**
     * Parses raw response strings for the three handled actions and reports back through
     * GenericCallback.
     */
    private GoodsResponseHandler httpClient;
    private GoodsEditView view;

    public PublishGoodsPresenter(GoodsEditView view) {
        this.view = view;
        dataManager = GoodsRequests.getInstance();
        httpClient = GoodsResponseHandler.getInstance();
    }

    public GoodsRequests getDataManager() {
        return dataManager;
    }

    /**
     * Returns null when the view supplies no model or any check fails; only a fully valid form
     * yields a request object.
     */
    public HttpRequest submit() {
        ModelPublishGoods modelPublishGoods = view.getPublishGoodsModel();
        HttpRequest httpRequest = null;
        if (!AppUtils.isNull(modelPublishGoods)) {
            GoodsInfoModel modelGoodsInfo = modelPublishGoods.GoodsModel;
            // Logs sales_model before any checks, so the form's sales mode is recorded even for
            // submits that fail validation.
            Logger2.logWithTag("goodsInfo_sales_model", modelGoodsInfo.sales_model);
            if (AppUtils.isEmptyText(modelGoodsInfo.goods_name)) {
                view.showToast("请输入商品名称");
            } else if (AppUtils.isEmptyText(modelGoodsInfo.cat_id)) {
                view.showToast("请选择商品分类");
            } else if (AppUtils.isEmptyText(modelGoodsInfo.goods_price)) {
                view.showToast("请输入销售价");
            } else if (!TextUtils.isEmpty(modelGoodsInfo.market_price) && Double.parseDouble(modelGoodsInfo.market_price) < Double.parseDouble(modelGoodsInfo.goods_price)) {
                view.showToast("销售价不能高于市场价");
            } else if (!AppUtils.isEmptyText(modelGoodsInfo.max_integral_num) && Double.parseDouble(modelGoodsInfo.max_integral_num) > Double.parseDouble(modelGoodsInfo.goods_price)) {
                view.showToast("元宝最高抵扣数不可大于销售价");
            } else if (AppUtils.isEmptyText(modelGoodsInfo.goods_number)) {
                view.showToast("请输入库存");
            } else if (!AppUtils.isNull(modelGoodsInfo.purchase_num) && modelGoodsInfo.purchase_num > Integer.parseInt(modelGoodsInfo.goods_number)) {
                view.showToast("限购数量不能大于库存数量");
            } else if (!AppUtils.isEmptyText(modelGoodsInfo.goods_freight_type) && modelGoodsInfo.goods_freight_type.equals("2") && AppUtils.isEmptyText(modelGoodsInfo.freight_id)) {
                view.showToast("请选择运费模板");
            } else {
                // A missing sales_model is treated as "0", so step prices are checked and
                // serialized only when it is exactly "1".
                String salesModel = modelGoodsInfo.sales_model == null ? "0" : modelGoodsInfo.sales_model;
                if (salesModel.equals("1")) {
                    // validateStepPrice shows its own toast on failure, so returning the
                    // still-null request here is enough.
                    if (!validateStepPrice(modelPublishGoods.stepPrice, salesModel)) {
                        return httpRequest;
                    }
                    int stepSize = modelPublishGoods.stepPrice.size();
                    if (stepSize > 0) {
                        List<String> sprice = new ArrayList<>();
                        for (int i = 0; i < stepSize; i++) {
                            StepPriceModel stepPrice = modelPublishGoods.stepPrice.get(i);
                            // Each tier becomes a "quantity,price" string. A tier with step_number
                            // "10" and step_price "9.5" becomes "10,9.5", and the list keeps the
                            // order of the tiers.
                            sprice.add(stepPrice.step_number + "," + stepPrice.step_price);
                        }
                        modelPublishGoods.step_price = sprice;
                    }
                }
                // A non-empty goods_id means the goods already exist, so the edit request is
                // built; otherwise a new listing is published.
                if (!AppUtils.isEmptyText(modelGoodsInfo.goods_id)) {
                    httpRequest = dataManager.editGoodsRequest(modelPublishGoods);
                } else {
                    httpRequest = dataManager.publishGoodsRequest(modelPublishGoods);
                }
            }
            return httpRequest;
        } else {
            return httpRequest;
        }
    }

    //============================== 数据效验 =========================================================================================================

    private boolean validateStepPrice(List<StepPriceModel> stepPriceModels, String salesModel) {
        // Checks step prices only for sales mode "1" and returns true for any other mode. An empty
        // list fails. A single tier only needs a non-empty quantity and price. With several tiers,
        // each tier is compared with itself and with every later tier. Quantities must not
        // decrease and prices must not increase, so tiers (10, 9.5) then (50, 8) pass. The reverse
        // order fails on quantity.
        int stepSize = stepPriceModels.size();
        if (salesModel.equals("1")) {
            if (stepSize <= 0) {
                view.showToast("请设置阶梯价格");
                return false;
            }
            if (stepSize == 1) {
                StepPriceModel stepPrice = stepPriceModels.get(0);
                if (AppUtils.isEmptyText(stepPrice.step_number)) {
                    view.showToast("购买数量必须为大于0的数字");
                    return false;
                } else if (AppUtils.isEmptyText(stepPrice.step_price)) {
                    view.showToast("商品价格必须为不小于0的数字");
                    return false;
                }
            } else {
                if (stepSize > 1) {
                    for (int i = 0; i < stepSize - 1; i++) {
                        for (int j = i; j < stepSize; j++) {
                            StepPriceModel fromPrice = stepPriceModels.get(i);
                            StepPriceModel toPrice = stepPriceModels.get(j);
                            String _step_number = fromPrice.step_number;
                            String next_step_number = toPrice.step_number;
                            String _step_price = fromPrice.step_price;
                            String next_step_price = toPrice.step_price;
                            // Quantities must be 1 to 9 digits. This keeps parseInt in int range,
                            // since 999999999 is below 2147483647, and rules out signs and
                            // decimals.
                            if (AppUtils.isEmptyText(_step_number) || AppUtils.isEmptyText(next_step_number) || !_step_number.matches("\\d{1,9}") || !next_step_number.matches("\\d{1,9}")) {
                                view.showToast("购买数量必须为大于0的数字");
                                return false;
                            } else if ((Integer.parseInt(_step_number) > Integer.parseInt(next_step_number))) {
                                view.showToast("购买数量后者需大于前者");
                                return false;
                            } else if (AppUtils.isEmptyText(_step_price) || AppUtils.isEmptyText(next_step_price) || !_step_price.matches("\\d+\\.?\\d*|\\.\\d+") || !next_step_price.matches("\\d+\\.?\\d*|\\.\\d+")) {
                                view.showToast("商品价格必须为不小于0的数字");
                                return false;
                            } else if ((Float.parseFloat(_step_price) < Float.parseFloat(next_step_price))) {
                                view.showToast("商品价格后者需小于前者");
                                return false;
                            }
                        }
                    }
                }
            }
        }
        return true;
    }

    //============================== http请求 =========================================================================================================

    public void dispatchResult(int event, String result) {
        // The int event is turned back into an HttpAction; any action other than the three cases
        // below is ignored.
        HttpAction action = HttpAction.fromOrdinal(event);
        switch (action) {
            case HTTP_UPLOAD_IMAGE:
                uploadImage(result);
                break;
            case HTTP_GOODS_INFO:
                fetchGoodsInfo(result);
                break;
            case HTTP_PUBLISH_GOODS:
                publishGoods(result);
                break;

        }
    }

    //============================== Http回调处理 =========================================================================================================
    private void publishGoods(String result) {
        // On success the server's message is shown before the view is told publishing succeeded;
        // on failure only the message is shown.
        httpClient.handleCommonResponse(result, new GenericCallback<ResponseCommonModel>() {
            @Override
            public void onResult(ResponseCommonModel responseModel) {
                view.showToast(responseModel.message);
                view.onPublishSuccess();
            }

            @Override
            public void onMessage(String message) {
                view.showToast(message);
            }
        });
    }

    private void fetchGoodsInfo(String result) {
        // Parsed goods details go straight to the view for display; parse or server errors become
        // a toast.
        httpClient.parseGoodsInfo(result, new GenericCallback<ModelGoodsInfo>() {
            @Override
            public void onResult(ModelGoodsInfo data) {
                view.showGoodsInfo(data);
            }

            @Override
            public void onMessage(String message) {
                view.showToast(message);
            }
        });
    }

    private void uploadImage(String result) {
        httpClient.parseUploadImage(result, new GenericCallback<UploadModel>() {
            @Override
            public void onResult(UploadModel responseModel) {
                // An upload result with an empty path is dropped silently instead of adding a
                // blank image to the view.
                if (!AppUtils.isEmptyText(responseModel.data.path)) {
                    view.showGoodsImage(responseModel.data.path);
                }
            }

            @Override
            public void onMessage(String message) {
                view.showToast(message);
            }
        });
    }
}
