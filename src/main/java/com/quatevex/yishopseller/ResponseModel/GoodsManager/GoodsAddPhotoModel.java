/*
 * Empty class with no fields or methods, so it carries no data as written.
 */
package com.quatevex.yishopseller.ResponseModel.GoodsManager;

public class GoodsAddPhotoModel {
}
