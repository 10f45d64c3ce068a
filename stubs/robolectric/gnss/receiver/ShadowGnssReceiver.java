package gnss.receiver;

import android.location.GnssStatus;
import android.location.GpsStatus;
import android.location.LocationManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLocationManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the phone's GNSS receiver under Robolectric: a shadow of LocationManager that
 * keeps GpsStatus listeners, as Android does for apps targeting API 30 or lower, answers
 * getGpsStatus from the last satellites it was handed, and tells the listeners each event that
 * Robolectric's own simulate methods feed it (these still reach GnssStatus callbacks too).
 * Locations, providers and NMEA go through Robolectric's own shadow, which this extends.
 */
@Implements(LocationManager.class)
public class ShadowGnssReceiver extends ShadowLocationManager {
    private final List<GpsStatus.Listener> gpsStatusListeners = new CopyOnWriteArrayList<>();
    private GnssStatus gnssStatus = new GnssStatus.Builder().build();
    private int timeToFirstFix;

    @Implementation
    protected boolean addGpsStatusListener(GpsStatus.Listener listener) {
        gpsStatusListeners.add(listener);
        return true;
    }

    @Implementation
    protected void removeGpsStatusListener(GpsStatus.Listener listener) {
        gpsStatusListeners.remove(listener);
    }

    @Implementation
    protected GpsStatus getGpsStatus(GpsStatus status) {
        // Ignores the argument and always returns a new status. Android instead fills in and
        // returns a given non-null one.
        return GpsStatus.create(gnssStatus, timeToFirstFix);
    }

    @Override
    public List<GpsStatus.Listener> getGpsStatusListeners() {
        return new ArrayList<>(gpsStatusListeners);
    }

    @Override
    public void simulateGnssStatusStarted() {
        super.simulateGnssStatusStarted();
        tellGpsStatusListeners(GpsStatus.GPS_EVENT_STARTED);
    }

    @Override
    public void simulateGnssStatusFirstFix(int timeToFirstFixMillis) {
        super.simulateGnssStatusFirstFix(timeToFirstFixMillis);
        timeToFirstFix = timeToFirstFixMillis;
        tellGpsStatusListeners(GpsStatus.GPS_EVENT_FIRST_FIX);
    }

    @Override
    public void simulateGnssStatus(GnssStatus status) {
        super.simulateGnssStatus(status);
        gnssStatus = status;
        tellGpsStatusListeners(GpsStatus.GPS_EVENT_SATELLITE_STATUS);
    }

    @Override
    public void simulateGnssStatusStopped() {
        super.simulateGnssStatusStopped();
        tellGpsStatusListeners(GpsStatus.GPS_EVENT_STOPPED);
    }

    private void tellGpsStatusListeners(int event) {
        for (GpsStatus.Listener listener : gpsStatusListeners) {
            listener.onGpsStatusChanged(event);
        }
    }
}
