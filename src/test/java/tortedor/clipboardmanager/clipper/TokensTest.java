package tortedor.clipboardmanager.clipper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import appcheck.AppCheckToken;
import appcheckinterop.InternalAppCheck;
import appcheckinterop.InternalAppCheckListener;
import auth.AuthResult;
import authinterop.AuthTokenListener;
import authinterop.InternalAuth;
import core.TokenProvider;
import inject.Deferred;
import tasks.Task;
import tokens.AppCheckTokenProvider;
import tokens.AuthTokenProvider;
import tokens.MainThreadExecutor;

public class TokensTest extends AppTestBase {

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

    /** An auth whose token task fails when the token is null, and that records its listener. */
    private static class FakeAuth implements InternalAuth {
        String token;
        AuthTokenListener listener;

        @Override
        public Task<AuthResult> getToken(boolean forceRefresh) {
            Task<AuthResult> task = new Task<>();
            if (token == null) {
                task.setException(new IllegalStateException("signed out"));
            } else {
                task.setResult(() -> token);
            }
            return task;
        }

        @Override
        public void addListener(AuthTokenListener listener) {
            this.listener = listener;
        }
    }

    @Test
    public void authTokenBeforeAndAfterAvailabilityOnFailureAndChanges() throws Exception {
        Deferred<InternalAuth> deferred = new Deferred<>();
        AuthTokenProvider provider = new AuthTokenProvider(deferred);
        provider.getToken(false, recorder);
        ExecutorService executor = Executors.newSingleThreadExecutor();
        List<String> changes = new ArrayList<>();
        provider.addListener(executor, changes::add);

        FakeAuth auth = new FakeAuth();
        deferred.provide(auth);
        provider.getToken(false, recorder);
        auth.token = "auth-1";
        provider.getToken(true, recorder);
        auth.listener.onIdTokenChanged("auth-2");
        executor.shutdown();
        executor.awaitTermination(5, TimeUnit.SECONDS);

        assertEquals(List.of("token null", "failed signed out", "token auth-1"), answers);
        assertEquals(List.of("auth-2"), changes);
    }

    @Test
    public void appCheckTokenAndChangesReachEarlyListenerOnItsExecutor() throws Exception {
        Deferred<InternalAppCheck> deferred = new Deferred<>();
        AppCheckTokenProvider provider = new AppCheckTokenProvider(deferred);
        ExecutorService executor = Executors.newSingleThreadExecutor(r -> new Thread(r, "token-executor"));
        List<String> changes = new ArrayList<>();
        provider.addListener(executor, token -> changes.add(token + " on " + Thread.currentThread().getName()));
        Task<AppCheckToken> task = new Task<>();
        List<InternalAppCheckListener> listeners = new ArrayList<>();

        deferred.provide(new InternalAppCheck() {
            @Override
            public Task<AppCheckToken> getToken(boolean forceRefresh) {
                return task;
            }

            @Override
            public void addListener(InternalAppCheckListener listener) {
                listeners.add(listener);
            }
        });
        provider.getToken(false, recorder);
        task.setResult(() -> "check-1");
        listeners.get(0).onAppCheckTokenChanged("check-2");
        executor.shutdown();
        executor.awaitTermination(5, TimeUnit.SECONDS);

        assertEquals(List.of("token check-1"), answers);
        assertEquals(List.of("check-2 on token-executor"), changes);
    }

    @Test
    public void mainThreadExecutorQueuesOnTheMainLooper() {
        List<String> ran = new ArrayList<>();
        new MainThreadExecutor().execute(() -> ran.add(Looper.myLooper() == Looper.getMainLooper() ? "main" : "other"));
        assertTrue(ran.isEmpty());

        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("main"), ran);
    }
}
