/*
 * Handles the guid update answer by setting the push flag and continuing to referral handling.
 * Neither the response body nor the regId argument is kept.
 */
package app;

import com.torlanix.WelcomePageActivity;

import app.torlanix.ui.BaseSubscriber;

/** The guid update's answer: marks push ready. */
public final class GcmSubscriber extends BaseSubscriber {
    private final WelcomePageActivity activity;

    public GcmSubscriber(WelcomePageActivity activity, String regId) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object json) {
        WelcomePageActivity.setPushFlag(activity, true);
        WelcomePageActivity.handleReferral(activity);
    }
}
