package app.torlanix.ui;

/** The e-mail data as the server kept it: stored and shown like fetched data. */
public class EmailNotifyUpdateCallback extends EmailNotifyFetchCallback {

    EmailNotifyUpdateCallback(NotifyFragment fragment) {
        super(fragment);
    }
}
