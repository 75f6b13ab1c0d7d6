/*
 * Hands Retrofit Gson's converter factory, configured with the Gson instance the caller supplies.
 */
package app.torlanix.ui;

import com.google.gson.Gson;

import retrofit2.Converter;
import retrofit2.converter.gson.GsonConverterFactory;

public final class JsonConverterFactory {

    public static Converter.Factory create(Gson gson) {
        return GsonConverterFactory.create(gson);
    }
}
