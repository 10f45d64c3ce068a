package selrolia.com.gnsshelper;

/**
 * Flushes a {@link LogWriter} off the main thread.
 */
public class LogFlushTask extends Thread {

    private LogWriter target;

    public LogFlushTask(LogWriter target) {
        this.target = target;
    }

    /**
     * Each flush needs a new task, as a Thread can be started only once.
     */
    @Override
    public void run() {
        target.flush();
    }
}
