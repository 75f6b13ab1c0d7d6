package app.torlanix.ui;

/**
 * The server's answer to an e-mail data update. The stored data already holds what was sent, so
 * nothing is taken from the answer (a late answer would undo a later toggle); errors are logged.
 */
public class EmailNotifyUpdateCallback extends BaseSubscriber {
    final NotifyFragment fragment;

    EmailNotifyUpdateCallback(NotifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object answer) {
    }
}
