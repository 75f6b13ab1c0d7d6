package app.torlanix.ui;

/** A screen told that the user leaves it other than by the back key. */
public interface PageLeaveListener {
    void onLeave();
}
