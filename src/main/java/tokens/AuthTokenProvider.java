package tokens;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReference;

import auth.AuthResult;
import authinterop.InternalAuth;
import inject.Deferred;
import tasks.Task;

import core.TokenProvider;

/**
 * Supplies auth tokens. While auth is not available, getToken reports success with a null token.
 */
public class AuthTokenProvider implements TokenProvider {

    private final Deferred<InternalAuth> deferredAuthProvider;
    /**
     * Filled by the availability callback and read by getToken on any thread; stays null until
     * then.
     */
    private final AtomicReference<InternalAuth> internalAuth;

    public AuthTokenProvider(Deferred<InternalAuth> deferredAuthProvider) {
        this.deferredAuthProvider = deferredAuthProvider;
        internalAuth = new AtomicReference<>();

        deferredAuthProvider.whenAvailable(authProvider -> {
            internalAuth.set(authProvider.get());
        });
    }

    @Override
    public void addListener(ExecutorService executor, Listener listener) {
        // Registration is deferred until auth is available, so early listeners are attached later,
        // not lost.
        deferredAuthProvider.whenAvailable(authProvider -> {
            authProvider
                    .get()
                    .addListener(new AuthListenerAdapter(executor, listener));
        });
    }

    /**
     * Decides which failures become a null-token success. It returns false for every exception, so
     * each failure goes to onFailure.
     */
    private static boolean isRecoverable(Exception exception) {
        return false;
    }

    @Override
    public void getToken(boolean forceRefresh, TokenListener listener) {
        final InternalAuth auth = internalAuth.get();

        // A null token goes to onSuccess; callers then proceed without authentication.
        if (auth != null) {
            final Task<AuthResult> getTokenTask = auth.getToken(forceRefresh);

            getTokenTask.addOnSuccessListener(tokenResult -> {
                listener.onSuccess(tokenResult.getToken());
            });

            getTokenTask.addOnFailureListener(exception -> {
                // A recoverable failure is reported as success with no token, not as an error.
                if (isRecoverable(exception)) {
                    listener.onSuccess(null);
                } else {
                    listener.onFailure(exception.getMessage());
                }
            });
        } else {
            listener.onSuccess(null);
        }
    }

}
