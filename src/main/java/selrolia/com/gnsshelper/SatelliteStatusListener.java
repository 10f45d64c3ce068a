package selrolia.com.gnsshelper;

/**
 * Receives what GpsMonitor learns for the signal tab.
 */
public interface SatelliteStatusListener {
    void onSatelliteStatus(SatelliteStatus status, boolean gnssOk);

    /**
     * The fix flag and its mode text arrive together in one call.
     */
    void onFixStatus(boolean status, String fixMode);

    void onLocationStateChanged(boolean status);
}
