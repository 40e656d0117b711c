/* Stand-in for Google Sign-In's GoogleSignIn (not served here): reports "not signed in". */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return null;
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        return notSignedIn();
    }

    static Task<GoogleSignInAccount> notSignedIn() {
        // 4 is Play services' SIGN_IN_REQUIRED status code.
        return Tasks.forException(new ApiException("4: SIGN_IN_REQUIRED"));
    }
}
