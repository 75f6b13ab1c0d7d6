package app.torlanix.ui;

/** The shop's one promotion: the newest promotion alone. */
public class PromotionFragment extends PromotionListFragment {

    @Override
    int getCount() {
        return 1;
    }
}
