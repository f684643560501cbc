/*
 * Exercises the token providers that the database stub uses, and the executor they answer on. Each
 * provider wraps a Deferred whose value the test supplies through LaterDeferred at a chosen
 * moment. getToken answers go to recorder, which logs them in order into answers, and listeners
 * added with addListener get token changes on their own executor. The tests drain the main looper
 * and the executor before asserting.
 */
package tortedor.clipboardmanager.clipper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.auth.internal.IdTokenListener;
import com.google.firebase.auth.internal.InternalAuthProvider;
import com.google.firebase.inject.Deferred;
import com.google.firebase.internal.InternalTokenResult;

import appcheck.AppCheckToken;
import appcheckinterop.InternalAppCheck;
import appcheckinterop.InternalAppCheckListener;
import core.TokenProvider;
import tokens.AppCheckTokenProvider;
import tokens.AuthTokenProvider;
import tokens.MainThreadExecutor;

public class TokensTest extends AppTestBase {

    /**
     * Shared by every getToken call in a test, so the asserts also check the order of the answers.
     */
    private final List<String> answers = new ArrayList<>();

    private final TokenProvider.TokenListener recorder = new TokenProvider.TokenListener() {
        @Override
        public void onSuccess(String token) {
            answers.add("token " + token);
        }

        @Override
        public void onFailure(String error) {
            answers.add("failed " + error);
        }
    };

    /** A Deferred whose value arrives when the test provides it. */
    private static class LaterDeferred<T> implements Deferred<T> {
        /**
         * provide hands the value only to the handlers queued so far, on the caller's thread; a
         * handler queued later waits for another provide.
         */
        private final List<DeferredHandler<T>> waiting = new ArrayList<>();

        @Override
        public void whenAvailable(DeferredHandler<T> handler) {
            waiting.add(handler);
        }

        void provide(T value) {
            waiting.forEach(handler -> handler.handle(() -> value));
        }
    }

    /** An auth whose token task fails when the token is null, and that records its listener. */
    private static class FakeAuth implements InternalAuthProvider {
        /**
         * While null, getAccessToken fails with "signed out"; the test sets it between calls to
         * get both outcomes.
         */
        String token;
        /**
         * Only the last registered listener is kept; the test calls it directly to push a token
         * change.
         */
        IdTokenListener listener;

        @Override
        public Task<GetTokenResult> getAccessToken(boolean forceRefresh) {
            return token == null ? Tasks.forException(new IllegalStateException("signed out"))
                    : Tasks.forResult(new GetTokenResult(token, Map.of()));
        }

        @Override
        public String getUid() {
            return null;
        }

        @Override
        public void addIdTokenListener(IdTokenListener listener) {
            this.listener = listener;
        }

        @Override
        public void removeIdTokenListener(IdTokenListener listener) {
        }
    }

    @Test
    public void authTokenBeforeAndAfterAvailabilityOnFailureAndChanges() throws Exception {
        LaterDeferred<InternalAuthProvider> deferred = new LaterDeferred<>();
        AuthTokenProvider provider = new AuthTokenProvider(deferred);
        // Asked before the auth is available; the expected first answer, token null, shows the
        // provider answers at once with a null token.
        provider.getToken(false, recorder);
        ExecutorService executor = Executors.newSingleThreadExecutor();
        List<String> changes = new ArrayList<>();
        // Registered before the auth exists; changes must still reach it once the auth is
        // provided.
        provider.addListener(executor, changes::add);

        FakeAuth auth = new FakeAuth();
        deferred.provide(auth);
        // auth.token is still null here, which gives failed signed out.
        provider.getToken(false, recorder);
        auth.token = "auth-1";
        provider.getToken(true, recorder);
        // Runs the callbacks queued on the main looper so every answer is recorded before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
        auth.listener.onIdTokenChanged(new InternalTokenResult("auth-2"));
        // Shutting down and awaiting termination waits up to five seconds for the change callback
        // queued on the executor.
        executor.shutdown();
        executor.awaitTermination(5, TimeUnit.SECONDS);

        assertEquals(List.of("token null", "failed signed out", "token auth-1"), answers);
        assertEquals(List.of("auth-2"), changes);
    }

    @Test
    public void appCheckTokenAndChangesReachEarlyListenerOnItsExecutor() throws Exception {
        LaterDeferred<InternalAppCheck> deferred = new LaterDeferred<>();
        AppCheckTokenProvider provider = new AppCheckTokenProvider(deferred);
        // The named thread lets the assert prove that the change listener ran on this executor.
        ExecutorService executor = Executors.newSingleThreadExecutor(r -> new Thread(r, "token-executor"));
        List<String> changes = new ArrayList<>();
        provider.addListener(executor, token -> changes.add(token + " on " + Thread.currentThread().getName()));
        // Keeps the token task pending until setResult, so the answer arrives only when the test
        // completes it.
        TaskCompletionSource<AppCheckToken> task = new TaskCompletionSource<>();
        List<InternalAppCheckListener> listeners = new ArrayList<>();

        deferred.provide(new InternalAppCheck() {
            @Override
            public Task<AppCheckToken> getToken(boolean forceRefresh) {
                return task.getTask();
            }

            @Override
            public void addListener(InternalAppCheckListener listener) {
                listeners.add(listener);
            }
        });
        provider.getToken(false, recorder);
        task.setResult(() -> "check-1");
        shadowOf(Looper.getMainLooper()).idle();
        // get(0) fails unless the provider registered a listener with the App Check when it became
        // available.
        listeners.get(0).onAppCheckTokenChanged("check-2");
        executor.shutdown();
        executor.awaitTermination(5, TimeUnit.SECONDS);

        assertEquals(List.of("token check-1"), answers);
        assertEquals(List.of("check-2 on token-executor"), changes);
    }

    @Test
    public void mainThreadExecutorQueuesOnTheMainLooper() {
        List<String> ran = new ArrayList<>();
        // execute queues the task instead of running it inline, so ran stays empty until the main
        // looper is idled.
        new MainThreadExecutor().execute(() -> ran.add(Looper.myLooper() == Looper.getMainLooper() ? "main" : "other"));
        assertTrue(ran.isEmpty());

        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("main"), ran);
    }
}
