package selrolia.com.gnsshelper;

/**
 * Receives the GPS provider state and the satellite status from GpsMonitor for the sky tab.
 */
public interface ProviderCallback {
    void onGpsEnabledChanged(boolean enabled);

    /**
     * The enabled flag comes with every status, so the receiver can drop it while GPS is off.
     */
    void onSatelliteStatus(SatelliteStatus status, boolean enabled);
}
