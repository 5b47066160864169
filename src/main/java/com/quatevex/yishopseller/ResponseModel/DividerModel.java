/*
 * Empty class with no fields or methods, so instances carry only their type.
 */
package com.quatevex.yishopseller.ResponseModel;

public class DividerModel {

}
