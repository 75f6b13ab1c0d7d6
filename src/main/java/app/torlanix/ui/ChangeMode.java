package app.torlanix.ui;

/** How the host activity changes for a screen (see BaseFragment.getChangeType). */
public enum ChangeMode {
    DontChange
}
