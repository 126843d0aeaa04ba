/*
 * Receives an object through the c callback and casts it to m7.a_2. Only when its field a equals 2
 * and its a lookup with m7.c_2.c() returns non-null is the object passed, with the activity, to
 * the held handler's b; otherwise nothing happens.
 */
package app.ui.handlers;

import android.content.IntentSender;

import com.brinelor.luckybootanimator.activities.MainActivity;

public final class PurchaseFlowCallback implements v7.b_2 {

    public final MainActivity activity;
    public final m7.b_2 resultHandler;

    public PurchaseFlowCallback(MainActivity activity, m7.b_2 resultHandler) {
        this.activity = activity;
        this.resultHandler = resultHandler;
    }

    @Override
    public final void c(Object obj) {
        MainActivity activity = this.activity;
        m7.b_2 resultHandler = this.resultHandler;
        m7.a_2 billingResult = (m7.a_2) obj;

        // The result is discarded, but the call throws NullPointerException if no activity was
        // given.
        activity.getClass();

        if (billingResult.a == 2 && billingResult.a(m7.c_2.c()) != null) {
            try {
                resultHandler.b(billingResult, activity);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }
}
