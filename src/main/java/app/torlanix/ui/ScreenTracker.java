package app.torlanix.ui;

/** The analytics' screen views: setScreen(name), then send(). */
public class ScreenTracker extends AnalyticsTracker {
}
