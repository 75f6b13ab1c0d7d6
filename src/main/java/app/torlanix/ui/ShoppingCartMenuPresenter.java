package app.torlanix.ui;

import android.view.Menu;

/**
 * Wraps an Impl that applies menu item visibility to a given Menu each time it changes.
 */
final class ShoppingCartMenuPresenter {

    static final class Impl extends MenuPresenterContract {
        private final Menu menu;

        Impl(Menu menu) {
            // The parent is given null here; the Menu is kept in this class instead.
            super(null);
            this.menu = menu;
        }

        @Override
        public void setMenuItemsVisible(boolean first, boolean second) {
            // The parent's state is updated first, so apply uses the new visibility.
            super.setMenuItemsVisible(first, second);
            apply(menu);
        }
    }
}
