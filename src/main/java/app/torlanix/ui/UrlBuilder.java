package app.torlanix.ui;

/** The link a share opens. */
final class UrlBuilder {
    final String url;

    UrlBuilder(String url) {
        this.url = url;
    }
}
