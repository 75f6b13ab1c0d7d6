package com.torlanix.data.model.login;

public class LoginReturnCode {
    public String ReturnCode;
    public String Message;
    public LoginData Data;

    /** The member's login token, card id and name after a login; the count of failed attempts after a refusal. */
    public static class LoginData {
        public String Token;
        public int MemberCardId;
        public String FullName;
        public int FailedCount;

        public String getToken() {
            return Token;
        }
    }
}
