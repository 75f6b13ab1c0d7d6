package com.torlanix.event;

/** Posted when the stored cart count changed. */
public class ShoppingCartCountEvent {
}
