/*
 * Handles the end of a registration. It clears the session through UserSession's auth handler,
 * reports the registration type to that handler, and then starts two independent requests: a
 * member data save, and a trace list fetch that is passed through RegistrationFlatMap. Progress is
 * tracked in the three package-private flags, and isAllDataReady combines them.
 */
package app.torlanix.ui;

import android.content.Context;

import com.torlanix.retrofit.TorlaNixApiClient;

/**
 * A helper class to manage registration process.
 */
public final class RegistrationHelper {

    boolean isTraceListAvailable;
    boolean isMerge;
    boolean isSaveMemberData;
    Context context;
    private AuthHandler authHandler;

    // True once the trace list, merge and member data steps have all completed.
    static boolean isAllDataReady(RegistrationHelper helper) {
        if (UserSession.getInstance().authHandler != null) {
        }
        String state = "mIsSaveMemberData : " + helper.isSaveMemberData + "\nmIsTraceListAvailable: "
                + helper.isTraceListAvailable + "\nmIsMerge: " + helper.isMerge + "\nmIsSaveMemberData: "
                + helper.isSaveMemberData;
        new Throwable().getStackTrace();
        if (UserSession.getInstance().authHandler != null) {
        }
        // Any one flag still false makes the result false, whatever order the steps finish in.
        return helper.isTraceListAvailable && helper.isMerge && helper.isSaveMemberData;
    }

    public RegistrationHelper(Context context, AuthHandler authHandler) {
        this.context = context;
        this.authHandler = authHandler;
    }

    public final void onRegistered(RegistrationType type) {
        UserSession session = UserSession.getInstance();

        // Every handler call goes to UserSession.getInstance().authHandler, not to the authHandler
        // passed to the constructor, and each call is skipped when the session's handler is null.
        if (null != session.authHandler) {
            session.authHandler.clearSession(context);
        }

        // Types other than FacebookRegist and TorlaNixRegist notify nothing here, but they still
        // start both requests below.
        if (type.name().equals(RegistrationType.FacebookRegist.name())) {
            UserSession userSession = UserSession.getInstance();
            if (null != userSession.authHandler) {
                userSession.authHandler.onFacebookRegist();
            }
        } else if (type.name().equals(RegistrationType.TorlaNixRegist.name())) {
            UserSession userSession = UserSession.getInstance();
            if (null != userSession.authHandler) {
                userSession.authHandler.onTorlaNixRegist();
            }
        }

        // ConfigValues.hasEntryI() is read at the moment of the call. Nothing orders this save
        // against the trace list chain, so either may finish first.
        TorlaNixApiClient.saveMemberData(1457, ConfigValues.hasEntryI())
                .subscribe(new NoActionSubscriber(this));

        TorlaNixApiClient.getTraceList()
                .flatMap(new RegistrationFlatMap(this))
                .subscribe(new RegistrationResultSubscriber(this));
    }
}
