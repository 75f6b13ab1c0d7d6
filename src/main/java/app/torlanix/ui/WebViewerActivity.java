package app.torlanix.ui;

/** Shows the web content of a content row that is not in-app. */
public class WebViewerActivity extends ContentPage {
}
