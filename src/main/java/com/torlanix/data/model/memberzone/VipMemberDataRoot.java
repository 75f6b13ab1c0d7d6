package com.torlanix.data.model.memberzone;

public class VipMemberDataRoot {
    private String ReturnCode;
    private String Message;
    private Datum Data;

    public String getReturnCode() {
        return ReturnCode;
    }

    public String getMessage() {
        return Message;
    }

    public Datum getDatum() {
        return Data;
    }

    public static class Datum {
        public String MemberName;
        public String VipLevel;
        public int Points;
        /** The shop is still updating the member's VIP data; asking again gives the new data. */
        public boolean IsUpdating;
    }
}
