package selrolia.com.gnsshelper;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.selrolia.gnsshelper.R;

/**
 * Puts the four tabs on screen and shows the one whose radio button is checked. The title bar's
 * back and next buttons step to the previous and the next tab, round the ends.
 */
public class MainController implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {
    private ImageView backButton;
    private StatusProvider statusProvider;
    private Fragment[] tabs;
    private RadioGroup radioGroup;

    public MainController(ImageView backButton, ImageView nextButton, StatusProvider statusProvider,
            SignalFragment signalFragment, SignalMeasurement signalMeasurement,
            SensorSource sensorSource, MessageFragment messageFragment, RadioGroup radioGroup) {
        this.backButton = backButton;
        this.statusProvider = statusProvider;
        this.radioGroup = radioGroup;
        // The radio buttons stand in the same order as the tabs.
        tabs = new Fragment[]{signalFragment, signalMeasurement, sensorSource, messageFragment};

        // Every tab is added, so each one has its views and takes GpsMonitor's callbacks while
        // hidden.
        FragmentTransaction transaction = statusProvider.getFragmentManager().beginTransaction();
        for (Fragment tab : tabs) {
            transaction.add(R.id.tab_content, tab);
        }
        // The check below commits its own show and hide. Transactions run in commit order, so
        // these adds land first.
        transaction.commit();

        backButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        radioGroup.setOnCheckedChangeListener(this);
        // Checking the first button fires onCheckedChanged, which hides all but the signal tab.
        radioGroup.check(radioGroup.getChildAt(0).getId());
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Position of the checked button among the group's children; the tabs array keeps that
        // same order.
        int checked = group.indexOfChild(group.findViewById(checkedId));
        FragmentTransaction transaction = statusProvider.getFragmentManager().beginTransaction();
        for (int i = 0; i < tabs.length; i++) {
            if (i == checked) {
                transaction.show(tabs[i]);
            } else {
                transaction.hide(tabs[i]);
            }
        }
        transaction.commit();
    }

    @Override
    public void onClick(View view) {
        int checked = radioGroup.indexOfChild(
                radioGroup.findViewById(radioGroup.getCheckedRadioButtonId()));
        // Going back adds length - 1 rather than -1, so the modulo never goes negative. From tab 0
        // that is (0 + 3) % 4 = 3.
        int step = view == backButton ? tabs.length - 1 : 1;
        radioGroup.check(radioGroup.getChildAt((checked + step) % tabs.length).getId());
    }
}
