/*
 * A singleton facade over the default greenrobot EventBus, so every register, unregister and post
 * call shares one bus.
 */
package app.torlanix.ui;

import de.greenrobot.event.EventBus;

/** The app's event bus: events reach the subscribers' onEventMainThread methods. */
public final class AppEventBus {
    private static final AppEventBus instance = new AppEventBus();

    public static AppEventBus getInstance() {
        return instance;
    }

    public void subscribe(Object subscriber, boolean sticky, int priority) {
        if (sticky) {
            // Sticky registration also delivers the latest sticky event of each type right away.
            // Priority orders delivery among subscribers.
            EventBus.getDefault().registerSticky(subscriber, priority);
        } else {
            EventBus.getDefault().register(subscriber, priority);
        }
    }

    /**
     * Registered subscribers stay referenced by the bus until they unsubscribe.
     */
    public void unsubscribe(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
