/*
 * Hosts the main screen. onCreate builds the signal, measurement, sensor and message objects and
 * passes them, with the title buttons and radio group, to a MainController. Location work runs
 * separately. onStart asks for fine and coarse location under request code 1 when either is
 * missing, and the answer arrives in onRequestPermissionsResult. Both that method and the
 * already-granted branch of onStart read the last GPS fix and build a GpsMonitor over the same
 * four objects; onDestroy removes that monitor's listeners. One dialog guards the back key, and
 * another sends the user to the system location settings when no provider is on.
 */
package selrolia.com.gnsshelper.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.core.app.ActivityCompat;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.selrolia.gnsshelper.R;

import selrolia.com.gnsshelper.AnalyticsApplication;
import selrolia.com.gnsshelper.BaseActivity;
import selrolia.com.gnsshelper.GpsMonitor;
import selrolia.com.gnsshelper.LocationManagerProvider;
import selrolia.com.gnsshelper.MainController;
import selrolia.com.gnsshelper.MessageFragment;
import selrolia.com.gnsshelper.PermissionChecker;
import selrolia.com.gnsshelper.SensorSource;
import selrolia.com.gnsshelper.SignalFragment;
import selrolia.com.gnsshelper.SignalMeasurement;
import selrolia.com.gnsshelper.StatusProvider;

public class MainActivity extends BaseActivity {
    /**
     * Requested together in onStart. In onRequestPermissionsResult, grantResults[0] answers the
     * first entry, fine location.
     */
    private static String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.INTERNET,
            Manifest.permission.ACCESS_COARSE_LOCATION};
    private SignalFragment signalFragment;
    private SignalMeasurement signalMeasurement;
    private SensorSource sensorSource;
    private MessageFragment messageFragment;
    /**
     * Built at most once per activity instance. It stays null until location permission is
     * granted, which is why onDestroy checks it.
     */
    private GpsMonitor locationTracker;
    private LocationManagerProvider locationManagerProvider;
    private LocationManager locationManager;
    private Location lastLocation;
    private Tracker tracker;

    @Override
    public void onBackPressed() {
        // Replaces the default back action. Only YES finishes the activity; NO closes the dialog
        // and leaves the activity running.
        new AlertDialog.Builder(this)
                .setTitle("ARE YOU SURE ？")
                .setIcon(R.drawable.menu_exit_alert)
                .setPositiveButton("YES",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                    int which) {
                                MainActivity.this.finish();
                            }
                        }).setNegativeButton("NO", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

        // The cast only succeeds when the application object is an AnalyticsApplication. One
        // screen view is sent each time the activity is created.
        AnalyticsApplication app = (AnalyticsApplication) getApplication();
        tracker = app.getTracker();
        tracker.setScreenName("Image~16842755");
        tracker.send(new HitBuilders.ScreenViewBuilder().build());

        ImageView backButton = findViewById(R.id.title_back_btn);
        ImageView nextButton = findViewById(R.id.title_next_btn);

        StatusProvider statusProvider = getStatusProvider();

        // The controller below and the GpsMonitor built later receive these same instances. Since
        // onCreate runs before onStart, they exist by the time the monitor is constructed.
        signalFragment = new SignalFragment();
        signalMeasurement = new SignalMeasurement();
        sensorSource = new SensorSource();
        messageFragment = new MessageFragment();
        RadioGroup radioGroup = findViewById(R.id.group);


        new MainController(backButton, nextButton, statusProvider, signalFragment, signalMeasurement,
                sensorSource, messageFragment, radioGroup);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when permission was never granted, in which case there are no listeners to remove.
        if (locationTracker != null) {
            locationTracker.removeListeners();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int permsRequestCode, String[] permissions, int[] grantResults) {

        // Code 1 is the request code passed to requestPermissions in onStart. Results for any
        // other code are ignored.
        switch (permsRequestCode) {
            case 1:
                // Only the first result, fine location, is checked. An empty array or a denial
                // leaves the monitor unbuilt, and the next onStart asks again.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    locationManagerProvider = new LocationManagerProvider(this);
                    locationManager = locationManagerProvider.getLocationManager();
                    lastLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                    // With permission held, every provider may still be off. The settings dialog
                    // is then shown, but the monitor below is still built with whatever last fix
                    // was read.
                    if (!isLocationEnabled()) {
                        promptLocationSettings();
                    } else {
                        locationManagerProvider = new LocationManagerProvider(this);
                    }

                    // Keeps a single monitor per activity, whichever path reaches this point
                    // first.
                    if (locationTracker == null) {
                        locationTracker = new GpsMonitor(signalFragment, signalMeasurement, sensorSource, messageFragment,
                                locationManager, lastLocation);
                    }
                }
                break;

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the foreground with a provider on gets a new provider object, for example
        // after coming back from the settings screen that promptLocationSettings opens.
        if (isLocationEnabled()) {
            locationManagerProvider = new LocationManagerProvider(this);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Both location permissions must be held. Missing either one requests the whole array, and
        // the answer comes back in onRequestPermissionsResult rather than here.
        if ((PermissionChecker.checkPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) || (PermissionChecker.checkPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
            ActivityCompat.requestPermissions(this, permissions,
                    1);
        } else {
            if (!isLocationEnabled()) {
                promptLocationSettings();
            } else {
                locationManagerProvider = new LocationManagerProvider(this);
                locationManager = locationManagerProvider.getLocationManager();
                lastLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            }

            locationManagerProvider = new LocationManagerProvider(this);
            locationManager = locationManagerProvider.getLocationManager();
            lastLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            // On later starts the existing monitor is kept, so the last fix read just above only
            // reaches a monitor on the first build.
            if (locationTracker == null) {
                locationTracker = new GpsMonitor(signalFragment, signalMeasurement, sensorSource, messageFragment,
                        locationManager, lastLocation);
            }
        }

    }

    /**
     * Returns true when the GPS provider or the network provider is on. An exception from either
     * query is swallowed and counts as that provider being off.
     */
    public boolean isLocationEnabled() {
        boolean gpsEnabled = false;
        boolean networkEnabled = false;
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        try {
            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception e) {

        }

        try {
            networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception e) {

        }


        return gpsEnabled || networkEnabled;
    }

    public void promptLocationSettings() {
        AlertDialog.Builder adb = new AlertDialog.Builder(this);

        adb.setTitle("PLEASE . . .");
        adb.setMessage("TURN ON - LOCATION SERVICE !");
        // Only a positive button is set. OK opens the system location source settings screen.
        adb.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int id) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
            }
        });
        adb.show();
    }


}
