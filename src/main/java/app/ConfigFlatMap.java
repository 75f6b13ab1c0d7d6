/*
 * Parses the config response's Data object and copies each entry as a string into the shared
 * ConfigStore map. It then runs the auto-login check and returns the member-data request, so the
 * chain continues with that request.
 */
package app;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torlanix.WelcomePageActivity;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.Map;

import app.torlanix.ui.ApiConfig;
import app.torlanix.ui.ConfigStore;
import rx.Observable;
import rx.functions.Func1;

/** The config step: the shop's config entries go into ConfigStore, then the member's data loads. */
public final class ConfigFlatMap implements Func1<Object, Observable> {
    private final WelcomePageActivity activity;

    public ConfigFlatMap(WelcomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public Observable call(Object json) {
        // Expects the raw response body as a String. A response without Data gives null and skips
        // the copy.
        JsonObject data = ApiConfig.gson.fromJson((String) json, JsonObject.class).getAsJsonObject("Data");
        if (data != null) {
            for (Map.Entry<String, JsonElement> entry : data.entrySet()) {
                JsonElement value = entry.getValue();
                // Primitives are stored unquoted, for example 5 as "5" rather than "\"5\"".
                // Objects and arrays keep their JSON text, and a repeated key overwrites the
                // earlier value.
                ConfigStore.entries.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
            }
        }
        WelcomePageActivity.autoLoginIfNeeded(activity);
        return TorlaNixApiClient.getMemberData();
    }
}
