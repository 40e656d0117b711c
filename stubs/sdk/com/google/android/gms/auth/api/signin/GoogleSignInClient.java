/* Stand-in for Google Sign-In's GoogleSignInClient (not served here): silent sign-in fails, not signed in. */
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

public class GoogleSignInClient {
    GoogleSignInClient() {
    }

    public Task<GoogleSignInAccount> silentSignIn() {
        return GoogleSignIn.notSignedIn();
    }

    public Intent getSignInIntent() {
        return new Intent();
    }
}
