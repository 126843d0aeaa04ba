/*
 * Forwards a click to the held ProcessingActivity's onBackPressed, so an on-screen button behaves
 * exactly like the system back key.
 */
package app.ui.handlers;

import android.view.View;

import com.brinelor.luckybootanimator.activities.ProcessingActivity;

public final class BackPressClickListener implements View.OnClickListener {

    public final ProcessingActivity activity;

    public BackPressClickListener(ProcessingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ProcessingActivity activity = this.activity;
        activity.onBackPressed();
    }
}
