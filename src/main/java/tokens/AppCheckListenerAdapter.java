/*
 * Bridges App Check token-change callbacks to a TokenProvider.Listener. Each new token, passed on
 * unchanged, is handed to the given executor, so the listener runs there and not on the caller's
 * thread.
 */
package tokens;

import java.util.concurrent.ExecutorService;

import appcheckinterop.InternalAppCheckListener;

import core.TokenProvider;

public final class AppCheckListenerAdapter implements InternalAppCheckListener {

    private final ExecutorService executor;
    private final TokenProvider.Listener listener;

    public AppCheckListenerAdapter(
            ExecutorService executor,
            TokenProvider.Listener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void onAppCheckTokenChanged(String token) {
        executor.execute(() -> listener.onTokenChange(token));
    }

}
