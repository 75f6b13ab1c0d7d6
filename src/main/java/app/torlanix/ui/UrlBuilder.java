/*
 * Holds a url string given at construction.
 */
package app.torlanix.ui;

final class UrlBuilder {
    final String url;

    UrlBuilder(String url) {
        this.url = url;
    }
}
