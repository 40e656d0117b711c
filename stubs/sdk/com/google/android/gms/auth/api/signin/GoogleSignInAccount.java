/* Stand-in for Google Sign-In's GoogleSignInAccount (not served here): never made, as no one is signed in. */
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    private GoogleSignInAccount() {
    }
}
