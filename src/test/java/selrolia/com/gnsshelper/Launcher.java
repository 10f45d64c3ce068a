/*
 * Replays a text sample into a running MainActivity and prints every tab's text views. main passes
 * the file path as a system property and runs the single test. The test starts the activity,
 * grants location, turns GPS on and answers the permission request. It then turns each sample line
 * into one receiver event, idles the main looper after each, and finally walks each tab's view
 * tree.
 */
package selrolia.com.gnsshelper;

import android.app.Fragment;
import android.content.pm.PackageManager;
import android.location.GnssStatus;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import selrolia.com.gnsshelper.activity.MainActivity;

/**
 * Starts the app in its host, Robolectric: MainActivity as Android starts it, the permission
 * request answered as a user who allows it, GPS on, then the events of the sample file named on
 * the command line handed to the GNSS receiver stand-in, and what each tab's text views show.
 * Sample lines: "nmea SENTENCE", "satellites SYSTEM:SVID:SNR:ELEVATION:AZIMUTH:USED ...",
 * "location LATITUDE LONGITUDE TIME", "started", "stopped", "firstfix MILLIS"; # starts a comment.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    public static void main(String[] args) {
        // Robolectric loads this class again in its own class loader, so the path goes as a property.
        System.setProperty("gnss.sample", args[0]);
        JUnitCore.main(Launcher.class.getName());
    }

    @Test
    public void run() throws Exception {
        List<String> sample = Files.readAllLines(Paths.get(System.getProperty("gnss.sample")));
        // The activity is set up before the permissions are granted, so it starts without them and
        // the later result call is what gets the monitor built.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        App.grantLocation();
        App.receiver().setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        int granted = PackageManager.PERMISSION_GRANTED;
        // Request code 1 is the code the activity asks with, as MainActivityTest checks.
        controller.get().onRequestPermissionsResult(1, new String[0], new int[]{granted, granted, granted});
        App.idle();

        // The running clock starts at the wall time and moves 1000 ms per line, comment lines
        // aside, so NMEA time stamps rise by a second each. A blank line splits to one empty word,
        // falls to default and still moves the clock.
        long time = System.currentTimeMillis();
        for (String line : sample) {
            String[] words = line.trim().split("\\s+");
            if (words[0].startsWith("#")) {
                continue;
            }
            time += 1000;
            switch (words[0]) {
                case "nmea":
                    // The sentence gets the CR LF ending that NMEA lines carry.
                    App.receiver().simulateNmeaMessage(words[1] + "\r\n", time);
                    break;
                case "satellites":
                    GnssStatus.Builder builder = new GnssStatus.Builder();
                    for (int i = 1; i < words.length; i++) {
                        String[] s = words[i].split(":");
                        // A token such as GPS:5:45:90:0:used adds GPS 5 with SNR 45, elevation 90
                        // and azimuth 0, in the fix; any word but used in the sixth place leaves
                        // it out of the fix.
                        App.satellite(builder, constellation(s[0]), Integer.parseInt(s[1]),
                                Float.parseFloat(s[2]), Float.parseFloat(s[3]),
                                Float.parseFloat(s[4]), s[5].equals("used"));
                    }
                    App.receiver().simulateGnssStatus(builder.build());
                    break;
                case "location":
                    // Location lines use their own time, not the running clock.
                    App.receiver().simulateLocation(App.location(Double.parseDouble(words[1]),
                            Double.parseDouble(words[2]), Long.parseLong(words[3])));
                    break;
                case "started":
                    App.receiver().simulateGnssStatusStarted();
                    break;
                case "stopped":
                    App.receiver().simulateGnssStatusStopped();
                    break;
                case "firstfix":
                    App.receiver().simulateGnssStatusFirstFix(Integer.parseInt(words[1]));
                    break;
                default:
                    break;
            }
            App.idle();
        }

        for (int i = 0; i < 4; i++) {
            Fragment tab = App.tab(controller.get(), i);
            System.out.println("== " + tab.getClass().getSimpleName());
            print(tab.getView());
        }
    }

    /**
     * System names other than the five listed, misspellings included, all become Galileo.
     */
    private static int constellation(String system) {
        switch (system) {
            case "GPS":
                return GnssStatus.CONSTELLATION_GPS;
            case "GLONASS":
                return GnssStatus.CONSTELLATION_GLONASS;
            case "BEIDOU":
                return GnssStatus.CONSTELLATION_BEIDOU;
            case "QZSS":
                return GnssStatus.CONSTELLATION_QZSS;
            case "SBAS":
                return GnssStatus.CONSTELLATION_SBAS;
            default:
                return GnssStatus.CONSTELLATION_GALILEO;
        }
    }

    /**
     * Goes depth-first through the view tree; each text view prints as its id's resource entry
     * name, a colon and its current text.
     */
    private static void print(View view) {
        if (view instanceof TextView) {
            System.out.println(view.getResources().getResourceEntryName(view.getId()) + ": "
                    + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
