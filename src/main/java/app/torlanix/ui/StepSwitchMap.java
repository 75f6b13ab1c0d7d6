package app.torlanix.ui;

/** The e-mail switch of each NotifyFragment.Step, by the step's position. */
final class StepSwitchMap {
    static final int[] cases = NotifyFragment.Step.values();
}
