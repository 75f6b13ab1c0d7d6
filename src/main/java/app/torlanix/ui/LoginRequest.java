/*
 * Third-party login call taking the provider's user id, token and name.
 */
package app.torlanix.ui;

import com.torlanix.data.model.login.LoginReturnCode;

import rx.Observable;

public interface LoginRequest {
    Observable<LoginReturnCode> requestLogin(String openId, String accessToken, String type);
}
