/*
 * Checks the tab at index 3 of the main activity, which shows NMEA sentences from the receiver
 * with time stamps and can pause, clear, save and open logs. Each test starts the activity with
 * GPS, feeds text pieces one simulated second apart through the receiver, and lets the main looper
 * run. It then reads the tab's text view back and strips the time stamps. The time field carries
 * the NMEA clock across every send in one test.
 */
package selrolia.com.gnsshelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.widget.Button;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import com.selrolia.gnsshelper.R;

import selrolia.com.gnsshelper.activity.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class MessageTabTest {
    private MainActivity activity;
    private Fragment tab;
    /**
     * Simulated NMEA time in milliseconds. JUnit makes a new instance for each test, so it starts
     * at 0 and the first piece sent gets 1000.
     */
    private long time;

    @Before
    public void start() {
        activity = App.startWithGps();
        tab = App.tab(activity, 3);
    }

    /** NMEA text from the receiver, one piece a second. */
    private void send(String... pieces) {
        for (String piece : pieces) {
            // The clock advances before each piece, so three pieces sent from a fresh test carry
            // 1000, 2000 and 3000.
            time += 1000;
            App.receiver().simulateNmeaMessage(piece, time);
        }
        // One idle after all the pieces runs the UI work they posted before any assertion reads
        // the tab.
        App.idle();
    }

    /**
     * A sentence shows once the next one has been joined and a later second redraws the tab, so
     * two more follow it.
     */
    private void sendShown(String... sentences) {
        send(sentences);
        // These filler sentences end up on the tab too, so callers compare only a subList or use
        // contains.
        send("$GPZDA,1*00\r\n", "$GPZDA,2*00\r\n");
    }

    /** The sentences shown, without their time stamps. */
    private List<String> shown() {
        List<String> sentences = new ArrayList<>();
        for (String line : App.text(tab, R.id.message_info).split("\n")) {
            // Splitting on "\n" leaves each sentence's "\r" on its line, so the pattern keeps only
            // lines that start with an HH:mm:ss stamp and a '$' and end in "\r".
            if (line.matches("\\d\\d:\\d\\d:\\d\\d \\$.*\r")) {
                // For example, "12:00:01 $GPGGA,1*11\r" becomes "$GPGGA,1*11": cut at the '$' and
                // drop the trailing "\r".
                sentences.add(line.substring(line.indexOf('$'), line.length() - 1));
            }
        }
        return sentences;
    }

    private void click(int id) {
        // This needs the tab's view to exist; the idle afterwards lets the click's UI changes land
        // before the caller checks them.
        tab.getView().findViewById(id).performClick();
        App.idle();
    }

    @Test
    public void sentencesOfEverySystemShowAfterTheirTimeStampsAndTheLast60Stay() {
        sendShown("$GPGGA,1*11\r\n", "$BDGSV,2*22\r\n", "$GLGSV,3*33\r\n", "$GAGSV,4*44\r\n");
        assertEquals(List.of("$GPGGA,1*11", "$BDGSV,2*22", "$GLGSV,3*33", "$GAGSV,4*44"),
                shown().subList(0, 4));

        // Seventy more sentences overflow the list, and one trailing sentence redraws it. The
        // newest shown is GPGSV,68, so a full list of 60 begins at 68 − 59 = 9, and everything
        // earlier has been dropped.
        for (int i = 0; i < 70; i++) {
            send("$GPGSV," + i + "*00\r\n");
        }
        send("$GPZDA,1*00\r\n");
        List<String> shown = shown();
        assertEquals(60, shown.size());
        assertEquals("$GPGSV,9*00", shown.get(0));
        assertEquals("$GPGSV,68*00", shown.get(59));
    }

    @Test
    public void uncheckedSystemsPauseAndClear() {
        // BDS is unchecked before any sentence arrives; the first line has one time stamp.
        click(R.id.message_bds);
        sendShown("$GPGGA,1*11\r\n", "$BDGSV,2*22\r\n", "$GLGSV,3*33\r\n");
        // The text must begin with GPGGA and one time stamp, with nothing before it.
        assertTrue(App.text(tab, R.id.message_info).matches(
                "\\d\\d:\\d\\d:\\d\\d \\$GPGGA,1\\*11\r\n(?s).*"));
        // BDGSV was sent between these two but is absent because BDS is unchecked.
        assertEquals(List.of("$GPGGA,1*11", "$GLGSV,3*33"), shown().subList(0, 2));

        // While paused, the button reads CONTINUE; a second click resumes, and sentences sent in
        // between never appear.
        click(R.id.message_pause);
        assertEquals("CONTINUE", ((Button) tab.getView().findViewById(R.id.message_pause)).getText());
        sendShown("$GAGSV,4*44\r\n");
        assertFalse(shown().contains("$GAGSV,4*44"));
        click(R.id.message_pause);
        sendShown("$GAGSV,5*55\r\n");
        assertTrue(shown().contains("$GAGSV,5*55"));

        click(R.id.message_clear);
        // Clear empties the whole text view, not just the sentences.
        assertEquals("", App.text(tab, R.id.message_info));
    }

    @Test
    public void saveWritesEverySentenceToANewLogUntilCancel() throws Exception {
        click(R.id.message_save);
        String saveAs = ShadowToast.getTextOfLatestToast();
        // The toast names the new log: a fourteen-digit .txt name under gnss_helper/files.
        assertTrue(saveAs, saveAs.matches("SAVE AS :.*/gnss_helper/files/\\d{14}\\.txt"));
        File log = new File(saveAs.substring("SAVE AS :".length()));
        // The first click creates the file at once, before any sentence arrives.
        assertTrue(log.exists());

        send("$GPGGA,1*11\r\n", "$BDGSV,2*22\r\n", "$GLGSV,3*33\r\n");
        // The lines are written and flushed off the main thread.
        Thread.sleep(500);
        // The second click ends saving and toasts SAVED; the file is read only after that.
        click(R.id.message_save);
        assertEquals("SAVED", ShadowToast.getTextOfLatestToast());
        String written = new String(Files.readAllBytes(log.toPath()));
        // Only the first two sentences are checked; GLGSV, the last piece sent, is not.
        for (String sentence : new String[]{"\\$GPGGA,1\\*11", "\\$BDGSV,2\\*22"}) {
            // (?s) lets .* span lines. Each sentence must sit after a time stamp and end with
            // CRLF.
            assertTrue(written, written.matches("(?s).*\\d\\d:\\d\\d:\\d\\d " + sentence + "\r\n.*"));
        }
    }

    @Test
    public void openHandsTheLogFolderToAndroid() {
        click(R.id.message_open);
        // Robolectric records the intent instead of launching anything.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("com.selrolia.gnsshelper.files", intent.getData().getAuthority());
        // The log folder is shared through a content URI whose path is either the external or the
        // internal logs folder.
        assertTrue(intent.getData().getPath().matches("/(external|internal)_logs/files"));
    }

    @Test
    public void monitorJoinsTextThatArrivesInPiecesOrWithoutALeadingDollar() {
        // The first sentence is split across two pieces, with its "\r" and "\n" arriving
        // separately. Pieces that do not begin with '$' are joined onto the pending text, and one
        // piece carries the end of one sentence and the whole of the next, yielding three
        // sentences.
        sendShown("$GPGGA,1", ",2*11\r", "\n$GPGSA,3", ",4*22\r\n$GPVTG,5*33\r\n");
        assertEquals(List.of("$GPGGA,1,2*11", "$GPGSA,3,4*22", "$GPVTG,5*33"), shown().subList(0, 3));
    }
}
