package selrolia.com.gnsshelper;

import android.app.Application;

import com.google.android.gms.analytics.j;

/**
 * The application. It holds the one analytics tracker that the activities send their screen views
 * to.
 */
public class AnalyticsApplication extends Application {
    private j tracker;

    public synchronized j getTracker() {
        if (tracker == null) {
            tracker = new j();
        }
        return tracker;
    }
}
