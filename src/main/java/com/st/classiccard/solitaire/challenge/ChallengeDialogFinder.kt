/*
 * Looks up a view by id in its ChallengeDialog and casts it to TextView, so a missing or
 * non-TextView view throws.
 */
package com.st.classiccard.solitaire.challenge

import android.view.View
import android.widget.TextView

internal class ChallengeDialogFinder(private val dialog: ChallengeDialog) : (Int) -> TextView {
    override fun invoke(id: Int) = dialog.findViewById<View>(id) as TextView
}
