package app.ui.handlers;

import android.content.DialogInterface;
import android.os.Handler;

import com.brinelor.luckybootanimator.activities.MainActivity;

public final class RestartActivityListener
        implements DialogInterface.OnClickListener {
    public RestartActivityListener(MainActivity activity) {
        this.activity = activity;
    }

    public final MainActivity activity;



    @Override
    public final void onClick(DialogInterface dialogInterface,
                              int which) {
        MainActivity mainActivity = this.activity;
        Handler handler = new Handler();
        // new Handler() binds to the looper of the calling thread. s3.j_2 runs 600 ms after the
        // click.
        final s3.j_2 delayedTask = new s3.j_2(2, mainActivity);
        handler.postDelayed(delayedTask, 600);
    }
}
