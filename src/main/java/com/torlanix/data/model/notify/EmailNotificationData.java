/*
 * Email notice switches, fetched and sent back whole by the email notify calls.
 */
package com.torlanix.data.model.notify;

public class EmailNotificationData {
    public boolean promotion;
    public boolean priceDrop;
    public boolean tradesOrder;
}
