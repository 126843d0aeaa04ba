package tasks;

import com.brinelor.luckybootanimator.activities.ProcessingActivity;

/**
 * Posted 1.5 s after a cancel; ends the processing screen, as a cancel without a session does
 * at once.
 */
public final class DeferredTask implements Runnable {
    /**
     * The task holds the activity until it runs, which keeps it reachable through the delay.
     */
    public final ProcessingActivity activity;

    public DeferredTask(ProcessingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.finish();
    }
}
