/*
 * Turns a goods item's attribute definitions and their chosen values into a comma-separated
 * summary string and a list of selection models stored in the static selectedAttributes field.
 * getSelectedAttrText rebuilds both from a loaded ModelGoodsInfo by matching definitions to the
 * server's choice entries. getSelectedAttrNames rebuilds them from the isSelected flags and typed
 * text held on the definitions themselves, and rejects any attribute left empty. refreshAttribute
 * toggles a definition's open state and recomputes its selectedAttribute display text. Attribute
 * styles "0", "1" and "2" pick the multi-choice, single-choice and text-input branch in each
 * method, and getSelectedAttrNames reads selectedAttribute as the typed text for style "2", a
 * value refreshAttribute leaves untouched.
 */
package com.quatevex.yishopseller.app;

import com.quatevex.yishopseller.ResponseModel.Goods.GoodsAttribute.AttributeInfoModel;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsAttribute.GoodsAttributeInfoModel;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfo.GoodsAttributeInfoMultipleModel;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfo.GoodsAttributeInfoSingleModel;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfo.GoodsAttributeInfoTextModel;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfo.ModelGoodsInfo;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.JsonParser;
import com.quatevex.yishopseller.Util.Logger2;

import java.util.ArrayList;
import java.util.List;

public class GoodsAttributeHelper {

    /**
     * Shared result of the last build by getSelectedAttrText or getSelectedAttrNames; it is the
     * very list object that call filled, and it stays null until one of them assigns it.
     */
    public static List<GoodsAttributeInfoSingleModel> selectedAttributes;

    /**
     * Throws NullPointerException if data, app_attrs_data or app_goods_attrs is null, since their
     * sizes are read unguarded. Definitions with no choice entry of the same attr_id contribute
     * nothing, and a choice entry whose attr_id appears twice is processed twice.
     */
    public static String getSelectedAttrText(ModelGoodsInfo modelGoodsInfo) {
        StringBuffer goodsAttributeBuffer = new StringBuffer();
        List<GoodsAttributeInfoSingleModel> data = new ArrayList<>();
        List<GoodsAttributeInfoModel> goodsAttributeList = modelGoodsInfo.data.app_attrs_data;
        List<GoodsAttributeInfoMultipleModel> goodsAttributeChoiceList = modelGoodsInfo.data.app_goods_attrs;

        int image_size = goodsAttributeList.size();//属性多少个，即item多少个
        int goodsAttributeChoiceList_size = goodsAttributeChoiceList.size();//所选item多少个
        for (int i = 0; i < image_size; i++) {
            GoodsAttributeInfoModel goodsAttributeInfoModel = goodsAttributeList.get(i);

            // Every definition is compared with every choice entry by attr_id, so the work grows
            // as definitions times choices; attr_style must be non-null or the equals calls below
            // throw.
            for(int f = 0;f < goodsAttributeChoiceList_size; f++){
                GoodsAttributeInfoMultipleModel goodsAttributeInfoMultipleModel = goodsAttributeChoiceList.get(f);
                if(goodsAttributeInfoModel.attr_id.equals(goodsAttributeInfoMultipleModel.attr_id)){
                    // The list accepts multi, single and text models alike, so all three are
                    // subtypes of GoodsAttributeInfoSingleModel.
                    if(goodsAttributeInfoModel.attr_style.equals("0")){//多选
                        if(goodsAttributeInfoModel.attr_values != null){

                            GoodsAttributeInfoMultipleModel goodsAttributeInfoSingleModel = null;
                            int goodsAttributeVidModels = goodsAttributeInfoMultipleModel.attr_vid.size();
                            int goodsAttributeVidModel_size = goodsAttributeVidModels;

                            int goodsAttributeInfoModels_size = goodsAttributeInfoModel.attr_values.size();
                            // Values are the outer loop and chosen ids the inner, so the text
                            // follows definition order: values [S id 1, M id 2] with attr_vid
                            // ["2","1"] append "S,M," and not "M,S,".
                            for(int h=0;h < goodsAttributeInfoModels_size; h++){
                                AttributeInfoModel attributeInfoModel = goodsAttributeInfoModel.attr_values.get(h);
                                for (int g = 0;g < goodsAttributeVidModel_size; g++){
                                    String attr_vid = goodsAttributeInfoMultipleModel.attr_vid.get(g);
                                    if(attributeInfoModel.id.equals(attr_vid)){
                                        goodsAttributeBuffer.append(attributeInfoModel.value);
                                        goodsAttributeBuffer.append(",");

                                        // Created lazily on the first match, so an attribute whose
                                        // chosen ids match no value adds no entry; attr_id is
                                        // reassigned on each match but the value never changes
                                        // within this loop.
                                        if (goodsAttributeInfoSingleModel == null) {
                                            goodsAttributeInfoSingleModel = new GoodsAttributeInfoMultipleModel();
                                            goodsAttributeInfoSingleModel.attr_vid = new ArrayList<>();
                                        }
                                        goodsAttributeInfoSingleModel.attr_id = goodsAttributeInfoMultipleModel.attr_id;
                                        goodsAttributeInfoSingleModel.attr_vid.add(attr_vid);
                                    }
                                }
                            }
                            if (goodsAttributeInfoSingleModel != null) {
                                data.add(goodsAttributeInfoSingleModel);
                            }
                        }
                    }else if(goodsAttributeInfoModel.attr_style.equals("1")){//单选
                        if(goodsAttributeInfoModel.attr_values != null){
                            GoodsAttributeInfoSingleModel goodsAttributeInfoSingleModel = null;
                            int goodsAttributeVidModels = goodsAttributeInfoMultipleModel.attr_vid.size();
                            int goodsAttributeVidModel_size = goodsAttributeVidModels;

                            int goodsAttributeInfoModels_size = goodsAttributeInfoModel.attr_values.size();
                            for(int h=0;h < goodsAttributeInfoModels_size; h++){
                                AttributeInfoModel attributeInfoModel = goodsAttributeInfoModel.attr_values.get(h);
                                for (int g = 0;g < goodsAttributeVidModel_size; g++){
                                    String attr_vid = goodsAttributeInfoMultipleModel.attr_vid.get(g);
                                    if(attributeInfoModel.id.equals(attr_vid)){
                                        goodsAttributeBuffer.append(attributeInfoModel.value);
                                        goodsAttributeBuffer.append(",");

                                        // Each match replaces the previous model, so with two
                                        // matching ids only the later one in attr_values order is
                                        // kept, although both values were appended to the text.
                                        goodsAttributeInfoSingleModel = new GoodsAttributeInfoSingleModel();
                                        goodsAttributeInfoSingleModel.attr_id = goodsAttributeInfoMultipleModel.attr_id;
                                        goodsAttributeInfoSingleModel.attr_vid = attr_vid;
                                    }
                                }
                            }
                            if (goodsAttributeInfoSingleModel != null) {
                                data.add(goodsAttributeInfoSingleModel);
                            }
                        }
                    }else if(goodsAttributeInfoModel.attr_style.equals("2")){//输入
                        GoodsAttributeInfoTextModel goodsAttributeInfoTextModel = new GoodsAttributeInfoTextModel();
                        // The typed string is the first attr_vid entry; an empty attr_vid list
                        // makes get(0) throw IndexOutOfBoundsException, and attr_values is not
                        // consulted for this style.
                        goodsAttributeBuffer.append(goodsAttributeInfoMultipleModel.attr_vid.get(0));
                        goodsAttributeBuffer.append(",");
                        goodsAttributeInfoTextModel.attr_id = goodsAttributeInfoMultipleModel.attr_id;
                        goodsAttributeInfoTextModel.attr_vid = goodsAttributeInfoMultipleModel.attr_vid.get(0);
                        data.add(goodsAttributeInfoTextModel);
                    }
                }
            }

        }
        // Replaced even when nothing matched, which leaves an empty list.
        selectedAttributes = data;
        System.out.println("选中的属性信息大小" + data.size());
        System.out.println("选中的属性信息" + JsonParser.toJson(data));
        Logger2.logWithTag("选中的属性信息大小",data.size() + "");
        Logger2.logWithTag("选中的属性信息",JsonParser.toJson(data));
        // The trailing comma is cut: "S,M," becomes "S,M", and an empty buffer stays "".
        String tempAttrText = goodsAttributeBuffer.toString();
        if (!tempAttrText.isEmpty()) {
            tempAttrText = tempAttrText.substring(0, tempAttrText.length() - 1);
        }
        return tempAttrText;
    }

