/*
 * Builds the Retrofit CDN service on the CDN host, using the app's shared Gson and an Rx call
 * adapter.
 */
package app.torlanix.ui;

import com.google.gson.Gson;
import com.torlanix.retrofit.apiservice.CdnService;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class ApiServiceFactory {

    public static Gson gson() {
        return ApiConfig.gson;
    }

    public static CdnService createCdnService(ApiConfig config, OkHttpClient client) {
        // Retrofit asks converter factories in the order they were added, so
        // ResponseConverterFactory gets first pick before the JSON converter.
        return new Retrofit.Builder()
                .baseUrl("https://" + config.cdnHost)
                .client(client)
                .addConverterFactory(new ResponseConverterFactory())
                .addConverterFactory(JsonConverterFactory.create(gson()))
                .addCallAdapterFactory(RxCallAdapterFactory.create())
                .build()
                .create(CdnService.class);
    }
}
