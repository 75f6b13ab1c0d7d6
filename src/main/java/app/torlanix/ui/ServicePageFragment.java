package app.torlanix.ui;

/** The customer service page. */
public class ServicePageFragment extends SettingsContentFragment {

    @Override
    int title() {
        return R.string.notify_contact;
    }
}
