// Stand-in for the Firebase SDK's internal auth interface (not served under this name).
package authinterop;

import auth.AuthResult;
import tasks.Task;

public interface InternalAuth {

    Task<AuthResult> getToken(boolean forceRefresh);

    void addListener(AuthTokenListener listener);
}
