/* Stand-in for Google Sign-In's GoogleSignInAccount (not served here): made only by a sign-in that a test let through. */
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    GoogleSignInAccount() {
    }
}
