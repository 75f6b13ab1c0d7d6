package app.torlanix.ui;

import android.view.Menu;

/** The menu presenters of the cart screens. */
final class ShoppingCartMenuPresenter {

    /** Shows or hides the items of the given menu at once. */
    static final class Impl extends MenuPresenterContract {
        private final Menu menu;

        Impl(Menu menu) {
            super(null);
            this.menu = menu;
        }

        @Override
        public void setMenuItemsVisible(boolean first, boolean second) {
            super.setMenuItemsVisible(first, second);
            apply(menu);
        }
    }
}
