/*
 * Runs each command later on the Android main thread by posting it to a main-Looper Handler, in
 * posting order; drain does nothing.
 */
package tokens;

import android.os.Handler;
import android.os.Looper;

import core.MainExecutor;

public class MainThreadExecutor implements MainExecutor {

    private final Handler handler;

    public MainThreadExecutor() {
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }

    @Override
    public void drain() {

    }

}
