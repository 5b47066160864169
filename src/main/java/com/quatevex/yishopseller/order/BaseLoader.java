/*
 * Empty abstract base type that FreightMouldPresenter extends; it declares nothing.
 */
package com.quatevex.yishopseller.order;

public abstract class BaseLoader {

}
