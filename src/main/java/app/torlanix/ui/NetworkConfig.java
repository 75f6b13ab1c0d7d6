package app.torlanix.ui;

import com.google.gson.Gson;

/** The configuration that the network layer runs with. */
public final class NetworkConfig {
    public static final Gson gson = ApiConfig.gson;
    public static ApiConfig config;

    public static void init(ApiConfig apiConfig) {
        config = apiConfig;
    }
}
