/*
 * Turns push registration results into events on the app bus. Success posts a GCMRegEvent with the
 * token and failure posts a GCMFailEvent, and both carry MemberTask's type (0 register, 1 update).
 */
package app;

import com.torlanix.event.GCMFailEvent;
import com.torlanix.event.GCMRegEvent;

import app.torlanix.ui.AppEventBus;

public final class ListenerHolder {

    public static final class Listener {
        public void onRegistered(String regId, int type) {
            AppEventBus.getInstance().post(new GCMRegEvent(regId, type));
        }

        public void onFailed(int type) {
            AppEventBus.getInstance().post(new GCMFailEvent(type));
        }
    }
}
