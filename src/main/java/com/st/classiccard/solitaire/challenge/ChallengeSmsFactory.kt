package com.st.classiccard.solitaire.challenge

import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import com.st.classiccard.solitaire.R
import unnamed.BaseScreenController
import unnamed.DataManager
import unnamed.EventLogger
import unnamed.GameState
import unnamed.ResultDialog
import java.util.TimeZone

val challengeBoard = ChallengeBoard()

/**
 * A number that matches no day's number() falls back to D1 rather than failing.
 */
fun dayFromNumber(num: Int) =
        when (num) {
            Day.D1.number() -> Day.D1
            Day.D2.number() -> Day.D2
            Day.D3.number() -> Day.D3
            Day.D4.number() -> Day.D4
            Day.D5.number() -> Day.D5
            Day.D6.number() -> Day.D6
            Day.D7.number() -> Day.D7
            else -> Day.D1
        }

/**
 * No else branch, so a new Day value breaks compilation until it gets a case here.
 */
fun challengeFor(day: Day): ChallengeSMS =
        when (day) {
            Day.D1 -> ChallengeSMS(Day.D1, GameRule(false, true, true), Reward.Challenge1)
            Day.D2 -> ChallengeSMS(Day.D2, GameRule(false, true, true), Reward.Challenge2)
            Day.D3 -> ChallengeSMS(Day.D3, GameRule(false, false, true), Reward.Challenge3)
            Day.D4 -> ChallengeSMS(Day.D4, GameRule(false, false, true), Reward.Challenge4)
            Day.D5 -> ChallengeSMS(Day.D5, GameRule(false, true, false), Reward.Challenge5)
            Day.D6 -> ChallengeSMS(Day.D6, GameRule(false, true, false), Reward.Challenge6)
            Day.D7 -> ChallengeSMS(Day.D7, GameRule(true, true, true), Reward.Challenge7)
        }

/**
 * The daily sign-in and its seven challenges, kept in DataManager's ChallengeStore.
 *
 * Signing in on consecutive calendar days walks D1..D7, then starts again at D1, as does a missed
 * day; signing in D1 clears the challenges won. Each day up to the sign day has a challenge to
 * play; winning it marks the day Done.
 */
class ChallengeSmsFactory private constructor() {
    /** The launcher's game, which deals the challenges (see ChallengeBoard). */
    var game: BaseScreenController? = null
        private set
    /** The day whose challenge was started last. */
    var playingDay: Day? = null
    private val handler = Handler(Looper.getMainLooper())
    private val store get() = DataManager.getInstance().challengeStore

    companion object {
        @JvmField
        val instance = ChallengeSmsFactory()

        @JvmStatic
        fun getInstance() = instance

        /** Calendar days in the default time zone since 1970. */
        private fun dayOf(time: Long) = (time + TimeZone.getDefault().getOffset(time)) / 86_400_000L
    }

