// Stand-in for the Facebook SDK's sign-in (the service can't be reached here): the access token of
// the signed-in Facebook user. The stand-in's user, "fb-10001", is always signed in.
package com.facebook;

public final class AccessToken {
    private static final AccessToken current = new AccessToken("fb-token-10001", "fb-10001");
    private final String token;
    private final String userId;

    private AccessToken(String token, String userId) {
        this.token = token;
        this.userId = userId;
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }
}
