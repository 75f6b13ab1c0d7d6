package app;

import com.google.gson.JsonObject;
import com.torlanix.WelcomePageActivity;
import com.torlanix.retrofit.TorlaNixApiClient;

import app.torlanix.ui.ApiConfig;
import rx.Observable;
import rx.functions.Func1;

/** The member step: keeps the user id, starts the push registration (which needs it), then loads the shop contract. */
public final class MemberFlatMap implements Func1<Object, Observable> {
    private final WelcomePageActivity activity;

    public MemberFlatMap(WelcomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public Observable call(Object json) {
        JsonObject data = ApiConfig.gson.fromJson((String) json, JsonObject.class).getAsJsonObject("Data");
        WelcomePageActivity.getMemberSession(activity).setUserId(data == null ? "" : data.get("UserId").getAsString());
        WelcomePageActivity.setMemberFlag(activity, true);
        WelcomePageActivity.startMemberTask(activity);
        return TorlaNixApiClient.getShopContractSetting();
    }
}
