/*
 * Checks the tab at index 0 and SatelliteStatus as the receiver reports satellites, locations and
 * provider changes. The tests cover the four satellite counts, the status and fix labels, and the
 * permission dialog. Native graphics mode makes the bar charts draw real pixels into bitmaps,
 * which bars() then reads back as a row of colours. The last test builds a GnssStatus by hand to
 * check the PRN and constellation each satellite is given.
 */
package selrolia.com.gnsshelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.location.GnssStatus;
import android.location.LocationManager;
import android.view.SurfaceView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.selrolia.gnsshelper.R;

import selrolia.com.gnsshelper.graphics.BarChart;
import selrolia.com.gnsshelper.graphics.BdsBarChart;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignalTabTest {

    /**
     * Order: all visible, all connected, BDS visible, BDS connected; the mixed sky gives [5, 3, 2,
     * 1].
     */
    private static String[] counts(Fragment tab) {
        return new String[]{App.text(tab, R.id.visiable_num), App.text(tab, R.id.connect_num),
                App.text(tab, R.id.bds_visiable_num), App.text(tab, R.id.bds_connect_num)};
    }

    private static String fix(Fragment tab) {
        return App.text(tab, R.id.gnss_fix_status);
    }

    @Test
    public void satelliteStatusSetsTheCountsAndGpsOffResetsThem() {
        Fragment tab = App.tab(App.startWithGps(), 0);
        App.receiver().simulateGnssStatus(App.mixedSky());
        App.idle();
        assertEquals("LOCATION PERMISSION", App.text(tab, R.id.gnss_status));
        assertEquals("[5, 3, 2, 1]", Arrays.toString(counts(tab)));

        // Turning off the GPS provider changes the status label and zeroes all four counts.
        App.receiver().setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        App.idle();
        assertEquals("LOCATION OFF", App.text(tab, R.id.gnss_status));
        assertEquals("[0, 0, 0, 0]", Arrays.toString(counts(tab)));
    }

    @Test
    public void fixStateFollowsStatusLocationAndStop() {
        Fragment tab = App.tab(App.startWithGps(), 0);
        App.receiver().simulateGnssStatus(App.mixedSky());
        App.idle();
        // The label goes FIX on satellite status alone, FIX EXIST after a location, FLOAT after a
        // stop event, and FIX EXIST again after a first-fix event.
        assertEquals("FIX", fix(tab));
        App.receiver().simulateLocation(App.location(31.2, 121.5, 1000));
        App.idle();
        assertEquals("FIX EXIST", fix(tab));
        App.receiver().simulateGnssStatusStopped();
        App.idle();
        assertEquals("FLOAT", fix(tab));
        App.receiver().simulateGnssStatusFirstFix(3000);
        App.idle();
        assertEquals("FIX EXIST", fix(tab));
    }

    @Test
    public void fixFromALocationLastsTwoStatusUpdates() {
        Fragment tab = App.tab(App.startWithGps(), 0);
        App.receiver().simulateLocation(App.location(31.2, 121.5, 1000));
        App.idle();
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            App.receiver().simulateGnssStatus(App.mixedSky());
            App.idle();
            shown.add(fix(tab));
        }
        // After one location, the first two status updates still show FIX EXIST and the third
        // falls back to FIX.
        assertEquals("[FIX EXIST, FIX EXIST, FIX]", shown.toString());
    }

    /**
     * Only these colours count as bars; background, grid or any other pixel colour is skipped.
     */
    private static final List<Integer> BAR_COLOURS = Arrays.asList(Color.BLUE, Color.GREEN,
            Color.YELLOW, Color.MAGENTA, Color.RED, Color.DKGRAY);

    /** The colour of each bar, left to right, in the lowest row that holds a bar. */
    static List<Integer> bars(Bitmap bitmap) {
        // Rows are scanned from the bottom up. The first row holding at least one bar colour other
        // than DKGRAY wins, so rows with only DKGRAY are passed over.
        for (int y = bitmap.getHeight() - 1; y >= 0; y--) {
            List<Integer> bars = new ArrayList<>();
            for (int x = 0; x < bitmap.getWidth(); x++) {
                int colour = bitmap.getPixel(x, y);
                // A bar is counted at its leftmost pixel, where the colour differs from the pixel
                // to its left. Two touching bars of one colour would count as one.
                if (BAR_COLOURS.contains(colour) && (x == 0 || bitmap.getPixel(x - 1, y) != colour)) {
                    bars.add(colour);
                }
            }
            if (!bars.isEmpty() && !bars.stream().allMatch(c -> c == Color.DKGRAY)) {
                return bars;
            }
        }
        // An empty list means no row held a qualifying bar.
        return new ArrayList<>();
    }

    @Test
    public void chartsDrawABarASatelliteColouredBySnrWhenUsed() {
        Fragment tab = App.tab(App.startWithGps(), 0);
        App.receiver().simulateGnssStatus(App.mixedSky());
        App.idle();
        // This separate status reads the same simulated sky. Until refresh() it reports nothing,
        // as the last test shows with a visible count of 0.
        SatelliteStatus status = new SatelliteStatus(App.locationManager());
        status.refresh();

        BarChart chart = (BarChart) tab.getView().findViewById(R.id.snr_view);
        Bitmap bitmap = Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888);
        // The grid is drawn first and the bars over it on the same bitmap, so bar pixels are not
        // hidden by grid lines.
        chart.drawGrid(new Canvas(bitmap));
        chart.drawBars(status, new Canvas(bitmap));
        // All five satellites of the mixed sky appear left to right. The BDS chart below shows
        // only its two BDS satellites, matching the BDS visible count of 2.
        assertEquals(Arrays.asList(Color.BLUE, Color.DKGRAY, Color.GREEN, Color.MAGENTA, Color.DKGRAY),
                bars(bitmap));

        BdsBarChart bdsChart = (BdsBarChart) tab.getView().findViewById(R.id.bds_snr_view);
        bitmap = Bitmap.createBitmap(bdsChart.getWidth(), bdsChart.getHeight(), Bitmap.Config.ARGB_8888);
        bdsChart.drawGrid(new Canvas(bitmap));
        bdsChart.drawBars(status, new Canvas(bitmap));
        assertEquals(Arrays.asList(Color.MAGENTA, Color.DKGRAY), bars(bitmap));
    }

    @Test
    public void chartsPostNoCanvasWhenTheSurfaceIsGone() throws Exception {
        Fragment tab = App.tab(App.startWithGps(), 0);
        // Both charts are asked the same question; each must answer false.
        assertFalse(App.postsNullWhenTheSurfaceIsGone((SurfaceView) tab.getView().findViewById(R.id.snr_view)));
        assertFalse(App.postsNullWhenTheSurfaceIsGone((SurfaceView) tab.getView().findViewById(R.id.bds_snr_view)));
    }

    @Test
    public void gnssSwitchTellsHowToAddThePermission() {
        Fragment tab = App.tab(App.startWithGps(), 0);
        tab.getView().findViewById(R.id.gnss_switch).performClick();
        // Clicking the switch opens an alert dialog titled ADD PERMISSION.
        assertEquals("ADD PERMISSION", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void systemFollowsFromThePrnThatGpsStatusGives() {
        GnssStatus.Builder builder = new GnssStatus.Builder();
        // Six satellites, one per constellation, with the used flag set on GPS, BeiDou and
        // Galileo.
        App.satellite(builder, GnssStatus.CONSTELLATION_GPS, 5, 30, 10, 10, true);
        App.satellite(builder, GnssStatus.CONSTELLATION_SBAS, 120, 30, 10, 10, false);
        App.satellite(builder, GnssStatus.CONSTELLATION_GLONASS, 3, 30, 10, 10, false);
        App.satellite(builder, GnssStatus.CONSTELLATION_QZSS, 193, 30, 10, 10, false);
        App.satellite(builder, GnssStatus.CONSTELLATION_BEIDOU, 7, 30, 10, 10, true);
        App.satellite(builder, GnssStatus.CONSTELLATION_GALILEO, 4, 30, 10, 10, true);
        App.receiver().simulateGnssStatus(builder.build());
        SatelliteStatus status = new SatelliteStatus(App.locationManager());
        // Before refresh() the status holds no satellites even though the receiver already has
        // them.
        assertEquals(0, status.getVisibleCount());

        status.refresh();
        List<String> systems = new ArrayList<>();
        for (SatelliteInfo satellite : status.getSatellites()) {
            systems.add(satellite.getPrn() + " " + satellite.getConstellation());
        }
        // Galileo is not listed. Other PRNs are remapped by constellation: SBAS 120 becomes 33
        // (120 − 87), GLONASS 3 becomes 67 (3 + 64), BeiDou 7 becomes 207 (7 + 200); GPS 5 and
        // QZSS 193 keep theirs.
        assertEquals("[5 gps, 33 sbas, 67 glonass, 193 qzss, 207 bds]", systems.toString());
        assertEquals(207, status.getBdsSatellites().get(0).getPrn());
        // Two are connected, GPS and BeiDou, since the used Galileo satellite is not among those
        // listed.
        assertEquals(2, status.getConnectedCount());
    }
}
