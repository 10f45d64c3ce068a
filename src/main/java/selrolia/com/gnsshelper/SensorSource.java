/*
 * Shows the latest location on the location tab. The inflated view holds one text view per value,
 * and the callback fills them from each Location in the fixed order of VALUE_IDS. Any callback
 * with GPS off or with no location puts every value back to 0.
 */
package selrolia.com.gnsshelper;

import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrolia.gnsshelper.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The location tab: the values of the last location, fed by the callback from
 * getLocationCallback.
 */
public class SensorSource extends BaseFragment {
    /**
     * This order must match the order of the values array built in onLocation, since entry i of
     * that array is written into the view at index i here.
     */
    private static final int[] VALUE_IDS = {R.id.location_latitude, R.id.location_longitude,
            R.id.location_altitude, R.id.location_speed, R.id.location_bearing,
            R.id.location_accuracy, R.id.location_time};
    private TextView[] valueTexts = new TextView[VALUE_IDS.length];
    /**
     * Built once, with the default locale, when the fragment is made; it turns the location time
     * in epoch milliseconds into local date and time to the second.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tab_c, container, false);
        ((TextView) view.findViewById(R.id.title_name_content)).setText(R.string.location);
        for (int i = 0; i < VALUE_IDS.length; i++) {
            valueTexts[i] = view.findViewById(VALUE_IDS[i]);
        }
        // A fresh view shows 0 in every field until a location arrives.
        resetViews();
        return view;
    }

    private LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocation(Location location, boolean gpsEnabled) {
            if (!gpsEnabled || location == null) {
                resetViews();
                return;
            }
            String[] values = {String.valueOf(location.getLatitude()),
                    String.valueOf(location.getLongitude()), String.valueOf(location.getAltitude()),
                    String.valueOf(location.getSpeed()), String.valueOf(location.getBearing()),
                    String.valueOf(location.getAccuracy()),
                    timeFormat.format(new Date(location.getTime()))};
            for (int i = 0; i < values.length; i++) {
                valueTexts[i].setText(values[i]);
            }
        }
    };

    public LocationCallback getLocationCallback() {
        return locationCallback;
    }

    private void resetViews() {
        for (TextView valueText : valueTexts) {
            valueText.setText("0");
        }
    }
}
