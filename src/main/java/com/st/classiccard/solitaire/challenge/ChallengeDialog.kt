/*
 * Shows a full-screen seven-day sign-in dialog whose day buttons and icons reflect statuses read
 * from ChallengeSmsFactory. The constructor inflates the layout, binds seven text and icon pairs
 * and registers itself as their click listener. Each show() and each tap on the title re-reads
 * every day's status and restyles its pair. A tap on a day opens the factory's reward dialog when
 * it is the computed sign day, signing is still possible and sign info exists. Otherwise it sends
 * a request for that day and closes both this dialog and the host activity.
 */
package com.st.classiccard.solitaire.challenge

import android.app.Activity
import android.app.Dialog
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.st.classiccard.solitaire.R
import com.st.classiccard.solitaire.applyFontByIds

/**
 * 福利中心
 */
class ChallengeDialog(val activity: Activity) : Dialog(activity, R.style.MyDialogStyle), View.OnClickListener {
    /**
     * Pairs position ix with Day.values()[ix], so the Day enum order must match text1 to text7 and
     * it needs at least seven constants. Done disables the day and hides its icon, Play enables it
     * and shows the icon, and OpenSoon disables it with the closing text size. Any other status
     * leaves the pair as it was last styled.
     */
    private fun updateDayViews() {
        dayViews.forEachIndexed { ix, pair ->
            val day = Day.values()[ix]
            val stat = ChallengeSmsFactory.instance.getDayStatus(day)
            when (stat) {
                ChallengeStat.Done -> {
                    pair.first?.isEnabled = false
                    pair.first?.setBackgroundResource(R.drawable.bg_item_week_divider)
                    pair.first?.setText(R.string.sign_today)
                    pair.first?.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.sign_item_done_text))
                    pair.second?.visibility = View.INVISIBLE
                }

                ChallengeStat.Play -> {
                    pair.first?.isEnabled = true
                    pair.first?.setBackgroundResource(R.drawable.bg_item_week_itembg)
                    pair.first?.setText(R.string.sign_no)
                    pair.first?.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.sign_item_done_text))
                    pair.second?.visibility = View.VISIBLE
                }

                ChallengeStat.OpenSoon -> {
                    pair.first?.isEnabled = false
                    pair.first?.setBackgroundResource(R.drawable.bg_item_week_itembg)
                    pair.first?.setText(R.string.sign_coming_soon)
                    pair.first?.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.sign_item_closing_text))
                    pair.second?.visibility = View.INVISIBLE
                }

                else -> {}
            }
        }
    }

    /**
     * Restyling after super.show() means each reopening shows the current statuses rather than
     * those from construction time.
     */
    override fun show() {
        super.show()
        updateDayViews()
    }

    override fun dismiss() {
        super.dismiss()
    }

    private val resources: Resources
    private val day1Text: TextView
    private val day2Text: TextView
    private val day3Text: TextView
    private val day4Text: TextView
    private val day5Text: TextView
    private val day6Text: TextView
    private val day7Text: TextView

    private val day1Icon: ImageView
    private val day2Icon: ImageView
    private val day3Icon: ImageView
    private val day4Icon: ImageView
    private val day5Icon: ImageView
    private val day6Icon: ImageView
    private val day7Icon: ImageView

    init {
        setContentView(R.layout.dialog_sign)
        // window!! throws if the dialog has no window; the layout is stretched to fill the screen
        // in both directions.
        window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        resources = context.resources

        // Back and title are optional in the layout, so they use safe calls, while the day views
        // below are required and !! throws NullPointerException if any id is missing.
        findViewById<View>(R.id.btnBack)?.setOnClickListener(this)
        findViewById<View>(R.id.title)?.setOnClickListener(this)

        day1Text = findViewById(R.id.text1)!!
        day2Text = findViewById(R.id.text2)!!
        day3Text = findViewById(R.id.text3)!!
        day4Text = findViewById(R.id.text4)!!
        day5Text = findViewById(R.id.text5)!!
        day6Text = findViewById(R.id.text6)!!
        day7Text = findViewById(R.id.text7)!!

        day1Icon = findViewById(R.id.icon1)!!
        day2Icon = findViewById(R.id.icon2)!!
        day3Icon = findViewById(R.id.icon3)!!
        day4Icon = findViewById(R.id.icon4)!!
        day5Icon = findViewById(R.id.icon5)!!
        day6Icon = findViewById(R.id.icon6)!!
        day7Icon = findViewById(R.id.icon7)!!

        applyFontByIds(
            context.assets, ChallengeDialogFinder(this),
            R.id.title,
            R.id.title,
            R.id.text1,
            R.id.text2,
            R.id.text3,
            R.id.text4,
            R.id.text5,
            R.id.text6,
            R.id.text7,
            R.id.flag1,
            R.id.flag2,
            R.id.flag3,
            R.id.flag4,
            R.id.flag5,
            R.id.flag6,
            R.id.flag7,
            R.id.flag8,
            R.id.flag9,
            R.id.flag10,
            R.id.flag11,
            R.id.flag12,
            R.id.flag13,
            R.id.flag14,
            R.id.flag1,
            R.id.flag2,
        )


        day1Text.setOnClickListener(this)
        day2Text.setOnClickListener(this)
        day3Text.setOnClickListener(this)
        day4Text.setOnClickListener(this)
        day5Text.setOnClickListener(this)
        day6Text.setOnClickListener(this)
        day7Text.setOnClickListener(this)
    }

    /**
     * This must stay below init: property initializers and init blocks run in textual order, and
     * this list reads the day views assigned there.
     */
    private val dayViews = listOf(
        day1Text to day1Icon,
        day2Text to day2Icon,
        day3Text to day3Icon,
        day4Text to day4Icon,
        day5Text to day5Icon,
        day6Text to day6Icon,
        day7Text to day7Icon
    )

    /**
     * Disabled views do not fire clicks, and Done and OpenSoon days are disabled, so day taps
     * normally come from days shown as Play. Each text id maps to its own Day and Reward pair.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnBack -> {
                dismiss()
            }

            R.id.title -> {
                updateDayViews()
            }

            R.id.text1 -> {
                claimReward(Day.D1 to Reward.Sign1)
            }
            R.id.text2 -> {
                claimReward(Day.D2 to Reward.Sign2)
            }
            R.id.text3 -> {
                claimReward(Day.D3 to Reward.Sign3)
            }
            R.id.text4 -> {
                claimReward(Day.D4 to Reward.Sign4)
            }
            R.id.text5 -> {
                claimReward(Day.D5 to Reward.Sign5)
            }
            R.id.text6 -> {
                claimReward(Day.D6 to Reward.Sign6)
            }
            R.id.text7 -> {
                claimReward(Day.D7 to Reward.Sign7)
            }
        }
    }

    /**
     * Valid claims open the reward dialog. Any other claim starts the clicked day's challenge,
     * dismisses this dialog and finishes the activity.
     */
    private fun claimReward(clickInfo: Pair<Day, Reward>) {
        // Example: tapping text3 when the computed sign day is D3, can is true and sign info is
        // non-null opens the reward dialog; the same tap with a computed day of D2 sends a D3
        // request instead.
        val (day, can) = ChallengeSmsFactory.instance.computeSignDay()
        // The reward dialog opens only for the computed sign day while it can still be signed and sign info exists
        if (!(clickInfo.first == day && can && ChallengeSmsFactory.instance.currentSignInfo() != null)) {
            challengeBoard.sendDayRequest(clickInfo.first)
            this.dismiss()
            activity.finish()
        } else {
            ChallengeSmsFactory.instance.showRewardDialog(
                activity, clickInfo,
                DaySelectListener(this, clickInfo),
                ChallengeDialogClickListener(this)
            )
        }
    }

    companion object {
        /**
         * Lets other classes run the private restyle on an existing dialog instance.
         */
        fun refresh(dialog: ChallengeDialog) {
            dialog.updateDayViews()
        }
    }
}
