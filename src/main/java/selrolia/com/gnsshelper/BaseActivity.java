package selrolia.com.gnsshelper;

import android.app.Activity;

/**
 * Base of the app's activities. The activity itself provides the fragment manager that the tabs
 * are put on screen with.
 */
public class BaseActivity extends Activity implements StatusProvider {

    /**
     * The activity answers for itself, so MainController uses its fragment manager.
     */
    public StatusProvider getStatusProvider() {
        return this;
    }
}
