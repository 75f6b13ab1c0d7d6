package app.torlanix.ui;

/** Shows the web content of an in-app content row. */
public class InAppWebActivity extends ContentPage {
}
