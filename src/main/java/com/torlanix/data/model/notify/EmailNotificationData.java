package com.torlanix.data.model.notify;

/** The member's e-mail notifications: promotions, price drops and trade state. */
public class EmailNotificationData {
    public boolean promotion;
    public boolean priceDrop;
    public boolean tradesOrder;
}
