package app;

import com.google.gson.JsonObject;
import com.torlanix.WelcomePageActivity;
import com.torlanix.retrofit.TorlaNixApiClient;

import app.torlanix.ui.ApiConfig;
import app.torlanix.ui.BaseSubscriber;

/** Logs in again with the stored auth cookie; the login client's interceptor stores the new cookies. */
public final class AutoLoginRunnable implements Runnable {
    private final WelcomePageActivity activity;

    public AutoLoginRunnable(WelcomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String auth = MemberStore.getInstance(activity).cookieStore.preferences.getString("com.torlanix.cookie.auth", null);
        TorlaNixApiClient.autoLogin(auth).subscribe(new BaseSubscriber() {
            @Override
            public void onNext(Object json) {
                JsonObject data = ApiConfig.gson.fromJson((String) json, JsonObject.class).getAsJsonObject("Data");
                if (data != null) {
                    new MemberSession(activity).setUserId(data.get("UserId").getAsString());
                }
            }
        });
    }
}
