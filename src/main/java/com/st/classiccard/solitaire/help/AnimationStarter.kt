/*
 * Runnable that starts the listener's stored animation on the listener's view.
 */
package com.st.classiccard.solitaire.help

internal class AnimationStarter(private val listener: FadeInListener) : Runnable {
    override fun run() {
        listener.view.startAnimation(listener.animation)
    }

}
