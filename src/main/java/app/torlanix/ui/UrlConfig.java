package app.torlanix.ui;

/** The shop's link forms. */
final class UrlConfig {

    /** The path part that marks a sale page link; the sale page id follows it. */
    static String getUrlMarker() {
        return "/SalePage/Index/";
    }
}
