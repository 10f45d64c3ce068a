/*
 * Drives MainActivity under Robolectric through App's helpers. The tests cover what the first
 * screen shows and sends to analytics, and how the location permission request and its answers
 * decide whether the GPS status listener is registered. They also check that destroy unregisters
 * it, the dialogs for location off and for back, and how the radio buttons and title buttons move
 * between the four tabs.
 */
package selrolia.com.gnsshelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.provider.Settings;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;
import java.util.Map;

import com.selrolia.gnsshelper.R;

import selrolia.com.gnsshelper.activity.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Returns the index of the one visible tab, or -1 when all four are hidden; a second visible
     * tab fails the assertion inside the loop.
     */
    private static int shownTab(MainActivity activity) {
        int shown = -1;
        for (int i = 0; i < 4; i++) {
            if (!App.tab(activity, i).isHidden()) {
                assertEquals("one tab shown", -1, shown);
                shown = i;
            }
        }
        return shown;
    }

    @Test
    public void startShowsTheSignalTabAndSendsOneScreenView() {
        MainActivity activity = App.startWithGps();

        assertEquals(0, shownTab(activity));
        assertTrue(App.tab(activity, 0) instanceof SignalFragment);
        assertEquals("SIGNAL", App.text(App.tab(activity, 0), R.id.title_name_content));
        List<Map<String, String>> hits =
                ((AnalyticsApplication) activity.getApplication()).getTracker().getSentHits();
        assertEquals(1, hits.size());
        assertEquals("screenview", hits.get(0).get("&t"));
    }

    @Test
    public void permissionIsAskedWithCodeOneAndItsGrantBuildsTheMonitor() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowActivity.PermissionsRequest request = shadowOf(controller.get()).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        // Before any answer, no GPS status listener is registered, so asking alone builds nothing.
        assertTrue(App.receiver().getGpsStatusListeners().isEmpty());

        App.grantLocation();
        int granted = PackageManager.PERMISSION_GRANTED;
        // The grant is made in the shadow first; the result call with three granted entries then
        // leads to exactly one listener.
        controller.get().onRequestPermissionsResult(1, request.requestedPermissions,
                new int[]{granted, granted, granted});
        assertEquals(1, App.receiver().getGpsStatusListeners().size());
    }

    @Test
    public void deniedLocationBuildsNoMonitor() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowActivity.PermissionsRequest request = shadowOf(controller.get()).getLastRequestedPermission();
        // One result per requested permission, in the same order, so both arrays keep the same
        // length.
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            // INTERNET is granted at install; the location permissions are denied.
            results[i] = request.requestedPermissions[i].equals(android.Manifest.permission.INTERNET)
                    ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        controller.get().onRequestPermissionsResult(1, request.requestedPermissions, results);
        assertTrue(App.receiver().getGpsStatusListeners().isEmpty());
    }

    @Test
    public void heldPermissionBuildsOneMonitorAtStart() {
        App.grantLocation();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // With location already held, the listener is registered during setup and no permission is
        // requested at all.
        assertEquals(1, App.receiver().getGpsStatusListeners().size());
        assertEquals(null, shadowOf(controller.get()).getLastRequestedPermission());

        // Stopping and starting again must not register a second listener, so the count stays at
        // 1.
        controller.pause().stop().start();
        assertEquals(1, App.receiver().getGpsStatusListeners().size());
    }

    @Test
    public void destroyStopsTheUpdatesOfTheReceiver() {
        App.grantLocation();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The text view is taken before destroy, while the tab still has its view.
        TextView nmea = (TextView) App.tab(controller.get(), 3).getView().findViewById(R.id.message_info);
        controller.pause().stop().destroy();
        assertTrue(App.receiver().getGpsStatusListeners().isEmpty());
        assertTrue(App.receiver().getLocationUpdateListeners().isEmpty());
        // Three NMEA sentences at 1000, 2000 and 3000 ms after destroy must leave the message text
        // empty, as nothing is listening any more.
        for (int i = 1; i <= 3; i++) {
            App.receiver().simulateNmeaMessage("$GPGGA," + i + "*11\r\n", i * 1000L);
        }
        App.idle();
        assertEquals("", nmea.getText().toString());
    }

    @Test
    public void locationOffPromptsAndOkOpensTheSettings() {
        App.grantLocation();
        // Both GPS and network are turned off before start, which brings up the prompt.
        App.receiver().setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        App.receiver().setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("PLEASE . . .", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        App.idle();
        // Tapping OK starts an activity with the location source settings action.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS,
                shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void backAsksAndOnlyYesFinishes() {
        MainActivity activity = App.startWithGps();

        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("ARE YOU SURE ？", shadowOf(dialog).getTitle().toString());
        // The negative button only dismisses the dialog; the activity keeps running until a second
        // back is answered with the positive button.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        App.idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        App.idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void radioButtonsShowTheirTabAndTheTitleButtonsStepThroughThem() {
        MainActivity activity = App.startWithGps();
        RadioGroup group = (RadioGroup) activity.findViewById(R.id.group);
        // Buttons are clicked from the last down to the first, so the walk ends on tab 0 and each
        // step shows a different tab.
        for (int i = 3; i >= 0; i--) {
            group.getChildAt(i).performClick();
            App.idle();
            assertEquals(i, shownTab(activity));
        }

        // Next from tab 0 gives tab 1; back twice then goes from 1 to 0 and, wrapping with (0 + 3)
        // % 4, to 3.
        activity.findViewById(R.id.title_next_btn).performClick();
        App.idle();
        assertEquals(1, shownTab(activity));
        activity.findViewById(R.id.title_back_btn).performClick();
        activity.findViewById(R.id.title_back_btn).performClick();
        App.idle();
        assertEquals(3, shownTab(activity));
    }
}
