package app;

import com.facebook.applinks.AppLinkData;
import com.torlanix.WelcomePageActivity;

import app.torlanix.ui.WelcomeFlow;

/** The deferred app link's answer (a link or none) is the launch flow's data step. */
public final class DeferredLinkCallback extends WelcomeFlow implements AppLinkData.CompletionHandler {

    public DeferredLinkCallback(WelcomePageActivity activity) {
        super(activity);
    }

    @Override
    public void onDeferredAppLinkDataFetched(AppLinkData appLinkData) {
        WelcomePageActivity.setLoadedFlag(activity, true);
        proceed();
    }
}
