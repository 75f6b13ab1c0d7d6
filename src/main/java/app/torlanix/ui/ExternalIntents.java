package app.torlanix.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class ExternalIntents {

    /** The app's page in the store, to rate it. */
    public static Intent build(Context context) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
    }
}
