package app.torlanix.ui;

/**
 * Wraps a sale-page id in a nested SalePage object so the callbacks can read it through
 * getSalePageId.
 */
final class SalePageWrapper {
    final SalePage salePage;

    SalePageWrapper(Integer salePageId) {
        salePage = new SalePage(salePageId);
    }

    static final class SalePage {
        private final Integer salePageId;

        SalePage(Integer salePageId) {
            this.salePageId = salePageId;
        }

        Integer getSalePageId() {
            return salePageId;
        }
    }
}
