/*
 * Supplies App Check tokens through the TokenProvider interface once the App Check component,
 * delivered through a Deferred, becomes available. The constructor registers a callback that
 * stores that instance in an AtomicReference. getToken reads the stored instance and, while it is
 * still unset, reports success with a null token instead of waiting. addListener registers its own
 * deferred callback, so a listener added early is attached once App Check arrives.
 */
package tokens;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReference;

import appcheck.AppCheckToken;
import appcheckinterop.InternalAppCheck;
import com.google.android.gms.tasks.Task;
import com.google.firebase.inject.Deferred;

import core.TokenProvider;

public class AppCheckTokenProvider implements TokenProvider {

    private final Deferred<InternalAppCheck> deferredAppCheckProvider;
    private final AtomicReference<InternalAppCheck> internalAppCheck;

    public AppCheckTokenProvider(Deferred<InternalAppCheck> deferredAppCheckProvider) {
        this.deferredAppCheckProvider = deferredAppCheckProvider;
        internalAppCheck = new AtomicReference<>();

        deferredAppCheckProvider.whenAvailable(appCheckProvider -> {
            internalAppCheck.set(appCheckProvider.get());
        });
    }

    @Override
    public void addListener(ExecutorService executor, Listener listener) {
        deferredAppCheckProvider.whenAvailable(appCheckProvider -> {
            appCheckProvider
                    .get()
                    .addListener(new AppCheckListenerAdapter(executor, listener));
        });
    }

    @Override
    public void getToken(boolean forceRefresh, TokenListener listener) {
        // Read once into a local, so the null check and the getToken call use the same instance
        // even if the constructor's callback sets the reference concurrently.
        InternalAppCheck appCheck = internalAppCheck.get();
        if (appCheck != null) {
            Task<AppCheckToken> getTokenTask = appCheck.getToken(forceRefresh);
            getTokenTask.addOnSuccessListener(tokenResult -> {
                listener.onSuccess(tokenResult.getToken());
            });
            getTokenTask.addOnFailureListener(exception -> {
                // Only the exception's message reaches the listener, and it is null when the
                // exception carries none.
                String errorMessage = exception.getMessage();
                listener.onFailure(errorMessage);
            });
        } else {
            listener.onSuccess(null);
        }
    }

}
