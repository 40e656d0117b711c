/* Stand-in for Google Sign-In's GoogleSignInClient (not served here): silent sign-in answers as GoogleSignIn does. */
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

public class GoogleSignInClient {
    GoogleSignInClient() {
    }

    public Task<GoogleSignInAccount> silentSignIn() {
        return GoogleSignIn.signIn();
    }

    public Intent getSignInIntent() {
        return new Intent();
    }
}
