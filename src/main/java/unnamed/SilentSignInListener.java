/*
 * Receives the result of the silent sign-in started by ActivityHost and reports it back. Success
 * records a tracking event and passes the account to onConnected; failure calls onDisconnected.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.snail.utilsdk.Logger;

class SilentSignInListener implements OnCompleteListener<GoogleSignInAccount> {

    private static final String TAG = "PlayGameManager";

    final ActivityHost host;

    SilentSignInListener(ActivityHost host) {
        this.host = host;
    }

    @Override
    public void onComplete(@NonNull Task<GoogleSignInAccount> task) {
        // Unlike the interactive path, no SignInCallback fires here; only the host and its manager
        // learn the outcome.
        if (task.isSuccessful()) {
            if (Logger.isDebugEnabled()) {
                Logger.d(TAG, "signInSilently(): success");
            }
            EventLogger.trackGpSv("silent", "sec");
            host.onConnected(task.getResult());
        } else {
            if (Logger.isDebugEnabled()) {
                Logger.e(TAG, "signInSilently(): failure:", task.getException());
            }
            host.onDisconnected();
        }
    }
}
