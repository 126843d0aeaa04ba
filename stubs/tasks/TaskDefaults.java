// Stand-in for the app store library's default executors: mainExecutor posts to the main looper.
package tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class TaskDefaults {
    public static final Executor mainExecutor = command -> new Handler(Looper.getMainLooper()).post(command);
}
