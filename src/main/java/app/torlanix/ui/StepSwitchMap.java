/*
 * Holds in cases the result of NotifyFragment.Step.values(), taken once at class load.
 */
package app.torlanix.ui;

final class StepSwitchMap {
    static final int[] cases = NotifyFragment.Step.values();
}
