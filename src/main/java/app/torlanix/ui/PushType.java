/*
 * Push-notification categories. Each one names the preference key that holds its on/off switch.
 */
package app.torlanix.ui;

public enum PushType {
    CustomerService("pref_serv_reply"),
    Activity("pref_promotion"),
    TraceList("pref_price_drop"),
    TradesOrder("pref_trades_order"),
    ECoupon("pref_ecoupon");

    /**
     * SessionCallback matches the server's type string against the constant's name, not this key,
     * and then writes the switch under this key.
     */
    final String pref;

    PushType(String pref) {
        this.pref = pref;
    }
}
