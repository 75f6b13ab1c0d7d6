package app.torlanix.ui;

import com.google.gson.Gson;

/** The cart screens' name for the app's one Gson. */
public final class ApiConfig2 {
    public static final Gson gson = ApiConfig.gson;
}
