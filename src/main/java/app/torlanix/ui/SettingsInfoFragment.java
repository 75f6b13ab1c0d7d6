package app.torlanix.ui;

/** The app's information page. */
public class SettingsInfoFragment extends SettingsContentFragment {

    @Override
    int title() {
        return R.string.notify_logo;
    }
}
