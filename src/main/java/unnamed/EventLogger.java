/*
 * Routes the app's analytics to two sinks. One is the statics SDK, reached through trackEvent,
 * which creates the SDK on demand and returns an EventTracker to fill with put and finish with
 * send. The other is Firebase Analytics, through one lazily cached instance. Most methods build
 * one named event with fixed keys for one sink or both, and a few return the unsent tracker so the
 * caller can add fields. scheduleAliveAlarm keeps a self-rearming alarm whose receiver calls it
 * again, so an alive event goes out at most once per eight hours.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.snail.statics.EventTimer;
import com.snail.statics.EventTracker;
import com.snail.statics.SnailStaticsAPI;
import com.st.classiccard.solitaire.MainApp;

import java.util.Arrays;

/**
 * Sends app events to the statics SDK through trackEvent, to Firebase, or to both, depending on
 * the method.
 */
public final class EventLogger {

    /**
     * Holds parameter keys shared by several events; the private constructor keeps it a constant
     * holder that is never instantiated.
     */
    public static class Param {
        public static final String ATTR_URL = "attr_url";
        public static final String GOOGLE_AID = "googleaid";

        public static final String STYLE = "style";

        public static final String POSITION = "position";

        private Param() {
        }
    }

    /**
     * Holds event names used by more than one method; like Param, it cannot be instantiated.
     */
    public static class Event {

        public static final String AF_OPEN = "af_open";
        public static final String ACTIVE_BUY = "active_buy";
        public static final String CUSTOM_THEME_CHOOSE = "custom_theme_choose";

        private Event() {
        }
    }

    public static void initStatics(Context context) {
        // Initializes the statics SDK with TrackingParams built from the context; trackTimerBegin
        // and trackTimerEnd rely on this having run.
        SnailStaticsAPI.init(new TrackingParams(context), context);
    }

    /**
     * Returns a tracker that has not been sent yet, so the caller must end the chain with send or
     * sendNow or nothing is recorded.
     */
    public static EventTracker trackEvent(String event) {
        SnailStaticsAPI api = SnailStaticsAPI.sharedInstance();
        if (api == null) {
            // Fallback when initStatics has not run: the SDK is created from the application
            // context alone, without TrackingParams.
            api = SnailStaticsAPI.init(MainApp.getAppContext());
        }
        return api.trackEvent(event);
    }

    /**
     * Cached Firebase instance shared by every Firebase call here; set once by initFirebase and
     * reused afterwards.
     */
    private static FirebaseAnalytics firebaseAnalytics;

    private static void initFirebase(Context context) {
        // The null check makes repeated calls cheap and keeps the first context's instance.
        if (firebaseAnalytics == null) {
            firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        }
    }

    public static FirebaseAnalytics getFirebaseAnalytics() {
        // Uses the application context so callers without a Context can still log to Firebase.
        initFirebase(MainApp.getAppContext());
        return firebaseAnalytics;
    }

    public static void scheduleDelayedCheck(Context context) {
        initFirebase(context);
        // UtilSdk is initialized with the current wall-clock time, and the result is handed to
        // ActivationTask.
        com.snail.utilsdk.UtilSdk.InitResult initResult = com.snail.utilsdk.UtilSdk.init(context, System.currentTimeMillis());
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one, such as the main thread; the task runs about 200 ms later on that thread.
        new Handler().postDelayed(new ActivationTask(initResult, context), 200);
    }


    /**
     * Eight hours in milliseconds: 8 * 60 * 60 * 1000 = 28,800,000, which fits in an int.
     */
    private static final int ALIVE_TRACK_INTERVAL = 8 * 60 * 60 * 1000;

    /**
     * The canonical class name serves both as the broadcast action and, through its hashCode, as
     * the PendingIntent request code.
     */
    private static final String ALARM_ACTION = EventLogger.class.getCanonicalName();

    /**
     * Static so that the receiver is registered at most once per process, however often
     * scheduleAliveAlarm runs.
     */
    private static AlarmReceiver receiver;

