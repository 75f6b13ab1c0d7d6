package app.torlanix.ui;

/** A subscriber that needs only onNext (BaseSubscriber under the name Home's parts use). */
public abstract class DefaultSubscriber extends BaseSubscriber {
}
