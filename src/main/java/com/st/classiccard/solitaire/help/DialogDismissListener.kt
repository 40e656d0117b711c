/*
 * Animation listener that dismisses the tip dialog when the watched animation ends and ignores
 * start and repeat events.
 */
package com.st.classiccard.solitaire.help

import android.view.animation.Animation

class DialogDismissListener internal constructor(private val dialog: TipDialog) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
        dialog.dismiss()
    }

    override fun onAnimationRepeat(animation: Animation?) {}
}
