package app.torlanix.ui;

/** A switch that can be turned on and off. */
public interface FlagSwitch {
    void setEnabled(boolean enabled);

    boolean isEnabled();
}
