/*
 * Displays GNSS signal status: visible and connected satellite counts overall and for BDS, a
 * fix-status label, a location label and two bar charts. bindViews gathers view references and
 * each chart's callback object from the inflated layout, and resetViews then puts every label and
 * chart into an empty state. Satellite updates arrive through the listener from getStatusListener,
 * which either fills the counts and forwards the status to both chart callbacks or falls back to
 * resetViews. One-shot pre-draw listeners record each chart container's size and pass the fragment
 * to the chart callbacks, and the four getters expose those sizes.
 */
package selrolia.com.gnsshelper;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrolia.gnsshelper.R;

import selrolia.com.gnsshelper.graphics.BarChart;
import selrolia.com.gnsshelper.graphics.BdsBarChart;
import selrolia.com.gnsshelper.graphics.ScaleUpdateListener;
import selrolia.com.gnsshelper.graphics.SignalListener;

public class SignalFragment extends BaseFragment {
    private ScaleUpdateListener snrChartCallbacks;
    private BdsBarChart bdsChart;
    private BarChart snrChart;
    private SignalListener bdsChartCallbacks;
    private TextView statusText;
    private TextView visibleCountText;
    private TextView connectedCountText;
    private TextView bdsVisibleCountText;
    private TextView bdsConnectedCountText;
    private TextView fixStatusText;
    /**
     * Container sizes in pixels, written only by the pre-draw listeners; they stay 0 until the
     * first layout pass has run.
     */
    private int bdsHeight;
    private int bdsWidth;
    private int snrHeight;
    private int snrWidth;

