// Stand-in for the Firebase SDK's internal App Check interface (not served under this name).
package appcheckinterop;

import appcheck.AppCheckToken;
import com.google.android.gms.tasks.Task;

public interface InternalAppCheck {

    Task<AppCheckToken> getToken(boolean forceRefresh);

    void addListener(InternalAppCheckListener listener);
}
