package com.torlanix.data.model.shoppingcart.v4;

/** How a delivery type charges: a fixed fee, free, or free over a price. */
public enum FeeTypeDef {
    Fixed, Free, OverPrice
}
