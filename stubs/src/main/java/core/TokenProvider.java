// Stand-in for the Firebase SDK's TokenProvider (not served under this name), from its callers.
package core;

import java.util.concurrent.ExecutorService;

public interface TokenProvider {

    void addListener(ExecutorService executor, Listener listener);

    void getToken(boolean forceRefresh, TokenListener listener);

    interface Listener {
        void onTokenChange(String token);
    }

    interface TokenListener {
        void onSuccess(String token);

        void onFailure(String error);
    }
}
