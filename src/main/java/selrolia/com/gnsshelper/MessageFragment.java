/*
 * Shows a live, rolling view of text messages delivered through messageListener and can log them
 * to a text file. Each NMEA message goes through appendMessage, which stamps it with HH:mm:ss and,
 * while saving is on, queues a write and a flush on AsyncTask.SERIAL_EXECUTOR. Unless the display
 * is paused or the message's system is unchecked, it then adds the message to logBuffer, a
 * 60-sentence window copied into infoText. The buttons share clickListener to pause the display,
 * clear it, start or stop saving, and open the log directory; prepareLogDirectory must supply a
 * directory before toggleSaving opens a file in it. Nothing is handled until onCreateView has
 * built the views and formatters and set started.
 */
package selrolia.com.gnsshelper;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.selrolia.gnsshelper.R;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MessageFragment extends BaseFragment {

    private ScrollView scrollView;
    private TextView infoText;
    private Button pauseButton;
    private Button saveButton;
    private SimpleDateFormat timeFormat;
    private Timestamp timestamp;
    private StringBuilder logBuffer;
    /**
     * The HH:mm:ss string that last triggered a refresh of infoText, so the view is refreshed at
     * most once per distinct second of message time.
     */
    private String lastStamp;
    /**
     * Number of sentences held in logBuffer, capped at 60 by appendMessage and reset by the clear
     * button; it counts only sentences that passed the pause and system filters.
     */
    private int lineCount;
    private boolean started = false;
    /**
     * All four systems start shown; checkListener sets these flags as the boxes change.
     */
    private boolean gpsEnabled = true;
    private boolean bdsEnabled = true;
    private boolean glonassEnabled = true;
    private boolean galileoEnabled = true;
    private boolean paused = false;
    /**
     * Checked in appendMessage before the pause and filter checks, so the file receives every
     * non-empty message, including ones hidden on screen.
     */
    private boolean saving = false;
    private String logDirPath;
    private File logDirFile;
    private FileWriter logWriter;
    /**
     * Guards logWriter between appendMessage, which hands it to queued tasks, and toggleSaving,
     * which creates the file and drops the writer.
     */
    private Object writeLock = new Object();

    /**
     * Shared by all four checkboxes and dispatched on view id; a change affects only sentences
     * arriving afterwards, not those already in logBuffer.
     */
    CompoundButton.OnCheckedChangeListener checkListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
            switch (compoundButton.getId()) {
                case R.id.message_gps:
                    gpsEnabled = checked;
                    break;
                case R.id.message_bds:
                    bdsEnabled = checked;
                    break;
                case R.id.message_glonass:
                    glonassEnabled = checked;
                    break;
                case R.id.message_galileo:
                    galileoEnabled = checked;
                    break;
                default:
                    break;
            }
        }
    };

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.message_pause:
                    paused = !paused;
                    pauseButton.setText(paused ? "CONTINUE" : "PAUSE");
                    break;
                case R.id.message_clear:
                    infoText.setText("");
                    // StringBuilder.delete treats an end past the length as the length, so passing
                    // capacity() empties the whole buffer.
                    logBuffer.delete(0, logBuffer.capacity());
                    lineCount = 0;
                    break;
                case R.id.message_save:
                    // The flag is flipped first and undone if setup fails. A null directory puts
                    // it back to false, which sends toggleSaving into its stop branch, where it
                    // only acts if a writer exists.
                    saving = !saving;
                    if (saving) {
                        String path = prepareLogDirectory(view.getContext());
                        if (path != null) {
                            saveButton.setText("CANCEL");
                        } else {
                            saving = !saving;
                            saveButton.setText("SAVE");
                        }
                    } else {
                        saveButton.setText("SAVE");
                    }
                    toggleSaving(saving, view.getContext());
                    // No log file could be opened, so the toggle is reverted too.
                    if (saving && logWriter == null) {
                        saving = false;
                        saveButton.setText("SAVE");
                    }
                    break;
                case R.id.message_open:
                    // Opening needs only the directory, not a current log file, so it works
                    // whether or not saving is on.
                    String path = prepareLogDirectory(view.getContext());
                    if (path == null) {
                        break;
                    } else {
                        openFile(getContext(), path);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    private void showToast(Context context, String info) {
        Toast.makeText(context, info, Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns at once for null or empty input, so the charAt checks below never see an empty
     * string.
     */
    private void appendMessage(long timeStamp, String message) {
        // time
        if (message == null || message.isEmpty())
            return;
        // Reuses one Timestamp rather than allocating one per message; timeStamp is read as
        // milliseconds since the epoch.
        timestamp.setTime(timeStamp);
        String time = timeFormat.format(timestamp);
        // info
        String info = String.format("%s %s", time, message);
        if (saving) {
            synchronized (writeLock) {

                // setWriter is handed the FileWriter object current at this moment, inside the
                // lock, so it cannot observe toggleSaving changing the field halfway through.
                LogWriter taskWriter = new LogWriter();
                taskWriter.setWriter(logWriter);

                LogWriteTask saveTask = new LogWriteTask(taskWriter);
                saveTask.setMessage(info);

                LogFlushTask saveFlushTask = new LogFlushTask(taskWriter);

                // One task at a time, in the order queued, so lines keep their order and each
                // flush follows its write.
                AsyncTask.SERIAL_EXECUTOR.execute(saveTask);
                AsyncTask.SERIAL_EXECUTOR.execute(saveFlushTask);
            }
        }

        // return if paused
        if (paused)
            return;
        // skip sentences of disabled systems
        if (!gpsEnabled && 'P' == message.charAt(2)
                && 'G' == message.charAt(1) && '$' == message.charAt(0))
            return;
        // Each check matches the first three characters, and a sentence is dropped only when its
        // flag is off. With bdsEnabled false, "$BDGSV,..." returns here, while "$GPGSA,..." and
        // "$GNGGA,..." pass; prefixes that none of the four checks names are always shown.
        if (!bdsEnabled && 'D' == message.charAt(2)
                && 'B' == message.charAt(1) && '$' == message.charAt(0))
            return;
        if (!glonassEnabled && 'L' == message.charAt(2)
                && 'G' == message.charAt(1) && '$' == message.charAt(0))
            return;
        if (!galileoEnabled && 'A' == message.charAt(2)
                && 'G' == message.charAt(1) && '$' == message.charAt(0))
            return;
        // The view is copied from logBuffer before the current sentence is appended, so the screen
        // shows the buffer as of the previous message. Sentences arriving within the same second
        // wait for the next second's first message to appear.
        if (!time.equals(lastStamp)) {
            lastStamp = time;
            infoText.setText(logBuffer.toString());
        }
        // keep at most 60 sentences, dropping the oldest one up to its checksum
        if (++lineCount > 60) {
            lineCount = 60;
            // If the oldest sentence ends "...*3C" followed by its two line-end characters, with
            // '*' at index 40, delete(0, 45) removes indexes 0 to 44: the body, the '*', the two
            // checksum digits and the two line-end characters. With no '*' at all, indexOf gives
            // -1 and only the first four characters go.
            logBuffer.delete(0, logBuffer.indexOf("*") + 5);
        }
        logBuffer.append(info);
        // The scroll is posted rather than done at once, so it runs later from the view's message
        // queue on the UI thread.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
    }

    /**
     * Returns a directory path ending in '/', reusing the cached path while that directory still
     * exists. Otherwise it picks external storage when mounted, else the app's files directory,
     * and creates any missing directories. It returns null after a toast if creation fails, or
     * after a stack trace on any exception.
     */
    private String prepareLogDirectory(Context context) {
        if (logDirPath != null && logDirFile != null && logDirFile.exists())
            return logDirPath;
        try {
            String state = Environment.getExternalStorageState();
            if (state.equals(Environment.MEDIA_MOUNTED)) {
                // The trailing '/' lets toggleSaving append a file name directly to logDirPath.
                logDirPath = Environment.getExternalStorageDirectory().getCanonicalPath() + "/gnss_helper/files/";
            } else {
                logDirPath = context.getFilesDir() + "/gnss_helper/files/";
            }
            logDirFile = new File(logDirPath);
            if (!logDirFile.exists()) {
                if (!logDirFile.mkdirs()) {
                    showToast(context, "BAD PATH");
                    return null;
                }
            }
            return logDirPath;
        } catch (Exception expn) {
            expn.printStackTrace();
        }
        return null;
    }

    /**
     * Relies on prepareLogDirectory having set logDirPath. Starting opens a new file named from
     * the current time; stopping, or an IOException while starting, flushes and drops the current
     * writer.
     */
    private void toggleSaving(boolean saving, Context context) {
        if (saving) {
            // The name is the 14-digit yyyyMMddHHmmss time plus ".txt", so two starts in the same
            // second pick the same name. createNewFile then returns false, the toast says FILE NOT
            // CREATED and logWriter stays null, which the click handler treats as a failed start.
            String logFileName = String.format("%s.txt", new SimpleDateFormat(
                    "yyyyMMddHHmmss", Locale.getDefault()).format(new Date()));
            try {
                File newFile;
                synchronized (writeLock) {
                    newFile = new File(logDirPath + logFileName);
                    if (!newFile.createNewFile()) {
                        showToast(context, "FILE NOT CREATED");
                        return;
                    }
                }
                logWriter = new FileWriter(newFile, true);

                showToast(context, "SAVE AS :" + logDirPath + logFileName);
                return;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // saving: false or exception
        try {
            synchronized (writeLock) {
                // Flushing under writeLock pushes out buffered text before the field is cleared;
                // the SAVED toast appears only when a writer existed, so a failed start stays
                // silent.
                if (logWriter != null) {
                    logWriter.flush();
                    logWriter = null;
                    showToast(context, "SAVED");
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void openFile(Context context, String path) {
        // The FileOpener instance is not kept, so any effect it has must come from its
        // constructor.
        new FileOpener(context, path);
    }

    private void clearInfo() {
        infoText.setText("");
    }

    private void bindViews(View view) {
        ((TextView) view.findViewById(R.id.title_name_content))
                .setText(R.string.message);
        CheckBox messageGPS = view.findViewById(R.id.message_gps);
        CheckBox messageBDS = view.findViewById(R.id.message_bds);
        CheckBox messageGlonass = view
                .findViewById(R.id.message_glonass);
        CheckBox messageGalileo = view
                .findViewById(R.id.message_galileo);
        messageGPS.setOnCheckedChangeListener(checkListener);
        messageBDS.setOnCheckedChangeListener(checkListener);
        messageGlonass.setOnCheckedChangeListener(checkListener);
        messageGalileo.setOnCheckedChangeListener(checkListener);
        pauseButton = view.findViewById(R.id.message_pause);
        pauseButton.setText("PAUSE");
        Button clearButton = view.findViewById(R.id.message_clear);
        saveButton = view.findViewById(R.id.message_save);
        saveButton.setText("SAVE");
        Button openButton = view.findViewById(R.id.message_open);
        pauseButton.setOnClickListener(clickListener);
        openButton.setOnClickListener(clickListener);
        clearButton.setOnClickListener(clickListener);
        saveButton.setOnClickListener(clickListener);
        scrollView = view.findViewById(R.id.message_scroll_view);
        infoText = view.findViewById(R.id.message_info);
        // Matches the 60-sentence cap kept by appendMessage.
        infoText.setMaxLines(60);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.tab_d, container, false);
        bindViews(rootView);
        timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        timestamp = new Timestamp(0);
        // Starts at 1000 characters and grows as needed; clearing with delete does not shrink the
        // grown capacity.
        logBuffer = new StringBuilder(10 * 100);
        clearInfo();
        // Set last, so messageListener reaches appendMessage only after the views, timeFormat,
        // timestamp and logBuffer above exist.
        started = true;
        return rootView;
    }

    private MessageListener messageListener = new MessageListener() {
        @Override
        public void onMessage(long timestamp, String msg, boolean isNMEA) {
            if (started) {
                if (isNMEA) {
                    appendMessage(timestamp, msg);
                } else {
                    // A non-NMEA message clears only the visible text; logBuffer and lineCount
                    // keep their contents, so the next refresh in appendMessage puts them back on
                    // screen.
                    clearInfo();
                }
            }
        }
    };

    /**
     * The listener can be fetched and registered before onCreateView, since it ignores input until
     * started is set.
     */
    public MessageListener getMessageListener() {
        return messageListener;
    }

}
