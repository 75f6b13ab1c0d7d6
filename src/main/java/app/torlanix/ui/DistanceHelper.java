package app.torlanix.ui;

/** Names a beacon's proximity class from its estimated distance in metres. */
final class DistanceHelper {

    static String getProximity(double distance) {
        if (distance < 0.5) {
            return LocationWizardFragment.Proximity.Immediate.name();
        }
        if (distance < 3.0) {
            return LocationWizardFragment.Proximity.Near.name();
        }
        return LocationWizardFragment.Proximity.Far.name();
    }
}
