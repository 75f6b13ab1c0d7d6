/*
 * Static holder for the API config passed to init and the shared Gson.
 */
package app.torlanix.ui;

import com.google.gson.Gson;

public final class NetworkConfig {
    public static final Gson gson = ApiConfig.gson;
    public static ApiConfig config;

    public static void init(ApiConfig apiConfig) {
        config = apiConfig;
    }
}
