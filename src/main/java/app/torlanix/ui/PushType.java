package app.torlanix.ui;

/** The push switches of the member's profile, with the preference each is kept in. */
public enum PushType {
    CustomerService("pref_serv_reply"),
    Activity("pref_promotion"),
    TraceList("pref_price_drop"),
    TradesOrder("pref_trades_order"),
    ECoupon("pref_ecoupon");

    final String pref;

    PushType(String pref) {
        this.pref = pref;
    }
}
