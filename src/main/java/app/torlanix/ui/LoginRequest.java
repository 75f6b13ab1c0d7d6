package app.torlanix.ui;

import com.torlanix.data.model.login.LoginReturnCode;

import rx.Observable;

/** One way of logging the member in. */
public interface LoginRequest {
    Observable<LoginReturnCode> requestLogin(String first, String second, String third);
}
