package selrolia.com.gnsshelper;

import android.app.Fragment;
import android.os.Bundle;

/**
 * Base of the tab fragments. The tabs keep no saved state, so they get onActivityCreated without
 * the bundle.
 */
public class BaseFragment extends Fragment {

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The bundle is dropped; subclasses override the no-argument form instead.
        onActivityCreated();
    }

    /**
     * Overrides must call through to this, as Android requires of onActivityCreated.
     */
    public void onActivityCreated() {
        // Always null, even when Android handed a bundle to the overload above.
        super.onActivityCreated(null);
    }
}
