/*
 * Stand-in for Google Sign-In's GoogleSignIn (not served here): no account server is reached. A
 * sign-in (a silent one, or the answer of the sign-in screen) answers "not signed in", unless a
 * test has called signInNext() first: then that one sign-in answers with an account, which stays
 * signed in for this process.
 */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    private static boolean signInNext;
    private static GoogleSignInAccount signedIn;

    private GoogleSignIn() {
    }

    /** For tests only: the next sign-in answers with an account. */
    public static void signInNext() {
        signInNext = true;
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return signedIn;
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        return signIn();
    }

    static Task<GoogleSignInAccount> signIn() {
        if (signInNext) {
            signInNext = false;
            signedIn = new GoogleSignInAccount();
            return Tasks.forResult(signedIn);
        }
        // 4 is Play services' SIGN_IN_REQUIRED status code.
        return Tasks.forException(new ApiException("4: SIGN_IN_REQUIRED"));
    }
}
