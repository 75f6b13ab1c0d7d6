package app.torlanix.ui;

/**
 * The server's answer to a push profile update. The fragment's profile already holds what was sent,
 * so nothing is taken from the answer (a late answer would undo a later toggle); errors are logged.
 */
public class ProfileUpdateCallback extends BaseSubscriber {
    final NotifyFragment fragment;

    ProfileUpdateCallback(NotifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object answer) {
    }
}
