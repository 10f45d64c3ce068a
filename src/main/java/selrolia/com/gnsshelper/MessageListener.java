package selrolia.com.gnsshelper;

/**
 * Receives each NMEA sentence that GpsMonitor has joined, with its time stamp.
 */
public interface MessageListener {
    /**
     * msg and timestamp arrive together; isNMEA tells whether msg is an NMEA sentence.
     */
    void onMessage(long timestamp, String msg, boolean isNMEA);
}
