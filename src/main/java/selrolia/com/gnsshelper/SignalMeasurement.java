package selrolia.com.gnsshelper;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrolia.gnsshelper.R;

import selrolia.com.gnsshelper.graphics.SatelliteView;
import selrolia.com.gnsshelper.graphics.ViewListener;

/**
 * The sky tab: every satellite on a compass dial, fed by the callback from getProviderCallback.
 */
public class SignalMeasurement extends BaseFragment {
    /**
     * Set in onCreateView; the provider callback needs it, so it must not run before the view
     * exists.
     */
    private ViewListener viewCallbacks;
    private int viewWidth;
    private int viewHeight;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tab_b, container, false);
        ((TextView) view.findViewById(R.id.title_name_content)).setText(R.string.satellite);
        SatelliteView satelliteView = view.findViewById(R.id.satellite_view);
        viewCallbacks = satelliteView.getmSatelliteViewCallbacks();
        // The tab starts hidden, and a hidden view is not laid out, so the size is taken at each
        // layout rather than at the first draw.
        satelliteView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                    int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Size in pixels from the new bounds, e.g. left 0 and right 1080 give a width of
                // 1080.
                viewWidth = right - left;
                viewHeight = bottom - top;
                // Told after each layout, so the view reads the fresh size through the getters
                // below.
                viewCallbacks.onMeasurement(SignalMeasurement.this);
            }
        });
        return view;
    }

    /**
     * The satellites go to the view while GPS is on; with it off, the view gets no status.
     */
    private ProviderCallback providerCallback = new ProviderCallback() {
        @Override
        public void onGpsEnabledChanged(boolean enabled) {
            // Turning GPS on sends nothing here; the view waits for the next status.
            if (!enabled) {
                viewCallbacks.onStatus(null);
            }
        }

        @Override
        public void onSatelliteStatus(SatelliteStatus status, boolean enabled) {
            // null tells the view there is no status to draw.
            viewCallbacks.onStatus(enabled ? status : null);
        }
    };

    public ProviderCallback getProviderCallback() {
        return providerCallback;
    }

    /**
     * Zero until the view has been laid out.
     */
    public int getViewWidth() {
        return viewWidth;
    }

    /**
     * Also zero until the view has been laid out.
     */
    public int getViewHeight() {
        return viewHeight;
    }
}
