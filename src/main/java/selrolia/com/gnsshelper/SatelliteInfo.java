/*
 * Copies the PRN, SNR, azimuth, elevation and fix use of one GpsSatellite at construction, so the
 * getters return those values as they stood then. It also sorts the PRN into a system name by
 * range.
 */
package selrolia.com.gnsshelper;

import android.location.GpsSatellite;

/**
 * One satellite of a GpsStatus. Its PRN tells the system, as GpsStatus numbers them.
 */
public class SatelliteInfo {
    private int prn;
    private float snr;
    private float azimuth;
    private float elevation;
    private boolean usedInFix;

    public SatelliteInfo(GpsSatellite satellite) {
        prn = satellite.getPrn();
        snr = satellite.getSnr();
        azimuth = satellite.getAzimuth();
        elevation = satellite.getElevation();
        usedInFix = satellite.usedInFix();
    }

    /**
     * GPS 1-32, SBAS 33-64, GLONASS 65-96, QZSS 193-200 and BeiDou above 200.
     */
    public String getConstellation() {
        // Zero and negative PRNs also pass this first test and count as gps.
        if (prn <= 32) {
            return "gps";
        } else if (prn <= 64) {
            return "sbas";
        } else if (prn <= 96) {
            return "glonass";
        } else if (prn < 193) {
            // PRNs from 97 to 192 fall in no named range; 150, for one, fails the first three
            // tests and returns unknown.
            return "unknown";
        } else if (prn <= 200) {
            return "qzss";
        }
        return "bds";
    }

    public int getPrn() {
        return prn;
    }

    public float getSnr() {
        return snr;
    }

    public float getAzimuth() {
        return azimuth;
    }

    public float getElevation() {
        return elevation;
    }

    public boolean usedInFix() {
        return usedInFix;
    }
}
