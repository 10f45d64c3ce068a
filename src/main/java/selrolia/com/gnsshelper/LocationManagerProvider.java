/*
 * Fetches the system location service from the given context once, at construction, and hands that
 * same LocationManager to every caller of the getter.
 */
package selrolia.com.gnsshelper;

import android.content.Context;
import android.location.LocationManager;

public class LocationManagerProvider {
    private LocationManager locationManager;

    public LocationManagerProvider(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public LocationManager getLocationManager() {
        return locationManager;
    }
}
