package app.torlanix.ui;

/** The member data save needs no action on its answer; it only marks the step done. */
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
