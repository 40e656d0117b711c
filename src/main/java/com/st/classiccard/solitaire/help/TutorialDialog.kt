/*
 * Shows a paged help tutorial in a dialog, with a row of seven indicator images that track the
 * current page. Page changes from the pager arrive through the listener callbacks, which update
 * the indicators and count over-scrolls at the last page. Showing the dialog records in the game
 * data store that help was seen, and logs where it was opened and on which page. When the tutorial
 * was opened outside settings, closing it opens a tip dialog.
 */
package com.st.classiccard.solitaire.help

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.support.v4.view.ViewPager
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.st.classiccard.solitaire.R
import com.st.classiccard.solitaire.applyFont
import unnamed.DataManager
import unnamed.EventLogger
import unnamed.AppUtil

class TutorialDialog(context: Context, private val fromSetting: Boolean) : Dialog(context, R.style.BaseDialogTheme),
        ViewPager.OnPageChangeListener, View.OnClickListener {

    companion object {

        @JvmStatic
        @JvmOverloads
        fun launch(context: Context, fromSetting: Boolean = true) {
            val dialog: TutorialDialog = TutorialDialog(context, fromSetting)
            // Showing a dialog on an Activity that is finishing is not allowed, so in that case
            // the dialog is built but never shown.
            if (context !is Activity || !context.isFinishing) {
                dialog.show()
            }
        }
    }

    private lateinit var pager: ViewPager
    private lateinit var indicatorOne: ImageView
    private lateinit var indicatorTwo: ImageView
    private lateinit var indicatorThree: ImageView
    private lateinit var indicatorFour: ImageView
    private lateinit var indicatorFive: ImageView
    private lateinit var indicatorSix: ImageView
    private lateinit var indicatorSeven: ImageView
    /**
     * Counts consecutive scroll callbacks that land exactly on the last page. Any other callback
     * resets it to zero.
     */
    private var swipeCount = 0

    init {
        setContentView(R.layout.dialog_help)
        window!!.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val closeButton: View = findViewById(R.id.close1)!!
        closeButton.setOnClickListener(this)
        val skip: TextView = findViewById<View>(R.id.skip) as TextView
        skip.setOnClickListener(this)
        // The close button appears only when opened from settings, and the skip text only
        // otherwise, so exactly one of the two can be tapped.
        closeButton.visibility = if (fromSetting) View.VISIBLE else View.GONE
        skip.visibility = if (fromSetting) View.GONE else View.VISIBLE
        pager = findViewById<View>(R.id.image_pager) as ViewPager
        indicatorOne = findViewById<View>(R.id.tutorial_indicator_one) as ImageView
        indicatorTwo = findViewById<View>(R.id.tutorial_indicator_two) as ImageView
        indicatorThree = findViewById<View>(R.id.tutorial_indicator_three) as ImageView
        indicatorFour = findViewById<View>(R.id.tutorial_indicator_four) as ImageView
        indicatorFive = findViewById<View>(R.id.tutorial_indicator_five) as ImageView
        indicatorSix = findViewById<View>(R.id.tutorial_indicator_six) as ImageView
        indicatorSeven = findViewById<View>(R.id.tutorial_indicator_seven) as ImageView
        pager.setAdapter(HelpPagerAdapter(context))
        pager.addOnPageChangeListener(this)
        applyFont(context.assets, skip)
        setCanceledOnTouchOutside(false)
        // The pager does not report its first page, so indicators are set by hand for page 0.
        onPageSelected(0)

    }

    override fun onClick(view: View) {
        if (view.id == R.id.close1 || view.id == R.id.skip) {
            if (isShowing) {
                dismiss()
            }
            // The page is logged 1-based, so closing on the first page logs 1.
            EventLogger.trackHelpClose(if (fromSetting) "setting" else "new", pager.currentItem + 1);
        }
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    // Repeated over-scrolling past the last page closes the dialog.
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Dismissal fires only when the count equals exactly 5. Later callbacks at the last page
        // keep incrementing without dismissing again.
        if (position == Source.values().size - 1 && positionOffset == 0f) {
            swipeCount++
            if (swipeCount == 5) {
                dismiss()
            }
        } else {
            swipeCount = 0
        }
    }

    override fun onPageSelected(position: Int) {
        // Each indicator is enabled only when the position equals the ordinal of its matching
        // Source constant. At most one is enabled at a time.
        indicatorOne.setEnabled(position == Source.One.ordinal)
        indicatorTwo.setEnabled(position == Source.Two.ordinal)
        indicatorThree.setEnabled(position == Source.Three.ordinal)
        indicatorFour.setEnabled(position == Source.Four.ordinal)
        indicatorFive.setEnabled(position == Source.Five.ordinal)
        indicatorSix.setEnabled(position == Source.Six.ordinal)
        indicatorSeven.setEnabled(position == Source.Seven.ordinal)
    }

    override fun show() {
        super.show()
        // The double-bang operators throw if the DataManager instance or its game data store is
        // null.
        val dataManager = DataManager.getInstance()!!
        val gameDataStore = dataManager.gameDataStore!!
        gameDataStore.setHadHelp(true)
        EventLogger.trackHelpShow(if (fromSetting) "setting" else "new", pager.currentItem + 1);
    }

    override fun dismiss() {
        super.dismiss()
        // This runs on every dismiss, whether from close, skip or over-scroll. A tutorial not
        // opened from settings therefore always hands off to the tip dialog.
        if (!fromSetting) {
            AppUtil.setImmersiveWindow(getWindow())
            val dialog = TipDialog(context)
            dialog.show()
        }
    }
}
