/*
 * Adapts Firebase Auth ID-token change callbacks to a TokenProvider.Listener. Each change is
 * unwrapped with getToken() and delivered on the given executor, not on the thread that raised it.
 */
package tokens;

import java.util.concurrent.ExecutorService;

import com.google.firebase.auth.internal.IdTokenListener;
import com.google.firebase.internal.InternalTokenResult;

import core.TokenProvider;

public final class AuthListenerAdapter
implements IdTokenListener {

    private final ExecutorService executor;
    private final TokenProvider.Listener listener;

    public AuthListenerAdapter(
            ExecutorService executor,
            TokenProvider.Listener listener) {

        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void onIdTokenChanged(InternalTokenResult tokenResult) {
        executor.execute(() -> listener.onTokenChange(tokenResult.getToken()));
    }

}
