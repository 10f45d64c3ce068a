package selrolia.com.gnsshelper;

import android.app.FragmentManager;

/**
 * What MainController needs from the activity to put the tabs on screen.
 */
public interface StatusProvider {
    /**
     * Activity already has this method, so BaseActivity implements it with no code.
     */
    FragmentManager getFragmentManager();
}
