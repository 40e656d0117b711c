/*
 * Click listener that refreshes its ChallengeDialog through ChallengeDialog.refresh, ignoring the
 * clicked view.
 */
package com.st.classiccard.solitaire.challenge

import android.view.View

internal class ChallengeDialogClickListener(private val dialog: ChallengeDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        ChallengeDialog.refresh(dialog)
    }
}
