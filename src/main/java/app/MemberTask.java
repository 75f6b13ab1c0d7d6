/*
 * Gets a push token off the main thread, trying up to the given number of times. It then reports
 * the token or the failure through the activity's listener, and the listener turns the result into
 * bus events.
 */
package app;

import android.os.AsyncTask;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.torlanix.WelcomePageActivity;

import java.io.IOException;

/** Obtains a push token (execute's argument: the number of tries); type 0 registers the device, 1 updates its guid. */
public final class MemberTask extends AsyncTask<Integer, Void, String> {
    static final String SENDER_ID = "1457";
    private final WelcomePageActivity activity;
    private final int type;

    public MemberTask(WelcomePageActivity activity) {
        this.activity = activity;
        // Type is fixed at construction. With no stored guid ("") it is 0; after GcmRegSubscriber
        // has saved one, it is 1.
        this.type = new GuidStore().getGuid().isEmpty() ? 0 : 1;
    }

    @Override
    protected String doInBackground(Integer... tries) {
        // execute must pass a count. For example, execute(3) makes at most three attempts and
        // returns on the first success, while 0 or less makes none and yields null.
        for (int i = 0; i < tries[0]; i++) {
            try {
                return GoogleCloudMessaging.getInstance(activity).register(SENDER_ID);
            } catch (IOException e) {
                // A failed attempt is only logged, and the loop goes on to the next try.
                Log.w("MemberTask", e);
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(String token) {
        // Runs on the main thread. A null token, meaning every try failed, is reported as a
        // failure with the same type.
        if (token != null) {
            WelcomePageActivity.getListener(activity).onRegistered(token, type);
        } else {
            WelcomePageActivity.getListener(activity).onFailed(type);
        }
    }
}
