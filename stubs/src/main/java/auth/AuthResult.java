// Stand-in for the Firebase SDK's auth token result (not served under this name).
package auth;

public interface AuthResult {
    String getToken();
}
