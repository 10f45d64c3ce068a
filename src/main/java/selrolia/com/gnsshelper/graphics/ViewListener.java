package selrolia.com.gnsshelper.graphics;

import selrolia.com.gnsshelper.SatelliteStatus;
import selrolia.com.gnsshelper.SignalMeasurement;

/**
 * Feeds the sky view the size of its area and each satellite status.
 */
public interface ViewListener {
    void onStatus(SatelliteStatus status);

    /**
     * Called after each layout of the view, once the size getters hold the new size.
     */
    void onMeasurement(SignalMeasurement signalMeasurement);
}
