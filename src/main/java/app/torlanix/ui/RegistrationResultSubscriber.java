/*
 * Ends the merge step of registration and lets the login screen finish once the helper is ready.
 */
package app.torlanix.ui;

final class RegistrationResultSubscriber extends BaseSubscriber {
    private final RegistrationHelper helper;

    RegistrationResultSubscriber(RegistrationHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onNext(Object obj) {
        // The flag is set first so that finishIfReady sees the merge as done.
        helper.isMerge = true;
        LoginActivity.finishIfReady(helper);
    }
}
