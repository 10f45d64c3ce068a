package selrolia.com.gnsshelper;

import android.app.Application;

import com.google.android.gms.analytics.Tracker;

/**
 * The application. It holds the one analytics tracker that the activities send their screen views
 * to.
 */
public class AnalyticsApplication extends Application {
    private Tracker tracker;

    /**
     * Synchronized so two threads asking at once still share one tracker, made on first use.
     */
    public synchronized Tracker getTracker() {
        if (tracker == null) {
            tracker = new Tracker();
        }
        return tracker;
    }
}
