package app.torlanix.ui;

/** Made for each URL decision of the checkout page; it keeps nothing. */
final class UrlLogger {
}
