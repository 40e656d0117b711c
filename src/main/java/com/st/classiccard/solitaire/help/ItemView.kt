/*
 * Help page view that finds its banner image and two text views once inflation finishes, applies
 * the app font to both texts, and fills all three from a Source constant in bind. bind must only
 * be called after onFinishInflate, because the lateinit fields are set there.
 */
package com.st.classiccard.solitaire.help

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.support.annotation.RequiresApi
import com.st.classiccard.solitaire.R
import com.st.classiccard.solitaire.applyFont

class ItemView : FrameLayout {
    private lateinit var banner: ImageView
    private lateinit var title: TextView
    private lateinit var text: TextView

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs, 0)

    @RequiresApi(21)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle, 0)


    override fun onFinishInflate() {
        super.onFinishInflate()

        banner = findViewById<View>(R.id.banner) as ImageView
        title = findViewById<View>(R.id.text1) as TextView
        text = findViewById<View>(R.id.text2) as TextView

        applyFont(context.assets, title, text)
    }

    fun bind(data: Source) {
        banner.setImageResource(data.bannerId)
        title.setText(data.titleId)
        text.setText(data.textId)

        // Only the first page centres its body text horizontally, and the other pages keep the
        // gravity the layout gives them.
        if (data == Source.One) {
            text.setGravity(Gravity.CENTER_HORIZONTAL)
        }
    }

}
