package app.torlanix.ui;

import com.google.gson.Gson;

/** JSON of stored settings; the app's one Gson. */
public final class JsonUtils {
    public static final Gson gson = ApiConfig.gson;
}
