/*
 * On click, sends a day request for dayPair.first, which must be a Day, then dismisses the dialog
 * and finishes its activity.
 */
package com.st.classiccard.solitaire.challenge

import android.view.View

internal class DaySelectListener(
        private val dialog: ChallengeDialog,
        private val dayPair: Pair<Any, Any>
) : View.OnClickListener {
    override fun onClick(v: View?) {
        challengeBoard.sendDayRequest(dayPair.first as Day)
        dialog.dismiss()
        dialog.activity.finish()
    }
}
