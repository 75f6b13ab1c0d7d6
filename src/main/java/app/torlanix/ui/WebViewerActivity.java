/*
 * An activity that adds nothing to ContentPage.
 */
package app.torlanix.ui;

public class WebViewerActivity extends ContentPage {
}