    /**
     * Posts the challenge_sign notification once on each new day that has a sign-in due, checking
     * again at the next midnight.
     */
    fun start(context: Context) {
        val now = System.currentTimeMillis()
        val today = dayOf(now).toString()
        if (today != store.lastNotify && computeSignDay().second) {
            store.lastNotify = today
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val builder = if (Build.VERSION.SDK_INT >= 26) {
                manager.createNotificationChannel(NotificationChannel("challenge_sign",
                        context.getString(R.string.challenge_sign_channel), NotificationManager.IMPORTANCE_DEFAULT))
                Notification.Builder(context, "challenge_sign")
            } else {
                Notification.Builder(context)
            }
            val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
                    .putExtra("challenge_sign", true)
            manager.notify(1, builder.setSmallIcon(R.drawable.ic_challenge_sign)
                    .setContentTitle(context.getString(R.string.challenge_sign_title))
                    .setContentText(context.getString(R.string.challenge_sign_text))
                    .setContentIntent(PendingIntent.getActivity(context, 0, intent,
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
                    .setAutoCancel(true)
                    .build())
            EventLogger.trackNotice()
        }
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({ start(context) }, (dayOf(now) + 1) * 86_400_000L - TimeZone.getDefault().getOffset(now) - now)
    }

    fun register(game: BaseScreenController) {
        this.game = game
    }

    fun unregister() {
        game = null
    }

    /**
     * On the launcher's first focus of a day with a sign-in due, shows the challenge tip view for
     * five seconds; a tap on it opens the challenge screen.
     */
    fun onFocusChanged(hasFocus: Boolean, view: View?) {
        if (hasFocus && view != null && store.isTipDue && computeSignDay().second) {
            store.markTipShown()
            view.visibility = View.VISIBLE
            view.setOnClickListener { ChallengeActivity.start(view.context) }
            view.postDelayed(HideViewRunnable(view), 5000L)
        }
    }

    /**
     * Whether the round is a challenge round. Asked when a deal is won: a won round of the day
     * being played marks that day Done and grants its challenge reward, once.
     */
    fun isChallengeDay(state: GameState): Boolean {
        val day = playingDay
        if (state.isChallengeMode && day != null && getDayStatus(day) == ChallengeStat.Play) {
            store.setChallenge(day.number(), ChallengeStat.Done.cname)
            com.st.classiccard.solitaire.challenge.challengeFor(day).reward.send()
            EventLogger.trackChallengeS(day.number())
        }
        return state.isChallengeMode
    }

    /**
     * The day to sign in and whether it can still be signed today: the next day of the run after
     * yesterday's sign-in, D1 after a missed day, at the first sign-in or after D7.
     */
    fun computeSignDay(): Pair<Day, Boolean> =
            when (dayOf(System.currentTimeMillis()) - dayOf(store.signLastTime)) {
                0L -> dayFromNumber(store.signDays) to false
                1L -> dayFromNumber(store.signDays % 7 + 1) to true
                else -> Day.D1 to true
            }

    fun getChallengeState() = computeSignDay()

    /** The day that can be signed in today, or null once today's sign-in is done. */
    fun computeCurrentDay(): Day? = computeSignDay().let { if (it.second) it.first else null }

    fun currentSignInfo() = computeCurrentDay()

    /** Days after the sign day open soon; the others are Play until their challenge is won. */
    fun getDayStatus(day: Day): ChallengeStat {
        val (signDay, can) = computeSignDay()
        return when {
            day.number() > signDay.number() -> ChallengeStat.OpenSoon
            signDay == Day.D1 && can -> ChallengeStat.Play
            store.getChallenge(day.number()) == ChallengeStat.Done.cname -> ChallengeStat.Done
            else -> ChallengeStat.Play
        }
    }

    fun challengeFor(day: Day) = getDayStatus(day)

    fun challengeFor(state: GameState) = isChallengeDay(state)

    fun isChallengeEnabled() = Day.values().any { getDayStatus(it) == ChallengeStat.Play }

    /**
     * Signs in the day and grants its reward when it is the day that can be signed today (so a
     * reward is granted once), then shows it. The first button opens the challenges, or runs
     * listener; the second closes, then runs closeListener.
     */
    fun showRewardDialog(activity: Activity, pair: Pair<Day, Reward>,
                         listener: View.OnClickListener? = null, closeListener: View.OnClickListener? = null) {
        val day = pair.first
        if (day != computeCurrentDay()) {
            return
        }
        if (day == Day.D1) {
            Day.values().forEach { store.setChallenge(it.number(), "") }
        }
        store.signDays = day.number()
        store.signLastTime = System.currentTimeMillis()
        pair.second.send()
        EventLogger.trackSign()

        val dialog = ResultDialog(activity)
        dialog.setMessageText(activity.getString(R.string.challenge_sign_reward, day.number()))
        dialog.setPrimaryCount(pair.second.magic)
        dialog.setSecondaryCount(pair.second.coin)
        dialog.setLeftButton(R.string.challenge_play, ActivityFallbackClickListener(dialog, listener, activity))
        dialog.setRightButton(R.string.challenge_ok, DismissThenClickListener(dialog, closeListener))
        dialog.show()
    }
}