    /**
     * Toggles the open flag on every call and marks the attribute as touched; attr_values must be
     * non-null for every style because its size is read before the style check.
     */
    public static void refreshAttribute(GoodsAttributeInfoModel goodsAttributeInfoModel) {
        goodsAttributeInfoModel.isOpenAttribute = !goodsAttributeInfoModel.isOpenAttribute;
        goodsAttributeInfoModel.isHadClick = true;
        int value_size = goodsAttributeInfoModel.attr_values.size();
        if (goodsAttributeInfoModel.attr_style.equals("0")) {//多选
            // Selected values are joined by a space and the trailing space is kept: S and L
            // selected give "S L ", none selected gives "".
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < value_size; i++) {
                AttributeInfoModel attributeInfoModel = goodsAttributeInfoModel.attr_values.get(i);
                if (attributeInfoModel.isSelected == true) {
                    stringBuffer.append(attributeInfoModel.value);
                    stringBuffer.append(" ");
                }
            }
            goodsAttributeInfoModel.selectedAttribute = stringBuffer.toString();
        } else if (goodsAttributeInfoModel.attr_style.equals("1")) {//单选
            // The last selected value in list order wins; with none selected, selectedAttribute
            // keeps its previous text.
            for (int i = 0; i < value_size; i++) {
                AttributeInfoModel attributeInfoModel = goodsAttributeInfoModel.attr_values.get(i);
                if (attributeInfoModel.isSelected == true) {
                    goodsAttributeInfoModel.selectedAttribute = attributeInfoModel.value;
                }
            }
        } else if (goodsAttributeInfoModel.attr_style.equals("2")) {//输入框

        }
    }

    /**
     * The raw list must hold GoodsAttributeInfoModel items, or the cast throws ClassCastException.
     * When AppUtils.isEmptyList reports the list empty, returns "" without touching
     * selectedAttributes.
     */
    public static String getSelectedAttrNames(List goodsAttributeList) {
        if (!AppUtils.isEmptyList(goodsAttributeList)) {
            // Reset per attribute: it ends true only if that attribute has at least one flagged
            // value (styles "0" and "1") or non-empty text (style "2"); any other style fails.
            boolean all = true;
            List<GoodsAttributeInfoSingleModel> data = new ArrayList<>();
            StringBuffer goodsAttributeBuffer = new StringBuffer();
            int goodsAttributeList_size = goodsAttributeList.size();
            for (int i = 0; i < goodsAttributeList_size; i++) {
                GoodsAttributeInfoModel goodsAttributeInfoModel = (GoodsAttributeInfoModel) goodsAttributeList.get(i);
                if (goodsAttributeInfoModel.attr_style.equals("0")) {//多选
                    GoodsAttributeInfoMultipleModel goodsAttributeInfoMultipleModel = new GoodsAttributeInfoMultipleModel();

                    goodsAttributeInfoMultipleModel.attr_vid = new ArrayList<>();
                    goodsAttributeInfoMultipleModel.attr_id = goodsAttributeInfoModel.attr_id;
                    int value_size = goodsAttributeInfoModel.attr_values.size();
                    all = false;
                    for (int f = 0; f < value_size; f++) {
                        AttributeInfoModel attributeInfoModel = goodsAttributeInfoModel.attr_values.get(f);
                        if (attributeInfoModel.isSelected == true) {
                            goodsAttributeInfoMultipleModel.attr_vid.add(attributeInfoModel.id);
                            all = true;
                            goodsAttributeBuffer.append(attributeInfoModel.value);
                            goodsAttributeBuffer.append(",");
                        }
                    }
                    // Added before the check at the end of the loop body, so a multi attribute
                    // with nothing flagged still leaves its empty entry in data.
                    data.add(goodsAttributeInfoMultipleModel);
                } else if (goodsAttributeInfoModel.attr_style.equals("1")) {//单选
                    GoodsAttributeInfoSingleModel goodsAttributeInfoSingleModel = new GoodsAttributeInfoSingleModel();

                    goodsAttributeInfoSingleModel.attr_id = goodsAttributeInfoModel.attr_id;
                    int value_size = goodsAttributeInfoModel.attr_values.size();
                    all = false;
                    for (int f = 0; f < value_size; f++) {
                        AttributeInfoModel attributeInfoModel = goodsAttributeInfoModel.attr_values.get(f);
                        if (attributeInfoModel.isSelected == true) {
                            // With several flagged values only the last flagged id is stored,
                            // while every flagged value is appended to the text.
                            goodsAttributeInfoSingleModel.attr_vid = attributeInfoModel.id;
                            all = true;
                            goodsAttributeBuffer.append(attributeInfoModel.value);
                            goodsAttributeBuffer.append(",");
                        }
                    }
                    data.add(goodsAttributeInfoSingleModel);
                } else if (goodsAttributeInfoModel.attr_style.equals("2")) {//默认输入框
                    GoodsAttributeInfoTextModel goodsAttributeInfoTextModel = new GoodsAttributeInfoTextModel();
                    goodsAttributeInfoTextModel.attr_id = goodsAttributeInfoModel.attr_id;
                    goodsAttributeInfoTextModel.attr_vid = goodsAttributeInfoModel.selectedAttribute;
                    if (!AppUtils.isEmptyText(goodsAttributeInfoTextModel.attr_vid)) {
                        goodsAttributeBuffer.append(goodsAttributeInfoTextModel.attr_vid);
                        goodsAttributeBuffer.append(",");
                        all = true;
                        // Only non-empty text reaches data; empty text fails the attribute.
                        data.add(goodsAttributeInfoTextModel);
                    } else {
                        all = false;
                    }
                } else {
                    all = false;
                }
                // The first failing attribute shows a toast naming it and returns "". Because
                // selectedAttributes shares the data list once assigned, it then also holds
                // entries from earlier attributes plus, for styles "0" and "1", the failed one; if
                // the first attribute fails, selectedAttributes keeps its earlier value.
                if (all == false) {
                    AppUtils.showToast(goodsAttributeInfoModel.attr_name + "项不能为空");
                    return "";
                } else {
                    selectedAttributes = data;
                }
            }
            // Trailing comma removed as in getSelectedAttrText: "Red,XL," becomes "Red,XL".
            String goodsAttributeList_bufferStr = goodsAttributeBuffer.toString();
            if (!goodsAttributeList_bufferStr.isEmpty()) {
                goodsAttributeList_bufferStr = goodsAttributeList_bufferStr.substring(0, goodsAttributeList_bufferStr.length() - 1);
            }
            Logger2.logWithTag("mSelectedAttributeName", goodsAttributeList_bufferStr);
            return goodsAttributeList_bufferStr;
        } else {
            return "";
        }
    }
}
