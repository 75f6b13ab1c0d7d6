package app.torlanix.ui;

/** Takes nothing from the answer (the profile holds what was sent): a late one would undo a later toggle. */
public class ProfileUpdateCallback extends BaseSubscriber {

    ProfileUpdateCallback(NotifyFragment fragment) {
    }

    @Override
    public void onNext(Object answer) {
    }
}
