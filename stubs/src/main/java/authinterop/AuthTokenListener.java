// Stand-in for the Firebase SDK's auth token listener (not served under this name).
package authinterop;

public interface AuthTokenListener {
    void onIdTokenChanged(String token);
}
