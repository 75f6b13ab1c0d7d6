/*
 * LoginRequest that posts a third-party login with the given openId and access token, the fixed
 * value 1457 and a fixed auth label.
 */
package app.torlanix.ui;

import com.torlanix.data.model.login.LoginReturnCode;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.Observable;

public final class ThirdPartyLoginRequest implements LoginRequest {

    public ThirdPartyLoginRequest() {
    }

    @Override
    public final Observable<LoginReturnCode> requestLogin(String openId, String accessToken, String type) {
        return TorlaNixApiClient.postThirdPartyLogin(openId, 1457, "ThirdpartyAuth", accessToken);
    }
}
