package app.torlanix.ui;

/**
 * Settings content page titled with the notify_contact string.
 */
public class ServicePageFragment extends SettingsContentFragment {

    @Override
    int title() {
        return R.string.notify_contact;
    }
}
