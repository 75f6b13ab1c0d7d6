// Stand-in for Google Cloud Messaging's token source (push registration service, not served): it
// hands out a token per app and sender, or fails while the service is marked unavailable.
package com.google.android.gms.gcm;

import android.content.Context;

import java.io.IOException;

public class GoogleCloudMessaging {
    /** While false, register fails as it does when the service can't be reached. */
    public static volatile boolean available = true;
    private final Context context;

    private GoogleCloudMessaging(Context context) {
        this.context = context;
    }

    public static GoogleCloudMessaging getInstance(Context context) {
        return new GoogleCloudMessaging(context);
    }

    public String register(String... senderIds) throws IOException {
        if (!available) {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        return "token-" + context.getPackageName() + "-" + senderIds[0];
    }
}