    /**
     * Must run before resetViews or any status callback, since those dereference the fields
     * assigned here.
     */
    private void bindViews(View view) {

        ((TextView) view.findViewById(R.id.title_name_content)).setText(R.string.signal);

        LinearLayout snrLayout = view.findViewById(R.id.snr_layout);
        SnrPreDrawListener snrPre = new SnrPreDrawListener(snrLayout);
        // The pre-draw callback runs after layout, so getWidth and getHeight are real sizes by
        // then; it also runs after this method returns, so snrChartCallbacks is already set.
        snrLayout.getViewTreeObserver().addOnPreDrawListener(snrPre);
        snrChart = view.findViewById(R.id.snr_view);
        snrChartCallbacks = snrChart.getmBarChartCallbacks();

        LinearLayout bdsLayout = view.findViewById(R.id.bds_snr_layout);
        BdsPreDrawListener bdsPre = new BdsPreDrawListener(bdsLayout);
        bdsLayout.getViewTreeObserver().addOnPreDrawListener(bdsPre);
        bdsChart = view.findViewById(R.id.bds_snr_view);
        bdsChartCallbacks = bdsChart.getmBdsBarChartCallbacks();

        statusText = view.findViewById(R.id.gnss_status);
        fixStatusText = view.findViewById(R.id.gnss_fix_status);
        visibleCountText = view.findViewById(R.id.visiable_num);
        connectedCountText = view.findViewById(R.id.connect_num);
        bdsVisibleCountText = view.findViewById(R.id.bds_visiable_num);
        bdsConnectedCountText = view.findViewById(R.id.bds_connect_num);
        RelativeLayout gnssButton = view.findViewById(R.id.gnss_switch);
        gnssButton.setOnClickListener(gnssSwitchListener);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tab_a, container, false);
        bindViews(view);
        // Starts the screen in the same empty state used when GNSS is unavailable.
        resetViews();
        return view;
    }
    @Override
    public void onActivityCreated() {
        super.onActivityCreated();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {

        // Charts are set to GONE while the fragment is hidden and back to VISIBLE when it is shown
        // again.
        snrChart.setVisibility(hidden ? View.GONE : View.VISIBLE);
        bdsChart.setVisibility(hidden ? View.GONE : View.VISIBLE);

        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
    /**
     * Only shows a dialog with manual instructions for enabling the location permission; OK merely
     * dismisses it.
     */
    private View.OnClickListener gnssSwitchListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            AlertDialog.Builder gnssBuilder = new AlertDialog.Builder(getContext());
            AlertDialog gnssAlert = gnssBuilder.create();
            gnssAlert.setTitle("ADD PERMISSION");
            gnssAlert.setMessage("SETTINGS - APPLICATIONS - GNSS+Helper - PERMISSION - LOCATION TURN ON");
            gnssAlert.setButton(DialogInterface.BUTTON_NEUTRAL, "OK",
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            dialog.dismiss();
                        }
                    });
            gnssAlert.show();
        }
    };

    /**
     * Updates pushed through this listener touch the view fields, so they are only valid once
     * onCreateView has bound them.
     */
    public SatelliteStatusListener getStatusListener() {
        return statusListener;
    }

    private SatelliteStatusListener statusListener = new SatelliteStatusListener() {
        @Override
        public void onSatelliteStatus(SatelliteStatus status, boolean gnssOk) {
            // A false gnssOk blanks the screen even when a status object is present, exactly as a
            // null status does.
            if (!gnssOk || status == null) {
                resetViews();
            } else {

                visibleCountText.setText(String.valueOf(status.getVisibleCount()));
                connectedCountText.setText(String.valueOf(status.getConnectedCount()));
                bdsVisibleCountText.setText(String.valueOf(status.getBdsVisibleCount()));
                bdsConnectedCountText.setText(String.valueOf(status.getBdsConnectedCount()));
                // Both charts receive the same status object; each chart callback draws its own
                // part.
                snrChartCallbacks.onStatus(status);
                bdsChartCallbacks.onStatus(status);
            }
        }

        @Override
        public void onFixStatus(boolean status, String fixMode) {
            // When status is false, fixMode is ignored and "FLOAT" is shown; when true, fixMode is
            // displayed unchanged.
            fixStatusText.setText(status ? fixMode : "FLOAT");
        }
        @Override
        public void onLocationStateChanged(boolean status) {
            // A true value only changes the status label; a false value resets all counts and both
            // charts as well.
            if (status) {
                statusText.setText("LOCATION PERMISSION");
            } else {
                resetViews();
            }
        }


    };

    /**
     * Counts become "0" and both chart callbacks receive null, the one case where null is passed
     * to them.
     */
    private void resetViews() {
        statusText.setText("LOCATION OFF");
        fixStatusText.setText("FLOAT");
        visibleCountText.setText("0");
        connectedCountText.setText("0");
        bdsVisibleCountText.setText("0");
        bdsConnectedCountText.setText("0");
        snrChartCallbacks.onStatus(null);
        bdsChartCallbacks.onStatus(null);
    }


    // Records the chart area size once it is laid out, then notifies the chart.
    class SnrPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
        private View view;

        public SnrPreDrawListener(View view) {
            super();
            this.view = view;
        }

        @Override
        public boolean onPreDraw() {
            // Removing itself first makes this run once; the stored size is not refreshed if the
            // container is later resized.
            view.getViewTreeObserver().removeOnPreDrawListener(this);
            snrWidth = view.getWidth();
            snrHeight = view.getHeight();
            // The chart receives the fragment itself, from which the size getters below are
            // reachable.
            snrChartCallbacks.onSignal(SignalFragment.this);
            // Returning true lets the current draw pass go ahead.
            return true;
        }
    }
    /**
     * Same one-shot size capture as SnrPreDrawListener, applied to the BDS chart container and its
     * callbacks.
     */
    class BdsPreDrawListener implements ViewTreeObserver.OnPreDrawListener{
        private View view;

        public BdsPreDrawListener(View view) {
            super();
            this.view = view;
        }

        @Override
        public boolean onPreDraw() {
            view.getViewTreeObserver().removeOnPreDrawListener(this);
            bdsWidth = view.getWidth();
            bdsHeight = view.getHeight();
            bdsChartCallbacks.onSignal(SignalFragment.this);

            return true;
        }
    }
    /**
     * Each size getter returns 0 if its container's pre-draw callback has not run yet.
     */
    public int getBdsHeight() {
        return bdsHeight;
    }

public int getBdsWidth() {
        return bdsWidth;
}

public int getSnrHeight() {
        return snrHeight;
}

public int getSnrWidth() {
        return snrWidth;
}

}
