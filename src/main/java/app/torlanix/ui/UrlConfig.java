/*
 * getUrlMarker returns the fixed path "/SalePage/Index/".
 */
package app.torlanix.ui;

final class UrlConfig {

    static String getUrlMarker() {
        return "/SalePage/Index/";
    }
}
