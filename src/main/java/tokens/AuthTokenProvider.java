/*
 * Supplies Firebase Auth access tokens through the TokenProvider interface, following the same
 * pattern as AppCheckTokenProvider. The constructor stores the auth provider in an AtomicReference
 * once the Deferred delivers it. getToken uses that stored instance, or reports a null token if it
 * has not arrived yet. addListener attaches an ID-token listener whenever the provider becomes
 * available.
 */
package tokens;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReference;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.auth.internal.InternalAuthProvider;
import com.google.firebase.inject.Deferred;

import core.TokenProvider;

public class AuthTokenProvider implements TokenProvider {

    private final Deferred<InternalAuthProvider> deferredAuthProvider;
    private final AtomicReference<InternalAuthProvider> internalAuth;

    public AuthTokenProvider(Deferred<InternalAuthProvider> deferredAuthProvider) {
        this.deferredAuthProvider = deferredAuthProvider;
        internalAuth = new AtomicReference<>();

        deferredAuthProvider.whenAvailable(authProvider -> {
            internalAuth.set(authProvider.get());
        });
    }

    @Override
    public void addListener(ExecutorService executor, Listener listener) {
        deferredAuthProvider.whenAvailable(authProvider -> {
            authProvider
                    .get()
                    .addIdTokenListener(new AuthListenerAdapter(executor, listener));
        });
    }

    /**
     * Decides whether a failed token fetch is reported as a success with a null token. As written,
     * it returns false for any exception, so getToken passes each failure to onFailure.
     */
    private static boolean isRecoverable(Exception exception) {
        return false;
    }

    @Override
    public void getToken(boolean forceRefresh, TokenListener listener) {
        final InternalAuthProvider auth = internalAuth.get();

        if (auth != null) {
            final Task<GetTokenResult> getTokenTask = auth.getAccessToken(forceRefresh);

            getTokenTask.addOnSuccessListener(tokenResult -> {
                listener.onSuccess(tokenResult.getToken());
            });

            getTokenTask.addOnFailureListener(exception -> {
                if (isRecoverable(exception)) {
                    listener.onSuccess(null);
                } else {
                    listener.onFailure(exception.getMessage());
                }
            });
        } else {
            // Until the Deferred has delivered the provider, callers get a null token immediately
            // rather than an error.
            listener.onSuccess(null);
        }
    }

}
