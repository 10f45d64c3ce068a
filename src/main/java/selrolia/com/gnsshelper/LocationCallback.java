package selrolia.com.gnsshelper;

import android.location.Location;

/**
 * Receives each location from GpsMonitor for the location tab; null when there is none.
 */
public interface LocationCallback {
    /**
     * With gpsEnabled false the location tab clears, whatever location comes.
     */
    void onLocation(Location location, boolean gpsEnabled);
}
