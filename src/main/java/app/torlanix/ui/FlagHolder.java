/*
 * A process-wide FlagSwitch holding one boolean that starts off. getInstance creates the single
 * instance lazily with double-checked locking, and the volatile field publishes the built instance
 * to other threads.
 */
package app.torlanix.ui;

public class FlagHolder implements FlagSwitch {

    private static volatile FlagHolder singleton;
    private boolean enabled = false;

    public static FlagHolder getInstance() {
        if (null == singleton) {
            synchronized (FlagHolder.class) {
                if (null == singleton) {
                    singleton = new FlagHolder();
                }
            }
        }
        return singleton;
    }

    @Override
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean isEnabled() {
        return enabled;
    }
}
