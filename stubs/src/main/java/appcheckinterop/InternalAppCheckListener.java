// Stand-in for the Firebase SDK's App Check token listener (not served under this name).
package appcheckinterop;

public interface InternalAppCheckListener {
    void onAppCheckTokenChanged(String token);
}
