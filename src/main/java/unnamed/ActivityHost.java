/*
 * Runs Google Play Games sign-in for one Activity as a process-wide singleton and passes
 * leaderboard work on to a PlayGameManager. signIn stores the type and callback, then either
 * returns true at once or starts the sign-in screen. The Activity must forward its results to
 * handleActivityResult, which ends in onConnected or onDisconnected. autoSignIn tries a silent
 * sign-in whose result reaches SilentSignInListener, which calls the same two methods. release
 * clears the activity, client, manager and singleton, after which the methods that check
 * isActivityGone or a null manager do nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.snail.utilsdk.Logger;
import com.snail.utilsdk.NetworkUtil;
import com.st.classiccard.solitaire.R;
import com.st.classiccard.solitaire.gameservice.leaderboards.PlayGameManager;
import com.st.classiccard.solitaire.gameservice.leaderboards.RankCallback;

public class ActivityHost {

    private static final String TAG = "PlayGameManager";
    /**
     * Request code passed to startActivityForResult in hasAutoLogin and matched in
     * handleActivityResult; results with any other code are ignored there.
     */
    private static final int RC_SIGN_IN = 9001;

    private Activity activity;
    private PlayGameManager playGames;
    private GoogleSignInClient client;
    private static ActivityHost instance;
    private DefaultSignInAction fallback;
    /**
     * Set by signIn and invoked at most once per sign-in screen: cleared after it fires, and
     * cleared unused whenever hasAutoLogin returns true.
     */
    private SignInCallback callback;
    /**
     * Last type given to signIn; sent with tracking events and compared with "in" by isAutoSignIn.
     */
    private String signInType;
    private GoogleSignInAccount account;

    private ActivityHost(Activity activity) {
        this.activity = activity;
        this.playGames = new PlayGameManager(this);
        this.fallback = new DefaultSignInAction(this);
        initClient();
    }

    /**
     * The first call fixes the Activity; later calls return the same instance and ignore their
     * argument until release clears it.
     */
    public static ActivityHost getInstance(Activity activity) {
        synchronized (TAG) {
            if (instance == null) {
                instance = new ActivityHost(activity);
            }
        }
        return instance;
    }

    private void initClient() {
        final GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN).build();
        this.client = GoogleSignIn.getClient(activity, gso);
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent intent) {
        if (isActivityGone()) return;
        if (requestCode == RC_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(intent);
            try {
                // getResult throws ApiException when sign-in did not produce an account, which
                // sends control to the catch branch.
                GoogleSignInAccount account = task.getResult(ApiException.class);
                this.account = account;
                onConnected(account);
                EventLogger.trackGpSv(signInType, "sec");
                if (callback != null) {
                    callback.onComplete();
                    callback = null;
                }
            } catch (ApiException apiException) {
                String errMsg = apiException.getMessage();
                // Falls back to a string resource so the tracked event never carries a null or
                // empty message.
                if (errMsg == null || errMsg.isEmpty()) {
                    errMsg = activity.getString(R.string.leaderboards_cb_intent_exception);
                }
                onDisconnected();
                EventLogger.trackGpSv(signInType, errMsg + " pgs:" + isPlayGamesInstalled());
                if (callback != null) {
                    callback.onComplete();
                    callback = null;
                }
                // When the failed attempt had type "in", control passes to the manager's
                // autoSignIn after the callback has already fired.
                if (playGames != null && isAutoSignIn()) {
                    if (Logger.isDebugEnabled()) {
                        Logger.d(TAG, "auto login failed- pgs:" + isPlayGamesInstalled());
                    }
                    playGames.autoSignIn();
                }
                Log.d(TAG, "SIGN_IN exception:" + errMsg);
            }
        }
    }

    //Sign in
    public boolean signIn(String type, SignInCallback signInCallback) {
        // Stored before hasAutoLogin, which clears it on every path that returns true, so it
        // survives only when the sign-in screen was started.
        this.callback = signInCallback;
        return hasAutoLogin(type);
    }

    public void autoSignIn() {
        if (isPlayGamesInstalled()) {
            signInSilently();
        }
    }
    public boolean isSignedIn() {
        if (!isActivityGone()) {
            Logger.d(TAG, "isSignedIn()");
            // Also refreshes the cached account, which signInSilently then hands to onConnected.
            this.account = GoogleSignIn.getLastSignedInAccount(activity);
            return this.account != null;
        }
        return false;
    }
    public void submitTotalScore(boolean isSingleModel, long score){
        if(Logger.isDebugEnabled()) {
            Logger.d(TAG, "submitTotalScore:" + score, ", isThree:" + isSingleModel);
        }
        if (playGames != null) {
            playGames.submitTimeScore(isSingleModel, score);
        }
    }

    public void submitSingleScore(boolean isSingleModel, long score){
        if(Logger.isDebugEnabled()) {
            Logger.d(TAG, "submitSingleScore:" + score, ", isThree:" + isSingleModel);
        }
        if (playGames != null) {
            playGames.submitSingleScore(isSingleModel, score);
        }
    }

    public void showLeaderboardsView(int cardGameType) {
        if (playGames != null) {
            playGames.showLeaderboardsView(cardGameType);
        }
    }

    public void showLeaderboard(boolean isSingleModel, RankCallback rankCallback) {
        if (playGames != null) {
            playGames.showLeaderboard(isSingleModel, rankCallback);
        }
    }

    public Activity getActivity() {
        return activity;
    }
    /**
     * Stops quietly if the activity is gone, the client was released or there is no network. An
     * existing account connects at once; otherwise the asynchronous result goes to
     * SilentSignInListener.
     */
    private void signInSilently() {
        if (Logger.isDebugEnabled()) {
            Logger.d(TAG, "signInSilently()");
        }
        if (isActivityGone()) return;
        if (client == null) return;
        if (!NetworkUtil.isNetworkAvailable(activity)) return;
        if (isSignedIn()) {
            onConnected(account);
        } else {
            client.silentSignIn().
                    addOnCompleteListener(activity, new SilentSignInListener(this));
        }
    }

    // Returns false only when the sign-in screen has been started
    private boolean hasAutoLogin(String type) {
        // Stored first, so the failure branch of handleActivityResult and isAutoSignIn can read it
        // later.
        signInType = type;
        if (playGames != null && playGames.isSignedIn() && isAutoSignIn()) {
            if (Logger.isDebugEnabled()) {
                Logger.d(TAG, "has auto login");
            }
            callback = null;
            return true;
        }
        // When the activity is gone or the client is released, true is returned so the caller does
        // not wait for a result that cannot arrive.
        if (isActivityGone()) {
            callback = null;
            return true;
        }
        if (client == null) {
            callback = null;
            return true;
        }
        if (isSignedIn()) {
            callback = null;
            return true;
        } else {
            Intent intent = client.getSignInIntent();

            activity.startActivityForResult(intent, RC_SIGN_IN);
            return false;
        }
    }

    private boolean isAutoSignIn() {
        return "in".equals(signInType);
    }

    void onConnected(GoogleSignInAccount googleSignInAccount) {
        if (Logger.isDebugEnabled()) {
            Logger.d(TAG, "onConnected(): connected to Google APIs");
        }
        if (playGames != null) {
            playGames.onConnected(googleSignInAccount);
        }
    }
    final void onDisconnected() {
        if (Logger.isDebugEnabled()) {
            Logger.d(TAG, "onDisconnected()");
        }
        if (playGames != null) {
            playGames.onDisconnected();
        }
    }

    private boolean isPlayGamesInstalled() {
        // The null check is needed because release clears activity while this object may still be
        // called.
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        return AppUtil.isPackageInstalled(activity, "com.google.android.play.games");
    }

    /**
     * Nulling playGames turns the forwarding methods into no-ops; clearing instance lets the next
     * getInstance build a fresh host.
     */
    public void release() {
        if (playGames != null) {
            playGames.detach();
            playGames = null;
        }
        activity = null;
        client = null;
        account = null;
        instance = null;
    }

    public boolean isActivityGone() {
        return activity == null || activity.isFinishing();
    }

    public interface SignInCallback {
        void onComplete();
    }
}
