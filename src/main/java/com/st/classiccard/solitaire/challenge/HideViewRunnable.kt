/*
 * When run, hides the view with GONE and removes its click listener.
 */
package com.st.classiccard.solitaire.challenge

import android.view.View

internal class HideViewRunnable(val view: View) : Runnable {
    override fun run() {
        view.visibility = View.GONE
        view.setOnClickListener(null)
    }
}
