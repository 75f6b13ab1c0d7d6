/*
 * A promotion list that always asks the server for exactly one promotion, instead of reading the
 * count from its arguments.
 */
package app.torlanix.ui;

public class PromotionFragment extends PromotionListFragment {

    @Override
    int getCount() {
        return 1;
    }
}
