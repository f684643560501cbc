package tokens;

import java.util.concurrent.ExecutorService;

import authinterop.AuthTokenListener;

import core.TokenProvider;

public final class AuthListenerAdapter
implements AuthTokenListener {

    private final ExecutorService executor;
    private final TokenProvider.Listener listener;

    public AuthListenerAdapter(
            ExecutorService executor,
            TokenProvider.Listener listener) {

        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void onIdTokenChanged(String token) {
        executor.execute(() -> listener.onTokenChange(token));
    }

}
