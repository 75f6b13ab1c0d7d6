package app.torlanix.ui;

/** A sale page that a list row leads to. */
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
