package app.torlanix.ui;

/**
 * Analytics tracker that adds nothing to AnalyticsTracker.
 */
public class ScreenTracker extends AnalyticsTracker {
}
