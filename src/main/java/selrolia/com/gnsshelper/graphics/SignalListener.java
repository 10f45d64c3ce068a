package selrolia.com.gnsshelper.graphics;

import selrolia.com.gnsshelper.SatelliteStatus;
import selrolia.com.gnsshelper.SignalFragment;

/**
 * Feeds a bar chart the size of its area in the signal tab and each satellite status.
 */
public interface SignalListener {
    /**
     * Hands over the fragment whose area size the chart takes.
     */
    void onSignal(SignalFragment signalFragment);

    void onStatus(SatelliteStatus status);
}
