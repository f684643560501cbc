// Stand-in for the Firebase SDK's App Check token (not served under this name).
package appcheck;

public interface AppCheckToken {
    String getToken();
}
