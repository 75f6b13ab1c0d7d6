// Stand-in for the Facebook SDK (sign-in, sharing and ad attribution service, not served): it
// only remembers that it was initialised.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private static Context applicationContext;

    public static void sdkInitialize(Context context) {
        applicationContext = context;
    }
}
