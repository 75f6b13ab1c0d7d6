package com.torlanix.data.model.shoppingcart.v4;

/** The temperature a delivery type keeps. */
public enum TemperatureTypeDef {
    Normal, Freezer, Refrigerator
}
