package app.ui.handlers;

import com.google.android.material.slider.RangeSlider;
import com.brinelor.luckybootanimator.activities.MainActivity;

/**
 * Holds the activity for slider change events; no callback method is defined here.
 */
public final class SliderChangeListener implements RangeSlider.a_2 {
    public final MainActivity activity;

    public SliderChangeListener(MainActivity activity) { this.activity = activity; }
}
