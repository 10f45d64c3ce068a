package selrolia.com.gnsshelper;

import android.location.GpsSatellite;
import android.location.LocationManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The satellites of the last GpsStatus read, of all systems and of BDS alone. Empty until the
 * first refresh.
 */
public class SatelliteStatus {
    private LocationManager locationManager;
    // Replaced, never changed, by refresh, so a chart drawing on its own thread keeps a whole list.
    private List<SatelliteInfo> satellites = new ArrayList<>();
    private List<SatelliteInfo> bdsSatellites = new ArrayList<>();

    public SatelliteStatus(LocationManager locationManager) {
        this.locationManager = locationManager;
    }

    public void refresh() {
        List<SatelliteInfo> all = new ArrayList<>();
        List<SatelliteInfo> bds = new ArrayList<>();
        // Passing null makes getGpsStatus allocate a new GpsStatus each call rather than fill one
        // given.
        for (GpsSatellite satellite : locationManager.getGpsStatus(null).getSatellites()) {
            SatelliteInfo info = new SatelliteInfo(satellite);
            all.add(info);
            // BDS is the subset with PRN above 200, as getConstellation decides.
            if (info.getConstellation().equals("bds")) {
                bds.add(info);
            }
        }
        // Swapped in only after the loop. Readers get either the old lists or the whole new ones,
        // never a list still being filled.
        satellites = all;
        bdsSatellites = bds;
    }

    public List<SatelliteInfo> getSatellites() {
        return satellites;
    }

    public List<SatelliteInfo> getBdsSatellites() {
        return bdsSatellites;
    }

    /**
     * Visible means reported by the last status, whatever its SNR.
     */
    public int getVisibleCount() {
        return satellites.size();
    }

    public int getConnectedCount() {
        return countUsedInFix(satellites);
    }

    public int getBdsVisibleCount() {
        return bdsSatellites.size();
    }

    public int getBdsConnectedCount() {
        return countUsedInFix(bdsSatellites);
    }

    /**
     * Counts the satellites used in the fix; an empty list gives 0.
     */
    private static int countUsedInFix(List<SatelliteInfo> list) {
        int count = 0;
        for (SatelliteInfo satellite : list) {
            if (satellite.usedInFix()) {
                count++;
            }
        }
        return count;
    }
}
