/*
 * Shows a seven-day challenge screen with a sign-in button, a completion mark per day, counts of
 * challenges to play and unlocked, and a progress bar of finished days. onCreate binds the views
 * and click listeners once. onResume and every sign or day click rerun updateViews, which keeps no
 * local state and reads everything from the ChallengeSmsFactory singleton. A click on any day tile
 * or the sign button looks up the current day and asks the factory to show that day's sign reward
 * dialog. Timer events bracket the span between onResume and onPause.
 */
package com.st.classiccard.solitaire.challenge

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.st.classiccard.solitaire.R
import com.st.classiccard.solitaire.applyFont
import com.st.classiccard.solitaire.applyFontByIds
import unnamed.AppUtil
import unnamed.ExitAdManager
import unnamed.EventLogger

class ChallengeActivity : Activity(), View.OnClickListener {

    /**
     * These hold the completion marks found by the underscored ids (complete_1 and so on); the
     * clickable day tiles use ids without the underscore and are not stored.
     */
    private lateinit var complete1: View
    private lateinit var complete2: View
    private lateinit var complete3: View
    private lateinit var complete4: View
    private lateinit var complete5: View
    private lateinit var complete6: View
    private lateinit var complete7: View
    private lateinit var challengeCount: TextView
    private lateinit var unlocked: TextView
    private lateinit var progressBar: ProgressBar
    private lateinit var challengeBt: TextView
    private lateinit var signBt: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_challenge)
        findViewById<View>(R.id.title)?.setOnClickListener(this)
        findViewById<View>(R.id.bt_back)?.setOnClickListener(this)
        // signBt must be assigned here, before its listener is set below, because touching an
        // unassigned lateinit field throws.
        signBt = findViewById(R.id.tv_sign)!!

        findViewById<View>(R.id.complete1)?.setOnClickListener(this)
        findViewById<View>(R.id.complete2)?.setOnClickListener(this)
        findViewById<View>(R.id.complete3)?.setOnClickListener(this)
        findViewById<View>(R.id.complete4)?.setOnClickListener(this)
        findViewById<View>(R.id.complete5)?.setOnClickListener(this)
        findViewById<View>(R.id.complete6)?.setOnClickListener(this)
        findViewById<View>(R.id.complete7)?.setOnClickListener(this)
        signBt.setOnClickListener(this)

        complete1 = findViewById(R.id.complete_1)!!
        complete2 = findViewById(R.id.complete_2)!!
        complete3 = findViewById(R.id.complete_3)!!
        complete4 = findViewById(R.id.complete_4)!!
        complete5 = findViewById(R.id.complete_5)!!
        complete6 = findViewById(R.id.complete_6)!!
        complete7 = findViewById(R.id.complete_7)!!

        challengeCount = findViewById(R.id.challenge_count)!!
        unlocked = findViewById(R.id.unlocked_count)!!
        progressBar = findViewById(R.id.progress_bar)!!
        challengeBt = findViewById(R.id.tv_challenge)!!
        challengeBt.setOnClickListener(this)

        applyFont(assets, signBt, challengeBt, challengeCount, unlocked)
        // The lambda resolves each id in turn, and the non-null assertion throws if the layout
        // lacks any of the listed ids.
        applyFontByIds(assets, { findViewById(it)!! }, R.id.title, R.id.label_challenge, R.id.label_complete, R.id.label_nearly_finished, R.id.label_unlocked, R.id.unlocked_count)

        // Progress is later set to the number of Done days, so the bar is full only when every Day
        // value is Done.
        progressBar.max = Day.values().size
        AppUtil.setImmersiveActivity(this, true)
        ExitAdManager.leftApp = false
    }

    override fun onResume() {
        super.onResume()
        // Refreshing on every resume means returning to this screen shows the factory's current
        // state instead of what was shown at creation.
        updateViews()
        EventLogger.trackTimerBegin("challenge")
    }

    private fun updateViews() {
        // first is a Day and second says whether signing is open now; the button is enabled only
        // in that case.
        val signState = ChallengeSmsFactory.getInstance().computeSignDay()
        if (signState.second) {
            signBt.setBackgroundResource(R.drawable.bg_sign)
            signBt.isEnabled = true
        } else {
            signBt.setBackgroundResource(R.drawable.bg_sign_disabled)
            signBt.isEnabled = false
        }
        // While today's sign is still pending, the current day itself is not yet marked complete
        if (signState.second) {
            // Example: with first at D3 and signing open, only D1 and D2 are marked; with signing
            // closed, D1 through D3 are marked.
            complete1.visibility = if (signState.first.number() > Day.D1.number()) View.VISIBLE else View.INVISIBLE
            complete2.visibility = if (signState.first.number() > Day.D2.number()) View.VISIBLE else View.INVISIBLE
            complete3.visibility = if (signState.first.number() > Day.D3.number()) View.VISIBLE else View.INVISIBLE
            complete4.visibility = if (signState.first.number() > Day.D4.number()) View.VISIBLE else View.INVISIBLE
            complete5.visibility = if (signState.first.number() > Day.D5.number()) View.VISIBLE else View.INVISIBLE
            complete6.visibility = if (signState.first.number() > Day.D6.number()) View.VISIBLE else View.INVISIBLE
            complete7.visibility = if (signState.first.number() > Day.D7.number()) View.VISIBLE else View.INVISIBLE
        } else {
            complete1.visibility = if (signState.first.number() >= Day.D1.number()) View.VISIBLE else View.INVISIBLE
            complete2.visibility = if (signState.first.number() >= Day.D2.number()) View.VISIBLE else View.INVISIBLE
            complete3.visibility = if (signState.first.number() >= Day.D3.number()) View.VISIBLE else View.INVISIBLE
            complete4.visibility = if (signState.first.number() >= Day.D4.number()) View.VISIBLE else View.INVISIBLE
            complete5.visibility = if (signState.first.number() >= Day.D5.number()) View.VISIBLE else View.INVISIBLE
            complete6.visibility = if (signState.first.number() >= Day.D6.number()) View.VISIBLE else View.INVISIBLE
            complete7.visibility = if (signState.first.number() >= Day.D7.number()) View.VISIBLE else View.INVISIBLE
        }

        // challengeFor is queried once per day in each of the three passes below, so all three
        // counts come from the same seven days.
        val days = arrayOf(Day.D1, Day.D2, Day.D3, Day.D4, Day.D5, Day.D6, Day.D7)
        var challengeCnt = 0
        for (day in days) {
            // Only days in the Play state count toward challenges still to play.
            if (ChallengeSmsFactory.getInstance().challengeFor(day) == ChallengeStat.Play) {
                challengeCnt++
            }
        }
        challengeCount.text = challengeCnt.toString()

        var completeCnt = 0
        for (day in days) {
            // Only Done days advance the progress bar.
            if (ChallengeSmsFactory.getInstance().challengeFor(day) == ChallengeStat.Done) {
                completeCnt++
            }
        }
        progressBar.progress = completeCnt
        // The days whose challenge is open: played or still to play.
        unlocked.text = days.count { ChallengeSmsFactory.getInstance().challengeFor(it) != ChallengeStat.OpenSoon }.toString()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.bt_back, R.id.title -> finish()
            R.id.complete1, R.id.complete2, R.id.complete3, R.id.complete4, R.id.complete5, R.id.complete6, R.id.complete7, R.id.tv_sign -> {
                // When there is no current day, no dialog is shown, but the views are still
                // refreshed below.
                val current = ChallengeSmsFactory.getInstance().computeCurrentDay()
                if (current != null) {
                    // Because this when is used as a value it must cover every Day, so adding a
                    // Day without a branch here fails to compile.
                    val pair = when (current) {
                        Day.D1 -> Pair(Day.D1, Reward.Sign1)
                        Day.D2 -> Pair(Day.D2, Reward.Sign2)
                        Day.D3 -> Pair(Day.D3, Reward.Sign3)
                        Day.D4 -> Pair(Day.D4, Reward.Sign4)
                        Day.D5 -> Pair(Day.D5, Reward.Sign5)
                        Day.D6 -> Pair(Day.D6, Reward.Sign6)
                        Day.D7 -> Pair(Day.D7, Reward.Sign7)
                    }
                    ChallengeSmsFactory.getInstance().showRewardDialog(this, pair)
                }
                // This runs as soon as showRewardDialog returns, not when the dialog is dismissed.
                updateViews()
            }
            R.id.tv_challenge -> {
                val dialog = ChallengeDialog(this)
                dialog.show()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // This pairs with trackTimerBegin in onResume, so each visible period is timed once.
        EventLogger.trackTimerEnd("challenge")
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Immersive mode is turned on when the window gains focus and off when it loses focus.
        AppUtil.setImmersiveActivity(this, hasFocus)
    }

    companion object Launcher {
        /**
         * JvmStatic lets Java callers use ChallengeActivity.start(context) without going through
         * the companion instance.
         */
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, ChallengeActivity::class.java))
        }
    }
}
