/*
 * Handles the device registration answer. It saves the guid from Data when present, then sets the
 * push flag and moves on to referral handling.
 */
package app;

import com.google.gson.JsonObject;
import com.torlanix.WelcomePageActivity;

import app.torlanix.ui.ApiConfig;
import app.torlanix.ui.BaseSubscriber;

/** The device registration's answer: stores the device's guid, marks push ready. */
public final class GcmRegSubscriber extends BaseSubscriber {
    private final WelcomePageActivity activity;

    public GcmRegSubscriber(WelcomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object json) {
        JsonObject data = ApiConfig.gson.fromJson((String) json, JsonObject.class).getAsJsonObject("Data");
        if (data != null) {
            // Once a guid is stored, later MemberTask runs pick type 1 (update) instead of 0
            // (register).
            new GuidStore().setGuid(data.get("Guid").getAsString());
        }
        // Runs even without Data, so the launch flow goes on with no guid saved.
        WelcomePageActivity.setPushFlag(activity, true);
        WelcomePageActivity.handleReferral(activity);
    }
}
