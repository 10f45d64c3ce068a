package selrolia.com.gnsshelper;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Fragment;
import android.content.Context;
import android.location.GnssStatus;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import selrolia.com.gnsshelper.activity.MainActivity;

/**
 * The app as a test sees it: started with location permission and GPS on, fed by the GNSS
 * receiver stand-in and Robolectric's location shadow.
 */
final class App {
    /**
     * Helpers only; never instantiated.
     */
    private App() {
    }

    static LocationManager locationManager() {
        return (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Robolectric's shadow of the location manager; tests push satellites, NMEA sentences and
     * fixes through it.
     */
    static ShadowLocationManager receiver() {
        return shadowOf(locationManager());
    }

    static void grantLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * Permission and GPS are set before the activity is built, so it starts with both. idle then
     * runs what it posted.
     */
    static MainActivity startWithGps() {
        grantLocation();
        receiver().setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        // Runs every task queued on the main looper, so posted callbacks have landed before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The tab fragments, in the order of the radio buttons. */
    static Fragment tab(MainActivity activity, int index) {
        // Relies on the fragments being added in tab order, as MainController adds them.
        return activity.getFragmentManager().getFragments().get(index);
    }

    static String text(Fragment tab, int id) {
        return ((TextView) tab.getView().findViewById(id)).getText().toString();
    }

    /** A satellite as the receiver reports it; the SNR is its carrier to noise density. */
    static GnssStatus.Builder satellite(GnssStatus.Builder builder, int constellation, int svid,
            float snr, float elevation, float azimuth, boolean usedInFix) {
        // Ephemeris and almanac are set; carrier frequency and baseband C/N0 are left off.
        return builder.addSatellite(constellation, svid, snr, elevation, azimuth, true, true,
                usedInFix, false, 0, false, 0);
    }

    /** GPS 5 and 12, GLONASS 3 and BeiDou 7 and 9; GPS 5, GLONASS 3 and BeiDou 7 in the fix. */
    static GnssStatus mixedSky() {
        GnssStatus.Builder builder = new GnssStatus.Builder();
        satellite(builder, GnssStatus.CONSTELLATION_GPS, 5, 45, 90, 0, true);
        satellite(builder, GnssStatus.CONSTELLATION_GPS, 12, 25, 30, 90, false);
        satellite(builder, GnssStatus.CONSTELLATION_GLONASS, 3, 35, 0, 90, true);
        satellite(builder, GnssStatus.CONSTELLATION_BEIDOU, 7, 15, 45, 180, true);
        satellite(builder, GnssStatus.CONSTELLATION_BEIDOU, 9, 5, 10, 270, false);
        // Totals: 5 visible and 3 in the fix. BeiDou alone has 2 visible and 1 in the fix.
        return builder.build();
    }

    static Location location(double latitude, double longitude, long time) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // Altitude, speed, bearing and accuracy are fixed, so tests vary only position and time.
        location.setAltitude(12.5);
        location.setSpeed(1.5f);
        location.setBearing(90);
        location.setAccuracy(4);
        // Epoch milliseconds, shown as the location tab's time.
        location.setTime(time);
        // Updates less than the monitor's 1000 ms apart are not delivered.
        location.setElapsedRealtimeNanos(time * 1_000_000L);
        return location;
    }

    /**
     * Hands the view the holder of a surface that is gone, whose lockCanvas gives null, lets the
     * view draw on its own thread and tells whether it then posted that null, which Android's
     * Surface refuses with an exception.
     */
    static boolean postsNullWhenTheSurfaceIsGone(SurfaceView view) throws Exception {
        // Released at the first lockCanvas, proving the draw thread has started.
        CountDownLatch locked = new CountDownLatch(1);
        AtomicBoolean postedNull = new AtomicBoolean();
        SurfaceHolder gone = (SurfaceHolder) Proxy.newProxyInstance(SurfaceHolder.class.getClassLoader(),
                new Class<?>[]{SurfaceHolder.class}, (proxy, method, args) -> {
                    if (method.getName().equals("lockCanvas")) {
                        locked.countDown();
                    } else if (method.getName().equals("unlockCanvasAndPost") && args[0] == null) {
                        postedNull.set(true);
                        throw new IllegalArgumentException("canvas is null");
                    }
                    // lockCanvas and every other call return null, as from a surface that is gone.
                    return null;
                });
        // The view keeps its holder in a private field named holder; the proxy replaces it.
        Field holder = view.getClass().getDeclaredField("holder");
        holder.setAccessible(true);
        holder.set(view, gone);
        ((SurfaceHolder.Callback) view).surfaceChanged(gone, 0, view.getWidth(), view.getHeight());
        // Fails after 5 seconds if the view never tried to lock a canvas.
        assertTrue(locked.await(5, TimeUnit.SECONDS));
        // The draw thread holds the holder's lock until it is done.
        synchronized (gone) {
            return postedNull.get();
        }
    }
}
