/*
 * Uses the parent's screen with the notify_logo string as title and text.
 */
package app.torlanix.ui;

public class SettingsInfoFragment extends SettingsContentFragment {

    @Override
    int title() {
        return R.string.notify_logo;
    }
}
