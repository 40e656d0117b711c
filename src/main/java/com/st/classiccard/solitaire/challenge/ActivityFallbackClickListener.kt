/*
 * Click handler that dismisses the result dialog, then calls the wrapped listener with a null
 * view, or opens a new ChallengeDialog when there is none.
 */
package com.st.classiccard.solitaire.challenge

import android.app.Activity
import android.view.View
import unnamed.ResultDialog

internal class ActivityFallbackClickListener(
    val dialog: ResultDialog,
    val listener: View.OnClickListener?,
    val activity: Activity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        if (listener == null) {
            ChallengeDialog(activity).show()
        } else {
            listener.onClick(null)
        }
    }
}
