/*
 * Enumerates the fee kinds that a delivery option can have.
 */
package com.torlanix.data.model.shoppingcart.v4;

public enum FeeTypeDef {
    Fixed, Free, OverPrice
}
