/*
 * Tip dialog that fades its root view in over 500 ms, holds it for three seconds, fades it out
 * over 500 ms and then dismisses itself. Its window wraps its content and ignores outside taps and
 * the back key, so only the animation chain closes it.
 */
package com.st.classiccard.solitaire.help

import android.app.Dialog
import android.content.Context
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.widget.TextView
import android.view.View
import com.st.classiccard.solitaire.R
import com.st.classiccard.solitaire.applyFont
import unnamed.AppUtil

class TipDialog(context: Context) : Dialog(context, R.style.TipDialogStyle) {

    init {
        val layoutParams = WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT)
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION
        // Neither takes focus nor blocks touches outside the dialog
        layoutParams.flags = (WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        window?.attributes = layoutParams
        setContentView(R.layout.dialog_tip)
        window!!.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)

        val textView = findViewById<View>(R.id.text) as TextView
        applyFont(context.assets, textView)

        val root = findViewById<View>(R.id.root)!!
        setCanceledOnTouchOutside(false)

        val fadeIn = AlphaAnimation(0F, 1F)
        fadeIn.duration = 500

        val fadeOut = AlphaAnimation(1F, 0F)
        fadeOut.duration = 500

        // The fades are chained through listeners: the end of the fade-in posts the fade-out, and
        // the end of the fade-out dismisses this dialog.
        fadeIn.setAnimationListener(FadeInListener(textView, root, fadeOut))
        fadeOut.setAnimationListener(DialogDismissListener(this))

        root.startAnimation(fadeIn)

        AppUtil.setImmersiveWindow(window)
    }

    /**
     * Left empty so that Back cannot close the tip.
     */
    override fun onBackPressed() {
    }
}
