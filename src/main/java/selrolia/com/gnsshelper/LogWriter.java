package selrolia.com.gnsshelper;

import java.io.FileWriter;
import java.io.IOException;

/**
 * Writes NMEA lines to the log file that MessageFragment opened. With no writer set, saving has
 * stopped and nothing is written.
 */
public class LogWriter {
    private FileWriter writer;

    /**
     * Passing null stops saving; later writes and flushes then do nothing.
     */
    public void setWriter(FileWriter writer) {
        this.writer = writer;
    }

    public void write(String message) {
        try {
            if (writer != null) {
                writer.write(message);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void flush() {
        try {
            if (writer != null) {
                writer.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
