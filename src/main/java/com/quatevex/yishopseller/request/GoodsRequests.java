/*
 * Builds preconfigured HttpRequest objects for the seller goods endpoints: listing, batch shelve,
 * unshelve and delete, rename, price and stock edits, image edits, image upload, publishing,
 * editing and fetching one product. Each method only sets the url, action code, method and
 * parameters; sending the request and handling the response happen elsewhere. The three batch
 * operations and the rename and column edits all use HTTP_GOODS_OPERATE, so the action code alone
 * does not tell them apart.
 */
package com.quatevex.yishopseller.request;

import com.quatevex.common.event.HttpRequest;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfo.PublishGoodsInfo.ModelPublishGoods;
import com.quatevex.yishopseller.Util.JsonParser;
import com.quatevex.yishopseller.Util.Logger2;
import com.quatevex.yishopseller.constant.HttpAction;
import com.yolanda.nohttp.FileBinary;
import com.yolanda.nohttp.RequestMethod;

import java.io.File;

public class GoodsRequests {
    private GoodsRequests(){}
    /**
     * Created lazily on the first getInstance call. Every later call returns that same object.
     */
    public static  GoodsRequests instance = null;
    public  static  GoodsRequests getInstance(){
        if (instance == null){
            instance = new GoodsRequests();
        }
        return instance;
    }

    public HttpRequest goodsListRequest(String status, int page,String keyword, String barcode,String catId,boolean isCache){
        HttpRequest request = new HttpRequest("http://seller.shop.example/goods/list/index", HttpAction.HTTP_GOODS_LIST.getCode());
        request.add("page[cur_page]",page);//当前页码
        // The page size is fixed at 10 for every call; only the page number varies.
        request.add("page[page_size]","10");//每页产品数
        request.add("status",status);//产品状态
        request.add("keyword",keyword);//产品标题
        request.add("goods_barcode",barcode);//产品条码
        request.add("cat_id",catId);//分类Id
        // The caller's cache flag is written directly onto the request.
        request.isCache = isCache;
        Logger2.logWithTag("page[cur_page]",page+"");
        Logger2.logWithTag("status",status);
        Logger2.logWithTag("keyword",keyword);
        Logger2.logWithTag("cat_id",catId);
        return request;
    }
    public HttpRequest onsaleRequest(String ids){
        //上架
        HttpRequest request = new HttpRequest("http://seller.shop.example/goods/publish/onsale", HttpAction.HTTP_GOODS_OPERATE.getCode(), RequestMethod.POST);
        request.add("ids",ids);
        return request;
    }
    public HttpRequest offsaleRequest(String ids){
        //下架
        HttpRequest request = new HttpRequest("http://seller.shop.example/goods/publish/offsale", HttpAction.HTTP_GOODS_OPERATE.getCode(), RequestMethod.POST);
        request.add("ids",ids);
        return request;
    }
    public  HttpRequest deleteRequest(String ids){
        //删除
        HttpRequest request = new HttpRequest("http://seller.shop.example/goods/publish/delete", HttpAction.HTTP_GOODS_OPERATE.getCode(), RequestMethod.POST);
        request.add("ids",ids);
        return request;
    }
    public HttpRequest editGoodsNameRequest(String goodsId,String goodsName){
        //商品改名
        HttpRequest request = new HttpRequest("http://seller.shop.example/goods/goods/edit-goods-name", HttpAction.HTTP_GOODS_OPERATE.getCode());
        request.add("goods_id",goodsId);
        request.add("goods_name",goodsName);
        return request;
    }
    public HttpRequest editGoodsColumnRequest(String goodsId,String price,String num){
        //商品改价或者库存
        HttpRequest request = new HttpRequest("http://seller.shop.example/goods/publish/edit-goods-column", HttpAction.HTTP_GOODS_OPERATE.getCode(), RequestMethod.POST);
        // Shares its endpoint with editGoodsImageRequest. This call sends the price and number
        // fields, while that one sends only the image field.
        request.add("GoodsModel[goods_price]",price);
        request.add("GoodsModel[goods_number]",num);
        request.add("id",goodsId);
        return request;
    }
    public HttpRequest editGoodsImageRequest(String goodsId,String imagePath){
        //商品改图
        HttpRequest request = new HttpRequest("http://seller.shop.example/goods/publish/edit-goods-column", HttpAction.HTTP_GOODS_OPERATE.getCode(), RequestMethod.POST);
        request.add("id",goodsId);
        request.add("GoodsModel[goods_image]",imagePath);
        return request;
    }
    public HttpRequest uploadImageRequest(String imagePath){
        //上传图片
        HttpRequest request = new HttpRequest("http://seller.shop.example/site/upload-image", HttpAction.HTTP_UPLOAD_IMAGE.getCode(), RequestMethod.POST);
        // Wrapping the file in FileBinary makes this a file part under the field name load_img
        // rather than a plain string value.
        request.add("load_img",new FileBinary(new File(imagePath)));
        return request;
    }
    public HttpRequest publishGoodsRequest(ModelPublishGoods mpgoos){
        //发布新商品
        HttpRequest request = new HttpRequest("http://seller.shop.example/goods/publish/add?cat_id="+mpgoos.GoodsModel.cat_id, HttpAction.HTTP_PUBLISH_GOODS.getCode(), RequestMethod.POST);
        request.add("data", JsonParser.toJson(mpgoos));
        request.setCacheable(true);
        // The model is serialized a second time just for this log line.
        Logger2.logWithTag("发布商品请求数据",JsonParser.toJson(mpgoos));
        return request;
    }
    public HttpRequest editGoodsRequest(ModelPublishGoods mpgoos){
        //编辑商品
        HttpRequest request = new HttpRequest("http://seller.shop.example/goods/publish/edit", HttpAction.HTTP_PUBLISH_GOODS.getCode(), RequestMethod.POST);
        request.add("id", mpgoos.GoodsModel.goods_id);//商品ID
        request.add("data", JsonParser.toJson(mpgoos));
        request.setCacheable(true);
        Logger2.logWithTag("编辑商品请求数据",JsonParser.toJson(mpgoos));
        Logger2.logWithTag("编辑商品请求_sales_model",mpgoos.GoodsModel.sales_model);
        return request;
    }
    public HttpRequest goodsInfoRequest(String goodsId){
        //获取商品信息
        HttpRequest request = new HttpRequest("http://seller.shop.example/goods/publish/edit", HttpAction.HTTP_GOODS_INFO.getCode());
        request.add("id", goodsId);//商品ID
        return request;
    }
}
