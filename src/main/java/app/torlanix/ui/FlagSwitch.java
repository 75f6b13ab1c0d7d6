/*
 * An enabled flag that implementers can set and read back.
 */
package app.torlanix.ui;

public interface FlagSwitch {
    void setEnabled(boolean enabled);

    boolean isEnabled();
}
