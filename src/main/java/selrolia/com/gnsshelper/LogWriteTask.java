package selrolia.com.gnsshelper;

/**
 * Passes a message to a {@link LogWriter} off the main thread.
 */

public class LogWriteTask extends Thread {

    private LogWriter target;
    private String message;

    public LogWriteTask(LogWriter target) {
        // Keeps the target that every send() and run() writes to.
        this.target = target;
    }

    public void send(String message) {
        target.write(message);
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public void run() {
        send(message);
    }
}
