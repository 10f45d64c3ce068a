/*
 * Relays the GPS provider to the app's screens: location, GPS status and NMEA callbacks from one
 * LocationManager arrive here and fan out to callbacks taken from four app components. The fields
 * hasFix, fixCount and gpsEnabled are shared by all listeners: locations set a fix,
 * satellite-status events age it out, and provider events toggle enabled. The constructor
 * registers the listeners and pushes the initial state, and removeListeners undoes that
 * registration.
 */
package selrolia.com.gnsshelper;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.OnNmeaMessageListener;
import android.os.Bundle;

public class GpsMonitor implements OnNmeaMessageListener {
    

    private LocationManager locationManager;
    private SatelliteStatus statusHelper;

    private SignalFragment signalFragment;
    private SatelliteStatusListener fixCallback;
    private ProviderCallback providerCallback;
    private LocationCallback locationCallback;
    private MessageListener nmeaCallback;

    /**
     * Set by each location and cleared after two satellite-status events in a row; while false,
     * status events report "FIX" rather than "FIX EXIST".
     */
    private boolean hasFix = false;
    private int fixCount = 0;
    /**
     * Seeded in the constructor from isProviderEnabled, changed only by the provider callbacks,
     * and passed along with every notification.
     */
    private boolean gpsEnabled = false;

    /**
     * Holds the text received since the last "$", the sentence still being assembled.
     */
    private StringBuilder nmeaBuffer;


    private LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // Zeroing the counter here restarts the two-event window, so a steady stream of
            // locations keeps the fix alive.
            hasFix = true;
            fixCount = 0;
            notifyFixState(gpsEnabled, "FIX EXIST");
            notifyLocation(location, gpsEnabled);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
            Location location = null;
            // Returns without notifying when neither fine nor coarse location permission is held,
            // since getLastKnownLocation needs one of them.
            if (PackageManager.PERMISSION_GRANTED !=
                    PermissionChecker.checkPermission(signalFragment.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) &&
                    PackageManager.PERMISSION_GRANTED !=
                            PermissionChecker.checkPermission(signalFragment.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION)) {
                return;
            }
            location = locationManager.getLastKnownLocation(provider);
            gpsEnabled = true;
            notifyLocation(location, gpsEnabled);
        }

        @Override
        public void onProviderDisabled(String provider) {
            // Reports a null location and pushes satellite status with enabled false.
            gpsEnabled = false;
            notifyLocation(null, gpsEnabled);
            notifySatelliteStatus(gpsEnabled);
        }
    };

    GpsStatus.Listener gpsStatusListener = new GpsStatus.Listener() {
        @Override
        public void onGpsStatusChanged(int event) {
            // Maps engine events to labels: started gives "FIX", stopped "FLOAT", first fix "FIX
            // EXIST"; events not listed are ignored.
            switch (event) {
                case GpsStatus.GPS_EVENT_STARTED:
                    notifyFixState(gpsEnabled, "FIX");
                    break;

                case GpsStatus.GPS_EVENT_STOPPED:
                    notifyFixState(gpsEnabled, "FLOAT");
                    break;

                case GpsStatus.GPS_EVENT_FIRST_FIX:
                    notifyFixState(gpsEnabled, "FIX EXIST");
                    break;

                case GpsStatus.GPS_EVENT_SATELLITE_STATUS:
                    if (!hasFix) {
                        notifyFixState(gpsEnabled, "FIX");

                    }
                    // Refreshed before notifying, because both status callbacks receive this same
                    // statusHelper object.
                    statusHelper.refresh();
                    notifySatelliteStatus(gpsEnabled);

                    // Example: a location sets the count to 0, one status event makes it 1, a
                    // second makes it 2 and clears the fix, so the third reports "FIX".
                    fixCount++;
                    if (2 == fixCount) {
                        // 两次卫星状态更新之间没有新位置时，清除定位标志
                        hasFix = false;
                        fixCount = 0;
                    }
                    break;
            }
        }
    };


    /**
     * Callbacks are gathered before the initial notifications and the listeners are registered
     * last, so the first events find every callback set.
     */
    public GpsMonitor(SignalFragment signalFragment, SignalMeasurement signalMeasurement, SensorSource sensorSource, MessageFragment nmeaFrag, LocationManager locMgr, Location loc) {
        locationManager = locMgr;
        statusHelper = new SatelliteStatus(locMgr);
        this.signalFragment = signalFragment;
        fixCallback = signalFragment.getStatusListener();
        providerCallback = signalMeasurement.getProviderCallback();
        locationCallback = sensorSource.getLocationCallback();
        nmeaCallback = nmeaFrag.getMessageListener();

        gpsEnabled = locMgr.isProviderEnabled(LocationManager.GPS_PROVIDER);
        nmeaBuffer = new StringBuilder();

        notifyLocation(loc, gpsEnabled);
        notifySatelliteStatus(gpsEnabled);

        // A SecurityException from one registration skips the ones after it; the state pushed
        // above still stands.
        try {
            locationManager.addGpsStatusListener(gpsStatusListener);
            locationManager.addNmeaListener(this);
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, locationListener);
        } catch (SecurityException e) {
        }
    }


    /**
     * Stops the updates that the constructor registered, so that GPS stops and the fragments are
     * no longer held.
     */
    public void removeListeners() {
        locationManager.removeGpsStatusListener(gpsStatusListener);
        locationManager.removeNmeaListener(this);
        locationManager.removeUpdates(locationListener);
    }

    public void notifyFixState(boolean enabled, String state) {
        if (fixCallback != null) {
            fixCallback.onFixStatus(enabled, state);
        }
    }

    /**
     * Sends one location change to three callbacks; loc is null when called from
     * onProviderDisabled.
     */
    public void notifyLocation(Location loc, boolean enabled) {
            if (fixCallback != null) {
                fixCallback.onLocationStateChanged(gpsEnabled);
            }
            if (providerCallback != null) {
                providerCallback.onGpsEnabledChanged(enabled);
            }
            if (locationCallback != null) {
                locationCallback.onLocation(loc, gpsEnabled);
            }
    }

    public void notifySatelliteStatus(boolean enabled) {
        if (fixCallback != null) {
            fixCallback.onSatelliteStatus(statusHelper, enabled);
        }
        if (providerCallback != null) {
            providerCallback.onSatelliteStatus(statusHelper, enabled);
        }
    }

    @Override
    public void onNmeaMessage(String nmeaString, long nmeaTimestamp) {
        // Splits incoming text at its first "$": text before it finishes the buffered sentence,
        // and the rest starts a new one.
        int dollarIndex = nmeaString.indexOf("$");
        if (-1 == dollarIndex) {
            // Without a "$" the text continues the current sentence.
            nmeaBuffer.append(nmeaString);
        } else {
            if (0 != dollarIndex) {  // 句子没有从开始
                nmeaBuffer.append(nmeaString.substring(0, dollarIndex - 1));
                // Adds a newline only if the buffered text has none yet.
                if (-1 == nmeaBuffer.toString().indexOf('\n')) { // 可能没换行
                    nmeaBuffer.append("\n");
                }
            }

            // On the first "$" seen, the buffer may be empty and an empty sentence is delivered;
            // the NMEA tab skips it.
            nmeaCallback.onMessage(nmeaTimestamp, nmeaBuffer.toString(), gpsEnabled);
            nmeaBuffer.delete(0, nmeaBuffer.length());
            // The part from "$" onward becomes the pending sentence, delivered when the next "$"
            // arrives.
            nmeaBuffer.append(nmeaString.substring(dollarIndex));
        }

    }

}
