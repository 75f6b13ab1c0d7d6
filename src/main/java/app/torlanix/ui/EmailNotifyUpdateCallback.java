package app.torlanix.ui;

/** Takes nothing from the update's answer: the stored data holds what was sent, a late answer would undo a toggle. */
public class EmailNotifyUpdateCallback extends BaseSubscriber {
    final NotifyFragment fragment;

    EmailNotifyUpdateCallback(NotifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object answer) {
    }
}
