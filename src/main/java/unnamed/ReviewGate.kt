package unnamed

import android.app.Activity
import android.content.DialogInterface

/**
 * The win screen's entry to the review prompt.
 */
object ReviewGate {
    /**
     * Shows ReviewDialog, with listener called on its dismiss, unless the review was given, it was
     * refused funRateTop times, play time is under funRateLong ms or the last refusal is under
     * funRateAgain hours old (ReviewConfig, A/B test 14). Returns whether it is shown.
     */
    @JvmStatic
    fun show(activity: Activity, listener: DialogInterface.OnDismissListener): Boolean {
        val prompt = DataManager.getInstance().reviewPrompt
        val config = AbTestManager.getInstance(activity).getAbTest(14)?.asSpecial() ?: ReviewConfig()
        if (prompt.isReviewSuccessful || prompt.refusedTimes >= config.funRateTop
                || DataManager.getInstance().gameTimer.duration < config.funRateLong
                || System.currentTimeMillis() - prompt.refusedLastTime < config.funRateAgain * 3_600_000L) {
            return false
        }
        val dialog = ReviewDialog(activity)
        dialog.setConfig(config)
        dialog.setOnDismissListener(listener)
        dialog.show()
        return true
    }
}
