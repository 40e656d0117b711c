/*
 * Dismisses the result dialog, then calls the wrapped listener, if any, with a null view.
 */
package com.st.classiccard.solitaire.challenge

import android.view.View
import unnamed.ResultDialog

internal class DismissThenClickListener(val dialog: ResultDialog, val listener: View.OnClickListener?) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        listener?.onClick(null)
    }
}
