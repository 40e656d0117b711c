/*
 * Shows a five-star rating dialog with a bobbing hand hint that can't be cancelled until a star is
 * picked. A five-star pick shows the rate button, which opens the store listing and marks success
 * on the shared ReviewPrompt. A lower pick hides that button for the rest of the dialog's life.
 * Close, later and rate all end in dismiss, which records a refusal unless ReviewPrompt already
 * reports success. Call setConfig before show so the tracked events carry configureId; without it
 * they send 0.
 */
package unnamed

import android.animation.ObjectAnimator
import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.snail.utilsdk.Utils
import com.st.classiccard.solitaire.R
import com.st.classiccard.solitaire.applyFontRecursive

class ReviewDialog(private val activity: Activity) : Dialog(activity, R.style.FullScreenDialogStyle),
    View.OnClickListener {
    private var config: ReviewConfig? = null
    private lateinit var rateButton: Button
    private lateinit var laterButton: Button
    private lateinit var star1: View
    private lateinit var star2: View
    private lateinit var star3: View
    private lateinit var star4: View
    private lateinit var star5: View
    private lateinit var shine: View
    private lateinit var hand: View
    private lateinit var closeButton: View
    private lateinit var messageText: TextView
    private lateinit var gpReviewsManager: ReviewPrompt
    private lateinit var handAnimator: ObjectAnimator

    init {
        setContentView(R.layout.dlg_review)
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        rateButton = findViewById(R.id.rateButton)!!
        laterButton = findViewById(R.id.laterButton)!!
        star1 = findViewById(R.id.star1)!!
        star2 = findViewById(R.id.star2)!!
        star3 = findViewById(R.id.star3)!!
        star4 = findViewById(R.id.star4)!!
        star5 = findViewById(R.id.star5)!!
        rateButton.setOnClickListener(this)
        laterButton.setOnClickListener(this)
        star1.setOnClickListener(this)
        star2.setOnClickListener(this)
        star3.setOnClickListener(this)
        star4.setOnClickListener(this)
        star5.setOnClickListener(this)
        shine = findViewById(R.id.shine)!!
        hand = findViewById(R.id.hand)!!
        closeButton = findViewById(R.id.img_close)!!
        closeButton.setOnClickListener(this)
        messageText = findViewById(R.id.messageText)!!
        // Runs on the decor view after setContentView, so every view inflated from the layout gets
        // the font.
        applyFontRecursive(rootView() as ViewGroup)
        gpReviewsManager = DataManager.getInstance().reviewPrompt
        shine.visibility = View.INVISIBLE
        // Moves the hand from -100 px to -70 px and back over 800 ms. A repeat count of -1 means
        // it repeats until cancelled; show starts it.
        handAnimator = ObjectAnimator.ofFloat(hand, "translationY", -100f, -70f, -100f)
        handAnimator.setDuration(800)
        handAnimator.setRepeatCount(-1)
        // Back presses and outside taps are ignored until a star pick enables cancelling.
        setCancelable(false)
    }

    private fun rootView(): View {
        return window!!.decorView
    }

    override fun onClick(view: View) {
        // Taps are ignored unless all five stars are selected.
        if (view == rateButton) {
            if (star5.isSelected) {
                Utils.openUrl(context, "market://details?id=" + context.packageName, true)
                // Must run before dismiss, so the success check in dismiss skips recording a
                // refusal.
                gpReviewsManager.markReviewSuccess()
                EventLogger.trackGpGp(if (config != null) config!!.configureId else 0)
                dismiss()
            }
        } else if (view == star1 || view == star2 || view == star3 || view == star4 || view == star5) {
            highlightStars(view)
            // From now on the dialog can be cancelled, and cancelling a Dialog dismisses it, which
            // still records a refusal.
            setCancelable(true)
            if (view != star5) {
                messageText.setText(R.string.dialog_rate_text0)
                rateButton.visibility = View.GONE
                // once a lower rating was picked, the rate button stays hidden
                rateButton.setTag("")
            } else {
                // A null tag means no lower rating was picked yet. For example, picking 3 then 5
                // stars keeps the button hidden and the lower-rating message.
                if (rateButton.tag == null) {
                    rateButton.visibility = View.VISIBLE
                    messageText.setText(R.string.dialog_rate_text1)
                }
            }
        } else if (view == closeButton) {
            dismiss()
            EventLogger.trackGp(if (config != null) config!!.configureId else 0)
        } else if (view == laterButton) {
            // Routes the user to feedback by email instead of the store.
            AppUtil.sendFeedbackEmail(activity)
            EventLogger.trackSimpleEvent("solitaire_contact")
            dismiss()
        }
    }

    /**
     * Selects stars 1 through n for the tapped nth star and clears the rest. For example, star3
     * selects stars 1–3 and clears 4–5. It also swaps the hand hint for the shine and stops the
     * animation.
     */
    private fun highlightStars(view: View) {
        shine.visibility = View.VISIBLE
        hand.visibility = View.INVISIBLE
        handAnimator.cancel()
        if (view == star1) {
            star1.setSelected(true)
            star2.setSelected(false)
            star3.setSelected(false)
            star4.setSelected(false)
            star5.setSelected(false)
        } else if (view == star2) {
            star1.setSelected(true)
            star2.setSelected(true)
            star3.setSelected(false)
            star4.setSelected(false)
            star5.setSelected(false)
        } else if (view == star3) {
            star1.setSelected(true)
            star2.setSelected(true)
            star3.setSelected(true)
            star4.setSelected(false)
            star5.setSelected(false)
        } else if (view == star4) {
            star1.setSelected(true)
            star2.setSelected(true)
            star3.setSelected(true)
            star4.setSelected(true)
            star5.setSelected(false)
        } else if (view == star5) {
            star1.setSelected(true)
            star2.setSelected(true)
            star3.setSelected(true)
            star4.setSelected(true)
            star5.setSelected(true)
        }
    }

    fun setConfig(bean: ReviewConfig) {
        config = bean
    }

    override fun show() {
        // The animation starts only once the dialog is on screen.
        super.show()
        handAnimator.start()
        EventLogger.trackGpShow(if (config != null) config!!.configureId else 0)
    }

    override fun dismiss() {
        super.dismiss()
        if (handAnimator.isRunning()) {
            handAnimator.cancel()
        }
        // Every dismissal without a successful review counts as a refusal, whether it comes from
        // close, later or cancel.
        if (!gpReviewsManager.isReviewSuccessful()) {
            gpReviewsManager.recordRefusal()
        }
    }
}
