/*
 * Marks member data as saved on any response, then lets LoginActivity finish if every registration
 * step is done.
 */
package app.torlanix.ui;

final class NoActionSubscriber extends BaseSubscriber {
    private final RegistrationHelper helper;

    NoActionSubscriber(RegistrationHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onNext(Object obj) {
        helper.isSaveMemberData = true;
        LoginActivity.finishIfReady(helper);
    }
}
