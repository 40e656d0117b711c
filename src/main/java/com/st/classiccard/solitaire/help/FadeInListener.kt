package com.st.classiccard.solitaire.help

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.TextView

/**
 * Once the fade-in has finished, starts the given animation on the view after a delay of three seconds.
 */
class FadeInListener internal constructor(internal val text: TextView, internal val view: View, internal val animation: AlphaAnimation) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
        // The text view only provides the main-thread post; fade-out runs on view, 3000 ms after
        // fade-in ends.
        text.postDelayed(AnimationStarter(this), 3000L)
    }

    override fun onAnimationRepeat(animation: Animation?) {}
}
