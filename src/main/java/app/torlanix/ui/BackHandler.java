package app.torlanix.ui;

/** A screen that may take the back press itself: true when it did. */
public interface BackHandler {
    boolean onBackPressed();
}
