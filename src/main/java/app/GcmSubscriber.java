package app;

import com.torlanix.WelcomePageActivity;

import app.torlanix.ui.BaseSubscriber;

/** The guid update's answer (for the token regId): marks push ready. */
public final class GcmSubscriber extends BaseSubscriber {
    private final WelcomePageActivity activity;
    final String regId;

    public GcmSubscriber(WelcomePageActivity activity, String regId) {
        this.activity = activity;
        this.regId = regId;
    }

    @Override
    public void onNext(Object json) {
        WelcomePageActivity.setPushFlag(activity, true);
        WelcomePageActivity.handleReferral(activity);
    }
}
