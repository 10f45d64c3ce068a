/*
 * Checks the sky tab (index 1) and the location tab (index 2). The sky test draws the mixed sky
 * into a bitmap, works out where each satellite should land on the dial, and samples pixels there
 * for its colour and for whether it is a square or a circle. The location test feeds two locations
 * and checks the six value fields and the time, then turns GPS off and checks the reset.
 */
package selrolia.com.gnsshelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Fragment;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.location.LocationManager;
import android.widget.RadioGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import com.selrolia.gnsshelper.R;

import selrolia.com.gnsshelper.activity.MainActivity;
import selrolia.com.gnsshelper.graphics.SatelliteView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SkyAndLocationTabTest {

    @Test
    public void skyPostsNoCanvasWhenTheSurfaceIsGone() throws Exception {
        MainActivity activity = App.startWithGps();
        assertFalse(App.postsNullWhenTheSurfaceIsGone(
                (SatelliteView) App.tab(activity, 1).getView().findViewById(R.id.satellite_view)));
    }

    @Test
    public void skyPutsEachSatelliteOnTheDialByAzimuthAndElevation() {
        MainActivity activity = App.startWithGps();
        ((RadioGroup) activity.findViewById(R.id.group)).getChildAt(1).performClick();
        App.idle();
        App.receiver().simulateGnssStatus(App.mixedSky());
        SatelliteStatus status = new SatelliteStatus(App.locationManager());
        status.refresh();

        SatelliteView view = (SatelliteView) App.tab(activity, 1).getView().findViewById(R.id.satellite_view);
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.drawSatellites(status, new Canvas(bitmap));

        int spacing = (int) activity.getResources().getDimension(R.dimen.layout_spacing);
        int corner = (int) activity.getResources().getDimension(R.dimen.satellite_radius) - 1;
        // The dial's diameter is the smaller of width minus 2 spacings and height minus 5
        // spacings. Its centre is at half the width across and 4 spacings plus half the diameter
        // down.
        int dimension = Math.min(view.getWidth() - 2 * spacing, view.getHeight() - 5 * spacing);
        // This is integer division before widening to double, so a diameter of 201 gives a radius
        // of 100.0.
        double radius = dimension / 2;
        List<String> drawn = new ArrayList<>();
        for (SatelliteInfo satellite : status.getSatellites()) {
            // Elevation 90 maps to the centre and 0 to the rim; with radius 100, elevation 30
            // gives r = 66.67.
            double r = radius * (90 - satellite.getElevation()) / 90;
            double azimuth = Math.toRadians(satellite.getAzimuth());
            int x = (int) (view.getWidth() / 2 + r * Math.sin(azimuth));
            // Azimuth 0 points straight up (y shrinks) and 90 points right (x grows).
            int y = (int) (4 * spacing + dimension / 2 - r * Math.cos(azimuth));
            // Left of the centre: a PRN label starts just right of it.
            int colour = bitmap.getPixel(x - 3, y);
            // Corner is the satellite radius minus one. A pixel that far up and left of the centre
            // matches the centre colour only for a square mark, not for a circle.
            boolean square = bitmap.getPixel(x - corner, y - corner) == colour;
            drawn.add(Integer.toHexString(colour) + (square ? " square" : " circle"));
        }
        // The first two satellites are drawn as circles and the last three as squares, in the
        // chart colours of the signal tab.
        assertEquals(List.of(hex(Color.BLUE) + " circle", hex(Color.DKGRAY) + " circle",
                hex(Color.GREEN) + " square", hex(Color.MAGENTA) + " square",
                hex(Color.DKGRAY) + " square"), drawn);
    }

    private static String hex(int colour) {
        return Integer.toHexString(colour);
    }

    /**
     * Field order: latitude, longitude, altitude, speed, bearing, accuracy.
     */
    private static String values(Fragment tab) {
        List<String> values = new ArrayList<>();
        for (int id : new int[]{R.id.location_latitude, R.id.location_longitude, R.id.location_altitude,
                R.id.location_speed, R.id.location_bearing, R.id.location_accuracy}) {
            values.add(App.text(tab, id));
        }
        return values.toString();
    }

    @Test
    public void locationTabShowsEachLocationAndResetsWhenGpsGoesOff() {
        Fragment tab = App.tab(App.startWithGps(), 2);
        App.receiver().simulateLocation(App.location(31.25, 121.5, 1000));
        App.idle();
        // Latitude and longitude are the values passed in; the other four come from App.location,
        // as the next location shows them unchanged.
        assertEquals("[31.25, 121.5, 12.5, 1.5, 90.0, 4.0]", values(tab));
        App.receiver().simulateLocation(App.location(-33.75, 151.25, 5000));
        App.idle();
        assertEquals("[-33.75, 151.25, 12.5, 1.5, 90.0, 4.0]", values(tab));
        // The time field shows the location time, 5000 ms, in yyyy-MM-dd HH:mm:ss form in the
        // default time zone.
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(5000)),
                App.text(tab, R.id.location_time));

        App.receiver().setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        App.idle();
        // With GPS off, all six fields are reset to "0".
        assertEquals("[0, 0, 0, 0, 0, 0]", values(tab));
    }
}
