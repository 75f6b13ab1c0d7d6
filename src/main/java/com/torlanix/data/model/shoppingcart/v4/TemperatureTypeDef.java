/*
 * Enumerates the temperature classes that a delivery option can use.
 */
package com.torlanix.data.model.shoppingcart.v4;

public enum TemperatureTypeDef {
    Normal, Freezer, Refrigerator
}
