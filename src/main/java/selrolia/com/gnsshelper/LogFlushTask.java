package selrolia.com.gnsshelper;

/**
 * Flushes a {@link LogWriter} on its own thread.
 */
public class LogFlushTask extends Thread {

    private LogWriter target;

    public LogFlushTask(LogWriter target) {
        this.target = target;
    }

    @Override
    public void run() {
        target.flush();
    }
}