    private static void registerReceiver(Context context) {
        if (receiver == null) {
            receiver = new AlarmReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(ALARM_ACTION);
            // From API level 33 a dynamically registered receiver must declare whether it is
            // exported; RECEIVER_NOT_EXPORTED keeps other apps from delivering to it.
            if (Build.VERSION.SDK_INT >= 33) {
                context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(receiver, filter);
            }
        }
    }

    private static class AlarmReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only the alarm's own action is handled; handling it runs scheduleAliveAlarm again,
            // which may send alive and always tries to arm the next alarm.
            if (!TextUtils.isEmpty(action) && ALARM_ACTION.equals(action)) {
                scheduleAliveAlarm(context);
            }
        }

    }

    /**
     * Example with an interval of eight hours: if the last alive was 9 h ago, alive is sent, the
     * stored time becomes now and the next alarm is set for now + 8 h; if it was 3 h ago, nothing
     * is sent and the alarm is set 5 h out, at lastAliveTime + 8 h.
     */
    static void scheduleAliveAlarm(Context context) {
        GameDataStore store = DataManager.getInstance().getGameDataStore();
        long lastAliveTime = store.getLastAliveTime();
        long now = System.currentTimeMillis();
        if (now - lastAliveTime >= ALIVE_TRACK_INTERVAL) {
            trackEvent("alive").send();
            // The local lastAliveTime still holds the old value, so the test on the trigger line
            // below gives the same result as this one.
            store.setLastAliveTime(now);
        }
        try {
            // Registering here, before arming, means a receiver exists when the alarm fires while
            // the process is alive.
            registerReceiver(context);

            Intent intent = new Intent(ALARM_ACTION);
            // The same action and request code give the same PendingIntent each time, and
            // FLAG_UPDATE_CURRENT reuses it, so each call replaces the pending alarm instead of
            // adding another.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, ALARM_ACTION.hashCode()
                    , intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            if (alarmManager != null) {
                long trigger = now - lastAliveTime >= ALIVE_TRACK_INTERVAL ? now + ALIVE_TRACK_INTERVAL : lastAliveTime + ALIVE_TRACK_INTERVAL;
                // From KitKat on, set is inexact, so setExact is used to keep the eight-hour
                // spacing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, trigger, pendingIntent);
                else
                    alarmManager.set(AlarmManager.RTC_WAKEUP, trigger, pendingIntent);
            }
        } catch (Exception e) {
            // Failures in registering or arming are printed and swallowed; any alive event above
            // has already been sent and its time saved.
            e.printStackTrace();
        }
    }

    public static void trackActiveBuy(@NonNull String url) {
        String googleAid = DataManager.getInstance().getAcquisitionInfo().getAdvertisingId();
        // A null or empty advertising ID is sent as an empty string, so the key is always present;
        // this event uses sendNow where the others use send.
        if (TextUtils.isEmpty(googleAid)) {
            googleAid = "";
        }
        trackEvent(Event.ACTIVE_BUY).put(Param.ATTR_URL, url).put(Param.GOOGLE_AID, googleAid).sendNow();

    }


    public static void trackAfOpen(String url) {
        trackEvent(Event.AF_OPEN).put(Param.ATTR_URL, url).send();
    }

    public static void trackCustomThemeChoose(boolean isEmbedded, String style, String content) {
        // isEmbedded goes out under the key is_choose.
        trackEvent(Event.CUSTOM_THEME_CHOOSE).put("is_choose", isEmbedded).put(Param.STYLE, style).put("content", content).send();
    }

    /**
     * Unlike trackEvent, this does not initialize the SDK, so initStatics must have run first.
     * Begin and end must use the same name, e.g. "game" becomes "solitaire_timelong_game".
     */
    public static EventTimer trackTimerBegin(String name) {
        return SnailStaticsAPI.sharedInstance().trackTimerBegin("solitaire_timelong_" + name);
    }

    public static void trackTimerEnd(String name) {
        SnailStaticsAPI.sharedInstance().trackTimerEnd("solitaire_timelong_" + name);
    }


    /**
     * The Firebase event is logged at once, while the statics tracker is returned unsent so the
     * caller can add fields and send it.
     */
    public static EventTracker takeMagicClick() {
        EventTracker magicClick = trackEvent("solitaire_magicclick");
        getFirebaseAnalytics().logEvent("solitaire_magicclick", null);
        return magicClick;
    }

    public static void trackMagicShow(@NonNull String style) {
        trackEvent("solitaire_magic_show").put(Param.STYLE, style).send();
    }

    public static void trackMagicButton(@NonNull String style, String position) {
        trackEvent("solitaire_magic_button").put(Param.STYLE, style).put(Param.POSITION, position).send();
    }

    public static EventTracker trackItemShop(@NonNull String style, int itemId) {
        // Returned unsent; the caller adds further fields and sends it.
        return trackEvent("solitaire_itemshop").put(Param.STYLE, style).put("cfid", itemId);
    }

    public static void ignoreBundle(Bundle bundle, int ignore) {

    }

    public static EventTracker trackCoins(@NonNull String style) {
        // Like trackItemShop, the caller must finish and send the returned tracker.
        return trackEvent("solitaire_coins").put(Param.STYLE, style);
    }

    public static void trackCoinsBundle(Bundle bundle) {
        // Firebase counterpart of trackCoins; the caller builds the bundle.
        getFirebaseAnalytics().logEvent("solitaire_coins", bundle);
    }

    public static void trackThemeUse(String click, String use) {
        // The same click and use values go to both sinks, as fields here and as bundle strings
        // below.
        EventTracker tracker = trackEvent("solitaire_theme").put("click", click).put("use", use);
        tracker.send();
        Bundle bundle = new Bundle();
        bundle.putString("click", click);
        bundle.putString("use", use);
        getFirebaseAnalytics().logEvent("solitaire_theme", bundle);
    }


    public static void trackOpen() {
        // open is sent only while the game timer's first-use flag is set, and trackPlay clears
        // that flag.
        if (DataManager.getInstance().getGameTimer().isFirstUse())
            trackEvent("open").send();
    }

    public static void trackLoadFinish() {
        getFirebaseAnalytics().logEvent("load_finish", null);

    }

    public static void trackStartup() {
        boolean firstUse = DataManager.getInstance().getGameTimer().isFirstUse();
        // Unlike trackOpen, startup is always sent, with the first-use flag as a field.
        trackEvent("solitaire_startup").put("first_use", firstUse).send();

    }

    public static void trackExit() {
        getFirebaseAnalytics().logEvent("solitaire_exit", null);
    }

    public static void trackPlay() {

        // The flag is read and sent before clearFirstUse runs, so this event carries the value
        // from before the save.
        boolean firstUse = DataManager.getInstance().getGameTimer().isFirstUse();
        trackEvent("solitaire_play").put("first_use", firstUse).send();
        if (firstUse) {
            // Clearing only when set avoids a redundant write on later plays.
            DataManager.getInstance().getGameTimer().clearFirstUse();
        }

    }

    public static void trackFirstDealOver() {
        trackEvent("first_deal_over").send();
    }

    public static void trackWinPage() {
        trackEvent("solitaire_winpage").send();
    }

    public static void trackLuck() {
        trackEvent("solitaire_luck").send();
        // Firebase gets the event name only; the statics SDK gets the same event.
        getFirebaseAnalytics().logEvent("solitaire_luck", null);

    }

    public static void trackLuckResult(int cfid, int number) {
        EventTracker tracker = trackEvent("solitaire_luck_result");
        tracker.put("cfid", cfid);
        tracker.put("num", number);
        tracker.send();
        Bundle bundle = new Bundle();
        bundle.putInt("cfid", cfid);
        bundle.putInt("num", number);
        // Both sinks get the same cfid and num values.
        getFirebaseAnalytics().logEvent("solitaire_luck_result", bundle);
    }

    public static void trackLuckAd(String result) {
        // The result field goes only to the statics SDK; Firebase logs the bare event name.
        trackEvent("solitaire_luck_ad").put("result", result).send();
        getFirebaseAnalytics().logEvent("solitaire_luck_ad", null);
    }

    public static void trackGame() {
        trackEvent("solitaire_game").send();
    }

    public static void trackGameChallenge() {
        trackEvent("solitaire_game_challenge").send();
    }


    public static void trackSetMusic() {
        getFirebaseAnalytics().logEvent("solitaire_game_set_music", null);
    }

    public static void trackSetSound() {
        getFirebaseAnalytics().logEvent("solitaire_game_set_sound", null);
    }

    public static void trackChallengeOpen() {
        trackEvent("solitaire_challenge_open").send();
    }

    public static void trackRecordClick() {
        trackEvent("solitaire_record_click").send();
    }

    public static void trackGdprShown() {
        trackEvent("gdpr_show").send();
    }

    public static void trackSign() {
        trackEvent("solitaire_sign").send();
    }

    public static void trackChallenge(int index) {
        // The index is appended to the name, so index 3 yields solitaire_challenge_3;
        // trackChallengeS with 3 yields solitaire_challenge_s3.
        trackEvent("solitaire_challenge_" + index).send();
    }

    public static void trackChallengeS(int index) {
        trackEvent("solitaire_challenge_s" + index).send();
    }

    public static void trackNotice() {
        trackEvent("solitaire_notice").send();
    }

    public static void trackNoticeS() {
        trackEvent("solitaire_notice_s").send();
    }

    public static void trackGp(int gameId) {
        // The four game-promotion events share the key cfid for the game ID and differ only in
        // event name.
        trackEvent("solitaire_gp").put("cfid", gameId).send();
    }

    public static void trackGpGp(int gameId) {
        trackEvent("solitaire_gp_gp").put("cfid", gameId).send();
    }

    public static void trackGpQuit(int gameId) {
        trackEvent("solitaire_gp_quit").put("cfid", gameId).send();
    }

    public static void trackGpShow(int gameId) {
        trackEvent("solitaire_gp_show").put("cfid", gameId).send();
    }

    public static void reportCrash(Throwable throwable) {
        // A null throwable is ignored; Crashlytics is called first, so an error building or
        // sending the statics event cannot stop it.
        if (null != throwable) {
            com.crashlytics.android.Crashlytics.logException(throwable);
            try {
                String stackTrace = Log.getStackTraceString(throwable);
                // The full stack trace text is sent as one field, and any exception on this path
                // is swallowed so reporting never throws.
                trackEvent("crash").put("crash", stackTrace).send();
            } catch (Exception e) {
            }
        }
    }

    public static void trackGameData(long gameTimes, int score, int action, boolean win,
                                     int drawCount, boolean vegas, int gameId, int useMagicCount,
                                     int undoCount, int hintCount, int winNum, int totalNum,
                                     int[] moves) {
        EventTracker tracker = trackEvent("solitaire_data");
        tracker.put("second", gameTimes);
        tracker.put("score", score);
        tracker.put("steps", action);
        tracker.put("pass", win);
        tracker.put("flop", drawCount);
        tracker.put("vegas", vegas);
        tracker.put("game_id", gameId);
        tracker.put("use_magic_count", useMagicCount);
        tracker.put("undo_count", undoCount);
        tracker.put("hint_count", hintCount);
        tracker.put("win_num", winNum);
        tracker.put("total_num", totalNum);
        // When gameId is positive the data field is empty; otherwise the moves are flattened, so
        // moves {1, 2, 3} become "[1, 2, 3]", and a null array becomes "null".
        if (gameId > 0) {
            tracker.put("data", "");
        } else {
            tracker.put("data", Arrays.toString(moves));
        }
        tracker.send();
    }

    public static void trackHint() {
        trackEvent("solitaire_hint").send();
    }

    public static void trackBack() {
        trackEvent("solitaire_back").send();
    }

    public static void logEvent(String event) {
        // Firebase only, with no parameters; trackSimpleEvent is the statics-only counterpart.
        logEventWithBundle(event, null);
    }

    public static void logEventWithBundle(String event, Bundle bundle) {
        getFirebaseAnalytics().logEvent(event, bundle);
    }

    public static void trackSimpleEvent(String name) {
        trackEvent(name).send();
    }

    public static void trackPrivacySwitch(boolean open) {
        // true is sent as style privacy_open and false as privacy_close.
        trackEvent("privacy_switch").put(Param.STYLE, (open ? "privacy_open" : "privacy_close")).send();
    }

    public static void trackPrivacyClick(String style) {
        trackEvent("privacy_c").put(EventLogger.Param.STYLE, style).send();
    }

    // request failed
    public static void trackAbRequestFail(String desc, int[] ids) {
        // Passes onlySdk as false, so the failure goes to both sinks.
        trackAbRequestFailFlag(desc, ids, false);
    }

    // request failed flag
    public static void trackAbRequestFailFlag(String desc, int[] ids, boolean onlySdk) {
        trackAbRequest(desc, "ab_request_fail", ids, onlySdk);
    }

    // request success
    public static void trackAbRequestSuccess(int[] ids) {
        // An empty desc means no ab_reason key is written to either sink.
        trackAbRequest("", "ab_request_success", ids, false);
    }

    // Always logs to Firebase; also to the statics SDK unless onlySdk is set
    public static void trackAbRequest(String desc, String event, int[] ids, boolean onlySdk) {
        // IDs are joined with commas and no spaces: {3, 7, 12} becomes "3,7,12", while a null or
        // empty array gives "".
        StringBuilder builder = new StringBuilder("");
        if (ids != null) {
            int length = ids.length;
            for (int i = 0; i < length; i++) {
                builder.append(ids[i]);
                if (i != length - 1) {
                    builder.append(",");
                }
            }
        }

        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(desc)) {
            bundle.putString("ab_reason", desc);
        }
        bundle.putString("server_ids", builder.toString());
        // Firebase gets the event whatever onlySdk holds; the statics copy below is skipped when
        // onlySdk is true.
        getFirebaseAnalytics().logEvent(event, bundle);

        if (!onlySdk) {
            EventTracker bgTracker = trackEvent(event);
            if (!TextUtils.isEmpty(desc)) {
                bgTracker.put("ab_reason", desc);
            }
            bgTracker.put("server_ids", builder.toString());
            bgTracker.send();
        }
    }

    public static void trackHelpShow(String from, int gameId) {
        // The game ID is stored under the key page, and trackHelpClose uses the same keys.
        trackEvent("solitaire_helpshow").put("from", from).put("page", gameId).send();

    }

    public static void trackHelpClose(String from, int gameId) {
        trackEvent("solitaire_helpsclose").put("from", from).put("page", gameId).send();

    }

    public static void trackDeadEnd(String from, boolean hasNext) {
        trackEvent("solitaire_deadend").put("from", from).put("open", hasNext).send();
    }

    public static void trackLead() {
        trackEvent("solitaire_lead").send();
    }

    public static void trackLeadShow() {
        trackEvent("solitaire_leadshow").send();
    }

    public static void trackLeadScore(String position) {
        trackEvent("solitaire_leadsc").put("position", position).send();
    }


    public static void trackGpSv(String from, String result) {
        // The from argument is stored under the key position.
        trackEvent("solitaire_gpsv").put("position", from).put("result", result).send();
    }

    public static EventTracker menuEvent() {
        // Returned unsent so the caller adds its own fields before sending.
        return trackEvent("solitaire_menu");
    }


    // solitaire_red_s
    public static void trackRedSelect(String position) {
        trackEvent("solitaire_red_s").put("position", position).send();
    }

    // solitaire_red_c
    public static void trackRedClick(String position) {
        trackEvent("solitaire_red_c").put("position", position).send();
    }

    public static void trackExitAdShow(int type) {
        // Both overloads write entrance, one as an int type and one as a page string, so values of
        // either kind can appear under the same key.
        trackEvent("exit_ad_show").put("entrance", type).send();
    }

    public static void trackExitAdShow(String page) {
        trackEvent("exit_ad_show").put("entrance", page).send();
    }

    public static void trackExitAdClick(int type) {
        // Unlike show, click has only the int form of entrance.
        trackEvent("exit_ad_click").put("entrance", type).send();
    }
}
