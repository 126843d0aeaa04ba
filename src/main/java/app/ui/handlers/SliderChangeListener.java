/*
 * Attached to MainActivity's range slider, it rewrites both time labels on every value change,
 * whether the user dragged a thumb or code set the values.
 */
package app.ui.handlers;

import com.google.android.material.slider.RangeSlider;
import com.brinelor.luckybootanimator.activities.MainActivity;

import java.util.List;
import java.util.Locale;

/**
 * Shows the chosen loop start and end, in seconds, under the slider.
 */
public final class SliderChangeListener implements RangeSlider.OnChangeListener {
    public final MainActivity activity;

    public SliderChangeListener(MainActivity activity) { this.activity = activity; }

    @Override
    public final void onValueChange(RangeSlider slider, float value, boolean fromUser) {
        // The changed value and the fromUser flag are ignored; both labels are rebuilt from the
        // full list, index 0 for the start and 1 for the end.
        List<Float> values = slider.getValues();
        // Locale.US fixes the decimal separator as a point, so 12.34 shows as "12.3 s" whatever
        // the device locale is.
        activity.selectedTimeStartTV.setText(String.format(Locale.US, "%.1f s", values.get(0)));
        activity.selectedTimeEndTV.setText(String.format(Locale.US, "%.1f s", values.get(1)));
    }
}
