/*
 * Each round builds the activity named by the pending intent and lets the looper run for three
 * seconds of real time so server answers arrive. It then prints the class name and the visible
 * texts and follows the next started intent. The walk stops after five screens or when no activity
 * was started.
 */
package app.torlanix.ui;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric against the local API server (README: the start command; the
 * name keeps it out of the test run): the launcher first, then each screen it opens, printing
 * every screen it reaches with its visible texts.
 */
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).setComponent(new ComponentName(app, "com.torlanix.WelcomePageActivity"));
        for (int screens = 0; screens < 5 && intent != null; screens++) {
            // Class.forName throws if the named class is absent, and asSubclass throws if it is
            // not an Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            final long end = System.currentTimeMillis() + 3000;
            // The condition depends only on time, so the three-second wait stays under idleUntil's
            // ten-second limit and never times out.
            TestServer.idleUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return System.currentTimeMillis() > end;
                }
            });
            Activity activity = controller.get();
            System.out.println("== " + type.getName() + (activity.isFinishing() ? " (finished)" : ""));
            print(activity.getWindow().getDecorView());
            // Taking the intent off the queue means the next round sees only activities started
            // after this one; null ends the loop.
            intent = shadowOf(app).getNextStartedActivity();
        }
    }

    private static void print(View view) {
        // isShown is false when this view or any ancestor is hidden, so a hidden subtree is
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
